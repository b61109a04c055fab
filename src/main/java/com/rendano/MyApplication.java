/*
 * Application class that prepares shared services before any screen runs. onCreate initializes
 * SavedResponse with the application context, stores this object for getInstance, registers a
 * ConnectivityReceiver for network-change broadcasts, and creates the three Firebase database
 * references. Those references and one OkHttpClient live in static fields that their getters fill
 * lazily, so each caller after the first gets the cached object.
 */
package com.rendano;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.support.multidex.MultiDexApplication;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.rendano.others.Utils.ConnectivityReceiver;
import com.rendano.others.Utils.SavedResponse;
import com.rendano.views.activity.DashboardActivity;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class MyApplication extends MultiDexApplication {
    /**
     * Root references of three separate Firebase databases; each is cached by its getter below,
     * which onCreate calls once up front.
     */
    public static DatabaseReference databaseSetup;
    public static DatabaseReference databaseFullMatch2Refrence;
    public static DatabaseReference databaseFullDataRefrence;
    private static MyApplication mInstance;
    public static OkHttpClient client;

    @Override
    public void onCreate() {
        super.onCreate();
        SavedResponse.init(getApplicationContext());
        mInstance = this;
        // Registered on the application rather than on an Activity, so connectivity broadcasts
        // arrive while the process lives, whichever screen is open.
        registerReceiver(new ConnectivityReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        getFirebaseDatabaseForFullData();
        getFirebaseDatabaseForFullMatch2();
        getFirebaseDatabaseForSetup();

    }

    /**
     * The listener is held in one static field, so each call replaces the previous listener.
     */
    public void setConnectivityListener(ConnectivityReceiver.ConnectivityReceiverListener listener) {
        ConnectivityReceiver.connectivityReceiverListener = listener;
    }

    private void startNewActivity() {
        startActivity(new Intent(MyApplication.this, DashboardActivity.class));

    }

    /**
     * Built on the first call with 150-second connect, read and write timeouts; later calls return
     * the same client.
     */
    public static OkHttpClient getOkHttpClient() {
        if (client == null) {
            OkHttpClient.Builder httpclient = new OkHttpClient.Builder();
            httpclient.connectTimeout(150, TimeUnit.SECONDS);
            httpclient.readTimeout(150, TimeUnit.SECONDS);
            httpclient.writeTimeout(150, TimeUnit.SECONDS);
            client = httpclient.build();
        }
        return client;
    }


    public static DatabaseReference getFirebaseDatabaseForSetup() {
        if (databaseSetup == null)
            databaseSetup = FirebaseDatabase.getInstance(BuildConfig.SETUP_DATABASE_URL).getReference();
        return databaseSetup;
    }

    public static DatabaseReference getFirebaseDatabaseForFullData() {
        if (databaseFullDataRefrence == null) {
            databaseFullDataRefrence = FirebaseDatabase.getInstance(BuildConfig.FULLDATA_URL).getReference();
        }
        return databaseFullDataRefrence;
    }

    public static DatabaseReference getFirebaseDatabaseForFullMatch2() {
        if (databaseFullMatch2Refrence == null) {
            databaseFullMatch2Refrence = FirebaseDatabase.getInstance(BuildConfig.FULLMATCH2_URL).getReference();
        }
        return databaseFullMatch2Refrence;
    }


    /**
     * Returns null until onCreate has run, because that is where mInstance is assigned.
     */
    public static synchronized MyApplication getInstance() {
        return mInstance;
    }
}
