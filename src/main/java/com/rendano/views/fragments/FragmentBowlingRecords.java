/*
 * Shows a list of bowling records fetched through requestModel. onCreateView registers the
 * fragment as an observer, attaches an adapter over arrayOfData, shows a progress dialog and sends
 * the request. update handles the answer on the activity's UI thread. A records answer refills the
 * list and notifies the adapter, a socket timeout opens a no-internet dialog, and anything else
 * shows a snackbar. onDestroyView removes the observer again, so the fragment listens only while
 * its view exists.
 */
package com.rendano.views.fragments;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.rendano.R;
import com.rendano.adapter.AdapterBowlingRecords;
import com.rendano.others.Utils.MyDialog;
import com.rendano.responsemodel.BowlingRecordsResponse;
import com.rendano.views.activity.ParentRecordsActivity;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Observable;

public class FragmentBowlingRecords extends BaseFragment {

    AdapterBowlingRecords adapterBowlingRecords;
    RecyclerView recyclerView;
    LinearLayout main;

    /**
     * Handed to the adapter once in onCreateView. update refills this same list in place and then
     * notifies the adapter.
     */
    ArrayList<BowlingRecordsResponse.Betting_record> arrayOfData = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_seasson, container, false);
        view.setOnClickListener(this);
        // Registered before getBaowlingRecords below, since the answer reaches the fragment only
        // through update as an observer.
        requestModel.addObserver(this);

        // init makes a second progress dialog and overwrites this field, so the dialog actually
        // shown is the one from init.
        progress = new MyDialog(getActivity()).getProgressDialog();
        ButterKnife.bind(this, view);
        // Fills recyclerView and main, so it must come before the adapter is attached.
        init(view);

        adapterBowlingRecords = new AdapterBowlingRecords(getActivity(), arrayOfData);
        recyclerView.setAdapter(adapterBowlingRecords);

        // update hides this progress dialog on every kind of answer, success or failure.
        showProgress();
        requestModel.getBaowlingRecords(bodyparams);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    private void init(View view) {
        main = view.findViewById(R.id.main);
        recyclerView = view.findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        progress = new MyDialog(getActivity()).getProgressDialog();

    }


    @Override
    public void update(Observable observable, final Object obj) {

        // Views and the adapter are changed inside a Runnable posted to the UI thread of the
        // static ParentRecordsActivity activity.
        ParentRecordsActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideProgress();
                if (obj instanceof BowlingRecordsResponse) {
                    BowlingRecordsResponse bowlingRecordsResponse = (BowlingRecordsResponse) obj;
                    // Clearing before addAll makes each answer replace the rows; an empty
                    // betting_record shows an empty list.
                    arrayOfData.clear();
                    arrayOfData.addAll(bowlingRecordsResponse.betting_record);
                    adapterBowlingRecords.notifyDataSetChanged();
                } else if (obj instanceof SocketTimeoutException) {
                    new MyDialog(ParentRecordsActivity.activity).getNoInternetDialog().show();
                } else {
                    // Any other object ends here, including answers of other types that reach this
                    // observer.
                    Snackbar.make(main, getString(R.string.something_wrong), Snackbar.LENGTH_SHORT).show();
                }
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // An answer that arrives after the view is gone is dropped; onCreateView asks again.
        requestModel.deleteObserver(this);
    }
}
