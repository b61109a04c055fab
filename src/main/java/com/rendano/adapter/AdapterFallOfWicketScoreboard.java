/*
 * A RecyclerView adapter that lists fall-of-wicket entries, one row each, with the batsman's name
 * and the score at which he fell. Rows alternate between two background colours by position.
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

public class  AdapterFallOfWicketScoreboard extends RecyclerView.Adapter<AdapterFallOfWicketScoreboard.ViewHolder> {

    ArrayList<MatchScoreboardResponse.FallofWikcets> arrayList = new ArrayList<>();
    Activity activity;
    View.OnClickListener clickListener;

    public AdapterFallOfWicketScoreboard(Activity activity, ArrayList<MatchScoreboardResponse.FallofWikcets> arrayList ) {
        this.activity = activity;
        this.arrayList = arrayList;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.row_fallofwicket_score, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        MatchScoreboardResponse.FallofWikcets fallOfWicket = arrayList.get(position);

        holder.txtBatsmanName.setText(fallOfWicket.playerName);
        // Runs are followed by the over in brackets. For example, runs "85" and wicketOver "12.3"
        // give "85(12.3)".
        holder.txttxtBatsmanScore.setText(fallOfWicket.runs+"("+fallOfWicket.wicketOver+")");

        // Even positions are white and odd ones take "#11000000", which is black at alpha 0x11.
        // Both branches set a colour, so a recycled row never keeps the shade of its old position.
        if(position % 2 == 0){
            holder.mainrow.setBackgroundColor(Color.WHITE);
        }else{
            holder.mainrow.setBackgroundColor(Color.parseColor("#11000000"));
        }

    }


    class ViewHolder extends RecyclerView.ViewHolder {

        MyTextViewThin txtBatsmanName,  txttxtBatsmanScore;
        RelativeLayout mainrow;

        public ViewHolder(View v) {
            super(v);
            txtBatsmanName = v.findViewById(R.id.txtBatsmanName);
            txttxtBatsmanScore = v.findViewById(R.id.txttxtBatsmanScore);
            mainrow =  v.findViewById(R.id.mainrow);
        }
    }

}
