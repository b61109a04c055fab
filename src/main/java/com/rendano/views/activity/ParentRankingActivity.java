/*
 * Builds four ranking tabs (batsmen, bowlers, all-rounders and teams, in that order) and shows
 * them straight away without a request of its own.
 */
package com.rendano.views.activity;

import android.app.Activity;
import android.os.Bundle;

import com.rendano.adapter.AdapterViewPager;
import com.rendano.views.fragments.FragmentAllRounderRanking;
import com.rendano.views.fragments.FragmentBatsmenRanking;
import com.rendano.views.fragments.FragmentBowlerRanking;
import com.rendano.views.fragments.FragmentTeamsRanking;

/**
 * Batsmen, bowler, all-rounder and team rankings; each tab loads its own.
 */
public class ParentRankingActivity extends ParentTabsActivity {
    /**
     * Set in onCreate to the latest instance and not cleared anywhere in this class.
     */
    public static Activity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setUpScreen("Rankings");
        // The tabs are ready before any data arrives, since each fragment loads its own ranking.
        AdapterViewPager adapterViewPager = new AdapterViewPager(getSupportFragmentManager());
        adapterViewPager.addFragment(new FragmentBatsmenRanking(), "Batsmen");
        adapterViewPager.addFragment(new FragmentBowlerRanking(), "Bowlers");
        adapterViewPager.addFragment(new FragmentAllRounderRanking(), "All Rounders");
        adapterViewPager.addFragment(new FragmentTeamsRanking(), "Teams");
        showTabs(adapterViewPager);
    }
}
