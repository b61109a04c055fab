/*
 * Shows a fixed list of current matches that getInstance stores in the fragment's arguments.
 * onCreateView reads that list back, attaches an adapter over it, and passes its size to
 * NoDataOperation together with a no-data drawable. Nothing is fetched or updated afterwards.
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
import com.rendano.adapter.AdapterCurrentMatch;
import com.rendano.others.Utils.NoDataOperation;
import com.rendano.others.custom_view.MyFragment;
import com.rendano.responsemodel.CurrentMatchResponse;

import java.util.ArrayList;

public class FragmentCurrentOdiMatch extends MyFragment {

    AdapterCurrentMatch adapterCurrentMatch;
    @BindView(R.id.rv)
    RecyclerView recyclerView;

    @BindView(R.id.main)
    LinearLayout main;


    ArrayList<CurrentMatchResponse.Match> arrayList = new ArrayList<>();

    /**
     * The list travels in the arguments bundle, which the framework keeps when it recreates the
     * fragment, rather than in a field.
     */
    public static FragmentCurrentOdiMatch getInstance(ArrayList<CurrentMatchResponse.Match> data) {
        FragmentCurrentOdiMatch fragment = new FragmentCurrentOdiMatch();
        Bundle args = new Bundle();
        args.putSerializable("data", data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recycler_view, container, false);
        view.setOnClickListener(this);
        ButterKnife.bind(this, view);


        // Unchecked cast. If the fragment was created without getInstance, getArguments returns
        // null and this line throws.
        arrayList = (ArrayList<CurrentMatchResponse.Match>) getArguments().getSerializable("data");


        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapterCurrentMatch = new AdapterCurrentMatch(getActivity(), arrayList);
        recyclerView.setAdapter(adapterCurrentMatch);

        // Receives the list size and the recycler after the adapter is set, together with the
        // image to use when there are no matches.
        new NoDataOperation().notifyFragmentData(view, arrayList.size(), recyclerView, R.drawable.ic_no_data_current);
        return view;
    }
}
