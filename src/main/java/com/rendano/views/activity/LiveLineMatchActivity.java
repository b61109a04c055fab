/*
 * Shows a swipe-to-refresh list of live matches and opens a detail screen for a tapped row or,
 * when remote config says so, for a single match given in config. Each onResume reads the remote
 * config values, then either jumps straight to the config's match or asks requestModel for the
 * list. Results come back through update, which caches a list response and hands it to parseData.
 * parseData refills arrayList in place, the same list the adapter was built with, so the adapter
 * shows the new rows after notifyDataSetChanged. The three config strings are shared between
 * getRemoteConfig, its fetch listener and onClick.
 */
package com.rendano.views.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;
import com.rendano.R;
import com.rendano.adapter.AdapterLiveLineMatch;
import com.rendano.others.Utils.AdsUtil;
import com.rendano.others.Utils.CheckNetwork;
import com.rendano.others.Utils.MyDialog;
import com.rendano.others.Utils.MyToolbarOperation;
import com.rendano.others.Utils.NoDataOperation;
import com.rendano.others.Utils.SavedResponse;
import com.rendano.responsemodel.FeaturedMatchResponse;
import com.rendano.responsemodel.LiveLineMatchResponse;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Observable;

public class LiveLineMatchActivity extends BaseActivity {
    @BindView(R.id.main)
    LinearLayout main;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView rv;
    AdapterLiveLineMatch adapterLiveLineMatch;
    /**
     * Handed by reference to the adapter in onCreate, so parseData must clear and refill this same
     * list rather than replace it, or the adapter would keep showing the old rows.
     */
    ArrayList<LiveLineMatchResponse.Match> arrayList = new ArrayList<>();
    private static final String TAG = "LiveLineMatchActivity";
    String comingFrom = "";
    /**
     * Remote config strings compared with equalsIgnoreCase against "true", so "TRUE" or "True"
     * switch the behaviour too; any other value, empty included, does not.
     */
    String isLineRunFromFirebase = "";
    String isMatchDataLoadFromFirebase = "";
    FirebaseRemoteConfig mFirebaseRemoteConfig;
    String match_data = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_line_match);
        ButterKnife.bind(this);
        comingFrom = getIntent().getStringExtra("comingFrom");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.liveline));
        }
        new MyToolbarOperation(this).setupToolbar(getString(R.string.live_matches), true, R.drawable.bg_liveline_toolbar, "liveline");
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapterLiveLineMatch = new AdapterLiveLineMatch(this, arrayList, this);
        rv.setAdapter(adapterLiveLineMatch);
        // Called with a size of 0 here, so the screen starts in its no-data state until the first
        // reply arrives.
        new NoDataOperation().notifyActivityData(this, arrayList.size(), rv, R.drawable.ic_no_data_liveline);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Without a connection no request is sent, so the spinner is stopped here;
                // otherwise it keeps spinning until update stops it.
                if (CheckNetwork.isConnected(LiveLineMatchActivity.this)) {
                    // Emptied before each call so the request carries no leftover parameters.
                    bodyparams.clear();
                    requestModel.getLiveLineMatch(bodyparams);
                } else {
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
            }
        });
        // Opens the detail screen on top of this list for the featured match passed in "data";
        // going back returns here, where onResume loads the list.
        if (comingFrom.equalsIgnoreCase("home_matches")) {
            startActivity(new Intent(this, ParentLiveLineActivity.class).putExtra("comingFrom", "home").putExtra("data", (FeaturedMatchResponse.Match) getIntent().getSerializableExtra("data")));
        }
        setUpAds();
    }

    private void setUpAds() {
        new AdsUtil(this).setCustomAds(main);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the redirect-or-load decision is made again each
        // time the activity comes to the front.
        getRemoteConfig();
    }

    private void callForService() {
        // Hidden again by update when a reply arrives, or straight away when offline.
        showProgress();
        if (CheckNetwork.isConnected(this)) {
            bodyparams.clear();
            requestModel.getLiveLineMatch(bodyparams);
        } else {
            hideProgress();
        }
    }

    private void getRemoteConfig() {
        FirebaseMessaging.getInstance().subscribeToTopic(getString(R.string.global));
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(false)
                .build();
        mFirebaseRemoteConfig.setConfigSettings(configSettings);
        mFirebaseRemoteConfig.setDefaults(R.xml.remote_config_defaults);
        // These reads return the currently activated values or the XML defaults; the fetch below
        // completes later, so the branch at the end of this method uses these values, not the
        // newly fetched ones.
        isMatchDataLoadFromFirebase = mFirebaseRemoteConfig.getString("isMatchDataLoadFromFirebase");
        isLineRunFromFirebase = mFirebaseRemoteConfig.getString("isLineRunFromFirebase");
        match_data = mFirebaseRemoteConfig.getString("match_data");

        // With developer mode switched off in the settings built above, the 5-second value
        // applies: cached values older than 5 seconds are fetched again.
        long cacheExpiration = 5; // seconds
        // If your app is using developer mode, cacheExpiration is set to 0, so each fetch will
        // retrieve values from the service.
        if (mFirebaseRemoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled()) {
            cacheExpiration = 0;
        }
// cacheExpirationSeconds is set to cacheExpiration here, indicating the next fetch request
// will use fetch data from the Remote Config service, rather than cached parameter values,
// if cached parameter values are more than cacheExpiration seconds old.
        mFirebaseRemoteConfig.fetch(cacheExpiration)
                .addOnCompleteListener(this, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (task.isSuccessful()) {
                            // After config data is successfully fetched, it must be activated before newly fetched
                            // values are returned.
                            mFirebaseRemoteConfig.activateFetched();
                        }
                        // Read even when the fetch failed, returning the previously activated
                        // values or defaults; these fresh values steer onClick and are read again
                        // on the next onResume.
                        isMatchDataLoadFromFirebase = mFirebaseRemoteConfig.getString("isMatchDataLoadFromFirebase");
                        match_data = mFirebaseRemoteConfig.getString("match_data");
                        isLineRunFromFirebase = mFirebaseRemoteConfig.getString("isLineRunFromFirebase");
                        Log.d("Msg", isMatchDataLoadFromFirebase);

                    }
                });
        // Skips the list: match_data is parsed as one match, its detail screen opens, and this
        // activity finishes. Any exception, an empty match_data included, falls back to loading
        // the list.
        if (isMatchDataLoadFromFirebase.equalsIgnoreCase("true")) {
            try {
                startActivity(new Intent(this, ParentLiveLineActivity.class).putExtra("comingFrom", "list").putExtra("data", new Gson().getAdapter(LiveLineMatchResponse.Match.class).fromJson(match_data)));
                finish();
            } catch (Exception e) {
                e.printStackTrace();
                callForService();
            }
        } else {
            callForService();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only row clicks are handled; each row's tag holds its Integer position in arrayList,
        // which selects the match.
        if (v.getId() == R.id.mainrow) {
            LiveLineMatchResponse.Match data = arrayList.get((Integer) v.getTag());
            // For example a value of "True" sends the tap to DarkLiveLineActivity; any other value
            // goes to ParentLiveLineActivity.
            if (isLineRunFromFirebase.equalsIgnoreCase("true")) {
                startActivity(new Intent(this, DarkLiveLineActivity.class).putExtra("comingFrom", "list").putExtra("data", data));
            } else {
                startActivity(new Intent(this, ParentLiveLineActivity.class).putExtra("comingFrom", "list").putExtra("data", data));
            }
        }
    }


    @Override
    public void update(Observable observable, final Object o) {
        // Moves the handling onto the main thread because it touches views, whatever thread
        // delivered the result.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Both loading indicators are stopped first, whatever the outcome, so a failed
                // request does not leave them showing.
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                hideProgress();
                try {
                    // A list response is cached under the key "LiveLineMatch" before display; a
                    // socket timeout shows the no-internet dialog; any other object, other
                    // exceptions included, gets the generic snackbar.
                    if (o instanceof LiveLineMatchResponse) {
                        LiveLineMatchResponse data = (LiveLineMatchResponse) o;
                        SavedResponse.setDataFor("LiveLineMatch", data);
                        LiveLineMatchActivity.this.parseData(data);
                    } else if (o instanceof SocketTimeoutException) {
                        new MyDialog(LiveLineMatchActivity.this).getNoInternetDialog().show();
                    } else {
                        Snackbar.make(main, getString(R.string.something_wrong), Snackbar.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Exceptions while handling are printed and swallowed, leaving the list as it
                    // was.
                    e.printStackTrace();
                }
            }
        });
    }

    public void parseData(Object o) {
        // Accepts Object but expects a LiveLineMatchResponse; any other type throws
        // ClassCastException.
        LiveLineMatchResponse data = (LiveLineMatchResponse) o;
        arrayList.clear();
        arrayList.addAll(data.matches);
        adapterLiveLineMatch.notifyDataSetChanged();
        // Checks the new size, so an empty reply switches the screen to the no-data image.
        new NoDataOperation().notifyActivityData(this, arrayList.size(), rv, R.drawable.ic_no_data_liveline);
    }
}
