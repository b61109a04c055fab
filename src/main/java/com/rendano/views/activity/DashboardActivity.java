package com.rendano.views.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.rendano.BuildConfig;
import com.rendano.R;
import com.rendano.others.Utils.AdsUtil;
import com.rendano.others.Utils.CheckNetwork;
import com.rendano.responsemodel.ads.AdsOffer;
import com.rendano.views.fragments.FragmentAboutUs;
import com.rendano.views.fragments.FragmentHome;

import java.util.HashMap;
import java.util.Observable;

/**
 * The launcher: home and about pages, and the ways to rankings and records. It loads the ads for
 * the other screens and asks for the version check, which the home page answers.
 */
public class DashboardActivity extends BaseActivity {
    public static Activity activity;
    public static Toolbar mToolbar;
    FragmentHome fragmentHome = new FragmentHome();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_dashboard);
        ButterKnife.bind(this);
        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        findViewById(R.id.txtHome).setOnClickListener(this);
        findViewById(R.id.txtRanking).setOnClickListener(this);
        findViewById(R.id.txtRecords).setOnClickListener(this);
        findViewById(R.id.txtAbout).setOnClickListener(this);
        showFragment(fragmentHome);
        if (CheckNetwork.isConnected(this)) {
            requestModel.getSponserAds(bodyparams);
            HashMap<String, Object> versionParams = new HashMap<>();
            versionParams.put("versionCode", BuildConfig.VERSION_CODE);
            // The home page observes its own model once its view exists; it is added here too so
            // that an early answer is not lost.
            fragmentHome.requestModel.addObserver(fragmentHome);
            fragmentHome.requestModel.getVersionInfo(versionParams);
        }
    }

    private void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.txtHome:
                showFragment(fragmentHome);
                break;
            case R.id.txtRanking:
                startActivity(new Intent(this, ParentRankingActivity.class));
                break;
            case R.id.txtRecords:
                startActivity(new Intent(this, ParentRecordsActivity.class));
                break;
            case R.id.txtAbout:
                showFragment(new FragmentAboutUs());
                break;
        }
    }

    /**
     * Only the ads arrive here. They are stored where AdsUtil reads them; a failed request leaves
     * the stored ads as they were.
     */
    @Override
    public void update(Observable o, final Object arg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (arg instanceof AdsOffer) {
                    getSharedPreferences(getString(R.string.app_name), MODE_PRIVATE).edit()
                            .putString(AdsUtil.JSON_NAME_ADS, new Gson().toJson(arg)).apply();
                    new AdsUtil(DashboardActivity.this).showOneTimeDialog();
                }
            }
        });
    }
}
