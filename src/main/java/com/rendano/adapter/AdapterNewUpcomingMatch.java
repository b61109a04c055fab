package com.rendano.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.rendano.R;
import com.rendano.others.Utils.CountDownTimeContest;
import com.rendano.responsemodel.UpcomingMatchResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * The current-match card for upcoming matches, counting down to the start. An upcoming match has
 * no scoreboard, so a tap opens nothing.
 */
public class AdapterNewUpcomingMatch extends AdapterCurrentMatch {
    public AdapterNewUpcomingMatch(Activity activity, ArrayList<UpcomingMatchResponse.Match> arrayList) {
        super(activity, arrayList);
    }

    @Override
    public void onBindViewHolder(AdapterCurrentMatch.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.mainrow.setOnClickListener(null);
        TextView txtTimer = holder.itemView.findViewById(R.id.txtTimer);
        // One timer per row view, so a rebound row stops the countdown of its previous match.
        CountDownTimeContest countDownTimeContest = (CountDownTimeContest) txtTimer.getTag();
        if (countDownTimeContest == null) {
            countDownTimeContest = new CountDownTimeContest(txtTimer, activity);
            txtTimer.setTag(countDownTimeContest);
        }
        txtTimer.setText("");
        String now = new SimpleDateFormat("dd-MM-yyyy H:m:s", Locale.getDefault()).format(new Date());
        countDownTimeContest.startTimer(now, ((UpcomingMatchResponse.Match) arrayList.get(position)).match_time);
    }
}
