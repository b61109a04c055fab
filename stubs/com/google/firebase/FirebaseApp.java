// Stand-in for the Firebase core library: only what the other stand-ins need, the application
// context that FirebaseInitProvider hands over at process start.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static Context context;

    public static void initializeApp(Context applicationContext) {
        context = applicationContext;
    }

    public static Context getApplicationContext() {
        if (context == null) {
            throw new IllegalStateException("FirebaseInitProvider has not run in this process");
        }
        return context;
    }
}
