package com.rendano.adapter;

import android.app.Activity;
import android.view.View;

import com.rendano.responsemodel.AllRounderRankingResponse;

import java.util.ArrayList;

/**
 * Team rows come in the all-rounder shape: rank, team name and rating.
 */
public class AdapterTeamRanking extends AdapterAllRounderRanking {

    public AdapterTeamRanking(Activity activity, ArrayList<AllRounderRankingResponse.Betting_record> arrayList, View.OnClickListener clickListener) {
        super(activity, arrayList, clickListener);
    }
}
