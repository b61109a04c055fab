/*
 * Reports device state. isConnected checks Wi-Fi, then mobile, then the active network, returning
 * true at the first that is connected or connecting. isGPSTurnOn says whether the GPS location
 * provider is enabled.
 */
package com.rendano.others.Utils;

import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class CheckNetwork {
    public static boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifiNetwork != null && wifiNetwork.isConnectedOrConnecting()) {
            return true;
        }
        NetworkInfo mobileNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (mobileNetwork != null && mobileNetwork.isConnectedOrConnecting()) {
            return true;
        }
        // Catches other transports such as Ethernet; false when there is no active network.
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    public static boolean isGPSTurnOn(Context context) {
        final   LocationManager manager = (LocationManager) context.getSystemService( Context.LOCATION_SERVICE );
        // Reports the provider setting only, not whether a location fix is available.
        return (manager.isProviderEnabled(LocationManager.GPS_PROVIDER ) );
    }
}
