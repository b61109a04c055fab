/*
 * RecyclerView adapter for the bowling side of a match scoreboard. Each row_bowling_score row
 * shows one bowler's name, overs, maidens, runs, wickets and economy. Rows are striped by position
 * with white and a light tint.
 */
package com.rendano.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.rendano.R;
import com.rendano.others.custom_view.MyTextViewThin;
import com.rendano.responsemodel.MatchScoreboardResponse;

import java.util.ArrayList;

public class AdapterBowlingScoreboard extends RecyclerView.Adapter<AdapterBowlingScoreboard.ViewHolder>{
    Activity activity;
    ArrayList<MatchScoreboardResponse.BowlingData> arrayList=new ArrayList<>();
    View.OnClickListener clickListener;
    public AdapterBowlingScoreboard(Activity activity, ArrayList<MatchScoreboardResponse.BowlingData> arrayList) {
        this.activity=activity;
        this.arrayList=arrayList;
        this.clickListener=clickListener;
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.row_bowling_score,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each bowling figure is shown as received, with no formatting or arithmetic, so the
        // economy on screen is whatever the record carries.
        MatchScoreboardResponse.BowlingData bowlingData=arrayList.get(position);
        holder.txtBowlerName.setText(bowlingData.name);
        holder.txttxtBowlerOver.setText(bowlingData.bowlingover);
        holder.txttxtBowlerMaiden.setText(bowlingData.bowlingmaiden_overs);
        holder.txttxtBowlerRun.setText(bowlingData.bowlingrun);
        holder.txttxtBowlerWicket.setText(bowlingData.bowlingwickets);
        holder.txttxtBowlerEco.setText(bowlingData.bowlingeconomy);
        // Position parity picks the shade: even rows get white and odd rows get #11000000, which
        // is black at alpha 0x11 of 0xFF, so positions 3 and 4 show tinted and white. Both
        // branches set a color so that a recycled row drops its earlier shade.
        if (position%2==0){
            holder.mainrow.setBackgroundColor(Color.parseColor("#ffffff"));
        }else{
            holder.mainrow.setBackgroundColor(Color.parseColor("#11000000"));
        }

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        MyTextViewThin txtBowlerName,txttxtBowlerOver,txttxtBowlerMaiden,txttxtBowlerRun,txttxtBowlerWicket,txttxtBowlerEco;
        RelativeLayout mainrow;



        /**
         * The views are found once per inflated row. The order of the lookups does not matter
         * because each one targets its own id.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            txtBowlerName=itemView.findViewById(R.id.txtBowlerName);
            txttxtBowlerEco=itemView.findViewById(R.id.txttxtBowlerEco);
            txttxtBowlerMaiden=itemView.findViewById(R.id.txttxtBowlerMaiden);
            txttxtBowlerOver=itemView.findViewById(R.id.txttxtBowlerOver);
            txttxtBowlerRun=itemView.findViewById(R.id.txttxtBowlerRun);
            txttxtBowlerWicket=itemView.findViewById(R.id.txttxtBowlerWicket);
            mainrow=itemView.findViewById(R.id.mainrow);
        }
    }
}
