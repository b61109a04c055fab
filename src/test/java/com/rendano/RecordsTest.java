/*
 * Robolectric tests of the records screens, run against the local test server started in setUp.
 * The dashboard's records button opens a pager whose page 0 lists batting categories and page 1
 * bowling ones. Tapping a category starts the matching detail activity with the category name in
 * the "data" extra. The detail shows place, player and value rows, filtered by the Test, ODI and
 * T20 buttons. Expected rows are rebuilt from the server JSON by expected, while list and loaded
 * poll through waitFor until rows exist. One test drops the battingRecords section and puts it
 * back in finally.
 */
package com.rendano;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rendano.views.activity.BattingRecordsDetailActivity;
import com.rendano.views.activity.BowlingRecordsDetailActivity;
import com.rendano.views.activity.DashboardActivity;
import com.rendano.views.activity.ParentRecordsActivity;
import com.rendano.views.fragments.BaseFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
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
 * Records, reached from the dashboard, on the stand-in server's data.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest {
    /**
     * SECTIONS and DETAILS share the page index: 0 is batting and its detail activity, 1 is
     * bowling.
     */
    private static final String[] SECTIONS = {"battingRecords", "bowlingRecords"};
    private static final Class<?>[] DETAILS = {BattingRecordsDetailActivity.class, BowlingRecordsDetailActivity.class};
    private static final int[] TABS = {R.id.btnTest, R.id.btnODI, R.id.btnT20};
    private static final String[] STATS = {"test", "odi", "t20"};

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
    }

    @Test
    public void recordsShowTheBattingAndBowlingCategories() throws Exception {
        ParentRecordsActivity activity = openRecords();
        assertEquals(Arrays.asList("Most Runs", "Highest Scores"), texts(list(activity, 0)));
        assertEquals(Arrays.asList("Most Wickets", "Best Figures"), texts(list(activity, 1)));
    }

    @Test
    public void aCategoryOpensItsDetailWithTestRecordsFirst() throws Exception {
        ParentRecordsActivity records = openRecords();
        // Runs from the bowling page back to batting; child 1 is each list's second category.
        for (int i = 1; i >= 0; i--) {
            tap(list(records, i).getChildAt(1));
            Intent intent = nextStarted(records);
            assertEquals(DETAILS[i].getName(), intent.getComponent().getClassName());
            String type = i == 0 ? "Highest Scores" : "Best Figures";
            assertEquals(type, intent.getStringExtra("data"));
            // The cast is needed because DETAILS holds Class<?> while launch wants an activity
            // class.
            Activity detail = launch((Class<Activity>) DETAILS[i], intent);
            assertEquals(i == 0 ? Arrays.asList("1", "Imran Qadir", "221", "2", "Arjun Mehra", "209")
                    : Arrays.asList("1", "Jack Pellow", "13/163", "2", "Ben Tolliver", "11/163"),
                    texts(loaded(detail)));
        }
    }

    @Test
    public void odiAndT20FilterTheRecordsAndMarkTheirTab() throws Exception {
        for (int i = 0; i < 2; i++) {
            String type = i == 0 ? "Most Runs" : "Most Wickets";
            // The detail is started from a built intent, skipping the category list, which the
            // previous test covers.
            Activity detail = launch((Class<Activity>) DETAILS[i], detailIntent(i, type));
            loaded(detail);
            for (int tab : new int[]{1, 2, 0}) {
                tap(detail.findViewById(TABS[tab]));
                assertEquals(expected(SECTIONS[i], type, STATS[tab]), texts(detail.findViewById(R.id.rv)));
                assertTabSelected(detail.getWindow().getDecorView(), tab);
            }
        }
    }

    @Test
    public void aCategoryTheServerDoesNotKnowShowsSomethingWrong() throws Exception {
        // The detail is opened directly with this category name; polling the whole window finds
        // the error text wherever it appears.
        final Activity detail = launch(BattingRecordsDetailActivity.class, detailIntent(0, "Most Sixes"));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(detail.getWindow().getDecorView()).contains(detail.getString(R.string.something_wrong));
            }
        });
        assertFalse(((BattingRecordsDetailActivity) detail).progress.isShowing());
        assertTrue(texts(detail.findViewById(R.id.rv)).isEmpty());
    }

    @Test
    public void aFailedCategoryRequestShowsSomethingWrongAndNothingOnceTheUserLeft() throws Exception {
        // Without the whole batting section the category request on page 0 fails, so the error
        // text must appear.
        JsonElement batting = AppTestSupport.server.data().remove(SECTIONS[0]);
        try {
            ActivityController<ParentRecordsActivity> screen = Robolectric.buildActivity(ParentRecordsActivity.class).setup();
            final ParentRecordsActivity activity = screen.get();
            waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return texts(activity.getWindow().getDecorView()).contains(activity.getString(R.string.something_wrong));
                }
            });
            ViewPager pager = activity.findViewById(R.id.viewPager);
            // Page 0's fragment is the batting one, whose request is repeated after closing; the
            // method name is used as it stands.
            final BaseFragment fragment = (BaseFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
            answerAfterClosing(screen, fragment, new Runnable() {
                @Override
                public void run() {
                    fragment.requestModel.getBatingRecords(fragment.bodyparams);
                }
            });
        } finally {
            AppTestSupport.server.data().add(SECTIONS[0], batting);
        }
    }

    private static ParentRecordsActivity openRecords() {
        DashboardActivity dashboard = launch(DashboardActivity.class, null);
        dashboard.findViewById(R.id.txtRecords).performClick();
        Intent intent = nextStarted(dashboard);
        assertEquals(ParentRecordsActivity.class.getName(), intent.getComponent().getClassName());
        return launch(ParentRecordsActivity.class, intent);
    }

    private static Intent detailIntent(int i, String type) {
        // The explicit component plus the "data" extra match what a category tap starts, as the
        // detail test asserts.
        return new Intent(RuntimeEnvironment.getApplication(), DETAILS[i]).putExtra("data", type);
    }

    /**
     * Place, player and value of each record of that format, as the rows should show them.
     */
    private static List<String> expected(String section, String type, String stats) {
        List<String> rows = new ArrayList<>();
        JsonObject records = AppTestSupport.server.data().getAsJsonObject(section);
        for (JsonElement element : records.getAsJsonArray(type)) {
            JsonObject record = element.getAsJsonObject();
            if (record.get("stats").getAsString().equals(stats)) {
                // The place is derived from the rows added so far, three strings per record: after
                // two matching records size is 6, so the next place is 6 / 3 + 1 = 3, and records
                // of other formats are never numbered.
                rows.add(String.valueOf(rows.size() / 3 + 1));
                rows.add(record.get("player").getAsString());
                rows.add(record.get("value").getAsString());
            }
        }
        return rows;
    }

    /**
     * The category list of page i once it shows rows.
     */
    private static RecyclerView list(Activity activity, final int i) throws Exception {
        final ViewPager pager = activity.findViewById(R.id.viewPager);
        // A one-slot array lets the anonymous Callable pass the found list out, since captured
        // locals must be effectively final.
        final RecyclerView[] list = new RecyclerView[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                pager.setCurrentItem(i);
                View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
                // The page view stays null until the pager creates it, so a null is read as not
                // ready yet.
                list[0] = page == null ? null : (RecyclerView) page.findViewById(R.id.rv);
                return list[0] != null && list[0].getChildCount() > 0;
            }
        });
        return list[0];
    }

    private static View loaded(Activity detail) throws Exception {
        final RecyclerView list = detail.findViewById(R.id.rv);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Only the first laid-out row is awaited; the list is returned as a View so
                // callers can read its texts.
                return list.getChildCount() > 0;
            }
        });
        return list;
    }

    private static void tap(View view) {
        view.performClick();
        // Runs pending main-looper work so the tab change has taken effect before the next
        // assertion.
        ShadowLooper.idleMainLooper();
    }
}
