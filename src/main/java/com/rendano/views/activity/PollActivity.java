/*
 * Shows a single poll question with its options, lets the device submit one answer, and draws the
 * vote shares as a pie chart. The activity binds its views in onCreate and calls callForService to
 * request the poll. Results come back through update on the UI thread. update passes a
 * PollResponse to setData, which builds the option list (arrayOfPoll) and the chart slices
 * (graphValues). When the user taps an option, the adapter reports it through
 * OnPollOptionSelected. onClick then sends that choice, and a SubmitPollResponse causes
 * setPieGraph to draw graphValues. alreadySubmitted is shared by all these paths and decides
 * whether a second submit is refused and whether setData draws the chart at once.
 */
package com.rendano.views.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.rendano.R;
import com.rendano.adapter.AdaterPollOptions;
import com.rendano.adapter.PollOptionSelect;
import com.rendano.others.Utils.AdsUtil;
import com.rendano.others.Utils.AppConstants;
import com.rendano.others.Utils.CheckNetwork;
import com.rendano.others.Utils.MyDialog;
import com.rendano.others.Utils.MyToolbarOperation;
import com.rendano.others.Utils.SavedResponse;
import com.rendano.others.custom_view.MyTextViewRegular;
import com.rendano.responsemodel.PollOptionData;
import com.rendano.responsemodel.PollResponse;
import com.rendano.responsemodel.SubmitPollResponse;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Observable;

/**
 * The activity acts as the observer for the inherited requestModel calls through update, and as
 * the PollOptionSelect listener passed to every AdaterPollOptions it creates.
 */
public class PollActivity extends BaseActivity implements PollOptionSelect {
    /**
     * Set from the poll's status in setData and set to true after a successful submit. onClick
     * reads it to refuse a second answer, and setData reads it to decide whether to draw the chart
     * and mark the stored answer.
     */
    boolean alreadySubmitted = false;
    /**
     * Filled from Settings.Secure.ANDROID_ID in onCreate before callForService runs. It is sent as
     * the device id with both the poll request and the answer submit.
     */
    String android_id = "";
    /**
     * here material colors are defined
     */
    public static final int[] MATERIAL_COLORS = {
            rgb("#2ecc71"),
            rgb("#f1c40f"),
            rgb("#e74c3c"),
            rgb("#3498db")
    };
    /**
     * Used as the log tag for the per-option parse failures in setData.
     */
    private static final String TAG = "PollActivity";
    /**
     * The option rows that back the ListView. setData clears it, refills it with six entries,
     * trims it to optionCount and may flag one entry as selected.
     */
    ArrayList<PollOptionData> arrayOfPoll = new ArrayList<>();
    /**
     * Pie slices, one per option, in option order. setData rebuilds the list, and setPieGraph
     * reads it both from setData and after a submit succeeds.
     */
    ArrayList<PieEntry> graphValues = new ArrayList<>();
    @BindView(R.id.rv)
    ListView rv;
    /**
     * Taken from the first poll in setData and sent as the question id when an answer is
     * submitted.
     */
    String questionID = "";
    /**
     * Stays empty until an option is tapped, and onClick refuses to submit while it is empty.
     */
    String selectedAnswer = "";
    /**
     * A one-based option number: list position 0 becomes 1, which matches the one-based selected
     * value that setData reads back.
     */
    int selectedAnswerId = 0;
    @BindView(R.id.piechart)
    PieChart pieChart;

    @BindView(R.id.txtNoChart)
    TextView txtNoChart;

    @BindView(R.id.txtQuestion)
    MyTextViewRegular txtQuestion;

    @BindView(R.id.btnSubmit)
    ImageView btnSubmit;

    @BindView(R.id.main)
    RelativeLayout main;

    /**
     * Turns a "#RRGGBB" or "#AARRGGBB" string into an opaque color. The hex is parsed as a long so
     * that eight digits don't overflow, then cast to int, and the masks keep only the red, green
     * and blue bytes. For example "#80ff8000" gives r=255, g=128, b=0, and the 0x80 alpha byte is
     * dropped because Color.rgb always sets alpha to 255.
     */
    public static int rgb(String hex) {
        int color = (int) Long.parseLong(hex.replace("#", ""), 16);
        int r = (color >> 16) & 0xFF;
        int g = (color >> 8) & 0xFF;
        int b = (color >> 0) & 0xFF;
        return Color.rgb(r, g, b);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, or the @BindView fields have no views to
        // bind to.
        setContentView(R.layout.activity_poll);
        ButterKnife.bind(this);
        // Window.setStatusBarColor exists only from Lollipop on, so older devices keep the theme's
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.polls));
        }
        new MyToolbarOperation(this).setupToolbar(getString(R.string.poll_prediction), true, R.drawable.bg_polls_toolbar, "polls");
        btnSubmit.setOnClickListener(this);
        // The "no chart" text stays visible and the chart stays hidden until setPieGraph swaps
        // them.
        txtNoChart.setVisibility(View.VISIBLE);
        pieChart.setVisibility(View.GONE);
        // Read before callForService because the poll request carries this id.
        android_id = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        callForService();
        setUpAds();
    }

    private void setUpAds() {
        new AdsUtil(this).setCustomAds(main);
    }

    /**
     * Starts the poll request. The reply arrives later through update, not as a return value.
     */
    private void callForService() {
        if (CheckNetwork.isConnected(PollActivity.this)) {
            // Clears the shared bodyparams first so that keys left over from an earlier call
            // aren't sent with the poll request.
            bodyparams.clear();
            bodyparams.put(AppConstants.DEVICEID, android_id);
            requestModel.getPoll(bodyparams);
        } else {
            // When offline, the code only hides the progress indicator. No request is made and no
            // retry is scheduled, so the screen keeps its empty state.
            hideProgress();
        }
    }

    @Override
    public void onClick(View view) {
        // Calls the base handler first so that clicks the base class handles still work. Only the
        // submit button is handled here.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btnSubmit:
                // Three outcomes: an answer already recorded shows a snackbar, a chosen option
                // sends the answer, and no choice yet asks the user to pick one.
                if (alreadySubmitted)
                    Snackbar.make(main, getString(R.string.already_answer_submitted), Snackbar.LENGTH_SHORT).show();
                else if (!TextUtils.isEmpty(selectedAnswer)) {
                    // bodyparams is not cleared here, so any key still in the map from the poll
                    // request travels with these three.
                    bodyparams.put(AppConstants.QUESTIONID, questionID);
                    bodyparams.put(AppConstants.OPTIONID, "" + selectedAnswerId);
                    bodyparams.put(AppConstants.DEVICEID, android_id);
                    // Progress is shown before the request, and update hides it when any reply
                    // arrives, including errors.
                    showProgress();
                    requestModel.submitPollAnswer(bodyparams);
                } else
                    Snackbar.make(main, getString(R.string.please_choose_your_team), Snackbar.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Renders the given slices as a donut chart. setUsePercentValues makes the chart show each
     * value as its share of the sum of all slices. Because of this, truncated shares such as 33,
     * 33 and 33 still display as about 33.3 percent each.
     */
    public void setPieGraph(ArrayList<PieEntry> graphValues) {
        txtNoChart.setVisibility(View.GONE);
        pieChart.setVisibility(View.VISIBLE);
        pieChart.setUsePercentValues(true);

        Legend l = pieChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(0f);
        l.setYOffset(10f);
        ArrayList<PieEntry> entries = new ArrayList<>();
        entries.add(new PieEntry(8, "Jan"));
        entries.add(new PieEntry(15, "FEB"));
        entries.add(new PieEntry(12, "MARCH"));
        entries.add(new PieEntry(25, "APRIL"));
        entries.add(new PieEntry(23, "MAY"));
        entries.add(new PieEntry(17, "JUN"));
        // Only the graphValues argument feeds the data set. The empty label leaves no data set
        // name in the legend.
        PieDataSet dataSet = new PieDataSet(graphValues, "");

        PieData data = new PieData(dataSet);
        // The hole and the transparent circle both use a 25 percent radius, so the translucent
        // ring around the hole doesn't show past the hole's edge.
        pieChart.setDrawHoleEnabled(true);
        pieChart.setTransparentCircleRadius(25f);
        pieChart.setHoleRadius(25f);

        dataSet.setColors(ColorTemplate.JOYFUL_COLORS);

        data.setValueTextSize(13f);

        data.setValueTextColor(Color.DKGRAY);

        pieChart.animateXY(1400, 1400);
        // A transparent entry label hides the option names on the slices, so names appear only in
        // the legend while the percentages stay on the slices.
        pieChart.setEntryLabelColor(Color.TRANSPARENT);
        // Passing null clears any highlighted slice left from an earlier chart.
        pieChart.highlightValues(null);
        data.setValueFormatter(new PercentFormatter());
        // Data is set after every style call so the chart draws once with the final settings.
        pieChart.setData(data);
        Description description = pieChart.getDescription();
        description.setEnabled(false);
    }

    @Override
    public void update(Observable o, final Object arg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideProgress();
                if (arg instanceof PollResponse) {
                    PollResponse responseModel = (PollResponse) arg;
                    // The response is handed to SavedResponse under the key "Polls" before setData
                    // renders it.
                    SavedResponse.setDataFor("Polls", responseModel);
                    setData(responseModel);
                } else if (arg instanceof SubmitPollResponse) {
                    // Draws graphValues as setData last built them. The submit response is not
                    // read for new counts.
                    setPieGraph(graphValues);
                    alreadySubmitted = true;
                    Snackbar.make(main, getString(R.string.answer_submitted), Snackbar.LENGTH_SHORT).show();
                } else if (arg instanceof SocketTimeoutException) {
                    new MyDialog(PollActivity.this).getNoInternetDialog().show();
                } else
                    Snackbar.make(main, getString(R.string.something_wrong), Snackbar.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Nothing happens when polls is null. When polls is empty, the list and chart are still
     * refreshed from the previous contents of arrayOfPoll and graphValues.
     */
    public void setData(PollResponse responseModel) {
        if (responseModel.polls != null) {
            if (responseModel.polls.size() > 0) {
                // Only the first poll in the response is shown, and any further polls are ignored.
                PollResponse.Polls poll = responseModel.polls.get(0);
                int optionCount = 0;
                txtQuestion.setText(poll.question);


                try {
                    // A missing or non-numeric option count leaves optionCount at 0. shrinkArray
                    // then removes all six rows, and no branch below adds slices.
                    optionCount = Integer.parseInt(poll.optioncount);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Only the status "n", in any letter case, counts as not yet answered. Every other
                // value marks the poll as answered.
                if (poll.status.equalsIgnoreCase("n"))
                    alreadySubmitted = false;
                else
                    alreadySubmitted = true;
                questionID = poll.questionid;
                // The list is refilled from scratch so that rows from an earlier response don't
                // remain.
                arrayOfPoll.clear();
                // All six option fields are always added unselected, and shrinkArray then trims
                // the list to the number of options the poll declares.
                arrayOfPoll.add(new PollOptionData(poll.option1, false));
                arrayOfPoll.add(new PollOptionData(poll.option2, false));
                arrayOfPoll.add(new PollOptionData(poll.option3, false));
                arrayOfPoll.add(new PollOptionData(poll.option4, false));
                arrayOfPoll.add(new PollOptionData(poll.option5, false));
                arrayOfPoll.add(new PollOptionData(poll.option6, false));
                arrayOfPoll = shrinkArray(arrayOfPoll, optionCount);
                Log.d("Size", arrayOfPoll.size() + "");
                // The slices are cleared so that a response that skips the counting still leaves
                // no old slices behind.
                graphValues.clear();
                int option1 = 0, option2 = 0, option3 = 0, option4 = 0, option5 = 0, option6 = 0;
                // Each share is a whole number, count * 100 / resultcount with integer division.
                // So 1 vote of 3 gives 33, and three such options add up to 99, not 100. A
                // resultcount of zero, or one that is not a number, skips this block and leaves
                // graphValues empty. A count above 21474836 overflows int once multiplied by 100.
                int resultCount = 0;
                try {
                    resultCount = Integer.parseInt(poll.resultcount);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                if (resultCount != 0) {
                    // A count that fails to parse keeps the percentage 0. A failure in an outer
                    // try also skips every count nested inside that try. The slices a catch adds
                    // are cleared before each branch adds its final slice per option.
                    if (optionCount == 1) {
                        try {
                            // Each share comes from its option count and resultcount. For example,
                            // countoption1 "10" and resultcount "40" give 10 * 100 / 40 = 25.
                            // resultcount is parsed again here, but the outer check has already
                            // ruled out zero.
                            option1 = Integer.parseInt(poll.countoption1) * 100 / Integer.parseInt(poll.resultcount);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        graphValues.add(new PieEntry(option1, poll.option1));
                    } else if (optionCount == 2) {
                        try {
                            // Unlike the other branches, the two-option branch catches only
                            // NumberFormatException, so any other exception propagates out of
                            // setData.
                            option1 = Integer.parseInt(poll.countoption1) * 100 / Integer.parseInt(poll.resultcount);
                            try {
                                option2 = Integer.parseInt(poll.countoption2) * 100 / Integer.parseInt(poll.resultcount);
                            } catch (NumberFormatException ex) {
                                Log.d(TAG, "excep : " + ex.getMessage());
                            }

                        } catch (NumberFormatException ex) {
                            Log.d(TAG, "excep : " + ex.getMessage());
                            graphValues.add(new PieEntry(0, poll.option1));
                            graphValues.add(new PieEntry(0, poll.option2));
                            if (alreadySubmitted)
                                rv.setAdapter(new AdaterPollOptions(PollActivity.this, arrayOfPoll, this));
                            else
                                rv.setAdapter(new AdaterPollOptions(PollActivity.this, arrayOfPoll, this));
                        }
                        graphValues.clear();
                        graphValues.add(new PieEntry(option1, poll.option1));
                        graphValues.add(new PieEntry(option2, poll.option2));
                    } else if (optionCount == 3) {
                        try {
                            option1 = Integer.parseInt(poll.countoption1) * 100 / Integer.parseInt(poll.resultcount);
                            try {
                                option2 = Integer.parseInt(poll.countoption2) * 100 / Integer.parseInt(poll.resultcount);
                                try {
                                    option3 = Integer.parseInt(poll.countoption3) * 100 / Integer.parseInt(poll.resultcount);
                                } catch (Exception ex) {
                                    Log.d(TAG, "excep : " + ex.getMessage());
                                }
                            } catch (Exception ex) {
                                Log.d(TAG, "excep : " + ex.getMessage());
                                graphValues.add(new PieEntry(option1, poll.option1));
                                graphValues.add(new PieEntry(0, poll.option2));
                                graphValues.add(new PieEntry(0, poll.option3));
                                if (alreadySubmitted)
                                    rv.setAdapter(new AdaterPollOptions(PollActivity.this, arrayOfPoll, this));
                                else
                                    rv.setAdapter(new AdaterPollOptions(PollActivity.this, arrayOfPoll, this));
                            }
                        } catch (Exception ex) {
                            Log.d(TAG, "excep : " + ex.getMessage());
                            graphValues.add(new PieEntry(0, poll.option1));
                            graphValues.add(new PieEntry(0, poll.option2));
                            graphValues.add(new PieEntry(0, poll.option3));
                            if (alreadySubmitted)
                                rv.setAdapter(new AdaterPollOptions(PollActivity.this, arrayOfPoll, this));
                            else
                                rv.setAdapter(new AdaterPollOptions(PollActivity.this, arrayOfPoll, this));
                        }
                        graphValues.clear();
                        graphValues.add(new PieEntry(option1, poll.option1));
                        graphValues.add(new PieEntry(option2, poll.option2));
                        graphValues.add(new PieEntry(option3, poll.option3));
                    } else if (optionCount == 4) {
                        // In the four-option branch option2 has its own try, so a bad countoption2
                        // leaves only option2 at 0 while option3 and option4 are still computed.
                        try {
                            option1 = Integer.parseInt(poll.countoption1) * 100 / Integer.parseInt(poll.resultcount);
                            try {
                                option2 = Integer.parseInt(poll.countoption2) * 100 / Integer.parseInt(poll.resultcount);
                            } catch (Exception ex) {
                                Log.d(TAG, "excep : " + ex.getMessage());
                                graphValues.add(new PieEntry(option1, poll.option1));
                                graphValues.add(new PieEntry(0, poll.option2));
                                graphValues.add(new PieEntry(0, poll.option3));
                                graphValues.add(new PieEntry(0, poll.option4));
                                if (alreadySubmitted)
                                    rv.setAdapter(new AdaterPollOptions(PollActivity.this, arrayOfPoll, this));
                                else
                                    rv.setAdapter(new AdaterPollOptions(PollActivity.this, arrayOfPoll, this));
                            }
                            try {
                                option3 = Integer.parseInt(poll.countoption3) * 100 / Integer.parseInt(poll.resultcount);
                                try {
                                    option4 = Integer.parseInt(poll.countoption4) * 100 / Integer.parseInt(poll.resultcount);
                                } catch (Exception ex) {
                                    Log.d(TAG, "excep : " + ex.getMessage());
                                }
                            } catch (Exception ex) {
                                Log.d(TAG, "excep : " + ex.getMessage());
                                graphValues.add(new PieEntry(option1, poll.option1));
                                graphValues.add(new PieEntry(option2, poll.option2));
                                graphValues.add(new PieEntry(0, poll.option3));
                                graphValues.add(new PieEntry(0, poll.option4));
                                if (alreadySubmitted)
                                    rv.setAdapter(new AdaterPollOptions(PollActivity.this, arrayOfPoll, this));
                                else
                                    rv.setAdapter(new AdaterPollOptions(PollActivity.this, arrayOfPoll, this));
                            }
                        } catch (Exception ex) {
                            Log.d(TAG, "excep : " + ex.getMessage());
                            graphValues.add(new PieEntry(0, poll.option1));
                            graphValues.add(new PieEntry(0, poll.option2));
                            graphValues.add(new PieEntry(0, poll.option3));
                            graphValues.add(new PieEntry(0, poll.option4));
                            if (alreadySubmitted)
                                rv.setAdapter(new AdaterPollOptions(PollActivity.this, arrayOfPoll, this));
                            else
                                rv.setAdapter(new AdaterPollOptions(PollActivity.this, arrayOfPoll, this));
                        }
                        graphValues.clear();
                        graphValues.add(new PieEntry(option1, poll.option1));
                        graphValues.add(new PieEntry(option2, poll.option2));
                        graphValues.add(new PieEntry(option3, poll.option3));
                        graphValues.add(new PieEntry(option4, poll.option4));
                    } else if (optionCount == 5) {
                        // In the five-option branch, a bad countoption3 leaves options 3 to 5 at 0
                        // because they are nested. A bad countoption4 zeroes only options 4 and 5.
                        try {
                            option1 = Integer.parseInt(poll.countoption1) * 100 / Integer.parseInt(poll.resultcount);
                            try {
                                option2 = Integer.parseInt(poll.countoption2) * 100 / Integer.parseInt(poll.resultcount);
                            } catch (Exception ex) {
                                Log.d(TAG, "excep : " + ex.getMessage());
                                graphValues.add(new PieEntry(option1, poll.option1));
                                graphValues.add(new PieEntry(0, poll.option2));
                                graphValues.add(new PieEntry(0, poll.option3));
                                graphValues.add(new PieEntry(0, poll.option4));
                                graphValues.add(new PieEntry(0, poll.option5));
                                if (alreadySubmitted)
                                    rv.setAdapter(new AdaterPollOptions(PollActivity.this, arrayOfPoll, this));
                                else
                                    rv.setAdapter(new AdaterPollOptions(PollActivity.this, arrayOfPoll, this));
                            }
                            try {
                                option3 = Integer.parseInt(poll.countoption3) * 100 / Integer.parseInt(poll.resultcount);
                                try {
                                    option4 = Integer.parseInt(poll.countoption4) * 100 / Integer.parseInt(poll.resultcount);
                                    try {
                                        option5 = Integer.parseInt(poll.countoption5) * 100 / Integer.parseInt(poll.resultcount);
                                    } catch (Exception ex) {
                                        Log.d(TAG, "excep : " + ex.getMessage());
                                    }
                                } catch (Exception ex) {
                                    Log.d(TAG, "excep : " + ex.getMessage());
                                    graphValues.add(new PieEntry(option1, poll.option1));
                                    graphValues.add(new PieEntry(option2, poll.option2));
                                    graphValues.add(new PieEntry(option3, poll.option3));
                                    graphValues.add(new PieEntry(0, poll.option4));
                                    graphValues.add(new PieEntry(0, poll.option5));
                                    if (alreadySubmitted)
                                        rv.setAdapter(new AdaterPollOptions(PollActivity.this, arrayOfPoll, this));
                                    else
                                        rv.setAdapter(new AdaterPollOptions(PollActivity.this, arrayOfPoll, this));
                                }
                            } catch (Exception ex) {
                                Log.d(TAG, "excep : " + ex.getMessage());
                                graphValues.add(new PieEntry(option1, poll.option1));
                                graphValues.add(new PieEntry(option2, poll.option2));
                                graphValues.add(new PieEntry(0, poll.option3));
                                graphValues.add(new PieEntry(0, poll.option4));
                                graphValues.add(new PieEntry(0, poll.option5));
                                if (alreadySubmitted)
                                    rv.setAdapter(new AdaterPollOptions(PollActivity.this, arrayOfPoll, this));
                                else
                                    rv.setAdapter(new AdaterPollOptions(PollActivity.this, arrayOfPoll, this));
                            }
                        } catch (Exception ex) {
                            Log.d(TAG, "excep : " + ex.getMessage());
                            graphValues.add(new PieEntry(0, poll.option1));
                            graphValues.add(new PieEntry(0, poll.option2));
                            graphValues.add(new PieEntry(0, poll.option3));
                            graphValues.add(new PieEntry(0, poll.option4));
                            graphValues.add(new PieEntry(0, poll.option5));
                            if (alreadySubmitted)
                                rv.setAdapter(new AdaterPollOptions(PollActivity.this, arrayOfPoll, this));
                            else
                                rv.setAdapter(new AdaterPollOptions(PollActivity.this, arrayOfPoll, this));

                        }
                        graphValues.clear();
                        graphValues.add(new PieEntry(option1, poll.option1));
                        graphValues.add(new PieEntry(option2, poll.option2));
                        graphValues.add(new PieEntry(option3, poll.option3));
                        graphValues.add(new PieEntry(option4, poll.option4));
                        graphValues.add(new PieEntry(option5, poll.option5));
                    } else if (optionCount == 6) {
                        // In the six-option branch, a bad countoption2 leaves options 2 to 6 at 0.
                        // A bad countoption3 zeroes only options 3 and 4, because the option5 and
                        // option6 try follows inside option2's block.
                        try {
                            option1 = Integer.parseInt(poll.countoption1) * 100 / Integer.parseInt(poll.resultcount);
                            try {
                                option2 = Integer.parseInt(poll.countoption2) * 100 / Integer.parseInt(poll.resultcount);
                                try {
                                    option3 = Integer.parseInt(poll.countoption3) * 100 / Integer.parseInt(poll.resultcount);
                                    try {
                                        option4 = Integer.parseInt(poll.countoption4) * 100 / Integer.parseInt(poll.resultcount);
                                    } catch (Exception ex) {
                                        Log.d(TAG, "excep : " + ex.getMessage());
                                        graphValues.add(new PieEntry(option1, poll.option1));
                                        graphValues.add(new PieEntry(option2, poll.option2));
                                        graphValues.add(new PieEntry(option3, poll.option3));
                                        graphValues.add(new PieEntry(0, poll.option4));
                                        graphValues.add(new PieEntry(0, poll.option5));
                                        graphValues.add(new PieEntry(0, poll.option6));
                                        if (alreadySubmitted)
                                            rv.setAdapter(new AdaterPollOptions(PollActivity.this, arrayOfPoll, this));
                                        else
                                            rv.setAdapter(new AdaterPollOptions(PollActivity.this, arrayOfPoll, this));
                                    }
                                } catch (Exception ex) {
                                    Log.d(TAG, "excep : " + ex.getMessage());
                                    graphValues.add(new PieEntry(option1, poll.option1));
                                    graphValues.add(new PieEntry(option2, poll.option2));
                                    graphValues.add(new PieEntry(0, poll.option3));
                                    graphValues.add(new PieEntry(0, poll.option4));
                                    graphValues.add(new PieEntry(0, poll.option5));
                                    graphValues.add(new PieEntry(0, poll.option6));
                                    if (alreadySubmitted)
                                        rv.setAdapter(new AdaterPollOptions(PollActivity.this, arrayOfPoll, this));
                                    else
                                        rv.setAdapter(new AdaterPollOptions(PollActivity.this, arrayOfPoll, this));
                                }
                                try {
                                    option5 = Integer.parseInt(poll.countoption5) * 100 / Integer.parseInt(poll.resultcount);
                                    try {
                                        option6 = Integer.parseInt(poll.countoption6) * 100 / Integer.parseInt(poll.resultcount);
                                    } catch (Exception ex) {
                                        Log.d(TAG, "excep : " + ex.getMessage());
                                    }
                                } catch (Exception ex) {
                                    Log.d(TAG, "excep : " + ex.getMessage());
                                    graphValues.add(new PieEntry(option1, poll.option1));
                                    graphValues.add(new PieEntry(option2, poll.option2));
                                    graphValues.add(new PieEntry(option3, poll.option3));
                                    graphValues.add(new PieEntry(option4, poll.option4));
                                    graphValues.add(new PieEntry(0, poll.option5));
                                    graphValues.add(new PieEntry(0, poll.option6));
                                    if (alreadySubmitted)
                                        rv.setAdapter(new AdaterPollOptions(PollActivity.this, arrayOfPoll, this));
                                    else
                                        rv.setAdapter(new AdaterPollOptions(PollActivity.this, arrayOfPoll, this));
                                }
                            } catch (Exception ex) {
                                Log.d(TAG, "excep : " + ex.getMessage());
                                graphValues.add(new PieEntry(option1, poll.option1));
                                graphValues.add(new PieEntry(0, poll.option2));
                                graphValues.add(new PieEntry(0, poll.option3));
                                graphValues.add(new PieEntry(0, poll.option4));
                                graphValues.add(new PieEntry(0, poll.option5));
                                graphValues.add(new PieEntry(0, poll.option6));
                                if (alreadySubmitted)
                                    rv.setAdapter(new AdaterPollOptions(PollActivity.this, arrayOfPoll, this));
                                else
                                    rv.setAdapter(new AdaterPollOptions(PollActivity.this, arrayOfPoll, this));
                            }
                        } catch (Exception ex) {
                            Log.d(TAG, "excep : " + ex.getMessage());
                            graphValues.add(new PieEntry(0, poll.option1));
                            graphValues.add(new PieEntry(0, poll.option2));
                            graphValues.add(new PieEntry(0, poll.option3));
                            graphValues.add(new PieEntry(0, poll.option4));
                            graphValues.add(new PieEntry(0, poll.option5));
                            graphValues.add(new PieEntry(0, poll.option6));
                            if (alreadySubmitted)
                                rv.setAdapter(new AdaterPollOptions(PollActivity.this, arrayOfPoll, this));
                            else
                                rv.setAdapter(new AdaterPollOptions(PollActivity.this, arrayOfPoll, this));

                        }
                        graphValues.clear();
                        graphValues.add(new PieEntry(option1, poll.option1));
                        graphValues.add(new PieEntry(option2, poll.option2));
                        graphValues.add(new PieEntry(option3, poll.option3));
                        graphValues.add(new PieEntry(option4, poll.option4));
                        graphValues.add(new PieEntry(option5, poll.option5));
                        graphValues.add(new PieEntry(option6, poll.option6));
                    }
                }
            }

            // For an answered poll, the chart is drawn at once and the stored answer is marked in
            // the list.
            if (alreadySubmitted) {
                setPieGraph(graphValues);
                try {
                    // selected is one-based, so a value of 2 marks the second row. A value of 0 or
                    // one past the trimmed list throws, and the catch leaves every row unmarked.
                    int index = responseModel.polls.get(0).selected - 1;
                    PollOptionData optionData = arrayOfPoll.get(index);
                    optionData.isSelected = true;
                    arrayOfPoll.set(index, optionData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The adapter is rebuilt from arrayOfPoll on every call, which replaces any adapter
            // set in the catch blocks above and shows the selected flag set just before.
            rv.setAdapter(new AdaterPollOptions(PollActivity.this, arrayOfPoll, this));
        }
    }

    /**
     * remove excess option area to not cause confusion to user
     *
     * @param optionCount which is polloption Count
     */
    private ArrayList<PollOptionData> shrinkArray(ArrayList<PollOptionData> arrayOfPoll, int optionCount) {
        // The loop removes from the highest index down to optionCount, so each removal leaves the
        // lower indices in place. For example, six rows and optionCount 4 remove indices 5 and 4,
        // leaving 4 rows. An optionCount of 6 or more removes nothing.
        for (int i = arrayOfPoll.size() - 1; i >= optionCount; i--)
            arrayOfPoll.remove(i);
        // The same list object is trimmed and returned, so the caller's reassignment keeps the
        // same instance.
        return arrayOfPoll;
    }

    @Override
    public void OnPollOptionSelected(String answer, int answerSelectedPosition) {
        selectedAnswer = answer;
        selectedAnswerId = answerSelectedPosition + 1;
        Log.d("Answer", selectedAnswer + "/" + selectedAnswerId);
    }
}
