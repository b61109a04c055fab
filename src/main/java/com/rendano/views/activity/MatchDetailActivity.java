/*
 * Requests the scoreboard for the match passed in the intent and fills up to four innings parts
 * from the answer. Each part is a set of parallel views (team name, score, batting list, bowling
 * list and fall-of-wickets line), and setData picks among them by innings number. The same
 * request, with matchId kept in bodyparams, runs at start and on every pull-to-refresh. update
 * turns a scoreboard, a timeout or any other result into views on the UI thread. Header taps only
 * flip a part's visibility and arrow and send no request.
 */
package com.rendano.views.activity;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rendano.R;
import com.rendano.adapter.AdapterBattingScoreboard;
import com.rendano.adapter.AdapterBowlingScoreboard;
import com.rendano.others.Utils.MyDialog;
import com.rendano.others.Utils.MyToolbarOperation;
import com.rendano.others.custom_view.MyTextViewThin;
import com.rendano.responsemodel.FeaturedMatchResponse;
import com.rendano.responsemodel.MatchScoreboardResponse;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Observable;

/**
 * The scoreboard of the match in "data": one part per innings, team 1 and team 2, then their
 * second innings when the match has them. A team's header expands and collapses its part.
 */
public class MatchDetailActivity extends BaseActivity {
    @BindView(R.id.main)
    LinearLayout main;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Shown only when the answer has more than two innings. See the end of setData.
     */
    @BindView(R.id.llTestData)
    LinearLayout llTestData;

    /**
     * Headers 3 and 4 toggle the second-innings parts of team 1 and team 2, as onClick maps them.
     */
    @BindView(R.id.llExpendTeam1)
    LinearLayout llExpendTeam1;
    @BindView(R.id.llExpendTeam2)
    LinearLayout llExpendTeam2;
    @BindView(R.id.llExpendTeam3)
    LinearLayout llExpendTeam3;
    @BindView(R.id.llExpendTeam4)
    LinearLayout llExpendTeam4;
    @BindView(R.id.imgExpendTeam1)
    ImageView imgExpendTeam1;
    @BindView(R.id.imgExpendTeam2)
    ImageView imgExpendTeam2;
    @BindView(R.id.imgExpendTeam12ndInning)
    ImageView imgExpendTeam12ndInning;
    @BindView(R.id.imgExpendTeam22ndInning)
    ImageView imgExpendTeam22ndInning;
    @BindView(R.id.llTeam1ScoreBoard)
    LinearLayout llTeam1ScoreBoard;
    @BindView(R.id.llTeam2ScoreBoard)
    LinearLayout llTeam2ScoreBoard;
    @BindView(R.id.llTeam1ScoreBoard2ndInning)
    LinearLayout llTeam1ScoreBoard2ndInning;
    @BindView(R.id.llTeam2ScoreBoard2ndInning)
    LinearLayout llTeam2ScoreBoard2ndInning;
    @BindView(R.id.scrollViewTeam1)
    ScrollView scrollViewTeam1;
    @BindView(R.id.scrollViewTeam2)
    ScrollView scrollViewTeam2;
    @BindView(R.id.scrollViewTeam12ndInning)
    ScrollView scrollViewTeam12ndInning;
    @BindView(R.id.scrollViewTeam22ndInning)
    ScrollView scrollViewTeam22ndInning;
    @BindView(R.id.rvBattingTeam1)
    RecyclerView rvBattingTeam1;
    @BindView(R.id.rvBattingTeam2)
    RecyclerView rvBattingTeam2;
    @BindView(R.id.rvBattingTeam12ndInning)
    RecyclerView rvBattingTeam12ndInning;
    @BindView(R.id.rvBattingTeam22ndInning)
    RecyclerView rvBattingTeam22ndInning;
    @BindView(R.id.rvBowlingTeam1)
    RecyclerView rvBowlingTeam1;
    @BindView(R.id.rvBowlingTeam2)
    RecyclerView rvBowlingTeam2;
    @BindView(R.id.rvBowlingTeam12ndInning)
    RecyclerView rvBowlingTeam12ndInning;
    @BindView(R.id.rvBowlingTeam22ndInning)
    RecyclerView rvBowlingTeam22ndInning;
    @BindView(R.id.txtFallOfWicketTeam1)
    MyTextViewThin txtFallOfWicketTeam1;
    @BindView(R.id.txtFallOfWicketTeam2)
    MyTextViewThin txtFallOfWicketTeam2;
    @BindView(R.id.txtFallOfWicketTeam12ndInning)
    MyTextViewThin txtFallOfWicketTeam12ndInning;
    @BindView(R.id.txtFallOfWicketTeam22ndInning)
    MyTextViewThin txtFallOfWicketTeam22ndInning;
    @BindView(R.id.txtTeam1)
    MyTextViewThin txtTeam1;
    @BindView(R.id.txtTeam2)
    MyTextViewThin txtTeam2;
    @BindView(R.id.txtTeam12ndInning)
    MyTextViewThin txtTeam12ndInning;
    @BindView(R.id.txtTeam22ndInning)
    MyTextViewThin txtTeam22ndInning;
    @BindView(R.id.txtTeam1Score)
    MyTextViewThin txtTeam1Score;
    @BindView(R.id.txtTeam2Score)
    MyTextViewThin txtTeam2Score;
    @BindView(R.id.txtTeam1Score2ndInning)
    MyTextViewThin txtTeam1Score2ndInning;
    @BindView(R.id.txtTeam2Score2ndInning)
    MyTextViewThin txtTeam2Score2ndInning;

    /**
     * The match from the intent's "data" extra. Its matchId is sent with every scoreboard request.
     */
    FeaturedMatchResponse.Match match;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_detail);
        ButterKnife.bind(this);
        // The extra must be present, because the toolbar title and the request below read it
        // without a null check.
        match = (FeaturedMatchResponse.Match) getIntent().getSerializableExtra("data");
        new MyToolbarOperation(this).setupToolbar(match.matchName, true);
        // Each of the eight lists needs a layout manager before setData gives it an adapter; a
        // RecyclerView without one lays out no rows.
        for (RecyclerView recyclerView : new RecyclerView[]{rvBattingTeam1, rvBowlingTeam1, rvBattingTeam2, rvBowlingTeam2,
                rvBattingTeam12ndInning, rvBowlingTeam12ndInning, rvBattingTeam22ndInning, rvBowlingTeam22ndInning}) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
        }
        llExpendTeam1.setOnClickListener(this);
        llExpendTeam2.setOnClickListener(this);
        llExpendTeam3.setOnClickListener(this);
        llExpendTeam4.setOnClickListener(this);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh can only happen after onCreate has put matchId into bodyparams, so it
                // asks again for the same match.
                requestModel.getMatchScoreboard(bodyparams);
            }
        });
        // The spinner is shown before the first request, and update hides it on every outcome.
        showProgress();
        bodyparams.put("matchId", match.matchId);
        requestModel.getMatchScoreboard(bodyparams);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.llExpendTeam1:
                toggle(llTeam1ScoreBoard, imgExpendTeam1);
                break;
            case R.id.llExpendTeam2:
                toggle(llTeam2ScoreBoard, imgExpendTeam2);
                break;
            case R.id.llExpendTeam3:
                toggle(llTeam1ScoreBoard2ndInning, imgExpendTeam12ndInning);
                break;
            case R.id.llExpendTeam4:
                toggle(llTeam2ScoreBoard2ndInning, imgExpendTeam22ndInning);
                break;
        }
    }

    private void toggle(View scoreBoard, ImageView arrow) {
        // Anything other than VISIBLE, including INVISIBLE, counts as collapsed. The first tap on
        // a hidden part therefore expands it and turns the arrow 180 degrees, and the next tap
        // reverses both.
        boolean expand = scoreBoard.getVisibility() != View.VISIBLE;
        scoreBoard.setVisibility(expand ? View.VISIBLE : View.GONE);
        arrow.setRotation(expand ? 180 : 0);
    }

    @Override
    public void update(Observable o, final Object arg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Both indicators are cleared before the result is checked, so a failed refresh
                // stops spinning as well.
                swipeRefreshLayout.setRefreshing(false);
                hideProgress();
                // A timeout gets the no-internet dialog. Every other value that is not a
                // scoreboard gets only a short snackbar.
                if (arg instanceof MatchScoreboardResponse) {
                    setData((MatchScoreboardResponse) arg);
                } else if (arg instanceof SocketTimeoutException) {
                    new MyDialog(MatchDetailActivity.this).getNoInternetDialog().show();
                } else {
                    Snackbar.make(main, getString(R.string.something_wrong), Snackbar.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Innings i fills part i; the second-innings parts show only when there are more than two.
     */
    public void setData(MatchScoreboardResponse response) {
        // The five arrays are parallel: index 0 is team 1's first innings, 1 is team 2's, and 2
        // and 3 are their second innings, matching the order of response.innings.
        MyTextViewThin[] teams = {txtTeam1, txtTeam2, txtTeam12ndInning, txtTeam22ndInning};
        MyTextViewThin[] scores = {txtTeam1Score, txtTeam2Score, txtTeam1Score2ndInning, txtTeam2Score2ndInning};
        RecyclerView[] batting = {rvBattingTeam1, rvBattingTeam2, rvBattingTeam12ndInning, rvBattingTeam22ndInning};
        RecyclerView[] bowling = {rvBowlingTeam1, rvBowlingTeam2, rvBowlingTeam12ndInning, rvBowlingTeam22ndInning};
        MyTextViewThin[] fallOfWickets = {txtFallOfWicketTeam1, txtFallOfWicketTeam2, txtFallOfWicketTeam12ndInning, txtFallOfWicketTeam22ndInning};
        // Stops at the shorter of the innings list and the four parts. A fifth innings is ignored,
        // and with only two innings, parts 2 and 3 are left untouched.
        for (int i = 0; i < response.innings.size() && i < teams.length; i++) {
            MatchScoreboardResponse.Innings innings = response.innings.get(i);
            teams[i].setText(innings.teamName);
            scores[i].setText(innings.score);
            batting[i].setAdapter(new AdapterBattingScoreboard(this, innings.batting));
            bowling[i].setAdapter(new AdapterBowlingScoreboard(this, innings.bowling));
            fallOfWickets[i].setText(fallOfWicketsText(innings.fallofwickets));
        }
        // Three innings make the block visible with only part 2 filled by this call; two or fewer
        // hide it.
        llTestData.setVisibility(response.innings.size() > 2 ? View.VISIBLE : View.GONE);
    }

    /**
     * For example "Ravi 45(7.2), Tom 80(15.1)".
     */
    static String fallOfWicketsText(ArrayList<MatchScoreboardResponse.FallofWikcets> fallofWikcets) {
        // The separator goes only between entries: an empty list gives "", and a single entry such
        // as "Ravi 45(7.2)" gets no comma.
        StringBuilder text = new StringBuilder();
        for (MatchScoreboardResponse.FallofWikcets wicket : fallofWikcets) {
            if (text.length() > 0) {
                text.append(", ");
            }
            // Each entry is the name, a space, the runs, then the over in brackets. A null field
            // is appended as "null" by StringBuilder.
            text.append(wicket.playerName).append(" ").append(wicket.runs).append("(").append(wicket.wicketOver).append(")");
        }
        return text.toString();
    }
}
