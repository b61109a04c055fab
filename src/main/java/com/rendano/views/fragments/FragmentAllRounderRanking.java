/*
 * Shows all-rounder rankings in a list that can be narrowed to Test, ODI or T20 records.
 * onCreateView binds the views, registers as observer of requestModel, and either parses a saved
 * JSON response or requests fresh data; update receives the answer and hands it to
 * performDataHandleTask. That method replaces the full list arraOfData and calls filerArray, which
 * copies the records whose stats match matchType into arraOfFilerData, the list the adapter
 * displays. The tab buttons change matchType and refilter, and onDestroyView unregisters the
 * observer and unbinds the views.
 */
package com.rendano.views.fragments;

import android.content.Intent;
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
import com.rendano.adapter.AdapterAllRounderRanking;
import com.rendano.others.Utils.AppConstants;
import com.rendano.others.Utils.MyDialog;
import com.rendano.others.Utils.SavedResponse;
import com.rendano.others.custom_view.MyButtonRegular;
import com.rendano.responsemodel.AllRounderRankingResponse;
import com.rendano.views.activity.ParentRankingActivity;
import com.rendano.views.activity.PlayerDetailActivity;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Observable;

public class FragmentAllRounderRanking extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.btnODI)
    MyButtonRegular btnODI;
    @BindView(R.id.btnT20)
    MyButtonRegular btnT20;
    @BindView(R.id.btnTest)
    MyButtonRegular btnTest;
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    @BindView(R.id.main)
    LinearLayout main;
    AdapterAllRounderRanking adapterAllRounderRanking;


    /**
     * Every record from the latest response, in the order received; only performDataHandleTask
     * replaces its contents.
     */
    ArrayList<AllRounderRankingResponse.Betting_record> arraOfData=new ArrayList<>();
    /**
     * The subset the adapter shows. It is the same list object handed to the adapter, so it is
     * cleared and refilled rather than reassigned.
     */
    ArrayList<AllRounderRankingResponse.Betting_record> arraOfFilerData=new ArrayList<>();
    
    /**
     * Current filter; it starts at Test and is reset to Test whenever a response is handled.
     */
    String matchType= AppConstants.TEST;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_ranking, container, false);
        rootView.setOnClickListener(this);
        unbinder = ButterKnife.bind(this,rootView);
        // Registration comes before the request below, so even a reply delivered during that call
        // reaches update.
        requestModel.addObserver(this);
        // progress must be assigned here, before the showProgress call below uses it.
        progress = new MyDialog(getActivity()).getProgressDialog();

        
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter receives this fragment as well as the filtered list; onClick reads a mainrow
        // view's tag as an index into that list.
        adapterAllRounderRanking = new AdapterAllRounderRanking(ParentRankingActivity.activity, arraOfFilerData,this);
        recyclerView.setAdapter(adapterAllRounderRanking);

        // A non-empty saved response is parsed and shown with no network call and is not saved
        // again. An empty or null one starts a request under the ALLROUNDER name, and the progress
        // dialog stays up until update runs.
        String rattingResponse = SavedResponse.getRattingResponse(AppConstants.ALLROUNDER);
        if(TextUtils.isEmpty(rattingResponse)){
            showProgress();
            // put replaces any earlier NAME entry, so bodyparams does not grow when the view is
            // created again.
            bodyparams.put(AppConstants.NAME,AppConstants.ALLROUNDER);
            requestModel.getAllRounderRanking(bodyparams);
        }else{
            AllRounderRankingResponse allRounderRankingResponse = new Gson().fromJson(rattingResponse, AllRounderRankingResponse.class);
            performDataHandleTask(allRounderRankingResponse,false);
        }

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();

    }



    @Override
    @OnClick({R.id.btnODI, R.id.btnT20, R.id.btnTest})
    public void onClick(View view) {
        // Each tab case sets matchType and refilters. It then colours the pressed button white and
        // the other two black, and sets the left, centre and right backgrounds so only the pressed
        // tab looks selected.
        switch (view.getId()) {
            case R.id.mainrow:
                // A ranking row: opens the profile of its player.
                startActivity(new Intent(getActivity(), PlayerDetailActivity.class).putExtra("data", arraOfFilerData.get((Integer) view.getTag()).player));
                break;
            case R.id.btnODI:
                matchType=AppConstants.ODI;
                filerArray();

                ((MyButtonRegular) view).setTextColor(Color.WHITE);
                btnTest.setTextColor(Color.BLACK);
                btnT20.setTextColor(Color.BLACK);
                btnTest.setBackgroundResource(R.drawable.bg_tab_left_unselected);
                btnODI.setBackgroundResource(R.drawable.bg_tab_center_selected);
                btnT20.setBackgroundResource(R.drawable.bg_tab_right_unselected);

                break;
            case R.id.btnT20:
                matchType=AppConstants.T20;
                filerArray();

                ((MyButtonRegular) view).setTextColor(Color.WHITE);
                btnODI.setTextColor(Color.BLACK);
                btnTest.setTextColor(Color.BLACK);
                btnTest.setBackgroundResource(R.drawable.bg_tab_left_unselected);
                btnODI.setBackgroundResource(R.drawable.bg_tab_center_unselected);
                btnT20.setBackgroundResource(R.drawable.bg_tab_right_selected);


                break;
            case R.id.btnTest:
                matchType=AppConstants.TEST;
                filerArray();

                ((MyButtonRegular) view).setTextColor(Color.WHITE);
                btnODI.setTextColor(Color.BLACK);
                btnT20.setTextColor(Color.BLACK);
                btnTest.setBackgroundResource(R.drawable.bg_tab_left_selected);
                btnODI.setBackgroundResource(R.drawable.bg_tab_center_unselected);
                btnT20.setBackgroundResource(R.drawable.bg_tab_right_unselected);
                break;
        }
    }

    @Override
    public void update(Observable observable, final Object data) {
        // The work is posted to the ranking activity's UI thread, because the dialog, snackbar and
        // adapter touched below may only change there.
        ParentRankingActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Progress is hidden first for every outcome. A ranking response is shown and
                // saved; a SocketTimeoutException opens the no-internet dialog; anything else,
                // null included, shows a short error snackbar over main.
                hideProgress();
                if (data instanceof AllRounderRankingResponse) {
                    AllRounderRankingResponse allRounderRankingResponse = (AllRounderRankingResponse) data;
                    performDataHandleTask(allRounderRankingResponse,true);
                }else if (data instanceof SocketTimeoutException) {
                    new MyDialog(ParentRankingActivity.activity).getNoInternetDialog().show();
                }
                else {
                    Snackbar.make(main, getString(R.string.something_wrong),Snackbar.LENGTH_SHORT).show();
                }
            }
        });
    }
    /**
     * isToSaveResponse is true only for data from update, so a response read back from
     * SavedResponse is not written again. The filter is forced to Test before refiltering,
     * whichever tab was picked before.
     */
    public void performDataHandleTask(AllRounderRankingResponse allRounderRankingResponse,boolean isToSaveResponse){
        arraOfData.clear();
        arraOfData.addAll(allRounderRankingResponse.bettingRecord);
        matchType= AppConstants.TEST;
        filerArray();
        if(isToSaveResponse){
            SavedResponse.setRattingResponse(AppConstants.ALLROUNDER,new Gson().toJson(allRounderRankingResponse));
        }
    }
    /**
     * Example: with three records whose stats equal TEST, ODI and TEST ignoring case, and
     * matchType TEST, two records are kept. A record with null stats never matches, because
     * equalsIgnoreCase returns false for null.
     */
    private void filerArray() {
        arraOfFilerData.clear();
        for (AllRounderRankingResponse.Betting_record item:arraOfData) {
            if(matchType.equalsIgnoreCase(item.stats)){
                arraOfFilerData.add(item);
            }
        }
        Log.d("size",""+arraOfFilerData.size());
        // The whole list is redrawn, because the refill may both remove and add rows.
        adapterAllRounderRanking.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // An answer that arrives after the view is gone is dropped; onCreateView asks again.
        requestModel.deleteObserver(this);
        // Unbinding nulls the bound views, so no callback may touch them after this point; a
        // second unbind would throw.
        unbinder.unbind();
    }
}
