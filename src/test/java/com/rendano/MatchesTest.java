/*
 * Opens each match list from its home tile, picks tabs by title and checks match names, empty-list
 * images, countdown timers and the scoreboard a tapped match opens. The helpers chain: fromHome
 * waits for the home screen's featured pager, taps a tile and launches the started screen; tab
 * selects a page and waits for its fragment view and rows; open taps a row and waits for the
 * scoreboard's first batting rows. Two tests build views directly, placing empty-list fragments on
 * the home screen and binding one upcoming row to several matches, to reach cases the server's
 * data does not hold.
 */
package com.rendano;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.rendano.adapter.AdapterNewUpcomingMatch;
import com.rendano.responsemodel.CurrentMatchResponse;
import com.rendano.responsemodel.UpcomingMatchResponse;
import com.rendano.views.activity.DashboardActivity;
import com.rendano.views.activity.MatchDetailActivity;
import com.rendano.views.activity.ParentCurrentMatchActivity;
import com.rendano.views.activity.ParentRecentMatchActivity;
import com.rendano.views.activity.ParentUpcomingMatchActivity;
import com.rendano.views.activity.UpcomingMatchRatesActivity;
import com.rendano.views.fragments.FragmentCurrentOdiMatch;
import com.rendano.views.fragments.FragmentCurrentT20Match;
import com.rendano.views.fragments.FragmentUpcomingOdiMatch;
import com.rendano.views.fragments.FragmentUpcomingT20Match;
import com.rendano.views.fragments.FragmentUpcomingTestMatch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static com.rendano.AppTestSupport.launch;
import static com.rendano.AppTestSupport.nextStarted;
import static com.rendano.AppTestSupport.texts;
import static com.rendano.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The match lists and the scoreboard, reached from the home tiles on the stand-in server's data.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchesTest {
    /**
     * A countdown such as 3d 04h 05m 06s: the days take any number of digits, hours, minutes and
     * seconds exactly two.
     */
    static final String COUNTDOWN = "\\d+d \\d\\dh \\d\\dm \\d\\ds";

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
    }

    @Test
    public void currentMatchesFillTheirTabsAndATapOpensThatScoreboard() throws Exception {
        Activity screen = fromHome(R.id.llCurrentMatch, ParentCurrentMatchActivity.class);
        // names reads each row's match name in list order.
        assertEquals(Arrays.asList("India vs England, 1st T20"), names(tab(screen, "T20")));
        View odi = tab(screen, "ODI");
        assertEquals(Arrays.asList("Australia vs England, 1st ODI", "Pakistan vs India, 2nd ODI"), names(odi));
        View card = rows(odi).getChildAt(0);
        ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) card.getLayoutParams();
        // Each card spans the list's width: for example a 480-pixel list with 8-pixel margins
        // holds a 464-pixel card.
        assertEquals(rows(odi).getWidth(), margins.leftMargin + card.getWidth() + margins.rightMargin);

        MatchDetailActivity detail = open(screen, rows(odi).getChildAt(0));
        // A current ODI shows one innings per team as runs/wickets with overs in brackets, and the
        // second-innings block stays hidden.
        assertEquals(Arrays.asList("Australia", "287/6 (50.0)"), texts(detail.findViewById(R.id.llExpendTeam1)));
        assertEquals(Arrays.asList("England", "142/3 (27.4)"), texts(detail.findViewById(R.id.llExpendTeam2)));
        assertEquals(View.GONE, detail.findViewById(R.id.llTestData).getVisibility());
    }

    @Test
    public void upcomingMatchesFillTheirTabsAndCountDownToTheStart() throws Exception {
        Activity screen = fromHome(R.id.llUpcomingMatche, ParentUpcomingMatchActivity.class);
        String[][] tabs = {{"Test", "India vs England, 1st Test"}, {"ODI", "Australia vs Pakistan, 1st ODI"},
                {"T20", "England vs India, 1st T20"}};
        // Each upcoming tab holds one match; its first row's timer is waited on until it shows
        // text.
        for (String[] expected : tabs) {
            View tab = tab(screen, expected[0]);
            assertEquals(Arrays.asList(expected[1]), names(tab));
            final TextView timer = rows(tab).getChildAt(0).findViewById(R.id.txtTimer);
            waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return timer.length() > 0;
                }
            });
            // The timer text is the failure message, so a wrong format shows what was on screen.
            assertTrue(timer.getText().toString(), timer.getText().toString().matches(COUNTDOWN));
        }
    }

    @Test
    public void recentMatchesFillTheirTabsAndTheEmptyOneShowsItsImage() throws Exception {
        Activity screen = fromHome(R.id.llRecentMatch, ParentRecentMatchActivity.class);
        View odi = tab(screen, "ODI");
        assertEquals(Arrays.asList("India vs Australia, 2nd ODI", "England vs Pakistan, 3rd ODI"), names(odi));
        assertEquals(View.GONE, odi.findViewById(R.id.imgNoData).getVisibility());
        // The recent T20 tab is empty in the server data and shows the recent matches' no-data
        // image.
        assertNoData(tab(screen, "T20"), R.drawable.ic_no_data_recent);
    }

    @Test
    public void emptyCurrentAndUpcomingTabsShowTheirImage() throws Exception {
        // The server has matches in each of these tabs; the tabs get empty lists here. They run on
        // the home screen, whose toolbar the T20 tab uses.
        DashboardActivity home = home();
        // getInstance takes the match list directly, so empty lists reach the tabs without the
        // server.
        Fragment[] tabs = {FragmentCurrentOdiMatch.getInstance(new ArrayList<CurrentMatchResponse.Match>()),
                FragmentCurrentT20Match.getInstance(new ArrayList<CurrentMatchResponse.Match>()),
                FragmentUpcomingTestMatch.getInstance(new ArrayList<UpcomingMatchResponse.Match>()),
                FragmentUpcomingOdiMatch.getInstance(new ArrayList<UpcomingMatchResponse.Match>()),
                FragmentUpcomingT20Match.getInstance(new ArrayList<UpcomingMatchResponse.Match>())};
        for (int i = 0; i < tabs.length; i++) {
            // commitNow runs the replace synchronously, so getView is ready for the check right
            // after.
            home.getSupportFragmentManager().beginTransaction().replace(R.id.container, tabs[i]).commitNow();
            // The first two fragments are current tabs and the other three upcoming ones, and each
            // kind has its own image.
            assertNoData(tabs[i].getView(), i < 2 ? R.drawable.ic_no_data_current : R.drawable.ic_no_data_u_matchs);
        }
    }

    @Test
    public void aReboundUpcomingRowShowsOnlyItsOwnMatchAndNoCountdownForAPastOrUnreadableStart() throws Exception {
        Activity activity = Robolectric.buildActivity(UpcomingMatchRatesActivity.class).setup().get();
        ArrayList<UpcomingMatchResponse.Match> matches = new ArrayList<>();
        // Day-month-year and hour:minute:second in the default locale, like the fixed times below,
        // for a start ninety minutes ahead.
        String inNinetyMinutes = new SimpleDateFormat("dd-MM-yyyy H:m:s", Locale.getDefault())
                .format(new Date(System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(90)));
        // Four starts: a fixed future one, a past one, text that is not a time, and one ninety
        // minutes ahead.
        for (String time : new String[]{"12-02-2031 09:30:00", "01-01-2020 10:00:00", "not a time", inNinetyMinutes}) {
            UpcomingMatchResponse.Match match = new UpcomingMatchResponse.Match();
            match.match_time = time;
            matches.add(match);
        }
        // Only the first match has a score, so rebinding shows whether the row keeps the old text.
        matches.get(0).team_a_score = "145";
        matches.get(0).team_a_wicket = "3";
        RecyclerView.Adapter adapter = new AdapterNewUpcomingMatch(activity, matches);
        // One view holder, made for a FrameLayout parent, is bound again and again as a recycled
        // row would be.
        RecyclerView.ViewHolder row = adapter.createViewHolder(new FrameLayout(activity), 0);
        TextView timer = row.itemView.findViewById(R.id.txtTimer);
        TextView score = row.itemView.findViewById(R.id.txtScore1);
        adapter.bindViewHolder(row, 0);
        // Two seconds of main-looper time let the countdown tick.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(timer.getText().toString().matches(COUNTDOWN));
        assertEquals("145/3", score.getText().toString());
        // The same row rebound, as when the list scrolls: the earlier countdown and score must not
        // return.
        adapter.bindViewHolder(row, 1);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // A past start leaves no digit in the timer, so the first match's countdown has stopped.
        assertFalse(timer.getText().toString(), timer.getText().toString().matches(".*\\d.*"));
        assertEquals("", score.getText().toString());
        adapter.bindViewHolder(row, 2);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // A start that cannot be read leaves the timer empty.
        assertEquals("", timer.getText().toString());
        adapter.bindViewHolder(row, 3);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // Ninety minutes ahead shows hours with no days field, such as 01h 29m 58s, since matches
        // needs the whole text to fit.
        assertTrue(timer.getText().toString(), timer.getText().toString().matches("01h \\d\\dm \\d\\ds"));
    }

    @Test
    public void completedHomeMatchOpensItsScoreboardWithBothInningsOfEachTeam() throws Exception {
        DashboardActivity home = home();
        final ViewPager pager = home.findViewById(R.id.viewPager);
        // The pager keeps only pages near the current one as children, so page 3 is selected
        // without animation to get it laid out.
        pager.setCurrentItem(3, false);
        // A one-element array lets the callback hand the found card out.
        final View[] card = new View[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (int i = 0; i < pager.getChildCount(); i++) {
                    if (texts(pager.getChildAt(i)).contains("Australia vs India, 1st Test")) {
                        card[0] = pager.getChildAt(i);
                    }
                }
                return card[0] != null;
            }
        });
        MatchDetailActivity detail = open(home, card[0].findViewById(R.id.mainrow));

        // The completed Test: first innings of each team, with the all-out scores 412 and 356
        // shown without wickets.
        assertEquals(Arrays.asList("Australia", "412 (128.4)"), texts(detail.findViewById(R.id.llExpendTeam1)));
        assertEquals(Arrays.asList("India", "356 (110.2)"), texts(detail.findViewById(R.id.llExpendTeam2)));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.llTestData).getVisibility());
        // The second innings sit in llTestData, which is visible here: team 1's 198/6 followed by
        // d, and team 2's 231.
        assertEquals(Arrays.asList("Australia", "198/6 d (58.0)"), texts(detail.findViewById(R.id.llExpendTeam3)));
        assertEquals(Arrays.asList("India", "231 (79.5)"), texts(detail.findViewById(R.id.llExpendTeam4)));
        RecyclerView batting = detail.findViewById(R.id.rvBattingTeam1);
        RecyclerView bowling = detail.findViewById(R.id.rvBowlingTeam1);
        // Team 1's scoreboard has four batting rows and three bowling rows in this data, the first
        // of each checked field by field.
        assertEquals(4, batting.getChildCount());
        assertTrue(texts(batting.getChildAt(0)).containsAll(Arrays.asList("Callum Reid", "c Karan Bhatia b Ravi Sundar", "131", "(236)")));
        assertEquals(3, bowling.getChildCount());
        assertTrue(texts(bowling.getChildAt(0)).containsAll(Arrays.asList("Ravi Sundar", "42.5", "118", "2.75")));
        // Fall of wickets lists each entry as batter runs(overs), separated by commas.
        assertEquals("Callum Reid 34(10.4), Liam Brewer 68(21.2), Nathan Cole 103(32.1)",
                ((TextView) detail.findViewById(R.id.txtFallOfWicketTeam1)).getText().toString());
    }

    @Test
    public void scoreboardHeadersExpandAndCollapseAndAPullReloadsIt() throws Exception {
        Activity screen = fromHome(R.id.llRecentMatch, ParentRecentMatchActivity.class);
        // Row 1 of the recent ODI tab is the match where England batted first.
        final MatchDetailActivity detail = open(screen, rows(tab(screen, "ODI")).getChildAt(1));
        assertEquals(Arrays.asList("England", "244/8 (50.0)"), texts(detail.findViewById(R.id.llExpendTeam1)));
        View team1 = detail.findViewById(R.id.llTeam1ScoreBoard);
        View team2 = detail.findViewById(R.id.llTeam2ScoreBoard);
        // Team 1's board starts open and team 2's closed; the clicks below show each header
        // toggles its own board, since reopening team 1 leaves team 2 as it was.
        assertEquals(View.VISIBLE, team1.getVisibility());
        assertEquals(View.GONE, team2.getVisibility());
        detail.findViewById(R.id.llExpendTeam1).performClick();
        detail.findViewById(R.id.llExpendTeam2).performClick();
        assertEquals(View.GONE, team1.getVisibility());
        assertEquals(View.VISIBLE, team2.getVisibility());
        detail.findViewById(R.id.llExpendTeam1).performClick();
        assertEquals(View.VISIBLE, team1.getVisibility());

        // Robolectric draws no frames, so the spinner's animation, whose end calls the screen's
        // refresh listener, never ends: the test calls that listener.
        final RecyclerView batting = detail.findViewById(R.id.rvBattingTeam1);
        final RecyclerView.Adapter shown = batting.getAdapter();
        // mListener is SwipeRefreshLayout's private refresh listener, read with Robolectric's
        // reflection helper.
        SwipeRefreshLayout.OnRefreshListener pull = ReflectionHelpers.getField(detail.findViewById(R.id.swipeRefreshLayout), "mListener");
        pull.onRefresh();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The reload is done once the batting list holds an adapter other than the one
                // shown before the pull.
                return batting.getAdapter() != shown;
            }
        });
    }

    @Test
    public void matchRatesListWhatTheirEndpointReturns() throws Exception {
        Activity rates = fromHome(R.id.llUpcomingMatcheRate, UpcomingMatchRatesActivity.class);
        RecyclerView rv = rates.findViewById(R.id.rv);
        waitForRows(rv);
        assertEquals(Arrays.asList("Australia vs Pakistan, 1st ODI", "England vs India, 1st T20"), names(rv));
        // Each rate row shows both teams' short names with their rates, separated by a bar.
        assertTrue(texts(rv).containsAll(Arrays.asList("AUS 1.65 | PAK 2.30", "ENG 1.90 | IND 1.95")));
    }

    private DashboardActivity home() throws Exception {
        final DashboardActivity home = launch(DashboardActivity.class, null);
        final ViewPager matches = home.findViewById(R.id.viewPager);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits only until featured matches arrive, not until every request is answered.
                return matches.getAdapter() != null && matches.getAdapter().getCount() > 0;
            }
        });
        return home;
    }

    /**
     * Taps a home tile and opens the screen it starts.
     */
    private <T extends Activity> T fromHome(int tile, Class<T> screen) throws Exception {
        DashboardActivity home = home();
        home.findViewById(tile).performClick();
        // ButterKnife takes clicks again once the main looper has run.
        ShadowLooper.idleMainLooper();
        Intent intent = nextStarted(home);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return launch(screen, intent);
    }

    /**
     * Shows the tab titled title and returns its page once its rows are laid out.
     */
    private View tab(Activity screen, String title) throws Exception {
        final ViewPager pager = screen.findViewById(R.id.viewPager);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return pager.getAdapter() != null;
            }
        });
        int index = 0;
        // Scans the page titles from 0; the title must be one of the pager's tabs.
        while (!title.equals(pager.getAdapter().getPageTitle(index))) {
            index++;
        }
        // false switches without animation, so the page is selected at once.
        pager.setCurrentItem(index, false);
        // The fragment getItem gives for that index is the one whose view appears once the pager
        // attaches it.
        final Fragment fragment = ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return fragment.getView() != null;
            }
        });
        waitForRows(rows(fragment.getView()));
        return fragment.getView();
    }

    private static RecyclerView rows(View page) {
        return page.findViewById(R.id.rv);
    }

    private static void waitForRows(final RecyclerView rv) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Reads as hidden || (items > 0 && every item laid out): a list hidden for the
                // no-data image passes at once, a shown one waits until every item has a child
                // view.
                return rv.getVisibility() != View.VISIBLE || rv.getAdapter().getItemCount() > 0
                        && rv.getChildCount() == rv.getAdapter().getItemCount();
            }
        });
    }

    private static List<String> names(View list) {
        // Takes either a list or a page that contains one.
        RecyclerView rv = list instanceof RecyclerView ? (RecyclerView) list : rows(list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            names.add(((TextView) rv.getChildAt(i).findViewById(R.id.txtMatchName)).getText().toString());
        }
        return names;
    }

    private static void assertNoData(View page, int image) {
        ImageView noData = page.findViewById(R.id.imgNoData);
        assertEquals(View.VISIBLE, noData.getVisibility());
        // The drawable's shadow tells which resource it was created from.
        assertEquals(image, shadowOf(noData.getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, rows(page).getVisibility());
    }

    /**
     * Taps a match and opens the scoreboard it starts, once its first rows show.
     */
    private static MatchDetailActivity open(Activity from, View match) throws Exception {
        match.performClick();
        Intent intent = nextStarted(from);
        assertEquals(MatchDetailActivity.class.getName(), intent.getComponent().getClassName());
        final MatchDetailActivity detail = launch(MatchDetailActivity.class, intent);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A first batting row means the scoreboard's answer has arrived and been shown.
                return ((RecyclerView) detail.findViewById(R.id.rvBattingTeam1)).getChildCount() > 0;
            }
        });
        return detail;
    }
}
