/*
 * Checks the live match list opened from the home tile, the remote config flags that change where
 * it sends the user, and the live line screen a tapped match shows. Flags are set as system
 * properties named "remoteconfig." plus the flag name, and the @After method clears them and
 * fetches again so no flag carries into the next test. Screens are built with Robolectric's
 * ActivityController so tests can pause and resume them, and loaded waits until the list shows the
 * server's two live matches.
 */
package com.rendano;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.rendano.views.activity.DarkLiveLineActivity;
import com.rendano.views.activity.DashboardActivity;
import com.rendano.views.activity.LiveLineMatchActivity;
import com.rendano.views.activity.ParentLiveLineActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import static com.rendano.AppTestSupport.nextStarted;
import static com.rendano.AppTestSupport.texts;
import static com.rendano.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The live line: the list of live matches from the home tile, the remote config flags that
 * redirect it, and the live line screen of one match.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveLineTest {
    /**
     * The remote config keys the tests set; each is cleared after every test, whether it was set
     * or not.
     */
    private static final String[] FLAGS = {"isLineRunFromFirebase", "isMatchDataLoadFromFirebase", "match_data"};

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
    }

    /**
     * The config instance outlives the test: forget the values and fetch and activate nothing.
     */
    @After
    public void clearRemoteConfig() {
        for (String flag : FLAGS) {
            System.clearProperty("remoteconfig." + flag);
        }
        // fetch takes a cache expiry in seconds, so 0 keeps a fetch from an earlier test from
        // being reused; activateFetched then puts what was fetched in place of the active values.
        FirebaseRemoteConfig.getInstance().fetch(0);
        FirebaseRemoteConfig.getInstance().activateFetched();
    }

    @Test
    public void homeTileListsLiveMatchesAndTapOpensTheLiveLine() throws Exception {
        DashboardActivity home = AppTestSupport.launch(DashboardActivity.class, null);
        home.findViewById(R.id.llLiveLine).performClick();
        Intent intent = nextStarted(home);
        assertEquals("button", intent.getStringExtra("comingFrom"));
        // setup takes the screen through create, start and resume, so the list requests its
        // matches at once; loaded waits for both rows.
        LiveLineMatchActivity list = loaded(Robolectric.buildActivity(LiveLineMatchActivity.class, intent).setup().get());
        List<String> shown = texts(list.findViewById(R.id.rv));
        assertTrue(shown.containsAll(Arrays.asList("India vs Australia, 3rd ODI", "England vs Pakistan, 2nd T20")));

        // Row 0 is the first live match; its screen's main row repeats the home page's live card,
        // ending with the status live.
        row(list, 0).performClick();
        ParentLiveLineActivity line = opened(list, ParentLiveLineActivity.class);
        assertEquals(Arrays.asList("India vs Australia, 3rd ODI", "Mar 18, 2030", "IND", "187/4", "36.2", "AUS", "live"),
                texts(line.findViewById(R.id.mainrow)));
    }

    @Test
    public void emptyListShowsNoDataImageAndPullToRefreshLoadsAgain() throws Exception {
        // Kept outside the try so finally can put the live matches back.
        JsonElement matches = AppTestSupport.server.data().get("fetchLiveMatchDetail");
        final LiveLineMatchActivity list;
        try {
            AppTestSupport.server.data().add("fetchLiveMatchDetail", new JsonArray());
            list = Robolectric.buildActivity(LiveLineMatchActivity.class, listIntent()).setup().get();
            waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    // The progress dialog closing marks the end of the request, whatever it
                    // returned.
                    return !list.progress.isShowing();
                }
            });
            assertEquals(View.VISIBLE, list.findViewById(R.id.imgNoData).getVisibility());
            assertEquals(View.GONE, list.findViewById(R.id.rv).getVisibility());
        } finally {
            // Restored before the refresh below, so the reload finds the two matches and hides the
            // no-data image again.
            AppTestSupport.server.data().add("fetchLiveMatchDetail", matches);
        }
        // A finished pull ends in the layout's refresh listener, which it keeps to itself.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(list.findViewById(R.id.swipeRefreshLayout))).onRefresh();
        loaded(list);
        assertEquals(View.GONE, list.findViewById(R.id.imgNoData).getVisibility());
    }

    @Test
    public void lineRunFromFirebaseTapOpensTheFirebaseLine() throws Exception {
        // Fetched during the first resume; the completion listener reads it for the taps.
        System.setProperty("remoteconfig.isLineRunFromFirebase", "true");
        LiveLineMatchActivity list = loaded(Robolectric.buildActivity(LiveLineMatchActivity.class, listIntent()).setup().get());
        // With the flag true, a tapped row opens DarkLiveLineActivity rather than
        // ParentLiveLineActivity; here it is the second row.
        row(list, 1).performClick();
        opened(list, DarkLiveLineActivity.class);
    }

    @Test
    public void matchDataFromFirebaseOpensThatMatchOrFallsBackToTheList() throws Exception {
        System.setProperty("remoteconfig.isMatchDataLoadFromFirebase", "true");
        // The default match_data, "", holds no match.
        System.setProperty("remoteconfig.match_data", "");
        // The first resume fetches the flags; they count from the next resume on.
        ActivityController<LiveLineMatchActivity> controller = Robolectric.buildActivity(LiveLineMatchActivity.class, listIntent()).setup();
        final LiveLineMatchActivity list = loaded(controller.get());
        JsonElement matches = AppTestSupport.server.data().get("fetchLiveMatchDetail");
        try {
            AppTestSupport.server.data().add("fetchLiveMatchDetail", new JsonArray());
            // Pausing and resuming gives the second resume, where the flags now apply; with empty
            // match_data and no live matches the list shows its no-data image.
            controller.pause().resume();
            waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return list.findViewById(R.id.imgNoData).getVisibility() == View.VISIBLE;
                }
            });
        } finally {
            AppTestSupport.server.data().add("fetchLiveMatchDetail", matches);
        }
        // With no match in match_data the list starts no screen and stays open.
        assertNull(nextStarted(list));
        assertFalse(list.isFinishing());

        // Now match_data holds a match; team_a_score 54 and team_a_wicket 1 are expected on the
        // live line as 54/1.
        System.setProperty("remoteconfig.match_data", "{\"matchName\":\"Kenya vs Nepal, 1st T20\",\"s_team1\":\"KEN\","
                + "\"s_team2\":\"NEP\",\"team_a_score\":\"54\",\"team_a_wicket\":\"1\",\"match_status\":\"live\"}");
        // A fresh controller, so its first resume fetches the new match_data and the second resume
        // acts on it by opening the live line and finishing the list.
        controller = Robolectric.buildActivity(LiveLineMatchActivity.class, listIntent()).setup();
        controller.pause().resume();
        ParentLiveLineActivity line = opened(controller.get(), ParentLiveLineActivity.class);
        assertTrue(controller.get().isFinishing());
        assertTrue(texts(line.findViewById(R.id.mainrow)).containsAll(Arrays.asList("Kenya vs Nepal, 1st T20", "KEN", "54/1", "NEP")));
    }

    @Test
    public void liveFeaturedMatchOnHomeOpensTheLiveLine() throws Exception {
        DashboardActivity home = AppTestSupport.launch(DashboardActivity.class, null);
        final ViewPager featured = home.findViewById(R.id.viewPager);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // More than one child means the pager has laid out pages beyond the first.
                return featured.getAdapter() != null && featured.getChildCount() > 1;
            }
        });
        for (int i = 0; i < featured.getChildCount(); i++) {
            // Only the live card carries this prompt, so only its main row is tapped.
            if (texts(featured.getChildAt(i)).contains("Click Here to Open Live Line")) {
                featured.getChildAt(i).findViewById(R.id.mainrow).performClick();
            }
        }
        ParentLiveLineActivity line = opened(home, ParentLiveLineActivity.class);
        assertTrue(texts(line.findViewById(R.id.mainrow)).containsAll(Arrays.asList("India vs Australia, 3rd ODI", "187/4", "live")));
    }

    private static Intent listIntent() {
        // The same comingFrom extra the home tile's intent carries, as the first test checks.
        return new Intent().putExtra("comingFrom", "button");
    }

    /**
     * Waits until the list shows the server's two live matches.
     */
    private static LiveLineMatchActivity loaded(LiveLineMatchActivity list) throws Exception {
        final RecyclerView rv = list.findViewById(R.id.rv);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The list must be visible with exactly two rows; a list hidden behind the no-data
                // image never passes.
                return rv.getVisibility() == View.VISIBLE && rv.getChildCount() == 2;
            }
        });
        return list;
    }

    private static View row(LiveLineMatchActivity list, int position) {
        RecyclerView rv = list.findViewById(R.id.rv);
        // findViewHolderForAdapterPosition only finds rows that are laid out, which loaded ensures
        // for positions 0 and 1.
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.mainrow);
    }

    /**
     * Launches the screen that from started last, which must be of the given class.
     */
    private static <T extends Activity> T opened(Activity from, Class<T> screen) {
        Intent intent = nextStarted(from);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The started intent is launched as a real screen so the test can read what it shows.
        return AppTestSupport.launch(screen, intent);
    }
}
