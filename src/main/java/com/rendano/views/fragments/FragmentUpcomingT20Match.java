/*
 * Lists upcoming T20 matches supplied through getInstance, which puts them in the fragment
 * arguments under "data". When the view is built, the list is read back, the match count goes to
 * NoDataOperation for the empty case, and an adapter shows the rows. The list is fixed once passed
 * in.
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

import com.rendano.R;
import com.rendano.adapter.AdapterNewUpcomingMatch;
import com.rendano.others.Utils.NoDataOperation;
import com.rendano.others.custom_view.MyFragment;
import com.rendano.responsemodel.UpcomingMatchResponse;

import java.util.ArrayList;

public class FragmentUpcomingT20Match extends MyFragment {

    @BindView(R.id.rv)
    RecyclerView recyclerView;
    ArrayList<UpcomingMatchResponse.Match> arrayList = new ArrayList<>();
    AdapterNewUpcomingMatch adapterNewUpcomingMatch;
    @BindView(R.id.main)
    LinearLayout main;

    /**
     * Passing data through arguments keeps it across re-creation of the fragment by the system.
     */
    public static FragmentUpcomingT20Match getInstance(ArrayList<UpcomingMatchResponse.Match> upcomingMatch) {
        FragmentUpcomingT20Match fragment = new FragmentUpcomingT20Match();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", upcomingMatch);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recycler_view, container, false);
        view.setOnClickListener(this);
        ButterKnife.bind(this, view);
        // getArguments is null unless getInstance made this fragment, so other construction fails
        // here.
        arrayList = (ArrayList<UpcomingMatchResponse.Match>) getArguments().getSerializable("data");
        // Called with the size before the adapter is set, so an empty list can show the no-matches
        // image.
        new NoDataOperation().notifyFragmentData(view, arrayList.size(), recyclerView, R.drawable.ic_no_data_u_matchs);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapterNewUpcomingMatch = new AdapterNewUpcomingMatch(getActivity(), arrayList);
        recyclerView.setAdapter(adapterNewUpcomingMatch);

        return view;
    }
}
