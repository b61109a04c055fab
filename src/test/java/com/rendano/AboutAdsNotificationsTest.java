/*
 * Robolectric tests covering the dashboard's about page, the ad banner and offer dialog, the
 * connectivity banner, push notification handling and a few small helpers, all against the local
 * score server started in setUp. Ad tests first wait until the dashboard has saved "adsJson" to
 * preferences, because the ad response arrives on another thread. Notification tests start the
 * messaging service with an intent as the message and read back what the notification manager's
 * shadow recorded. Tests that change shared state, namely the server's ad data or the static token
 * listener, restore it in finally blocks so later tests in the same sandbox see the original.
 */
package com.rendano;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;
import com.rendano.notifications.MyFirebaseInstanceIDService;
import com.rendano.notifications.MyFirebaseMessagingService;
import com.rendano.others.Utils.AppUtils;
import com.rendano.others.Utils.CheckNetwork;
import com.rendano.others.Utils.GetSetSharedPrefs;
import com.rendano.others.WatchedView;
import com.rendano.views.activity.AboutUsActivity;
import com.rendano.views.activity.CopyrightActivity;
import com.rendano.views.activity.DashboardActivity;
import com.rendano.views.activity.PollActivity;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static com.rendano.AppTestSupport.nextStarted;
import static com.rendano.AppTestSupport.texts;
import static com.rendano.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The runner gives each test a simulated Android environment, so activities, services and shadows
 * run on the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutAdsNotificationsTest {
    Context context;

    @Before
    public void setUp() throws Exception {
        // Runs before any activity launches, because the app reads the server's address when its
        // URL class loads; it also re-enables ButterKnife clicks a previous test may have left
        // disabled.
        AppTestSupport.startServer();
        context = RuntimeEnvironment.getApplication();
    }

    /**
     * Launches the dashboard and keeps pumping the main looper until the ads response has been
     * stored under "adsJson" in the preferences file named after the app, so callers look for the
     * banner and dialog only after that point.
     */
    private DashboardActivity dashboardWithAds() throws Exception {
        final DashboardActivity dashboard = AppTestSupport.launch(DashboardActivity.class, null);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return dashboard.getSharedPreferences(dashboard.getString(R.string.app_name), Context.MODE_PRIVATE).contains("adsJson");
            }
        });
        return dashboard;
    }

    /**
     * Returns the first AlertDialog among all dialogs shown so far in this test, or null if none
     * was shown; the tests treat it as the offer dialog.
     */
    private AlertDialog offerDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    @Test
    public void aboutPageShowsVersionAndOpensItsScreens() throws Exception {
        DashboardActivity dashboard = AppTestSupport.launch(DashboardActivity.class, null);
        dashboard.findViewById(R.id.txtAbout).performClick();
        // The click's work is posted to the main looper, so the looper is drained before the
        // version text is read.
        ShadowLooper.idleMainLooper();
        assertEquals("App Version: V1.2.3.2.1", ((TextView) dashboard.findViewById(R.id.txtVersion)).getText().toString());
        dashboard.findViewById(R.id.cvAboutUs).performClick();
        // nextStarted takes the next queued start, so each screen's intent is checked right after
        // its own click.
        assertEquals(AboutUsActivity.class.getName(), nextStarted(dashboard).getComponent().getClassName());
        // ButterKnife ignores a click until the main looper has run after the previous one, so the
        // looper is idled before the second card is clicked.
        ShadowLooper.idleMainLooper();
        dashboard.findViewById(R.id.cvCoptyRight).performClick();
        assertEquals(CopyrightActivity.class.getName(), nextStarted(dashboard).getComponent().getClassName());
    }

    @Test
    public void activeAdsShowTheBannerAndTheOfferDialog() throws Exception {
        DashboardActivity dashboard = dashboardWithAds();
        AlertDialog offer = offerDialog();
        assertTrue(offer.isShowing());
        // The positive button must start a VIEW intent on the offer's address from the server
        // data.
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent link = nextStarted(dashboard);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("http://example.com/offer", link.getDataString());

        // Launched after the ads were stored, the poll screen is expected to show its custom ad
        // image.
        PollActivity poll = AppTestSupport.launch(PollActivity.class, null);
        assertEquals(View.VISIBLE, poll.findViewById(R.id.ivCustomAdMain).getVisibility());
    }

    @Test
    public void offerDialogClosesAndInactiveAdsShowNothing() throws Exception {
        // Both objects are taken from the server's own data before launch; the test edits them in
        // place later to change the ads the server sends.
        JsonObject banner = adData("offerBanners");
        JsonObject text = adData("offerText");
        DashboardActivity dashboard = dashboardWithAds();
        AlertDialog offer = offerDialog();
        // The negative button only dismisses, so nothing is queued and nextStarted returns null.
        offer.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(!offer.isShowing());
        assertNull(nextStarted(dashboard));
        try {
            // Marking both ad kinds inactive and then relaunching makes the new dashboard fetch
            // the edited ads.
            banner.addProperty("isActive", false);
            text.addProperty("isActive", false);
            dashboard = AppTestSupport.launch(DashboardActivity.class, null);
            final Activity first = dashboard;
            waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    // A missing key reads as the empty default, which never contains the flag, so
                    // the wait continues until the new response is stored.
                    String ads = first.getSharedPreferences(first.getString(R.string.app_name), Context.MODE_PRIVATE).getString("adsJson", "");
                    return ads.contains("\"isActive\":false");
                }
            });
            // No new alert appeared: the first shown AlertDialog is still the earlier offer, so
            // inactive text ads raise no dialog.
            assertTrue(offerDialog() == offer);
            PollActivity poll = AppTestSupport.launch(PollActivity.class, null);
            // With the banner inactive, the poll screen removes its ad image entirely (GONE, not
            // INVISIBLE).
            assertEquals(View.GONE, poll.findViewById(R.id.ivCustomAdMain).getVisibility());
        } finally {
            // Restored even when an assertion fails, because the server's data is shared by every
            // later test in this sandbox.
            banner.addProperty("isActive", true);
            text.addProperty("isActive", true);
        }
    }

    private JsonObject adData(String list) {
        // Walks from ads to the named array, then to its first entry's data object; a missing
        // level or an empty array ends in an exception instead of a null.
        return AppTestSupport.server.data().getAsJsonObject("ads").getAsJsonArray(list).get(0).getAsJsonObject().getAsJsonObject("data");
    }

    @Test
    public void connectionBannerFollowsTheNetwork() throws Exception {
        DashboardActivity dashboard = AppTestSupport.launch(DashboardActivity.class, null);
        TextView banner = dashboard.findViewById(R.id.txtConnection);
        // At launch, before any connectivity broadcast, the banner is hidden.
        assertEquals(View.GONE, banner.getVisibility());

        setConnected(false);
        assertTrue(!CheckNetwork.isConnected(context));
        // Changing the shadowed network state alone notifies nobody; the CONNECTIVITY_ACTION
        // broadcast plus a looper drain is what delivers the change to the dashboard.
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals("You Are Offline!", banner.getText().toString());

        setConnected(true);
        assertTrue(CheckNetwork.isConnected(context));
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        // Coming back online first shows an online message, and the banner stays visible for now.
        assertEquals("You Are Online!", banner.getText().toString());
        assertEquals(View.VISIBLE, banner.getVisibility());
        // Advancing the main looper by 1500 ms of simulated time hides the banner again, so the
        // online message is temporary.
        ShadowLooper.idleMainLooper(1500, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, banner.getVisibility());
    }

    /**
     * Leaves exactly one Wi-Fi network in the requested state and no mobile network. The active
     * network is that Wi-Fi info when connected and null when not, which is what the
     * CheckNetwork.isConnected assertions check against.
     */
    private void setConnected(boolean connected) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo.State state = connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED;
        NetworkInfo.DetailedState detail = connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED;
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(detail, ConnectivityManager.TYPE_WIFI, 0, true, state);
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(manager).setActiveNetworkInfo(connected ? wifi : null);
    }

    private List<Notification> receive(Intent message) {
        // Creates the service with message as its start intent and runs one start command with
        // flags 0 and start id 1.
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Returns every notification posted so far in this test, not only the one from this
        // message.
        return shadowOf(manager).getAllNotifications();
    }

    /**
     * From Android 8 the notification's channel decides its sound.
     */
    private Object channelSound(Notification notification) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Looks up the channel by the id the notification carries; a null sound here means that
        // channel was set up silent.
        return manager.getNotificationChannel(notification.getChannelId()).getSound();
    }

    @Test
    public void messageWithContentPostsANotificationThatOpensTheApp() throws Exception {
        // A "content" extra alone is enough to post a notification, and its value becomes the
        // content text.
        List<Notification> posted = receive(new Intent().putExtra("content", "Toss: India bat first"));
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("Toss: India bat first", shadowOf(notification).getContentText().toString());
        // With no sound flag the channel keeps a sound, and with no image no large icon is set.
        assertNotNull(channelSound(notification));
        assertNull(notification.getLargeIcon());
        // The content intent's saved intent must target the dashboard, so tapping the notification
        // opens the app.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(DashboardActivity.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void notificationBodyImageAndSoundFlag() throws Exception {
        // The app's own icon is a real PNG, so the downloaded image decodes into a bitmap for the
        // large icon.
        final byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/app_icon.png"));
        // Port 0 lets the system choose a free loopback port, which is read back below to build
        // the image address.
        HttpServer images = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        images.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws java.io.IOException {
                // Every path answers with the same PNG and its exact length, so the requested file
                // name does not matter.
                exchange.sendResponseHeaders(200, png.length);
                OutputStream body = exchange.getResponseBody();
                body.write(png);
                body.close();
            }
        });
        images.start();
        try {
            // notification_body serves in place of content, a sound value of FALSE leaves the
            // channel silent, and image is fetched for the large icon.
            List<Notification> posted = receive(new Intent()
                    .putExtra("notification_body", "Wicket!")
                    .putExtra("sound", "FALSE")
                    .putExtra("image", "http://127.0.0.1:" + images.getAddress().getPort() + "/wicket.png"));
            Notification notification = posted.get(0);
            assertEquals("Wicket!", shadowOf(notification).getContentText().toString());
            assertNull(channelSound(notification));
            assertNotNull(notification.getLargeIcon());
        } finally {
            // Stopped in finally with no delay, so the port is freed even when an assertion fails.
            images.stop(0);
        }
    }

    @Test
    public void messageWithoutContentPostsNothing() {
        // A message carrying only a type, with no content or body, posts nothing.
        assertEquals(0, receive(new Intent().putExtra("type", "match")).size());
    }

    @Test
    public void tokenRefreshReachesTheListener() {
        final List<String> tokens = new ArrayList<>();
        // The listener is a static field, so it is set before the service starts and cleared in
        // finally to keep it out of other tests.
        MyFirebaseInstanceIDService.onFirebaseTokenRecieverListener = new MyFirebaseInstanceIDService.OnFirebaseTokenRecieverListener() {
            @Override
            public void onTokenReceived(String token) {
                tokens.add(token);
            }
        };
        try {
            Robolectric.buildService(MyFirebaseInstanceIDService.class).create().startCommand(0, 1);
            assertEquals(1, tokens.size());
            // Exactly one token must arrive, and it must match the one the instance id reports.
            assertEquals(FirebaseInstanceId.getInstance().getToken(), tokens.get(0));
        } finally {
            MyFirebaseInstanceIDService.onFirebaseTokenRecieverListener = null;
        }
    }

    @Test
    public void firstCommitHelpers() {
        final List<Boolean> reported = new ArrayList<>();
        WatchedView watchedView = new WatchedView();
        watchedView.setListener(new WatchedView.OnVisibitiyChange() {
            @Override
            public void onVisibityChanged(View view, boolean isVisible) {
                reported.add(isVisible);
            }
        });
        View view = new View(context);
        // Each setVisibility reports through the listener, INVISIBLE as false and VISIBLE as true,
        // in call order, and still applies the visibility to the view.
        watchedView.setVisibility(view, View.INVISIBLE);
        watchedView.setVisibility(view, View.VISIBLE);
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals("[false, true]", reported.toString());

        // The helper writes to the preferences file named by its second argument, and a missing
        // key reads back as an empty string.
        GetSetSharedPrefs prefs = new GetSetSharedPrefs(context, "test");
        prefs.putData("team", "India");
        assertEquals("India", prefs.getData("team"));
        assertEquals("", prefs.getData("missing"));
        // A second file does not move the first instance off its own.
        new GetSetSharedPrefs(context, "other");
        prefs.putData("team", "Australia");
        // Read through the platform preferences API rather than the helper, so the helper's own
        // state cannot hide which file received the value.
        assertEquals("Australia", context.getSharedPreferences("test", Context.MODE_PRIVATE).getString("team", null));

        Activity activity = AppTestSupport.launch(DashboardActivity.class, null);
        // Discards the start queued by the dashboard's launch so that the next one read is the
        // intent openLink fires.
        nextStarted(activity);
        AppUtils.openLink(activity, "https://example.com/scores");
        Intent link = nextStarted(activity);
        // openLink must fire a VIEW intent whose data is the given address, unchanged.
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.com/scores", link.getDataString());
    }
}
