package com.rendano.views.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.rendano.R;
import com.rendano.others.custom_view.MyFragment;
import com.rendano.views.activity.AboutUsActivity;
import com.rendano.views.activity.CopyrightActivity;
import com.rendano.views.activity.DashboardActivity;

public class FragmentAboutUs extends MyFragment {
    @BindView(R.id.cvAboutUs)
    CardView cvAboutUs;
    @BindView(R.id.cvCoptyRight)
    CardView cvCoptyRight;
    @BindView(R.id.txtVersion)
    TextView txtVersion;
    Unbinder unbinder;

    public FragmentAboutUs() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_about_us, container, false);
        rootView.setOnClickListener(this);
        // Binding must come before the setText below, because txtVersion stays null until then;
        // the unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this,rootView);
        String text = "App Version: V1.2.3.2.1";
        txtVersion.setText(text);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // mToolbar is read as a static field of DashboardActivity, and its title is blanked each
        // time this fragment starts.
        DashboardActivity.mToolbar.setTitle("");

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound fields, and a second unbind on the same binder throws.
        unbinder.unbind();
    }
    @OnClick({R.id.cvAboutUs, R.id.cvCoptyRight})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id; any id other than the two cards falls through and
        // does nothing.
        switch (view.getId()) {
            case R.id.cvAboutUs:
                startActivity(new Intent(getActivity(), AboutUsActivity.class));
                break;
            case R.id.cvCoptyRight:
                startActivity(new Intent(getActivity(), CopyrightActivity.class));
                break;
        }
    }
}
