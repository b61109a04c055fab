/*
 * Shared base for tabbed screens. setUpScreen inflates the tab layout, finds its root, tab strip
 * and pager, and installs the toolbar. showTabs then joins a pager adapter to the tab strip.
 * Screens that fetch data override tabsFor. update receives the request result, hides progress on
 * the UI thread, and either reports the error or shows the tabs tabsFor builds. setUpScreen must
 * come first, because showTabs and update both use the views it stores.
 */
package com.rendano.views.activity;

import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.rendano.R;
import com.rendano.adapter.AdapterViewPager;
import com.rendano.others.Utils.MyDialog;
import com.rendano.others.Utils.MyToolbarOperation;

import java.net.SocketTimeoutException;
import java.util.Observable;

/**
 * A screen of tabs. Screens that load their tabs build them from the response in tabsFor.
 */
public abstract class ParentTabsActivity extends BaseActivity {
    LinearLayout main;
    TabLayout tabLayout;
    ViewPager viewPager;

    void setUpScreen(String title) {
        setContentView(R.layout.activity_tabs);
        ButterKnife.bind(this);
        main = findViewById(R.id.main);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        new MyToolbarOperation(this).setupToolbar(title, true);
    }

    void showTabs(AdapterViewPager adapterViewPager) {
        viewPager.setAdapter(adapterViewPager);
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Default for screens whose tabs need no response; update hands every result that is not an
     * Exception to this method.
     */
    AdapterViewPager tabsFor(Object response) {
        return null;
    }

    @Override
    public void update(Observable o, final Object arg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideProgress();
                // Timeouts are tested before the general Exception case because a
                // SocketTimeoutException is also an Exception and would otherwise get only the
                // generic snackbar.
                if (arg instanceof SocketTimeoutException) {
                    new MyDialog(ParentTabsActivity.this).getNoInternetDialog().show();
                } else if (arg instanceof Exception) {
                    Snackbar.make(main, getString(R.string.something_wrong), Snackbar.LENGTH_SHORT).show();
                } else {
                    showTabs(tabsFor(arg));
                }
            }
        });
    }
}
