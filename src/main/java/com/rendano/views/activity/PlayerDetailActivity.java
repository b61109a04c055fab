/*
 * Takes the key from the launching intent and uses it as both the toolbar title and the PLAYERKEY
 * parameter of the detail request. When the inherited update receives the response, tabsFor hands
 * that same response object to all three fragments.
 */
package com.rendano.views.activity;

import android.os.Bundle;

import com.rendano.adapter.AdapterViewPager;
import com.rendano.others.Utils.AppConstants;
import com.rendano.responsemodel.PlayerDetailResponse;
import com.rendano.views.fragments.FragmentPlayerBatting;
import com.rendano.views.fragments.FragmentPlayerBowling;
import com.rendano.views.fragments.FragmentPlayerInfo;

/**
 * The profile of the player whose key is in "data": info, batting and bowling tabs.
 */
public class PlayerDetailActivity extends ParentTabsActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String playerKey = getIntent().getStringExtra("data");
        setUpScreen(playerKey);
        showProgress();
        // The key goes into the shared bodyparams map before the request that carries it is made.
        bodyparams.put(AppConstants.PLAYERKEY, playerKey);
        requestModel.getPlayerDetail(bodyparams);
    }

    @Override
    AdapterViewPager tabsFor(Object response) {
        PlayerDetailResponse data = (PlayerDetailResponse) response;
        AdapterViewPager adapterViewPager = new AdapterViewPager(getSupportFragmentManager());
        adapterViewPager.addFragment(FragmentPlayerInfo.getInstance(data), "Info");
        adapterViewPager.addFragment(FragmentPlayerBatting.getInstance(data), "Batting");
        adapterViewPager.addFragment(FragmentPlayerBowling.getInstance(data), "Bowling");
        return adapterViewPager;
    }
}
