/*
 * Shows batting records for the record type passed in the launching intent, filtered by match
 * format through three tab buttons. onCreate binds the views, attaches the adapter to
 * arraOfFilerData, shows the progress dialog and asks requestModel for the records. The result
 * reaches update, which moves its work onto the UI thread. arrayOfData keeps the full list while
 * arraOfFilerData holds only rows whose stats match matchType. The adapter reads the filtered list
 * directly, so each change to it is followed by notifyDataSetChanged.
 */
package com.rendano.views.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rendano.R;
import com.rendano.adapter.AdapterRecordsDetail;
import com.rendano.others.Utils.AppConstants;
import com.rendano.others.Utils.MyDialog;
import com.rendano.others.Utils.MyToolbarOperation;
import com.rendano.others.custom_view.MyButtonRegular;
import com.rendano.responsemodel.RecordDetailResponse;
import com.rendano.responsemodel.RecordDetailResponse.Betting_record;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Observable;

public class BattingRecordsDetailActivity extends BaseActivity {
    @BindView(R.id.btnODI)
    MyButtonRegular btnODI;
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    AdapterRecordsDetail adapterRecordsDetail;
    @BindView(R.id.btnT20)
    MyButtonRegular btnT20;
    @BindView(R.id.btnTest)
    MyButtonRegular btnTest;
    @BindView(R.id.main)
    LinearLayout main;
    /**
     * The adapter holds this exact list object, so it is cleared and refilled in place and not
     * reassigned.
     */
    ArrayList<Betting_record> arraOfFilerData = new ArrayList<>();
    /**
     * Full response list; filerArray rebuilds arraOfFilerData from it each time the format
     * changes.
     */
    ArrayList<Betting_record> arrayOfData = new ArrayList<>();
    /**
     * Test is the starting format, and update sets it back to Test after each successful response.
     */
    String matchType = AppConstants.TEST;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_records_detail);
        // Binding has to happen before recyclerView is used on the next line, or the field is
        // still null.
        ButterKnife.bind(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapterRecordsDetail = new AdapterRecordsDetail(this, arraOfFilerData, this);
        recyclerView.setAdapter(adapterRecordsDetail);
        // The same extra serves as the toolbar title and as the battingType request parameter.
        String title = getIntent().getStringExtra("data");
        new MyToolbarOperation(BattingRecordsDetailActivity.this).setupToolbar(title, true);
        // The dialog stays up until update calls hideProgress, which it does first for every kind
        // of result.
        showProgress();
        bodyparams.put("battingType", title);
        requestModel.getBattingRecordsDetail(bodyparams);
    }

    @Override
    @OnClick({R.id.btnODI, R.id.btnT20, R.id.btnTest})
    public void onClick(View v) {
        // Each branch sets matchType, refilters, then restyles all three buttons so only the
        // chosen one is white on its selected background; Test, ODI and T20 use the left, center
        // and right tab shapes.
        switch (v.getId()) {
            case R.id.btnODI:
                matchType = AppConstants.ODI;
                filerArray();
                btnTest.setTextColor(Color.BLACK);
                btnODI.setTextColor(Color.WHITE);
                btnT20.setTextColor(Color.BLACK);
                btnTest.setBackgroundResource(R.drawable.bg_tab_left_unselected);
                btnODI.setBackgroundResource(R.drawable.bg_tab_center_selected);
                btnT20.setBackgroundResource(R.drawable.bg_tab_right_unselected);
                break;
            case R.id.btnT20:
                matchType = AppConstants.T20;
                filerArray();
                btnTest.setTextColor(Color.BLACK);
                btnODI.setTextColor(Color.BLACK);
                btnT20.setTextColor(Color.WHITE);
                btnTest.setBackgroundResource(R.drawable.bg_tab_left_unselected);
                btnODI.setBackgroundResource(R.drawable.bg_tab_center_unselected);
                btnT20.setBackgroundResource(R.drawable.bg_tab_right_selected);
                break;
            case R.id.btnTest:
                matchType = AppConstants.TEST;
                filerArray();
                btnTest.setTextColor(Color.WHITE);
                btnODI.setTextColor(Color.BLACK);
                btnT20.setTextColor(Color.BLACK);
                btnTest.setBackgroundResource(R.drawable.bg_tab_left_selected);
                btnODI.setBackgroundResource(R.drawable.bg_tab_center_unselected);
                btnT20.setBackgroundResource(R.drawable.bg_tab_right_unselected);
                break;
        }
    }

    @Override
    public void update(Observable o, final Object arg) {
        // The observer may be notified off the UI thread, and the view and adapter changes below
        // must run on it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideProgress();
                // A RecordDetailResponse replaces the data, a SocketTimeoutException opens the
                // no-internet dialog, and any other value shows a generic snackbar on main.
                if (arg instanceof RecordDetailResponse) {
                    RecordDetailResponse resposne = (RecordDetailResponse) arg;
                    arrayOfData.clear();
                    arrayOfData.addAll(resposne.betting_record);
                    arraOfFilerData.addAll(resposne.betting_record);
                    adapterRecordsDetail.notifyDataSetChanged();
                    // Whatever format was chosen before the response arrived, the new data is
                    // shown filtered to Test.
                    matchType = AppConstants.TEST;
                    filerArray();
                } else if (arg instanceof SocketTimeoutException) {
                    new MyDialog(BattingRecordsDetailActivity.this).getNoInternetDialog().show();
                } else {
                    Snackbar.make(main, getString(R.string.something_wrong), Snackbar.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Keeps the records whose stats equals matchType ignoring case; for example, with three
     * records whose stats are matchType's text, the same text in lower case, and something else,
     * two are kept. A null stats never matches, and an empty arrayOfData leaves an empty list.
     */
    public void filerArray() {
        arraOfFilerData.clear();
        for (Betting_record object : arrayOfData) {
            if (matchType.equalsIgnoreCase(object.stats)) {
                arraOfFilerData.add(object);
            }
        }
        Log.d("size", arraOfFilerData.size() + "");
        adapterRecordsDetail.notifyDataSetChanged();
    }
}
