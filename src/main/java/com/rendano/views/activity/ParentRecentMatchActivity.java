/*
 * Asks for the recent matches. When the answer is passed to tabsFor, it is split into an ODI tab
 * and a T20 tab built from the same list.
 */
package com.rendano.views.activity;

import android.os.Bundle;

import com.rendano.adapter.AdapterViewPager;
import com.rendano.others.Utils.AppConstants;
import com.rendano.responsemodel.RecentMatchResponse;
import com.rendano.views.fragments.FragmentRecentOdiMatch;
import com.rendano.views.fragments.FragmentRecentT20Match;

import java.util.ArrayList;

import static com.rendano.responsemodel.FeaturedMatchResponse.ofType;

/**
 * Recent matches, one tab per format.
 */
public class ParentRecentMatchActivity extends ParentTabsActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpScreen("Recent Matches");
        showProgress();
        requestModel.getRecentMatch(bodyparams);
    }

    /**
     * Builds the pager from the answer: the cast assumes a RecentMatchResponse, and ofType is
     * called with each format's constant to pick the matches for that tab.
     */
    @Override
    AdapterViewPager tabsFor(Object response) {
        ArrayList<RecentMatchResponse.Match> matches = ((RecentMatchResponse) response).matches;
        AdapterViewPager adapterViewPager = new AdapterViewPager(getSupportFragmentManager());
        // The ODI tab is added first, so it is the first tab shown.
        adapterViewPager.addFragment(FragmentRecentOdiMatch.getInstance(ofType(matches, AppConstants.ODI)), "ODI");
        adapterViewPager.addFragment(FragmentRecentT20Match.getInstance(ofType(matches, AppConstants.T20)), "T20");
        return adapterViewPager;
    }
}
