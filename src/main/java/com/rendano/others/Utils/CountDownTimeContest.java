/*
 * Shows a countdown in a TextView for the span between two parsed date-time strings, ticking each
 * second and writing a final message at the end. The length is end minus start, not the time left
 * from now. startTimer cancels any earlier timer first, so one instance runs at most one countdown
 * at a time, and stopTimer cancels it.
 */
package com.rendano.others.Utils;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class CountDownTimeContest {
    public TextView textView;
    public CountDownTimer countDownTimer;
    public Activity activity;
    public CountDownTimeContest(TextView textView, Activity activity){
        this.textView = textView;
        this.activity = activity;
    }

    public void startTimer(String startTimeString, String endTimeString) {

        stopTimer();

        // The pattern is day-month-year, then hour, minute and second, where single-digit time
        // fields parse; both strings use the default locale and time zone.
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy H:m:s", Locale.getDefault());
        Date endTime = null;
        Date startTime  = null;
        try {
            startTime = format.parse(startTimeString);
            endTime = format.parse(endTimeString);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // no timer when either date could not be parsed
        if (startTime == null || endTime == null) {
            return;
        }

        //pass the duration in millis here. It stops counting when it gets to 0
        countDownTimer = new CountDownTimer(endTime.getTime()-startTime.getTime(), 1000) {

            // This is called every interval (every second).
            public void onTick(long millisUntilFinished) {
                String text = "";
                // Days show only above 24 whole hours: 90,061,000 ms is 25 h, giving "01d 01h 01m
                // 01s".
                if (TimeUnit.MILLISECONDS.toHours(millisUntilFinished) > 24) {
                    text = String.format("%02dd %02dh %02dm %02ds",
                            TimeUnit.MILLISECONDS.toDays(millisUntilFinished),
                            TimeUnit.MILLISECONDS.toHours(millisUntilFinished) - TimeUnit.MILLISECONDS.toDays(millisUntilFinished) * 24,
                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
                    );
                } else if (TimeUnit.MILLISECONDS.toHours(millisUntilFinished) >= 1) {
                    // From one to 24 hours, e.g. 3,723,000 ms shows "01h 02m 03s".
                    text = String.format("%02dh %02dm %02ds",
                            TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
                    );
                } else {
                    // Under an hour the hour term is zero: 125,000 ms shows "02m 05s".
                    text = String.format("%02dm %02ds",
                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
                    );
                }

                if (textView != null) {
                    textView.setText(text);
                }
            }

            // this is called when the duration gets over
            public void onFinish() {

                // The end text needs both the view and the activity set.
                if (textView != null&&activity!=null) {
                    textView.setText("TIME'S UP!!");
                }
            }
        };

        //call this method to start timer;
        if (countDownTimer != null)
            countDownTimer.start();

    }

    /**
     * Does nothing before the first start; the last text shown stays on screen.
     */
    public void stopTimer() {
        if (countDownTimer != null)
            countDownTimer.cancel();

    }
}
