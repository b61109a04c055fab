/*
 * Receives Firebase token refreshes, fetches the current instance-ID token, logs it and passes it
 * to the static listener when one is set; any exception is printed and swallowed.
 */
package com.rendano.notifications;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {
    /**
     * Static, so one listener serves every instance of this service, and assigning a new one
     * replaces the old.
     */
    public static OnFirebaseTokenRecieverListener onFirebaseTokenRecieverListener;
    public MyFirebaseInstanceIDService() {
    }

    @Override
    public void onTokenRefresh() {
        try {
            String refreshedToken = FirebaseInstanceId.getInstance().getToken();
            Log.d("Refreshed token: ", refreshedToken);
            if(onFirebaseTokenRecieverListener!=null) {
                onFirebaseTokenRecieverListener.onTokenReceived(refreshedToken);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    public interface OnFirebaseTokenRecieverListener{
        void onTokenReceived(String token);
    }
}
