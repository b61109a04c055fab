/*
 * Shows batsman rankings in a list that can be narrowed to Test, ODI or T20 records. onCreateView
 * binds the views, registers as observer of requestModel, and either parses a saved JSON response
 * or requests fresh data; update receives the answer and passes it to performDataHandleTask. That
 * method replaces the full list arraOfData and calls filerArray, which copies the records whose
 * stats match matchType into arraOfFilerData, the list the adapter shows. The tab buttons change
 * matchType and refilter, and onDestroyView unregisters the observer and unbinds the views.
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
import com.rendano.adapter.AdapterBatsmanRanking;
import com.rendano.others.Utils.AppConstants;
import com.rendano.others.Utils.MyDialog;
import com.rendano.others.Utils.SavedResponse;
import com.rendano.others.custom_view.MyButtonRegular;
import com.rendano.responsemodel.BatsmanRankingResponse;
import com.rendano.views.activity.ParentRankingActivity;
import com.rendano.views.activity.PlayerDetailActivity;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Observable;

public class FragmentBatsmenRanking extends BaseFragment {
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
    AdapterBatsmanRanking adapterBatsmanRanking;
    /**
     * Every record from the latest response, in the order received; only performDataHandleTask
     * replaces its contents.
     */
    ArrayList<BatsmanRankingResponse.Betting_record> arraOfData=new ArrayList<>();
    /**
     * The subset the adapter displays. It is the very list object passed to the adapter, so it is
     * emptied and refilled, never reassigned.
     */
    ArrayList<BatsmanRankingResponse.Betting_record> arraOfFilerData=new ArrayList<>();

    /**
     * Current filter; it begins at Test and goes back to Test each time a response is handled.
     */
    String matchType= AppConstants.TEST;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_ranking, container, false);
        rootView.setOnClickListener(this);
        unbinder = ButterKnife.bind(this,rootView);
        // Registration precedes the request below, so a reply delivered even during that call
        // still reaches update.
        requestModel.addObserver(this);
        // progress has to be assigned here, before showProgress below relies on it.
        progress = new MyDialog(getActivity()).getProgressDialog();

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // This fragment is passed to the adapter with the filtered list; onClick reads a mainrow
        // view's tag as an index into that list.
        adapterBatsmanRanking = new AdapterBatsmanRanking(ParentRankingActivity.activity, arraOfFilerData,this);
        recyclerView.setAdapter(adapterBatsmanRanking);

        // A non-empty saved response is parsed and shown without a network call and is not saved
        // again. An empty or null one sends a request under the BATSMAN name, with the progress
        // dialog up until update runs.
        String rattingResponse = SavedResponse.getRattingResponse(AppConstants.BATSMAN);
        if(TextUtils.isEmpty(rattingResponse)){
            showProgress();
            // put overwrites any earlier NAME entry, so bodyparams stays the same size when the
            // view is recreated.
            bodyparams.put(AppConstants.NAME,AppConstants.BATSMAN);
            requestModel.getBatsmanRanking(bodyparams);
        }else{
            BatsmanRankingResponse batsmanRankingResponse = new Gson().fromJson(rattingResponse, BatsmanRankingResponse.class);
            performDataHandleTask(batsmanRankingResponse,false);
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
        // Each tab case sets matchType and refilters. It then makes the pressed button's text
        // white and the others black, and picks the left, centre and right backgrounds so only
        // that tab looks selected.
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
                btnTest.setTextColor(Color.BLACK);
                btnODI.setTextColor(Color.BLACK);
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
        // The body is posted to the ranking activity's UI thread, because the dialog, snackbar and
        // adapter changed below may only be touched there.
        ParentRankingActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Progress is hidden first whatever arrived. A ranking response is shown and
                // saved; a SocketTimeoutException opens the no-internet dialog; anything else,
                // null included, shows a short error snackbar over main.
                hideProgress();
                if (data instanceof BatsmanRankingResponse) {
                    BatsmanRankingResponse batsmanRankingResponse = (BatsmanRankingResponse) data;
                    performDataHandleTask(batsmanRankingResponse,true);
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
     * isToSaveResponse is true only when called from update, so data read back from SavedResponse
     * is not rewritten. The filter is reset to Test before refiltering, regardless of the tab
     * chosen earlier.
     */
    public void performDataHandleTask(BatsmanRankingResponse batsmanRankingResponse,boolean isToSaveResponse){
        arraOfData.clear();
        arraOfData.addAll(batsmanRankingResponse.betting_record);
        matchType= AppConstants.TEST;
        filerArray();
        if(isToSaveResponse){
            SavedResponse.setRattingResponse(AppConstants.BATSMAN,new Gson().toJson(batsmanRankingResponse));
        }
    }

    /**
     * Example: with three records whose stats equal TEST, ODI and TEST ignoring case, and
     * matchType TEST, two are kept. A record with null stats is skipped, because equalsIgnoreCase
     * returns false for null.
     */
    private void filerArray() {
        arraOfFilerData.clear();
        for (BatsmanRankingResponse.Betting_record item:arraOfData) {
            if(matchType.equalsIgnoreCase(item.stats)){
                arraOfFilerData.add(item);
            }
        }
        Log.d("size",""+arraOfFilerData.size());
        // The whole list is redrawn, because the refill can both remove and add rows.
        adapterBatsmanRanking.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // An answer that arrives after the view is gone is dropped; onCreateView asks again.
        requestModel.deleteObserver(this);
        // Unbinding nulls the bound views, so nothing may touch them after this; calling unbind a
        // second time would throw.
        unbinder.unbind();
    }
}
