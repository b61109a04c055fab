/*
 * Forwards each connectivity broadcast to one static listener. It asks CheckNetwork for the
 * current state instead of reading the intent.
 */
package com.rendano.others.Utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.rendano.MyApplication;

/**
 * Tells the one registered listener about each connectivity change.
 */
public class ConnectivityReceiver extends BroadcastReceiver {

    /**
     * One app-wide slot: setting a listener replaces the last one, and null makes broadcasts do
     * nothing.
     */
    public static ConnectivityReceiverListener connectivityReceiverListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (connectivityReceiverListener != null) {
            connectivityReceiverListener.onNetworkConnectionChanged(CheckNetwork.isConnected(context));
        }
    }

    /**
     * Checks the state on demand, without waiting for a broadcast.
     */
    public static boolean isConnected() {
        return CheckNetwork.isConnected(MyApplication.getInstance());
    }

    public interface ConnectivityReceiverListener {
        void onNetworkConnectionChanged(boolean isConnected);
    }
}
