/*
 * Turns each incoming Firebase message into a system notification that opens DashboardActivity.
 * onMessageReceived reads type, value, content, image and sound from the data map and downloads
 * the image when a URL is given. It then picks the text: the notification payload's body when
 * non-empty, else the data content; with neither, nothing is posted. sendNotification builds the
 * channel, the tap intent and the notification itself.
 */
package com.rendano.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.URLUtil;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.rendano.R;
import com.rendano.views.activity.DashboardActivity;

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
        boolean playSound = true;
        // Sound plays unless the value is "false" in any letter case: missing or empty plays,
        // "FALSE" is silent, "no" still plays.
        if(TextUtils.isEmpty(sound)){
            playSound = true;
        }else{
            if(sound.equalsIgnoreCase("false")){
                playSound = false;
            }else{
                playSound = true;
            }
        }


        if (!TextUtils.isEmpty(imageUrl)) {
            // Downloads on the calling thread before anything is posted; a failed or undecodable
            // download assigns null, so the notification goes out without a picture.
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

    /**
     * Posts content as a notification that opens the app, with type and value as extras. The
     * image shows when given; sound plays only when asked, so each choice has its own channel.
     */
    private void sendNotification(String content, String type, String value, Bitmap bitmap, boolean playSound) {
        // The id also serves as the visible channel name.
        String channelId = playSound ? "sound" : "silent";
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android 8; recreating an existing channel leaves its importance
        // and sound as first created, so this runs on every call without changing them. Below
        // Android 8 the builder's setSound decides.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, channelId,
                    playSound ? NotificationManager.IMPORTANCE_DEFAULT : NotificationManager.IMPORTANCE_LOW);
            if (!playSound) {
                channel.setSound(null, null);
            }
            notificationManager.createNotificationChannel(channel);
        }
        Intent intent = new Intent(this, DashboardActivity.class)
                .putExtra("type", type)
                .putExtra("value", value)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one PendingIntent
        // whose type and value extras are replaced by the latest call; FLAG_IMMUTABLE is required
        // when targeting Android 12 and later.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(content)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        if (bitmap != null) {
            // The picture serves as both the collapsed large icon and the expanded big-picture
            // view.
            builder.setLargeIcon(bitmap).setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap));
        }
        if (playSound) {
            builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        }
        // The id comes from the clock cut to an int, so notifications posted at different
        // milliseconds stack instead of replacing one another.
        notificationManager.notify((int) System.currentTimeMillis(), builder.build());
    }

    /**
     * Returns null for a string URLUtil rejects, for any connection or read error, and when
     * BitmapFactory cannot decode the bytes.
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
            input.close();
            connection.disconnect();
            return bitmap;

        } catch (Exception e) {
            e.printStackTrace();
            return null;

        }
    }

    private void sendNotification(String messageBody) {
    }
}
