/*
 * Sends the upcoming-match request as the screen is created. When the inherited update passes on
 * the response, it is split into Test, ODI and T20 tabs. Each tab gets a fragment built from the
 * subset that ofType selects for that format's constant.
 */
package com.rendano.views.activity;

import android.os.Bundle;

import com.rendano.adapter.AdapterViewPager;
import com.rendano.others.Utils.AppConstants;
import com.rendano.responsemodel.UpcomingMatchResponse;
import com.rendano.views.fragments.FragmentUpcomingOdiMatch;
import com.rendano.views.fragments.FragmentUpcomingT20Match;
import com.rendano.views.fragments.FragmentUpcomingTestMatch;

import java.util.ArrayList;

import static com.rendano.responsemodel.FeaturedMatchResponse.ofType;

/**
 * Upcoming matches, one tab per format.
 */
public class ParentUpcomingMatchActivity extends ParentTabsActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpScreen("Upcoming Matches");
        // Progress stays visible until update runs, which hides it for success and failure alike.
        showProgress();
        requestModel.getUpcomingMatch(bodyparams);
    }

    @Override
    AdapterViewPager tabsFor(Object response) {
        // The cast holds only because update routes every non-exception result here, and this
        // screen's one request yields an UpcomingMatchResponse.
        ArrayList<UpcomingMatchResponse.Match> matches = ((UpcomingMatchResponse) response).matches;
        AdapterViewPager adapterViewPager = new AdapterViewPager(getSupportFragmentManager());
        adapterViewPager.addFragment(FragmentUpcomingTestMatch.getInstance(ofType(matches, AppConstants.TEST)), "Test");
        adapterViewPager.addFragment(FragmentUpcomingOdiMatch.getInstance(ofType(matches, AppConstants.ODI)), "ODI");
        adapterViewPager.addFragment(FragmentUpcomingT20Match.getInstance(ofType(matches, AppConstants.T20)), "T20");
        return adapterViewPager;
    }
}
