/*
 * Sets up a screen with a RecyclerView and an AdapterDarkLiveComents over an empty list. It sends
 * no request and keeps the base class's empty update, so nothing in this class adds rows.
 */
package com.rendano.views.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rendano.R;
import com.rendano.adapter.AdapterDarkLiveComents;

import java.util.ArrayList;

public class DarkLiveLineActivity extends BaseActivity {
    AdapterDarkLiveComents adapterDarkLiveComents;
    @BindView(R.id.rv)
    RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dark_live_line);
        ButterKnife.bind(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The list passed to the adapter is not kept in a field here, so later rows can only come
        // through the adapter itself.
        adapterDarkLiveComents = new AdapterDarkLiveComents(this, new ArrayList<>(), this);
        recyclerView.setAdapter(adapterDarkLiveComents);
    }
}
