/*
 * A RecyclerView adapter that always reports six rows of the live-comment layout and binds no data
 * to them. The list and listener passed in are stored but never read.
 */
package com.rendano.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rendano.R;

import java.util.ArrayList;

public class AdapterLiveComents extends RecyclerView.Adapter<AdapterLiveComents.ViewHolder> {

    ArrayList<String> arrayList = new ArrayList<>();
    Activity activity;
    View.OnClickListener clickListener;

    public AdapterLiveComents(Activity activity, ArrayList<String> arrayList, View.OnClickListener clickListener) {
        this.activity = activity;
        this.arrayList = arrayList;
        this.clickListener = clickListener;
    }
    @Override
    public AdapterLiveComents.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AdapterLiveComents.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.row_live_coments, parent, false));
    }

    @Override
    public int getItemCount() {
        // The count is fixed at six, so it does not follow the list's size, even when the list is
        // empty.
        return 6;
    }

    @Override
    public void onBindViewHolder(AdapterLiveComents.ViewHolder holder, int position) {

    }


    /**
     * The holder caches no views, because binding sets nothing on the row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View v) {
            super(v);

        }
    }

}
