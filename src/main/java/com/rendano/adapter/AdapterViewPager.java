/*
 * Supplies a pager's tabs from two parallel lists that addFragment fills in step. Index i in each
 * list belongs to the same tab, and the tab count comes from the fragment list.
 */
package com.rendano.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * The tabs of a screen: one fragment and its title each.
 */
public class AdapterViewPager extends FragmentPagerAdapter {
    ArrayList<Fragment> fragments = new ArrayList<>();
    ArrayList<String> titles = new ArrayList<>();

    public AdapterViewPager(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    /**
     * Both lists must grow together; changing either one on its own would break the pairing that
     * getPageTitle relies on.
     */
    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
