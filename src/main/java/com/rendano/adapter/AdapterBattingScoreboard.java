/*
 * RecyclerView adapter for the batting side of a match scoreboard. Each row_batting_score row
 * shows one batsman's name, runs, balls, fours, sixes, strike rate and dismissal text. Rows
 * alternate between a white background and a lightly tinted one, depending on their position.
 */
package com.rendano.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rendano.R;
import com.rendano.responsemodel.MatchScoreboardResponse;

import java.util.ArrayList;

public class AdapterBattingScoreboard extends RecyclerView.Adapter<AdapterBattingScoreboard.ViewHolder> {

    Activity activity;
    ArrayList<MatchScoreboardResponse.BattingData> arrayList=new ArrayList<>();
    View.OnClickListener clickListener;
    public AdapterBattingScoreboard(Activity activity, ArrayList<MatchScoreboardResponse.BattingData> arrayList) {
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
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.row_batting_score,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MatchScoreboardResponse.BattingData battingData=arrayList.get(position);
        holder.txtBatsmanName.setText(battingData.name);
        holder.txttxtBatsmanRun.setText(battingData.battingruns);
        // Balls faced are wrapped in parentheses, so 34 balls shows as "(34)". The concatenation
        // turns any value into text, and a null value shows as "(null)".
        holder.txttxtBatsmanBall.setText("("+battingData.battingballs+")");
        holder.txttxtBatsmanFours.setText(battingData.battingfours);
        holder.txttxtBatsmanSixs.setText(battingData.battingsixes);
        holder.txttxtBatsmanStrikeRate.setText(battingData.battingstrike_rate);
        holder.txtBatOut.setText(battingData.batting_out);

        // Even positions get white and odd ones #11000000, which is black at alpha 0x11 of 0xFF,
        // so positions 0, 1 and 2 show white, tinted and white. Both branches set a color because
        // a recycled row would otherwise keep the shade of its previous position.
        if (position%2==0){
            holder.mainrow.setBackgroundColor(Color.parseColor("#ffffff"));
        }else{
            holder.mainrow.setBackgroundColor(Color.parseColor("#11000000"));
        }
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout mainrow;
        TextView txtBatsmanName,txttxtBatsmanRun,txttxtBatsmanBall,txttxtBatsmanFours,
                txttxtBatsmanSixs,txttxtBatsmanStrikeRate,txtBatOut;


        /**
         * Each view is looked up once when the row is inflated, so binding only sets text and
         * color.
         */
        public ViewHolder(View itemView) {
            super(itemView);


            txtBatsmanName=itemView.findViewById(R.id.txtBatsmanName);
            txttxtBatsmanRun=itemView.findViewById(R.id.txttxtBatsmanRun);
            txttxtBatsmanBall=itemView.findViewById(R.id.txttxtBatsmanBall);
            txttxtBatsmanFours=itemView.findViewById(R.id.txttxtBatsmanFours);
            txttxtBatsmanSixs=itemView.findViewById(R.id.txttxtBatsmanSixs);
            txttxtBatsmanStrikeRate=itemView.findViewById(R.id.txttxtBatsmanStrikeRate);
            txtBatOut=itemView.findViewById(R.id.txtBatOut);
            mainrow=itemView.findViewById(R.id.mainrow);
        }
    }
}
