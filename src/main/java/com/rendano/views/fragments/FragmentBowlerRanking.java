/*
 * Shows bowler rankings filtered by match type, chosen with three tab buttons for Test, ODI and
 * T20. On creation it reads a cached JSON answer from SavedResponse. If there is none, it asks
 * requestModel and receives the answer in update; otherwise it parses the cache with Gson. Both
 * paths end in performDataHandleTask, which replaces arraOfData, resets the filter to Test and
 * rebuilds arraOfFilerData, the list the adapter actually shows. Only an answer from the network
 * is written back to the cache. Tapping a row opens PlayerDetailActivity with that row's player.
 */
package com.rendano.views.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.rendano.R;
import com.rendano.adapter.AdapterBowlerRanking;
import com.rendano.others.Utils.AppConstants;
import com.rendano.others.Utils.MyDialog;
import com.rendano.others.Utils.SavedResponse;
import com.rendano.others.custom_view.MyButtonRegular;
import com.rendano.responsemodel.BowlerRankingResponse;
import com.rendano.views.activity.ParentRankingActivity;
import com.rendano.views.activity.PlayerDetailActivity;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Observable;

public class FragmentBowlerRanking extends BaseFragment {


    @BindView(R.id.rv)
    RecyclerView recyclerView;

    @BindView(R.id.btnODI)
    MyButtonRegular btnODI;
    @BindView(R.id.btnT20)
    MyButtonRegular btnT20;
    @BindView(R.id.btnTest)
    MyButtonRegular btnTest;
    @BindView(R.id.main)
    LinearLayout main;
    AdapterBowlerRanking adapterBowlerRanking;
    /**
     * Full set of records from the last load; rows are never shown from it directly, only through
     * filerArray.
     */
    ArrayList<BowlerRankingResponse.Betting_record> arraOfData = new ArrayList<>();
    /**
     * Subset of arraOfData whose stats match matchType. The adapter shows this list, and row
     * clicks index into it.
     */
    ArrayList<BowlerRankingResponse.Betting_record> arraOfFilerData = new ArrayList<>();
    /**
     * Current filter; performDataHandleTask sets it back to Test on every load.
     */
    String matchType = AppConstants.TEST;

    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ranking, container, false);
        view.setOnClickListener(this);
        // Kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        requestModel.addObserver(this);
        progress = new MyDialog(getActivity()).getProgressDialog();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter gets the filtered list, not the full one, plus this fragment, so its row
        // positions refer to arraOfFilerData.
        adapterBowlerRanking = new AdapterBowlerRanking(ParentRankingActivity.activity, arraOfFilerData, this);
        recyclerView.setAdapter(adapterBowlerRanking);

        // TextUtils.isEmpty treats both null and an empty string as no cached answer, which leads
        // to a network request.
        String bowlerInformation = SavedResponse.getRattingResponse(AppConstants.BOWLER);
        if (TextUtils.isEmpty(bowlerInformation)) {
            showProgress();
            // The shared bodyparams map carries the ranking name the request is for.
            bodyparams.put(AppConstants.NAME, AppConstants.BOWLER);
            requestModel.getBowlerRanking(bodyparams);
        } else {
            BowlerRankingResponse bowlerRankingResponse = new Gson().fromJson(bowlerInformation, BowlerRankingResponse.class);
            // false because the data already came from the cache, so it is not written back again.
            performDataHandleTask(bowlerRankingResponse, false);
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Only the three tab buttons are bound here. The mainrow case is reached only when a row view
     * uses this fragment as its click listener.
     */
    @OnClick({R.id.btnODI, R.id.btnT20, R.id.btnTest})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mainrow:
                // A ranking row: opens the profile of its player.
                startActivity(new Intent(getActivity(), PlayerDetailActivity.class).putExtra("data", arraOfFilerData.get((Integer) view.getTag()).player));
                break;
            case R.id.btnODI:
                // Each tab case sets the filter, rebuilds the shown list, and then restyles all
                // three buttons so that only the chosen one has white text and a selected
                // background.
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
    public void update(Observable observable, Object obj) {
        ParentRankingActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideProgress();
                if (obj instanceof BowlerRankingResponse) {
                    BowlerRankingResponse bowlerRankingResponse = (BowlerRankingResponse) obj;
                    // true marks a network answer, so performDataHandleTask also stores it in the
                    // cache.
                    performDataHandleTask(bowlerRankingResponse, true);
                } else if (obj instanceof SocketTimeoutException) {
                    new MyDialog(ParentRankingActivity.activity).getNoInternetDialog().show();
                } else {
                    Snackbar.make(main, getString(R.string.something_wrong), Snackbar.LENGTH_SHORT).show();
                }
            }
        });

    }


    public void performDataHandleTask(BowlerRankingResponse bowlerRankingResponse, boolean isResultFromApi) {

        arraOfData.clear();
        arraOfData.addAll(bowlerRankingResponse.betting_record);
        // Every load starts on the Test filter, whatever tab was chosen before.
        matchType = AppConstants.TEST;
        filerArray();

        if (isResultFromApi) {
            // Stored as JSON so the next onCreateView can parse it and skip the request.
            SavedResponse.setRattingResponse(AppConstants.BOWLER, new Gson().toJson(bowlerRankingResponse));
        }

    }


    /**
     * Rebuilds the shown list by a linear scan, keeping the original order. If 5 records are
     * loaded and 2 have stats equal to matchType ignoring case, arraOfFilerData ends with those 2.
     * Calling equalsIgnoreCase on matchType means a record with null stats is just skipped.
     */
    private void filerArray() {
        // Cleared first so that switching tabs replaces the rows rather than adding to them.
        arraOfFilerData.clear();
        for (BowlerRankingResponse.Betting_record br : arraOfData) {
            if (matchType.equalsIgnoreCase(br.stats)) {
                arraOfFilerData.add(br);
            }
        }
        Log.d("size", arraOfFilerData.size() + "");
        adapterBowlerRanking.notifyDataSetChanged();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // An answer that arrives after the view is gone is dropped; onCreateView asks again.
        requestModel.deleteObserver(this);
        // Clears the bound view fields and the button listeners after the observer is removed.
        unbinder.unbind();
    }

}
