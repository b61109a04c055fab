/*
 * A RecyclerView adapter that turns a list of matches into cards showing names, venue, scores,
 * overs, team images and a status line. RecyclerView calls onCreateViewHolder to inflate a row and
 * cache its views in a ViewHolder. It then calls onBindViewHolder for each position to fill that
 * holder from the list. The adapter reads its list on every count and bind, so the list it was
 * given is the data it shows.
 */
package com.rendano.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.rendano.R;
import com.rendano.others.Utils.AppUtils;
import com.rendano.others.custom_view.MyTextViewThin;
import com.rendano.responsemodel.FeaturedMatchResponse;
import com.rendano.views.activity.MatchDetailActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * Shows one card per current match. Tapping a card opens MatchDetailActivity with the extra
 * "comingFrom" set to "current".
 */
public class AdapterCurrentMatch extends RecyclerView.Adapter<AdapterCurrentMatch.ViewHolder> {

    Activity activity;
    /**
     * This holds the caller's list reference rather than a copy, so any change made to it from
     * outside must be followed by a notify call. The wildcard type lets a list of any Match
     * subtype be passed in.
     */
    ArrayList<? extends FeaturedMatchResponse.Match> arrayList = new ArrayList<>();

    public AdapterCurrentMatch ( Activity activity, ArrayList<? extends FeaturedMatchResponse.Match> arrayList) {
        this.activity = activity;
        this.arrayList= arrayList;
    }


    @Override
    public int getItemCount() {
        // The list must not be null, because its size is read directly here.
        return arrayList.size();
    }

    @Override
    public AdapterCurrentMatch.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with false gives the row layout params from the RecyclerView without
        // attaching it, since RecyclerView attaches rows itself.
        return new AdapterCurrentMatch.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.row_current_match, parent, false));
    }

    @Override
    public void onBindViewHolder(AdapterCurrentMatch.ViewHolder holder, int position) {
        final FeaturedMatchResponse.Match match = arrayList.get(position);

        holder.txtMatchName.setText(match.matchName);
        holder.txtVenue.setText(match.stadium);
        holder.txtTeam1.setText(match.s_team1);
        holder.txtTeam2.setText(match.s_team2);
        // The score is shown as "runs/wickets" only when both parts are non-empty, e.g. "145" and
        // "3" give "145/3". If either is empty, the score is cleared, so a recycled row does not
        // keep the score of its previous match.
        if(!TextUtils.isEmpty(match.team_a_score) && !TextUtils.isEmpty(match.team_a_wicket)) {
            holder.txtScore1.setText(match.team_a_score + "/" + match.team_a_wicket);
        } else {
            holder.txtScore1.setText("");
        }
        if (!TextUtils.isEmpty(match.team_b_score) && !TextUtils.isEmpty(match.team_b_wicket)) {
            holder.txtScore2.setText(match.team_b_score + "/" + match.team_b_wicket);
        } else {
            holder.txtScore2.setText("");
        }

        holder.txtOver1.setText(match.team_a_over);
        holder.txtOver2.setText(match.team_b_over);
        holder.txtMessage.setText(match.result);


        AppUtils.loadImage(activity, holder.imgTeam1, match.url1);
        AppUtils.loadImage(activity, holder.imgTeam2, match.url2);

        // A non-empty result wins over the venue. For example, a result of "" or null shows the
        // stadium name in the message line.
        if (match.result != null && !TextUtils.isEmpty(match.result)){
            holder.txtMessage.setText(match.result);
        }else {
            holder.txtMessage.setText(match.stadium);
        }

        // A new listener is set on each bind and captures this position's match. A recycled card
        // therefore opens the match it currently shows, and putting the match in the Intent
        // requires Match to be Serializable or Parcelable.
        holder.mainrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, MatchDetailActivity.class).putExtra("comingFrom", "current").putExtra("data", match));
            }
        });
    }


    /**
     * Each view is looked up once per inflated row, so binding does not search the view tree
     * again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llTeam2;
        MyTextViewThin txtTeam1, txtTeam2, txtScore1, txtScore2, txtOver1, txtOver2, txtVenue, txtMatchName, txtMessage;
        CircleImageView imgTeam1, imgTeam2;
        CardView mainrow;
        View view;
        public ViewHolder(View v) {
            super(v);
            imgTeam1 = v.findViewById(R.id.imgTeam1);
            imgTeam2 = v.findViewById(R.id.imgTeam2);

            llTeam2 = v.findViewById(R.id.llTeam2);

            txtMatchName = v.findViewById(R.id.txtMatchName);
            txtMessage = v.findViewById(R.id.txtMessage);
            txtOver1 = v.findViewById(R.id.txtOver1);
            txtOver2 = v.findViewById(R.id.txtOver2);
            txtScore1 = v.findViewById(R.id.txtScore1);
            txtScore2 = v.findViewById(R.id.txtScore2);
            txtTeam1 = v.findViewById(R.id.txtTeam1);
            txtTeam2 = v.findViewById(R.id.txtTeam2);
            txtVenue = v.findViewById(R.id.txtVenue);
            mainrow = v.findViewById(R.id.mainrow);
            view = v.findViewById(R.id.view);

        }
    }



}
