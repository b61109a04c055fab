/*
 * Lists upcoming Test matches passed in through getInstance under the "data" argument.
 * onCreateView reads the list back, passes the count to NoDataOperation for the empty case, and
 * attaches an adapter. It also creates a progress dialog, and its observer callback update only
 * hides that dialog on the UI thread. Bindings are kept in unbinder and released in onDestroyView.
 */
package com.rendano.views.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.rendano.R;
import com.rendano.adapter.AdapterNewUpcomingMatch;
import com.rendano.others.Utils.MyDialog;
import com.rendano.others.Utils.NoDataOperation;
import com.rendano.responsemodel.UpcomingMatchResponse;

import java.util.ArrayList;
import java.util.Observable;

public class FragmentUpcomingTestMatch extends BaseFragment {

    @BindView(R.id.rv)
    RecyclerView recyclerView;
    ArrayList<UpcomingMatchResponse.Match> arrayList = new ArrayList<>();
    AdapterNewUpcomingMatch adapterNewUpcomingMatch;
    @BindView(R.id.main)
    LinearLayout main;

    Unbinder unbinder;

    /**
     * Data travels in the arguments Bundle so it is restored if the system re-creates the
     * fragment.
     */
    public static FragmentUpcomingTestMatch getInstance(ArrayList<UpcomingMatchResponse.Match> upcomingMatch) {
        FragmentUpcomingTestMatch fragment = new FragmentUpcomingTestMatch();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", upcomingMatch);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recycler_view, container, false);
        view.setOnClickListener(this);
        unbinder = ButterKnife.bind(this, view);
        // Created here so that hideProgress in update has a dialog to act on.
        progress = new MyDialog(getActivity()).getProgressDialog();
        // Works only for fragments made by getInstance; without arguments getArguments returns
        // null.
        arrayList = (ArrayList<UpcomingMatchResponse.Match>) getArguments().getSerializable("data");

        // The count is passed before the adapter is attached, so zero matches can show the no-data
        // image.
        new NoDataOperation().notifyFragmentData(view, arrayList.size(), recyclerView, R.drawable.ic_no_data_u_matchs);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapterNewUpcomingMatch = new AdapterNewUpcomingMatch(getActivity(), arrayList);
        recyclerView.setAdapter(adapterNewUpcomingMatch);

        return view;
    }

    @Override
    public void update(Observable o, final Object arg) {
        // Posted to the UI thread because dialog changes must run there. Whatever object arrives
        // is ignored.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideProgress();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views after the superclass tears down the view.
        unbinder.unbind();
    }
}
