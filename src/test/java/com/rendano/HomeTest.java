/*
 * Drives the launcher's home screen under Robolectric against the local server that setUp starts,
 * then checks what each section shows and which screen each tap starts. Tests that need other
 * server answers edit the server's JSON data before launching and put the saved element back in
 * finally, so later tests still see the original data. Most tests launch through home(), which
 * waits until the app's OkHttp dispatcher has no running or queued calls and then runs the main
 * looper, so every answer is on screen before the first assertion. Started screens are read back
 * with nextStarted, where null means nothing was started.
 */
package com.rendano;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rd.PageIndicatorView;
import com.rendano.responsemodel.AppUdateModel;
import com.rendano.responsemodel.FeatureVideoResponse;
import com.rendano.responsemodel.FeaturedMatchResponse;
import com.rendano.responsemodel.NewsResponse;
import com.rendano.views.activity.DashboardActivity;
import com.rendano.views.activity.ForceUpdateActivity;
import com.rendano.views.activity.LiveLineMatchActivity;
import com.rendano.views.activity.MatchDetailActivity;
import com.rendano.views.activity.NewsActivity;
import com.rendano.views.activity.NewsDetailActivity;
import com.rendano.views.activity.ParentCurrentMatchActivity;
import com.rendano.views.activity.ParentLiveLineActivity;
import com.rendano.views.activity.ParentRecentMatchActivity;
import com.rendano.views.activity.ParentUpcomingMatchActivity;
import com.rendano.views.activity.PollActivity;
import com.rendano.views.activity.UpcomingMatchRatesActivity;
import com.rendano.views.activity.VideoActivity;
import com.rendano.views.fragments.FragmentHome;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.Dispatcher;

import static com.rendano.AppTestSupport.launch;
import static com.rendano.AppTestSupport.nextStarted;
import static com.rendano.AppTestSupport.texts;
import static com.rendano.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home screen of the launcher on the stand-in server's data: featured matches, news, videos,
 * tiles, pull to refresh and the update check.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test; the assertions below depend on the data it serves, such as four
        // news items of which the home list shows three.
        AppTestSupport.startServer();
    }

    @Test
    public void featuredMatchesShowInOrderAndOpenTheirScreens() throws Exception {
        DashboardActivity activity = home();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // Four pages; emptying completedmatches in the pull-to-refresh test leaves three, so one
        // page comes from the completed matches.
        assertEquals(4, pager.getAdapter().getCount());
        // The first page's texts in view order: match name, date, both teams, score, overs and the
        // live-line prompt.
        assertEquals(Arrays.asList("India vs Australia, 3rd ODI", "Mar 18, 2030", "IND", "187/4", "36.2", "AUS",
                "Click Here to Open Live Line"), texts(page(pager, 0)));
        assertEquals("Australia vs England, 1st ODI", texts(page(pager, 1)).get(0));
        assertEquals("Australia vs Pakistan, 1st ODI", texts(page(pager, 2)).get(0));
        // The completed Test page joins both innings of each team with an ampersand and adds the
        // result line.
        assertTrue(texts(page(pager, 3)).containsAll(Arrays.asList("Australia vs India, 1st Test",
                "412/10 & 198/6", "356/10 & 231/10", "Australia won by 23 runs")));

        // Only the live page opens the live line, while pages 1 and 3 open the scoreboard; each
        // passes the tapped match as the serializable data extra.
        assertOpensMatch(activity, page(pager, 0), ParentLiveLineActivity.class, "m101");
        assertOpensMatch(activity, page(pager, 1), MatchDetailActivity.class, "m201");
        assertOpensMatch(activity, page(pager, 3), MatchDetailActivity.class, "m401");
        // The third page starts no screen when tapped, so nextStarted returns null.
        page(pager, 2).performClick();
        assertNull(nextStarted(activity));
    }

    @Test
    public void homeNewsShowsThreeAndOpensDetail() throws Exception {
        DashboardActivity activity = home();
        RecyclerView rv = activity.findViewById(R.id.rv);
        assertEquals(Arrays.asList("Mehra's century puts India 1-0 up", "Pellow ruled out of the ODI series",
                "Qadir steers Pakistan home in Leeds"), texts(rv));

        // Rows are found by their tag; tag 1 is the second headline, and the detail screen
        // launched from its intent shows that headline's title, date and body.
        rv.findViewWithTag(1).performClick();
        Intent intent = nextStarted(activity);
        assertEquals(NewsDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The intent is launched as a real screen to check that it renders the news passed in its
        // extra.
        List<String> shown = texts(launch(NewsDetailActivity.class, intent).findViewById(android.R.id.content));
        assertTrue(shown.containsAll(Arrays.asList("Pellow ruled out of the ODI series", "Mar 13, 2030",
                "Australia's pace leader Jack Pellow will miss the rest of the ODIs with a side strain.")));
    }

    @Test
    public void viewAllListsEveryNewsAndOpensDetail() throws Exception {
        DashboardActivity activity = home();
        activity.findViewById(R.id.btnViewAllNews).performClick();
        Intent intent = nextStarted(activity);
        assertEquals(NewsActivity.class.getName(), intent.getComponent().getClassName());

        NewsActivity news = launch(NewsActivity.class, intent);
        // NewsActivity makes its own request, so the test waits again for the dispatcher to drain.
        settle();
        RecyclerView rv = news.findViewById(R.id.rv);
        assertEquals(4, texts(rv).size());
        // Tag 3 is the fourth item, which the home list leaves out, so this opens news that only
        // the full list shows.
        rv.findViewWithTag(3).performClick();
        intent = nextStarted(news);
        assertEquals(NewsDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Test squad named for the home series", ((NewsResponse.News) intent.getSerializableExtra("data")).title);
    }

    @Test
    public void noNewsHidesHeadingAndViewAll() throws Exception {
        // The original array is kept so finally can restore it even when an assertion fails.
        JsonElement saved = AppTestSupport.server.data().get("news");
        // Gson's add on an existing key replaces its value, so the server now answers with an
        // empty news list.
        AppTestSupport.server.data().add("news", new JsonArray());
        try {
            DashboardActivity activity = home();
            assertEquals(View.GONE, activity.findViewById(R.id.txtNewsTitle).getVisibility());
            assertEquals(View.GONE, activity.findViewById(R.id.btnViewAllNews).getVisibility());
        } finally {
            AppTestSupport.server.data().add("news", saved);
        }
    }

    @Test
    public void videosPageWithIndicatorAndOpenVideoScreen() throws Exception {
        DashboardActivity activity = home();
        ViewPager pager = activity.findViewById(R.id.viewPagerVideo);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llFeaturedVideo).getVisibility());
        // Two videos give two pages, and the indicator's private count agrees with the adapter.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(2, indicatorCount(activity));

        // Tapping the second page passes that video's model as the data extra; its link field is
        // checked as the server sent it.
        page(pager, 1).performClick();
        Intent intent = nextStarted(activity);
        assertEquals(VideoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Qx9Lm2Np4Rt", ((FeatureVideoResponse.Videos) intent.getSerializableExtra("data")).link);
        assertTrue(texts(launch(VideoActivity.class, intent).findViewById(android.R.id.content))
                .contains("Press conference: Tom Hadley"));
    }

    @Test
    public void noVideosHidesTheSection() throws Exception {
        JsonElement saved = AppTestSupport.server.data().get("videos");
        AppTestSupport.server.data().add("videos", new JsonArray());
        try {
            DashboardActivity activity = home();
            assertEquals(View.GONE, activity.findViewById(R.id.llFeaturedVideo).getVisibility());
            // With no videos the indicator is left with a count of zero.
            assertEquals(0, indicatorCount(activity));
        } finally {
            AppTestSupport.server.data().add("videos", saved);
        }
    }

    @Test
    public void tilesOpenTheirScreens() throws Exception {
        DashboardActivity activity = home();
        // tiles and screens are parallel arrays: tile i must start screens[i].
        int[] tiles = {R.id.llUpcomingMatche, R.id.llRecentMatch, R.id.llCurrentMatch, R.id.llLiveLine,
                R.id.llPolls, R.id.llUpcomingMatcheRate};
        Class<?>[] screens = {ParentUpcomingMatchActivity.class, ParentRecentMatchActivity.class,
                ParentCurrentMatchActivity.class, LiveLineMatchActivity.class, PollActivity.class,
                UpcomingMatchRatesActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            activity.findViewById(tiles[i]).performClick();
            // Runs the main thread's queued work after each tap, before the next tile is tapped.
            ShadowLooper.idleMainLooper();
            Intent intent = nextStarted(activity);
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // Only the live-line tile is checked for the comingFrom extra; LiveLineTest builds its
            // list intent with the same value.
            if (tiles[i] == R.id.llLiveLine) {
                assertEquals("button", intent.getStringExtra("comingFrom"));
            }
        }
    }

    @Test
    public void pullToRefreshAsksAgainForFeaturedMatches() throws Exception {
        DashboardActivity activity = home();
        // The data is edited after launch, so only the refresh can see the change.
        JsonObject data = AppTestSupport.server.data();
        JsonElement saved = data.get("featured");
        // deepCopy leaves the saved element untouched for restoring; emptying completedmatches
        // drops the completed page, so the reload shows 4 - 1 = 3 pages.
        JsonObject featured = saved.getAsJsonObject().deepCopy();
        featured.add("completedmatches", new JsonArray());
        data.add("featured", featured);
        try {
            SwipeRefreshLayout refresh = activity.findViewById(R.id.swipeRefreshLayout);
            // pull must report that the spinner started, or the refresh never ran and the page
            // count would prove nothing.
            assertTrue(pull(refresh));
            settle();
            assertEquals(3, ((ViewPager) activity.findViewById(R.id.viewPager)).getAdapter().getCount());
            // Once the reload is shown the spinner has been stopped.
            assertFalse(refresh.isRefreshing());
        } finally {
            data.add("featured", saved);
        }
    }

    @Test
    public void pullToRefreshOfflineStopsTheSpinner() throws Exception {
        DashboardActivity activity = home();
        // Clearing the active network and both the Wi-Fi and mobile entries makes the device read
        // as offline to the app.
        ShadowConnectivityManager network = shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE));
        network.setActiveNetworkInfo(null);
        network.setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        network.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        SwipeRefreshLayout refresh = activity.findViewById(R.id.swipeRefreshLayout);
        assertTrue(pull(refresh));
        // The pull did start the spinner, and it has been stopped again by the time pull returns.
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void optionalUpdateShowsDialogWithNotNow() throws Exception {
        JsonObject data = AppTestSupport.server.data();
        JsonElement saved = data.get("version");
        // The copy changes only the title, so the dialog shows the edited title while the
        // changelog is the one already in the server data.
        JsonObject version = saved.getAsJsonObject().deepCopy();
        version.addProperty("Title", "Version 1.3 is out");
        data.add("version", version);
        try {
            DashboardActivity activity = home();
            Dialog dialog = updateDialog();
            assertEquals("Version 1.3 is out", text(dialog, R.id.txtTitle));
            assertEquals("New changes", text(dialog, R.id.txtChangelog));
            assertEquals("Not now", text(dialog, R.id.btnCancel));
            // Not now only closes the dialog: the home screen keeps running and no screen is
            // started.
            dialog.findViewById(R.id.btnCancel).performClick();
            assertFalse(dialog.isShowing());
            assertFalse(activity.isFinishing());
            assertNull(nextStarted(activity));
        } finally {
            data.add("version", saved);
        }
    }

    @Test
    public void forcedUpdateOpensForceUpdateScreen() throws Exception {
        JsonObject data = AppTestSupport.server.data();
        JsonElement saved = data.get("version");
        JsonObject version = saved.getAsJsonObject().deepCopy();
        // A minimum version code of 4 turns the answer into a forced update: no dialog shows, and
        // the force update screen starts and shows the changelog set here.
        version.addProperty("minimumVersionCode", 4);
        version.addProperty("ChangeLog", "Ball-by-ball alerts");
        data.add("version", version);
        try {
            DashboardActivity activity = home();
            assertNull(updateDialog());
            Intent intent = nextStarted(activity);
            assertEquals(ForceUpdateActivity.class.getName(), intent.getComponent().getClassName());
            assertTrue(texts(launch(ForceUpdateActivity.class, intent).findViewById(android.R.id.content))
                    .containsAll(Arrays.asList("Update available", "Ball-by-ball alerts")));
        } finally {
            data.add("version", saved);
        }
    }

    /**
     * The stand-in server answers Success false only to an unreadable version code, which the app
     * never posts, so the answer is handed to the home page's observer as the request would.
     */
    @Test
    public void failedUpdateAnswerShowsToast() throws Exception {
        DashboardActivity activity = home();
        FragmentHome fragment = (FragmentHome) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // update is the fragment's callback for the version answer; the parsed model carries only
        // Success false, and the request model is the fragment's own.
        fragment.update(fragment.requestModel, new Gson().fromJson("{\"Success\":false}", AppUdateModel.class));
        // The toast is shown through work posted to the main looper, so it exists only after
        // idling.
        ShadowLooper.idleMainLooper();
        assertEquals("Something went wrong!", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(activity));
    }

    /**
     * Launches the launcher and waits until every request it sent is answered and shown.
     */
    private static DashboardActivity home() throws Exception {
        DashboardActivity activity = launch(DashboardActivity.class, null);
        settle();
        return activity;
    }

    private static void settle() throws Exception {
        // The app shares one OkHttp client; its dispatcher counts both calls that are running and
        // calls waiting for a free slot.
        final Dispatcher dispatcher = MyApplication.getOkHttpClient().dispatcher();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both counts must be zero: a queued call has not started yet, so checking running
                // calls alone could pass too early.
                return dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0;
            }
        });
        // Answers are handed back to the main thread, so idling the main looper lets them reach
        // the views.
        ShadowLooper.idleMainLooper();
    }

    /**
     * The page the pager makes for position.
     */
    private static View page(ViewPager pager, int position) {
        // Asks the adapter for the view at position instead of searching the pager's children, so
        // any position can be reached; the adapter's item is the page view itself, hence the cast.
        return (View) pager.getAdapter().instantiateItem(pager, position);
    }

    /**
     * Taps the page, then checks the started screen's class and the matchId of the Match passed as
     * the data extra.
     */
    private static void assertOpensMatch(Activity activity, View page, Class<?> screen, String matchId) {
        page.performClick();
        Intent intent = nextStarted(activity);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(matchId, ((FeaturedMatchResponse.Match) intent.getSerializableExtra("data")).matchId);
    }

    private static Dialog updateDialog() {
        // The update dialog is told apart from other shown dialogs by having a btnUpdate view;
        // null when none is showing.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.btnUpdate) != null) {
                return dialog;
            }
        }
        return null;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static int indicatorCount(Activity activity) throws Exception {
        // PageIndicatorView keeps its page count in a private field named count, read here by
        // reflection.
        Field count = PageIndicatorView.class.getDeclaredField("count");
        count.setAccessible(true);
        return count.getInt(activity.findViewById(R.id.pageIndicatorView));
    }

    /**
     * A finger pulling down the top of the home screen, then the spinner's animation to its end;
     * tells whether the pull set the spinner going. Robolectric runs view animations without
     * calling View.onAnimationEnd, where the spinner view reports to its layout that the pull is
     * done, so it is called here as Android's drawing would.
     */
    private static boolean pull(SwipeRefreshLayout refresh) throws Exception {
        // All events share one timestamp; the layout reacts to the y positions.
        long time = SystemClock.uptimeMillis();
        // Down at y 10, then moves at 40, 70 and on to 400 in steps of 30, thirteen in all, then
        // up at 400: a 390-pixel drag straight down at x 100.
        refresh.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 40; y <= 400; y += 30) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 100, 400, 0));
        // Read before idling, since the spinner may already be stopped once the looper runs.
        boolean pulled = refresh.isRefreshing();
        // One second of main-looper time lets the spinner's animation run through.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Method animationEnd = View.class.getDeclaredMethod("onAnimationEnd");
        animationEnd.setAccessible(true);
        // mCircleView is the layout's private spinner view, on which onAnimationEnd is invoked by
        // reflection.
        Field spinner = SwipeRefreshLayout.class.getDeclaredField("mCircleView");
        spinner.setAccessible(true);
        animationEnd.invoke(spinner.get(refresh));
        return pulled;
    }
}
