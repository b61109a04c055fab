/*
 * RecyclerView adapter that lists bowler ranking records in row_ranking rows, each showing rank,
 * player name and rating. The caller's list sets the row count. The one click listener supplied by
 * the caller is attached to every row, so tap handling stays outside the adapter.
 */
package com.rendano.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rendano.R;
import com.rendano.others.custom_view.MyTextViewThin;
import com.rendano.responsemodel.BowlerRankingResponse;

import java.util.ArrayList;

public class AdapterBowlerRanking extends RecyclerView.Adapter<AdapterBowlerRanking.ViewHolder> {
    Activity activity;
    ArrayList<BowlerRankingResponse.Betting_record> arrayList = new ArrayList<>();


    View.OnClickListener clickListener;

    /**
     * Stores the caller's list by reference rather than copying it, so changes to that list appear
     * only after the adapter is notified. A null list breaks getItemCount.
     */
    public AdapterBowlerRanking(Activity activity, ArrayList<BowlerRankingResponse.Betting_record> arrayList, View.OnClickListener clickListener) {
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
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.row_ranking, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Fields are shown as the record holds them. All three are set on each bind, so a reused
        // holder never keeps another bowler's values.
        BowlerRankingResponse.Betting_record betting_record = arrayList.get(position);

        holder.txtRank.setText(betting_record.rank);
        holder.txtPlayerName.setText(betting_record.player);
        holder.txtPoints.setText(betting_record.rating);
        // Taps go to the listener, which finds the row's player by this position.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(clickListener);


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
