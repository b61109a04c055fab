/*
 * Shows team rankings in a list filtered by match type (Test, ODI or T20). onCreateView either
 * restores a cached JSON response or shows a progress dialog and asks requestModel for team
 * rankings. The answer comes back through the observer callback update, which passes it to
 * performDataHandleTask. That method stores every record in arraOfData, and filerArray copies the
 * matching ones into arraOfFilerData, the list the adapter displays. Tab clicks change matchType,
 * refilter and restyle the buttons. The fragment registers as an observer when its view is created
 * and unregisters when the view is destroyed.
 */
package com.rendano.views.fragments;

import android.graphics.Color;
import android.os.Bundle;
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
import com.rendano.adapter.AdapterTeamRanking;
import com.rendano.others.Utils.AppConstants;
import com.rendano.others.Utils.MyDialog;
import com.rendano.others.Utils.SavedResponse;
import com.rendano.others.custom_view.MyButtonRegular;
import com.rendano.responsemodel.AllRounderRankingResponse;
import com.rendano.views.activity.ParentRankingActivity;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Observable;

public class FragmentTeamsRanking extends BaseFragment {


    @BindView(R.id.rv)
    RecyclerView recyclerView;

    AdapterTeamRanking adapterTeamRanking;
    /**
     * Full, unfiltered record list from the latest response; only filerArray reads it.
     */
    ArrayList<AllRounderRankingResponse.Betting_record> arraOfData = new ArrayList<>();
    /**
     * The adapter holds this same list instance, so it is always cleared and refilled in place and
     * never reassigned. A new list object would leave the adapter showing the old one.
     */
    ArrayList<AllRounderRankingResponse.Betting_record> arraOfFilerData = new ArrayList<>();
    @BindView(R.id.btnODI)
    MyButtonRegular btnODI;
    @BindView(R.id.btnT20)
    MyButtonRegular btnT20;
    @BindView(R.id.btnTest)
    MyButtonRegular btnTest;
    @BindView(R.id.main)
    LinearLayout main;

    Unbinder unbinder;
    /**
     * The selected tab's type, compared case-insensitively with each record's stats field in
     * filerArray.
     */
    String matchType = AppConstants.TEST;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_team_ranking, container, false);
        v.setOnClickListener(this);
        unbinder = ButterKnife.bind(this, v);
        requestModel.addObserver(this);
        progress = new MyDialog(getActivity()).getProgressDialog();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapterTeamRanking = new AdapterTeamRanking(ParentRankingActivity.activity, arraOfFilerData, this);
        recyclerView.setAdapter(adapterTeamRanking);
        // TextUtils.isEmpty treats both null and "" as no cache, which triggers the network
        // request. Otherwise the cached JSON is parsed and shown with isSaveResponse false, since
        // it is already stored.
        String savedRattingResponse = SavedResponse.getRattingResponse(AppConstants.TEAMS);
        if (TextUtils.isEmpty(savedRattingResponse)) {
            showProgress();
            bodyparams.put(AppConstants.NAME, AppConstants.TEAMS);
            requestModel.getTeamRanking(bodyparams);
        } else {
            performDataHandleTask(new Gson().fromJson(savedRattingResponse, AllRounderRankingResponse.class), false);
        }
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    @OnClick({R.id.btnODI, R.id.btnT20, R.id.btnTest})
    public void onClick(View view) {
        // Each tab sets matchType before filtering, so the list reflects the new type.
        // setUpButtons takes 1 for Test, 2 for ODI and 3 for T20.
        switch (view.getId()) {
            case R.id.btnODI:
                matchType = AppConstants.ODI;
                filerArray();
                setUpButtons(2);
                break;
            case R.id.btnT20:
                matchType = AppConstants.T20;
                filerArray();
                setUpButtons(3);
                break;
            case R.id.btnTest:
                matchType = AppConstants.TEST;
                filerArray();
                setUpButtons(1);
                break;

        }
    }

    /**
     * Exactly one button gets the selected look. For example, id 2 gives ODI white text and the
     * center-selected background, while Test and T20 get black text and unselected backgrounds.
     */
    private void setUpButtons(int id) {
        btnTest.setTextColor(id == 1 ? Color.WHITE : Color.BLACK);
        btnODI.setTextColor(id == 2 ? Color.WHITE : Color.BLACK);
        btnT20.setTextColor(id == 3 ? Color.WHITE : Color.BLACK);

        btnTest.setBackgroundResource(id == 1 ? R.drawable.bg_tab_left_selected : R.drawable.bg_tab_left_unselected);
        btnODI.setBackgroundResource(id == 2 ? R.drawable.bg_tab_center_selected : R.drawable.bg_tab_center_unselected);
        btnT20.setBackgroundResource(id == 3 ? R.drawable.bg_tab_right_selected : R.drawable.bg_tab_right_unselected);

    }

    @Override
    public void update(Observable observable, final Object o) {
        // Work is posted to the activity's UI thread because it touches views. The progress dialog
        // is hidden whatever the outcome.
        ParentRankingActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideProgress();
                if (o instanceof AllRounderRankingResponse) {
                    performDataHandleTask((AllRounderRankingResponse) o, true);
                } else if (o instanceof SocketTimeoutException) {
                    new MyDialog(ParentRankingActivity.activity).getNoInternetDialog().show();
                } else {
                    Snackbar.make(main, getString(R.string.something_wrong), Snackbar.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * isSaveResponse is true only for network answers. Those are serialized back to JSON and
     * cached under TEAMS, so the next onCreateView skips the request.
     */
    public void performDataHandleTask(AllRounderRankingResponse allRounderRankingResponse, boolean isSaveResponse) {
        arraOfData.clear();

        arraOfData.addAll(allRounderRankingResponse.bettingRecord);
        // Every new response resets the filter to Test, whatever tab was chosen before.
        matchType = AppConstants.TEST;
        filerArray();
        if (isSaveResponse)
            SavedResponse.setRattingResponse(AppConstants.TEAMS, new Gson().toJson(allRounderRankingResponse));
    }

    private void filerArray() {
        arraOfFilerData.clear();
        for (AllRounderRankingResponse.Betting_record betting_record : arraOfData) {
            // A record whose stats is null is skipped, because equalsIgnoreCase(null) returns
            // false.
            if (!matchType.equalsIgnoreCase(betting_record.stats)) {
                continue;
            }
            arraOfFilerData.add(betting_record);
        }
        Log.d("size", "" + arraOfFilerData.size());
        // Needed because the list was changed in place, which the adapter cannot detect on its
        // own.
        adapterTeamRanking.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // An answer that arrives after the view is gone is dropped; onCreateView asks again.
        requestModel.deleteObserver(this);
        // Clears the bound view fields and button listeners. This must follow deleteObserver so
        // that no callback reaches views that are already gone.
        unbinder.unbind();
    }


}
