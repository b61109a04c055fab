/*
 * Shows a fixed list of current matches passed in through getInstance and stored in the fragment's
 * arguments. onCreateView creates a progress dialog, binds the views, reads the list back, reports
 * its size to NoDataOperation and attaches an adapter. onStart clears the title of
 * DashboardActivity's static toolbar. update only hides the progress dialog, and onDestroyView
 * releases the bindings kept in unbinder.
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
import com.rendano.adapter.AdapterCurrentMatch;
import com.rendano.others.Utils.MyDialog;
import com.rendano.others.Utils.NoDataOperation;
import com.rendano.responsemodel.CurrentMatchResponse;
import com.rendano.views.activity.DashboardActivity;

import java.util.ArrayList;
import java.util.Observable;

public class FragmentCurrentT20Match extends BaseFragment {

    AdapterCurrentMatch adapterCurrentMatch;
    @BindView(R.id.rv)
    RecyclerView recyclerView;

    @BindView(R.id.main)
    LinearLayout main;

    Unbinder unbinder;

    ArrayList<CurrentMatchResponse.Match> arrayList = new ArrayList<>();

    public static FragmentCurrentT20Match getInstance(ArrayList<CurrentMatchResponse.Match> data) {
        FragmentCurrentT20Match fragment = new FragmentCurrentT20Match();
        Bundle args = new Bundle();
        args.putSerializable("data", data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recycler_view, container, false);
        view.setOnClickListener(this);
        // Only creates the progress dialog, so it does not depend on the views bound on the next
        // line.
        init(view);
        unbinder = ButterKnife.bind(this, view);
        // Throws if the fragment was built without getInstance, because getArguments is then null.
        arrayList = (ArrayList<CurrentMatchResponse.Match>) getArguments().getSerializable("data");
        // Runs after binding, since it needs recyclerView; it receives the list size and the image
        // to use when the list is empty.
        new NoDataOperation().notifyFragmentData(view, arrayList.size(), recyclerView, R.drawable.ic_no_data_current);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapterCurrentMatch = new AdapterCurrentMatch(getActivity(), arrayList);
        recyclerView.setAdapter(adapterCurrentMatch);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Cleared each time the fragment becomes visible, through a static reference to the
        // toolbar.
        DashboardActivity.mToolbar.setTitle("");
    }

    private void init(View view) {
        progress = new MyDialog(getActivity()).getProgressDialog();
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void update(Observable observable, Object o) {
        // Only hides the progress dialog on the UI thread; the observable and payload are ignored.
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
        // Releases the views bound in onCreateView so they are not reached after the view is
        // destroyed.
        unbinder.unbind();
    }

}
