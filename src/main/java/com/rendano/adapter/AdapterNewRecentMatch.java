package com.rendano.adapter;

import android.app.Activity;

import com.rendano.responsemodel.RecentMatchResponse;

import java.util.ArrayList;

/**
 * The current-match card for recent matches; a tap opens the match's scoreboard.
 */
public class AdapterNewRecentMatch extends AdapterCurrentMatch {

    public AdapterNewRecentMatch(Activity activity, ArrayList<RecentMatchResponse.Match> arrayList) {
        super(activity, arrayList);
    }
}
