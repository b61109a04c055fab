/*
 * Fills a live-line screen from the match in the intent: name, date, both teams' score as
 * runs/wickets, overs, status text and team images. The status bar and toolbar are given the
 * live-line colours. The comment list is given an empty list of strings, and nothing here adds to
 * it. The activity keeps itself in a static field set at creation.
 */
package com.rendano.views.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rendano.R;
import com.rendano.adapter.AdapterLiveComents;
import com.rendano.others.Utils.AppUtils;
import com.rendano.others.Utils.MyToolbarOperation;
import com.rendano.responsemodel.FeaturedMatchResponse;

import java.util.ArrayList;

/**
 * The live line of the match in "data": its teams, scores, overs and status, and the live
 * comments.
 */
public class ParentLiveLineActivity extends BaseActivity {
    /**
     * Set in onCreate to the latest instance and not cleared anywhere in this class.
     */
    public static Activity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_parent_live_line);
        ButterKnife.bind(this);
        FeaturedMatchResponse.Match match = (FeaturedMatchResponse.Match) getIntent().getSerializableExtra("data");
        // setStatusBarColor exists only from Lollipop (API 21), so older versions keep the theme's
        // status bar colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.liveline));
        }
        new MyToolbarOperation(this).setupToolbar(match.matchName, true, R.drawable.bg_liveline_toolbar, "liveline");
        ((TextView) findViewById(R.id.txtMatchName)).setText(match.matchName);
        ((TextView) findViewById(R.id.txtDate)).setText(match.date);
        ((TextView) findViewById(R.id.txtTeam1)).setText(match.s_team1);
        ((TextView) findViewById(R.id.txtTeam2)).setText(match.s_team2);
        ((TextView) findViewById(R.id.txtScore1)).setText(score(match.team_a_score, match.team_a_wicket));
        ((TextView) findViewById(R.id.txtScore2)).setText(score(match.team_b_score, match.team_b_wicket));
        ((TextView) findViewById(R.id.txtOver1)).setText(match.team_a_over);
        ((TextView) findViewById(R.id.txtOver2)).setText(match.team_b_over);
        ((TextView) findViewById(R.id.txtMessage)).setText(match.match_status);
        AppUtils.loadImage(this, (ImageView) findViewById(R.id.imgTeam1), match.url1);
        AppUtils.loadImage(this, (ImageView) findViewById(R.id.imgTeam2), match.url2);
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with an empty list, and this activity is passed as its click
        // listener.
        rv.setAdapter(new AdapterLiveComents(this, new ArrayList<String>(), this));
    }

    /**
     * "runs/wickets", or nothing while the team has not batted, as the match rows show it.
     */
    private static String score(String runs, String wickets) {
        // Both parts are needed: "145" and "6" give "145/6", while an empty or null runs or
        // wickets gives an empty string.
        return TextUtils.isEmpty(runs) || TextUtils.isEmpty(wickets) ? "" : runs + "/" + wickets;
    }
}
