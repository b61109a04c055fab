package com.rendano.notifications;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.URLUtil;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = MyFirebaseMessagingService.class.getName();
    private Bitmap bitmap;

    public MyFirebaseMessagingService() {
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Map<String, String> data = remoteMessage.getData();
        Log.d("hello bc", "NotificationsBean Message Body: " + data.get("body"));
        String type = data.get("type");
        String value = data.get("value");
        String content = data.get("content");
        String imageUrl = data.get("image");
        String sound = data.get("sound");
        // Sound stays on unless "sound" equals "false" in any letter case; a missing or empty
        // value keeps it on.
        boolean playSound = true;
        if(TextUtils.isEmpty(sound)){
            playSound = true;
        }else{
            if(sound.equalsIgnoreCase("false")){
                playSound = false;
            }else{
                playSound = true;
            }
        }


        // The field is set only when an image URL is given, so without one the bitmap from an
        // earlier message on this instance is passed on.
        if (!TextUtils.isEmpty(imageUrl)) {
            bitmap = getBitmapfromUrl(imageUrl);
        }

        // Check if message contains a notification payload with a body.
        if (remoteMessage.getNotification() != null && !TextUtils.isEmpty(remoteMessage.getNotification().getBody())) {
            sendNotification(remoteMessage.getNotification().getBody(), type, value, bitmap, playSound);
        } else {
            if (!TextUtils.isEmpty(content)) {
                sendNotification(content, type, value, bitmap, playSound);
            }

        }
    }

    private void sendNotification(String content, String type, String value, Bitmap bitmap, boolean playSound) {
    }

    /**
     * Does network I/O synchronously on the calling thread. Returns null for an invalid URL or on
     * any connection or decoding failure.
     */
    public Bitmap getBitmapfromUrl(String imageUrl) {
        try {
            if (!URLUtil.isValidUrl(imageUrl)) {
                return null;
            }
            URL url = new URL(imageUrl);
            HttpURLConnection connection = (HttpURLConnection) url
                    .openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(input);
            return bitmap;

        } catch (Exception e) {
            e.printStackTrace();
            return null;

        }
    }

    private void sendNotification(String messageBody) {
    }
}
