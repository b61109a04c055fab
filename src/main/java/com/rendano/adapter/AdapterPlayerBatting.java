/*
 * Binds a list of PlayerBattingBowlingData into RecyclerView rows, one row per element. Each row
 * shows a label followed by its Test, ODI, T20 and IPL values. The holder finds the five text
 * views once, when a row is created. Each bind then only copies the element's strings into those
 * views, so a recycled row fully overwrites what it showed before.
 */
package com.rendano.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rendano.R;
import com.rendano.others.custom_view.MyTextViewThin;
import com.rendano.responsemodel.PlayerBattingBowlingData;

import java.util.ArrayList;

/**
 * Rows of a player's batting or bowling table: a label, then Test, ODI, T20 and IPL.
 */
public class AdapterPlayerBatting extends RecyclerView.Adapter<AdapterPlayerBatting.ViewHolder> {
    Activity activity;
    /**
     * The list is kept by reference, not copied. After the owner changes it, the owner must notify
     * the adapter before the rows update.
     */
    ArrayList<PlayerBattingBowlingData> arrayList;

    public AdapterPlayerBatting(Activity activity, ArrayList<PlayerBattingBowlingData> arrayList) {
        this.activity = activity;
        this.arrayList = arrayList;
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.row_player_batting, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PlayerBattingBowlingData data = arrayList.get(position);
        holder.txtTitle.setText(data.title);
        holder.txtTest.setText(data.test);
        holder.txtOdi.setText(data.odi);
        holder.txtT20.setText(data.t20);
        holder.txtIpl.setText(data.ipl);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        MyTextViewThin txtTitle, txtTest, txtOdi, txtT20, txtIpl;

        public ViewHolder(View itemView) {
            super(itemView);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            txtTest = itemView.findViewById(R.id.txtTest);
            txtOdi = itemView.findViewById(R.id.txtOdi);
            txtT20 = itemView.findViewById(R.id.txtT20);
            txtIpl = itemView.findViewById(R.id.txtIpl);
        }
    }
}
