/*
 * A RecyclerView adapter that always reports 13 rows of the dark live-comment layout and binds
 * nothing to them. As a result, each row shows the layout exactly as inflated, whatever list was
 * passed in.
 */
package com.rendano.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rendano.R;

import java.util.ArrayList;

public class AdapterDarkLiveComents extends RecyclerView.Adapter<AdapterDarkLiveComents.ViewHolder> {

    /**
     * The stored list and click listener are held but not read by any method here.
     */
    ArrayList<String> arrayList = new ArrayList<>();
    Activity activity;
    View.OnClickListener clickListener;

    public AdapterDarkLiveComents(Activity activity, ArrayList<String> arrayList, View.OnClickListener clickListener) {
        this.activity = activity;
        this.arrayList = arrayList;
        this.clickListener = clickListener;
    }
    @Override
    public AdapterDarkLiveComents.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AdapterDarkLiveComents.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.row_dark_live_coments, parent, false));
    }

    @Override
    public int getItemCount() {
        // The count is fixed and does not follow the list, so an empty list still yields 13 rows.
        return 13;
    }

    @Override
    public void onBindViewHolder(AdapterDarkLiveComents.ViewHolder holder, int position) {

    }


    class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View v) {
            super(v);

        }
    }

}
