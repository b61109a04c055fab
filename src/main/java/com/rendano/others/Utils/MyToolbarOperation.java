package com.rendano.others.Utils;

import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;

/**
 * Sets up the action bar of a screen: its title, the back arrow and, for some screens, their own
 * background.
 */
public class MyToolbarOperation {
    AppCompatActivity activity;

    public MyToolbarOperation(AppCompatActivity activity) {
        this.activity = activity;
    }

    public void setupToolbar(String title, boolean showBack) {
        ActionBar actionBar = activity.getSupportActionBar();
        actionBar.setTitle(title);
        actionBar.setDisplayHomeAsUpEnabled(showBack);
    }

    /**
     * tag names the screen the background belongs to.
     */
    public void setupToolbar(String title, boolean showBack, int backgroundRes, String tag) {
        setupToolbar(title, showBack);
        activity.getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(activity, backgroundRes));
    }
}
