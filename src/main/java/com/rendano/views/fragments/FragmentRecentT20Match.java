/*
 * Lists recent T20 matches in a RecyclerView. getInstance puts a list of RecentMatchResponse.Match
 * into the fragment arguments. onCreateView binds the views, swaps arrayList for that list,
 * attaches an AdapterNewRecentMatch over it, and gives the list's size to NoDataOperation along
 * with the root view, the RecyclerView and a drawable.
 */
package com.rendano.views.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rendano.R;
import com.rendano.adapter.AdapterNewRecentMatch;
import com.rendano.others.Utils.NoDataOperation;
import com.rendano.others.custom_view.MyFragment;
import com.rendano.responsemodel.RecentMatchResponse;

import java.util.ArrayList;

public class FragmentRecentT20Match extends MyFragment {

    @BindView(R.id.rv)
    RecyclerView recyclerView;
    @BindView(R.id.main)
    LinearLayout main;

    /**
     * This initial empty list is replaced by the list from the arguments when onCreateView runs.
     */
    public ArrayList<RecentMatchResponse.Match> arrayList = new ArrayList<>();

    AdapterNewRecentMatch adapterNewRecentMatch;

    /**
     * The list has to be non-null, because onCreateView calls size on it. The whole list is stored
     * as a single Serializable value under the key data.
     */
    public static FragmentRecentT20Match getInstance(ArrayList<RecentMatchResponse.Match> data) {
        FragmentRecentT20Match fragment = new FragmentRecentT20Match();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_recycler_view, container, false);
        rootView.setOnClickListener(this);

        // The Unbinder returned by bind is discarded.
        ButterKnife.bind(this, rootView);
        // An unchecked cast; it holds when the fragment was built through getInstance, which
        // stores an ArrayList.
        arrayList = (ArrayList<RecentMatchResponse.Match>) getArguments().getSerializable("data");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapterNewRecentMatch = new AdapterNewRecentMatch(getActivity(), arrayList);
        recyclerView.setAdapter(adapterNewRecentMatch);

        // An empty list makes the count passed here 0; the call happens the same way for any size.
        new NoDataOperation().notifyFragmentData(rootView, arrayList.size(), recyclerView, R.drawable.ic_no_data_recent);

        return rootView;
    }


}
