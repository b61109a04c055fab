/*
 * Lists record holders in rows that reuse the ranking row layout, each showing place, player name
 * and value. The place is not read from the record; it is computed from the row position, so the
 * list must already be ordered by place. The record supplies only the player and the value text.
 */
package com.rendano.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rendano.R;
import com.rendano.others.custom_view.MyTextViewThin;
import com.rendano.responsemodel.RecordDetailResponse;

import java.util.ArrayList;

/**
 * One row per record holder: place, player and the record's value.
 */
public class AdapterRecordsDetail extends RecyclerView.Adapter<AdapterRecordsDetail.ViewHolder> {
    Activity activity;
    /**
     * The list is kept by reference, so any change to it needs a notify call before the rows
     * update.
     */
    ArrayList<RecordDetailResponse.Betting_record> arrayList;
    View.OnClickListener clickListener;

    public AdapterRecordsDetail(Activity activity, ArrayList<RecordDetailResponse.Betting_record> arrayList, View.OnClickListener clickListener) {
        this.activity = activity;
        this.arrayList = arrayList;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated unattached because RecyclerView adds the row itself.
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.row_ranking, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RecordDetailResponse.Betting_record record = arrayList.get(position);
        // Positions start at 0, so the first record shows 1 and the fifth shows 5. Removing or
        // reordering entries renumbers every later row.
        holder.txtRank.setText(String.valueOf(position + 1));
        holder.txtPlayerName.setText(record.player);
        holder.txtPoints.setText(record.value);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        MyTextViewThin txtRank, txtPlayerName, txtPoints;

        public ViewHolder(View itemView) {
            super(itemView);
            txtRank = itemView.findViewById(R.id.txtRank);
            txtPlayerName = itemView.findViewById(R.id.txtPlayerName);
            txtPoints = itemView.findViewById(R.id.txtPoints);
        }
    }
}
