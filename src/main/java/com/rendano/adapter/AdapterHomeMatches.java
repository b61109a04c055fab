/*
 * A ViewPager adapter that builds one card per match, showing the date, teams, images, scores for
 * up to two innings and a status line. The card's tap action depends on match_status.
 * instantiateItem inflates and fills a page, then adds it to the pager and returns it as its key,
 * and destroyItem removes that page. The list given to the constructor is read directly for the
 * count and every page.
 */
package com.rendano.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.rendano.R;
import com.rendano.others.Utils.AppUtils;
import com.rendano.others.custom_view.MyTextViewThin;
import com.rendano.responsemodel.FeaturedMatchResponse;
import com.rendano.views.activity.ParentLiveLineActivity;
import com.rendano.views.activity.MatchDetailActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class AdapterHomeMatches extends PagerAdapter {

    Activity context;
    LayoutInflater inflate;
    TextView title, description;
    View.OnClickListener clickListener;
    /**
     * This is the caller's list, not a copy. getCount and instantiateItem both read it as it
     * currently stands.
     */
    ArrayList<FeaturedMatchResponse.Match> arrayOfData = new ArrayList<>();

    public AdapterHomeMatches(Activity context, ArrayList<FeaturedMatchResponse.Match> arrayOfData, View.OnClickListener clickListener) {
        this.context = context;
        this.arrayOfData = arrayOfData;
        this.clickListener = clickListener;
    }

    @Override
    public int getCount() {
        return arrayOfData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison matches the page view that instantiateItem returns as the key.
        return view == object;
    }

    @Override
    public Object instantiateItem(View container, int position) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflating with a null root drops any layout params from the XML root, so the pager
        // applies its own.
        View v = inflater.inflate(R.layout.cell_matches, null);

        MyTextViewThin txtDate = v.findViewById(R.id.txtDate);

        CircleImageView imgTeam1 = v.findViewById(R.id.imgTeam1);
        MyTextViewThin txtTeam1 = v.findViewById(R.id.txtTeam1);
        MyTextViewThin txtScore1 = v.findViewById(R.id.txtScore1);
        MyTextViewThin txtOver1 = v.findViewById(R.id.txtOver1);
        MyTextViewThin txtScore2 = v.findViewById(R.id.txtScore2);
        MyTextViewThin txtOver2 = v.findViewById(R.id.txtOver2);
        CircleImageView imgTeam2 = v.findViewById(R.id.imgTeam2);
        MyTextViewThin txtTeam2 = v.findViewById(R.id.txtTeam2);
        MyTextViewThin txtMessage = v.findViewById(R.id.txtMessage);
        CardView mainrow = v.findViewById(R.id.mainrow);

        final FeaturedMatchResponse.Match match = arrayOfData.get(position);

        MyTextViewThin txtMatchName = v.findViewById(R.id.txtMatchName);

        txtMatchName.setText(match.matchName);
        txtDate.setText(match.date);


        // A first-innings score appears only if both runs and wickets are non-empty. A second
        // innings is appended after " & ", so "250/10" and "180/4" give "250/10 & 180/4".
        String score1 = "";

        if(!TextUtils.isEmpty(match.team_a_score) && !TextUtils.isEmpty(match.team_a_wicket)) {
            score1 = match.team_a_score + "/" + match.team_a_wicket;
        }

        // This check does not depend on the first innings. An empty first innings with a second of
        // "180/4" therefore gives " & 180/4".
        if(!TextUtils.isEmpty(match.team_a_2_score) && !TextUtils.isEmpty(match.team_a_2_wicket)){
            score1 += " & " + match.team_a_2_score + "/" + match.team_a_2_wicket;
        }

        // Team B's score is built exactly as team A's, so it follows the same empty-innings cases.
        String score2 = "";

        if (!TextUtils.isEmpty(match.team_b_score) && !TextUtils.isEmpty(match.team_b_wicket)) {
             score2 = match.team_b_score + "/" + match.team_b_wicket;
        }

        if(!TextUtils.isEmpty(match.team_b_2_score) && !TextUtils.isEmpty(match.team_b_2_wicket)){
            score2 += " & " + match.team_b_2_score + "/" + match.team_b_2_wicket;
        }
        txtScore1.setText(score1);
        txtScore2.setText(score2);
        txtOver1.setText(match.team_a_over);
        txtOver2.setText(match.team_b_over);
        txtTeam1.setText(match.s_team1);
        txtTeam2.setText(match.s_team2);


        AppUtils.loadImage(context, imgTeam1, match.url1);
        AppUtils.loadImage(context, imgTeam2, match.url2);

        // match_status must not be null, since equalsIgnoreCase is called on it. A "live" match
        // shows a prompt; any other status shows the result, or the stadium name when the result
        // is empty.
        if(match.match_status.equalsIgnoreCase("live")){
            txtMessage.setText("Click Here to Open Live Line");
        }else{
            if (match.result != null && !TextUtils.isEmpty(match.result)){
                txtMessage.setText(match.result);
            }else {
                txtMessage.setText(match.stadium);
            }
        }


        // "live" opens ParentLiveLineActivity, while "completed" or "started" opens
        // MatchDetailActivity. Any other status does nothing on tap. Match must be
        // Serializable or Parcelable to go into the Intent.
        mainrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(match.match_status.equalsIgnoreCase("live")) {
                    context.startActivity(new Intent(context, ParentLiveLineActivity.class).putExtra("comingFrom", "home").putExtra("data", match));
                }else if(match.match_status.equalsIgnoreCase("completed")) {
                    context.startActivity(new Intent(context, MatchDetailActivity.class).putExtra("comingFrom", "home").putExtra("data", match));
                }else if(match.match_status.equalsIgnoreCase("started")) {
                    context.startActivity(new Intent(context, MatchDetailActivity.class).putExtra("comingFrom", "home").putExtra("data", match));
                }
            }
        });

        ((ViewPager) container).addView(v, 0);
        // The page view is returned as its own key for isViewFromObject and destroyItem.
        return v;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public Parcelable saveState() {
        // No state is saved for the pager.
        return null;
    }

    /**
     * Neither title nor description is assigned in this class, so both must be set before this is
     * called.
     */
    public void font() {
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/sansation_light.ttf");
        title.setTypeface(tf);
        description.setTypeface(tf);
    }

}
