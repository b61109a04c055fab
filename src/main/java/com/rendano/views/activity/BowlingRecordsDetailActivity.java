/*
 * Shows bowling records for the record type named in the launching intent, split by match format
 * with three tab buttons. onCreate binds the views, gives the adapter arraOfFilerData, opens the
 * progress dialog and requests the records from requestModel. The reply arrives in update and is
 * handled on the UI thread. arrayOfData holds the complete reply and arraOfFilerData only the rows
 * whose stats equal matchType ignoring case. Because the adapter shares the filtered list, each
 * refill ends with notifyDataSetChanged.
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

public class BowlingRecordsDetailActivity extends BaseActivity {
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
     * Shared with the adapter by reference, so contents change in place and the field is never
     * reassigned.
     */
    ArrayList<Betting_record> arraOfFilerData = new ArrayList<>();
    /**
     * The full reply, kept so switching format can refilter without a new request.
     */
    ArrayList<Betting_record> arrayOfData = new ArrayList<>();
    /**
     * Starts at Test, and each successful reply sets it back to Test.
     */
    String matchType = AppConstants.TEST;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_records_detail);
        // Must precede the recyclerView calls below, since the field is null until bound.
        ButterKnife.bind(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapterRecordsDetail = new AdapterRecordsDetail(this, arraOfFilerData, this);
        recyclerView.setAdapter(adapterRecordsDetail);
        // One extra serves as the toolbar title and as the bowlingType request value.
        String datatitle = getIntent().getStringExtra("data");
        new MyToolbarOperation(BowlingRecordsDetailActivity.this).setupToolbar(datatitle, true);
        // Closed again in update, which calls hideProgress before looking at the result.
        showProgress();
        bodyparams.put("bowlingType", datatitle);
        requestModel.getBowlingRecordsDetail(bodyparams);
    }

    @Override
    @OnClick({R.id.btnT20, R.id.btnODI, R.id.btnTest})
    public void onClick(View v) {
        // Each case sets matchType and refilters, then styles the three buttons so only the picked
        // one has white text and its selected tab background.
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
        // View and adapter work must happen on the UI thread, while the model's notification may
        // come from another thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideProgress();
                // Success replaces both lists, a socket timeout opens the no-internet dialog, and
                // anything else shows a short snackbar on main.
                if (arg instanceof RecordDetailResponse) {
                    RecordDetailResponse resposne = (RecordDetailResponse) arg;
                    arrayOfData.clear();
                    arrayOfData.addAll(resposne.betting_record);
                    arraOfFilerData.addAll(resposne.betting_record);
                    adapterRecordsDetail.notifyDataSetChanged();
                    // The new data is always shown under Test, even if another tab was tapped
                    // while waiting.
                    matchType = AppConstants.TEST;
                    filerArray();
                } else if (arg instanceof SocketTimeoutException) {
                    new MyDialog(BowlingRecordsDetailActivity.this).getNoInternetDialog().show();
                } else {
                    Snackbar.make(main, getString(R.string.something_wrong), Snackbar.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Single pass over arrayOfData keeping records whose stats equals matchType ignoring case; a
     * record with null stats is skipped, and an empty arrayOfData leaves the list empty. For
     * example, five records of which two carry matchType's text in any casing give a list of size
     * two.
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
