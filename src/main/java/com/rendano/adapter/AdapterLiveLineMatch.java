package com.rendano.adapter;

import android.app.Activity;
import android.view.View;

import com.rendano.responsemodel.LiveLineMatchResponse;

import java.util.ArrayList;

/**
 * The current-match card for live matches. Rows are tagged with their position and their taps go
 * to the listener.
 */
public class AdapterLiveLineMatch extends AdapterCurrentMatch {
    View.OnClickListener clickListener;

    public AdapterLiveLineMatch(Activity activity, ArrayList<LiveLineMatchResponse.Match> arrayList, View.OnClickListener clickListener) {
        super(activity, arrayList);
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(AdapterCurrentMatch.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.mainrow.setTag(position);
        holder.mainrow.setOnClickListener(clickListener);
    }
}
