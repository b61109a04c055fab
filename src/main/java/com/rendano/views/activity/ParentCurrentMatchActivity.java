/*
 * Asks for the current matches. When the answer is passed to tabsFor, it is split into an ODI tab
 * and a T20 tab built from the same list.
 */
package com.rendano.views.activity;

import android.os.Bundle;

import com.rendano.adapter.AdapterViewPager;
import com.rendano.others.Utils.AppConstants;
import com.rendano.responsemodel.CurrentMatchResponse;
import com.rendano.views.fragments.FragmentCurrentOdiMatch;
import com.rendano.views.fragments.FragmentCurrentT20Match;

import java.util.ArrayList;

import static com.rendano.responsemodel.FeaturedMatchResponse.ofType;

/**
 * Current matches, one tab per format.
 */
public class ParentCurrentMatchActivity extends ParentTabsActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpScreen("Current Matches");
        showProgress();
        requestModel.getCurrentMatch(bodyparams);
    }

    /**
     * Builds the pager from the answer: the cast assumes a CurrentMatchResponse, and ofType is
     * called with each format's constant to pick the matches for that tab.
     */
    @Override
    AdapterViewPager tabsFor(Object response) {
        ArrayList<CurrentMatchResponse.Match> matches = ((CurrentMatchResponse) response).matches;
        AdapterViewPager adapterViewPager = new AdapterViewPager(getSupportFragmentManager());
        // The ODI tab is added first, so it is the first tab shown.
        adapterViewPager.addFragment(FragmentCurrentOdiMatch.getInstance(ofType(matches, AppConstants.ODI)), "ODI");
        adapterViewPager.addFragment(FragmentCurrentT20Match.getInstance(ofType(matches, AppConstants.T20)), "T20");
        return adapterViewPager;
    }
}
