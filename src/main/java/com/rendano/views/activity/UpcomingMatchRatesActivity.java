/*
 * Lists upcoming matches with their rates. onCreate wires a recycler view to an adapter built once
 * over arrayList, shows progress and sends the rates request. update later refills that same list
 * on the UI thread and notifies the adapter. Unlike the tabbed screens, success is recognised by
 * the response type. A timeout gets a no-internet dialog, and everything else falls to a snackbar.
 */
package com.rendano.views.activity;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import com.rendano.R;
import com.rendano.adapter.AdapterNewUpcomingMatch;
import com.rendano.others.Utils.MyDialog;
import com.rendano.others.Utils.MyToolbarOperation;
import com.rendano.others.Utils.NoDataOperation;
import com.rendano.responsemodel.UpcomingMatchResponse;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Observable;

/**
 * Upcoming matches with their rates, as the rates endpoint sends them.
 */
public class UpcomingMatchRatesActivity extends BaseActivity {
    /**
     * Created empty so the adapter has a list before any response arrives.
     */
    ArrayList<UpcomingMatchResponse.Match> arrayList = new ArrayList<>();
    AdapterNewUpcomingMatch adapterNewUpcomingMatch;
    RecyclerView rv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);
        new MyToolbarOperation(this).setupToolbar("Match Rates", true);
        rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapterNewUpcomingMatch = new AdapterNewUpcomingMatch(this, arrayList);
        rv.setAdapter(adapterNewUpcomingMatch);
        showProgress();
        requestModel.getUpcomingMatchRates(bodyparams);
    }

    @Override
    public void update(Observable o, final Object arg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideProgress();
                if (arg instanceof UpcomingMatchResponse) {
                    // Clearing first means a repeated response replaces the rows instead of
                    // appending to them.
                    arrayList.clear();
                    arrayList.addAll(((UpcomingMatchResponse) arg).matches);
                    adapterNewUpcomingMatch.notifyDataSetChanged();
                    // Runs after the refill, so it receives the new count; a response with zero
                    // matches reaches it as 0 together with the recycler view and the no-data
                    // drawable.
                    new NoDataOperation().notifyActivityData(UpcomingMatchRatesActivity.this, arrayList.size(), rv, R.drawable.ic_no_data_u_matchs);
                } else if (arg instanceof SocketTimeoutException) {
                    new MyDialog(UpcomingMatchRatesActivity.this).getNoInternetDialog().show();
                } else {
                    // Reached by any non-timeout exception and by any result of an unexpected
                    // type; the snackbar anchors to the layout's main view.
                    Snackbar.make(findViewById(R.id.main), getString(R.string.something_wrong), Snackbar.LENGTH_SHORT).show();
                }
            }
        });
    }
}
