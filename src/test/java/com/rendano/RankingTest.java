/*
 * Robolectric tests of the rankings screen, run against the local test server started in setUp.
 * The dashboard's ranking button opens a pager with one page per KEYS entry. Each page's fragment
 * loads that key's list from the server's "rankings" object, and the Test, ODI and T20 buttons
 * filter it by each entry's "stats" field. Expected rows are rebuilt from the same JSON by
 * ranking, so most checks follow the data instead of fixed values. Tests that remove keys from the
 * live rankings object put them back in finally. page and loaded poll through waitFor until the
 * pager has built a fragment's view and its rows.
 */
package com.rendano;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rendano.views.activity.DashboardActivity;
import com.rendano.views.activity.ParentRankingActivity;
import com.rendano.views.activity.PlayerDetailActivity;
import com.rendano.views.fragments.BaseFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import static com.rendano.AppTestSupport.answerAfterClosing;
import static com.rendano.AppTestSupport.launch;
import static com.rendano.AppTestSupport.assertTabSelected;
import static com.rendano.AppTestSupport.nextStarted;
import static com.rendano.AppTestSupport.texts;
import static com.rendano.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Rankings and the player profile, reached from the dashboard, on the stand-in server's data.
 */
@RunWith(RobolectricTestRunner.class)
public class RankingTest {
    /**
     * Index i of KEYS is the key shown by pager page i; the tests use one loop variable for both.
     */
    private static final String[] KEYS = {"BATSMEN", "BOWLER", "ALL ROUNDERS", "TEAMS"};
    /**
     * TABS and STATS share an index: 0 is the Test button and the "test" entries, 1 ODI, 2 T20.
     */
    private static final int[] TABS = {R.id.btnTest, R.id.btnODI, R.id.btnT20};
    private static final String[] STATS = {"test", "odi", "t20"};

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
    }

    @Test
    public void eachRankingLoadsItsOwnAndShowsTestFirst() throws Exception {
        ParentRankingActivity activity = openRankings();
        // No tab is tapped, so each page must already show its "test" entries.
        for (int i = 0; i < 4; i++) {
            assertEquals(ranking(rankings(), KEYS[i], "test"), rows(loaded(activity, i)));
        }
    }

    @Test
    public void odiAndT20FilterEachRankingAndMarkTheirTab() throws Exception {
        ParentRankingActivity activity = openRankings();
        for (int i = 0; i < 4; i++) {
            BaseFragment fragment = loaded(activity, i);
            // The order 1, 2, 0 ends on Test again, so leaving a format and coming back is checked
            // as well as the first switch.
            for (int tab : new int[]{1, 2, 0}) {
                tap(fragment.getView().findViewById(TABS[tab]));
                assertEquals(ranking(rankings(), KEYS[i], STATS[tab]), rows(fragment));
                assertTabSelected(fragment.getView(), tab);
            }
        }
    }

    @Test
    public void openedAgainEachRankingComesFromTheSavedResponse() throws Exception {
        // Loading every page once here is what the second opening relies on; afterwards the server
        // no longer has the keys, so rows on the new screen can only come from the saved response.
        ParentRankingActivity first = openRankings();
        for (int i = 0; i < 4; i++) {
            loaded(first, i);
        }
        JsonObject saved = rankings().deepCopy();
        for (String key : KEYS) {
            rankings().remove(key);
        }
        try {
            ParentRankingActivity again = openRankings();
            for (int i = 0; i < 4; i++) {
                BaseFragment fragment = (BaseFragment) page(again, i);
                // A page served from the saved response must never have shown its progress dialog.
                assertFalse(ShadowDialog.getShownDialogs().contains(fragment.progress));
                // The saved copy is compared because the live object no longer holds these keys.
                assertEquals(ranking(saved, KEYS[i], "test"), rows(fragment));
            }
        } finally {
            for (String key : KEYS) {
                rankings().add(key, saved.get(key));
            }
        }
    }

    @Test
    public void aFailedRankingRequestShowsSomethingWrongAndNothingOnceTheUserLeft() throws Exception {
        // remove returns the element it dropped, which finally puts back; without the key the
        // batsman request fails.
        JsonElement batsmen = rankings().remove("BATSMEN");
        try {
            // The screen is built with Robolectric's controller instead of launch, so
            // answerAfterClosing can use the controller to close it.
            ActivityController<ParentRankingActivity> screen = Robolectric.buildActivity(ParentRankingActivity.class).setup();
            final ParentRankingActivity activity = screen.get();
            final BaseFragment fragment = (BaseFragment) page(activity, 0);
            waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return texts(activity.getWindow().getDecorView())
                            .contains(activity.getString(R.string.something_wrong));
                }
            });
            assertFalse(fragment.progress.isShowing());
            assertTrue(rows(fragment).isEmpty());
            // The runnable repeats the batsman request using the fragment's own request model and
            // body params.
            answerAfterClosing(screen, fragment, new Runnable() {
                @Override
                public void run() {
                    fragment.requestModel.getBatsmanRanking(fragment.bodyparams);
                }
            });
        } finally {
            rankings().add("BATSMEN", batsmen);
        }
    }

    @Test
    public void aPlayersRowOpensTheirProfile() throws Exception {
        ParentRankingActivity rankings = openRankings();
        Intent profile = null;
        // Pages 2, 1 and 0 are visited and TEAMS is skipped; finishing on page 0 leaves profile
        // holding the intent from the batsmen row.
        for (int i = 2; i >= 0; i--) {
            BaseFragment fragment = loaded(rankings, i);
            tap(fragment.getView().findViewById(R.id.btnODI));
            // Child 1 is the second row; in the flattened expected list each entry takes three
            // strings, so entry two fills indexes 3 to 5 and index 4 is its player name.
            tap(((RecyclerView) fragment.getView().findViewById(R.id.rv)).getChildAt(1));
            profile = nextStarted(rankings);
            assertEquals(PlayerDetailActivity.class.getName(), profile.getComponent().getClassName());
            assertEquals(ranking(rankings(), KEYS[i], "odi").get(4), profile.getStringExtra("data"));
        }
        assertEquals("Arjun Mehra", profile.getStringExtra("data"));
        // The profile's pager pages are checked in turn: 0 personal details, 1 batting table, 2
        // bowling table.
        PlayerDetailActivity activity = launch(PlayerDetailActivity.class, profile);
        assertEquals(Arrays.asList("Arjun Mehra", "14 March 1994", "Pune, India", "Batsman",
                "Right-hand bat", "Right-arm offbreak"), texts(page(activity, 0).getView()));
        List<String> batting = rows(page(activity, 1));
        // The flattened table is five cells wide, a heading plus four formats, so cells 15 to 19
        // are its fourth row, the Runs row.
        assertEquals(Arrays.asList("Batting", "Test", "ODI", "T20", "IPL"), batting.subList(0, 5));
        assertEquals(Arrays.asList("Runs", "4592", "3997", "2061", "2685"), batting.subList(15, 20));
        List<String> bowling = rows(page(activity, 2));
        assertEquals(Arrays.asList("Bowling", "Test", "ODI", "T20", "IPL"), bowling.subList(0, 5));
        assertEquals(Arrays.asList("Runs", "206", "112", "51", "84"), bowling.subList(15, 20));
        final RecyclerView bowlingRows = page(activity, 2).getView().findViewById(R.id.rv);
        // Rows further down are not laid out as children until scrolled to, so waitFor polls until
        // Wickets is among them.
        bowlingRows.scrollToPosition(8);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(bowlingRows).contains("Wickets");
            }
        });
        bowling = texts(bowlingRows);
        // The index is looked up because, after scrolling, the first child is whichever row is at
        // the top.
        int wickets = bowling.indexOf("Wickets");
        assertEquals(Arrays.asList("Wickets", "3", "2", "1", "1"), bowling.subList(wickets, wickets + 5));
        // Back to the first tab, which drops the bowling tab's view, and to bowling again.
        page(activity, 0);
        // The rebuilt bowling view must come with an adapter holding the whole table again.
        assertEquals(13, ((RecyclerView) page(activity, 2).getView().findViewById(R.id.rv)).getAdapter().getItemCount());
    }

    /**
     * Going through the dashboard also checks that its ranking button starts
     * ParentRankingActivity.
     */
    private static ParentRankingActivity openRankings() {
        DashboardActivity dashboard = launch(DashboardActivity.class, null);
        dashboard.findViewById(R.id.txtRanking).performClick();
        Intent intent = nextStarted(dashboard);
        assertEquals(ParentRankingActivity.class.getName(), intent.getComponent().getClassName());
        return launch(ParentRankingActivity.class, intent);
    }

    /**
     * The live object the server answers from, so edits made through it change the server's
     * responses.
     */
    private static JsonObject rankings() {
        return AppTestSupport.server.data().getAsJsonObject("rankings");
    }

    /**
     * Rank, name and rating of each entry of that format, as the rows should show them.
     */
    private static List<String> ranking(JsonObject rankings, String key, String stats) {
        // Three strings are added per matching entry, in JSON order; for example, two "odi"
        // entries give six strings, and entries of other formats add none.
        List<String> rows = new ArrayList<>();
        for (JsonElement element : rankings.getAsJsonArray(key)) {
            JsonObject entry = element.getAsJsonObject();
            if (entry.get("stats").getAsString().equals(stats)) {
                for (String field : new String[]{"rank", "player", "rating"}) {
                    rows.add(entry.get(field).getAsString());
                }
            }
        }
        return rows;
    }

    /**
     * The fragment of page i once the pager has created its view.
     */
    private static Fragment page(Activity activity, final int i) throws Exception {
        // setCurrentItem is repeated on each poll so the pager builds page i's view; the poll
        // returns false until the adapter is set.
        final ViewPager pager = activity.findViewById(R.id.viewPager);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                if (pager.getAdapter() == null) {
                    return false;
                }
                pager.setCurrentItem(i);
                // getItem is called again on each poll and its view is checked, so this relies on
                // the adapter handing back the fragment it attached.
                return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView() != null;
            }
        });
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
    }

    /**
     * rows needs a non-null view, which page has already waited for; the wait then lasts until the
     * list shows at least one row.
     */
    private static BaseFragment loaded(Activity activity, int i) throws Exception {
        final BaseFragment fragment = (BaseFragment) page(activity, i);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !rows(fragment).isEmpty();
            }
        });
        return fragment;
    }

    private static List<String> rows(Fragment fragment) {
        return texts(fragment.getView().findViewById(R.id.rv));
    }

    private static void tap(View view) {
        // Running the main looper until idle applies the work the click posts before the caller
        // asserts, without a waitFor.
        view.performClick();
        ShadowLooper.idleMainLooper();
    }
}
