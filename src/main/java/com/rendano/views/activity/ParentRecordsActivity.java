/*
 * Builds its two tabs directly from fresh fragments rather than from a response, so the inherited
 * tabsFor and update paths are not used to fill them.
 */
package com.rendano.views.activity;

import android.app.Activity;
import android.os.Bundle;

import com.rendano.adapter.AdapterViewPager;
import com.rendano.views.fragments.FragmentBattingRecords;
import com.rendano.views.fragments.FragmentBowlingRecords;

/**
 * Batting and bowling record categories; each tab loads its own.
 */
public class ParentRecordsActivity extends ParentTabsActivity {
    /**
     * Overwritten with the newest instance on each onCreate.
     */
    public static Activity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // Must run before showTabs, which uses the pager and tab strip that setUpScreen looks up.
        setUpScreen("Records");
        AdapterViewPager adapterViewPager = new AdapterViewPager(getSupportFragmentManager());
        adapterViewPager.addFragment(new FragmentBattingRecords(), "Batting");
        adapterViewPager.addFragment(new FragmentBowlingRecords(), "Bowling");
        showTabs(adapterViewPager);
    }
}
