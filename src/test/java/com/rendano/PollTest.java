/*
 * Robolectric tests of the poll screen, run against the local test server that setUp starts before
 * each test. The first test opens the poll from the dashboard tile and answers it. It then
 * relaunches the same intent to check that the chosen answer, the chart and the refusal of a
 * second answer all survive into a new activity. The second test edits the server's first poll in
 * place, restores it in finally, and records the strings the pie chart draws. The helpers work as
 * a chain: device sets ANDROID_ID before launch, loaded waits for the option rows, option finds a
 * radio button among them, and submit taps and waits for the reply.
 */
package com.rendano;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.rendano.responsemodel.PollResponse;
import com.rendano.views.activity.DashboardActivity;
import com.rendano.views.activity.PollActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import static com.rendano.AppTestSupport.texts;
import static com.rendano.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The poll from the home tile: one answer per device, kept by the server, and the shares chart.
 */
@RunWith(RobolectricTestRunner.class)
public class PollTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
    }

    @Test
    public void homeTilePollTakesOneAnswerPerDevice() throws Exception {
        // Sets a device id that only this test uses before the dashboard is launched.
        device("poll-job");
        DashboardActivity home = AppTestSupport.launch(DashboardActivity.class, null);
        home.findViewById(R.id.llPolls).performClick();
        // The intent the tile started is kept, so the relaunch below opens the poll exactly as the
        // tile did.
        Intent intent = AppTestSupport.nextStarted(home);
        PollActivity poll = loaded(AppTestSupport.launch(PollActivity.class, intent));
        assertTrue(texts(poll.findViewById(R.id.main)).contains("Who will win the 3rd ODI between India and Australia?"));
        assertEquals(Arrays.asList("India", "Australia", "No result"), texts(poll.findViewById(R.id.rv)));

        // A submit with nothing chosen must only warn; the successful submit two lines later shows
        // that the warning recorded no answer.
        submit(poll, "Please choose your team.");
        option(poll, "Australia").performClick();
        submit(poll, "Your answer has been submitted.");
        // The chart appears only once an answer is in; the shares test checks that it is GONE
        // before answering.
        assertEquals(View.VISIBLE, poll.findViewById(R.id.piechart).getVisibility());
        assertEquals(View.GONE, poll.findViewById(R.id.txtNoChart).getVisibility());
        submit(poll, "You have already answered this poll.");

        // A new activity instance holds no state from the first one, so the checked option and the
        // visible chart must come from the loaded poll data.
        PollActivity again = loaded(AppTestSupport.launch(PollActivity.class, intent));
        assertEquals(View.VISIBLE, again.findViewById(R.id.piechart).getVisibility());
        assertTrue(option(again, "Australia").isChecked());
        assertFalse(option(again, "India").isChecked());
        submit(again, "You have already answered this poll.");
    }

    @Test
    public void sharesAreWholeNumbersOfTheCountsShownOncePollIsAnswered() throws Exception {
        device("poll-shares");
        // This is the live first entry of "polls", so any edit changes what the server answers;
        // the deep copy lets finally put every original key back for later tests.
        JsonObject data = AppTestSupport.server.data().getAsJsonArray("polls").get(0).getAsJsonObject();
        JsonObject saved = data.deepCopy();
        final List<String> drawn = new ArrayList<>();
        try {
            // A question of its own, so no other device's answers count here.
            data.addProperty("questionid", "shares");
            // Only the third option's count is set here; the other two counts come from the server
            // data.
            data.addProperty("countoption3", "5");
            // A bare intent is enough, because the question and options come from the edited
            // server data.
            PollActivity poll = loaded(AppTestSupport.launch(PollActivity.class, new Intent()));
            assertEquals(View.GONE, poll.findViewById(R.id.piechart).getVisibility());
            option(poll, "India").performClick();
            submit(poll, "Your answer has been submitted.");
            // A Canvas that overrides drawText stores each string the chart would paint, in order,
            // and renders nothing; the assertion on that list runs after finally, so the data is
            // restored even if drawing fails.
            poll.findViewById(R.id.piechart).draw(new Canvas() {
                @Override
                public void drawText(String text, float x, float y, Paint paint) {
                    drawn.add(text);
                }
            });
        } finally {
            // Re-adding each saved key overwrites the values changed above with the ones the poll
            // had before the test.
            for (String key : saved.keySet()) {
                data.add(key, saved.get(key));
            }
        }
        // 1, 1 and 5 of 7 are 14, 14 and 71 whole percent, drawn as parts of their sum 99.
        assertEquals(Arrays.asList("14.1 %", "India", "14.1 %", "Australia", "71.7 %", "No result"), drawn);
    }

    @Test
    public void aPollWithoutATotalStillShowsItsOptions() throws Exception {
        // The first server load is awaited before setData, so the rows checked afterwards come
        // from the injected response and not from that earlier load.
        PollActivity poll = loaded(AppTestSupport.launch(PollActivity.class, new Intent()));
        // A one-poll response built with Gson from inline JSON whose result count field carries no
        // number; the option rows must still be built from optioncount and option1 to option2.
        poll.setData(new Gson().fromJson("{\"polls\": [{\"question\": \"Who wins?\", \"optioncount\": \"2\","
                + " \"option1\": \"India\", \"option2\": \"Australia\", \"status\": \"n\", \"resultcount\": \"\"}]}", PollResponse.class));
        // loaded runs again so the wait covers the adapter that setData installs.
        assertEquals(Arrays.asList("India", "Australia"), texts(loaded(poll).findViewById(R.id.rv)));
    }

    private static void device(String id) {
        // Writes ANDROID_ID through Robolectric's secure settings, so the app reads this id from
        // the application's content resolver.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, id);
    }

    /**
     * Waits until an adapter exists and every one of its rows is laid out as a child, with at
     * least one row; option searches only children, so a partly laid-out list could miss options.
     */
    private static PollActivity loaded(final PollActivity poll) throws Exception {
        final ListView options = poll.findViewById(R.id.rv);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return options.getAdapter() != null && options.getChildCount() == options.getAdapter().getCount()
                        && options.getChildCount() > 0;
            }
        });
        return poll;
    }

    /**
     * Only laid-out children are searched; an unknown text throws AssertionError naming it, which
     * fails the test.
     */
    private static RadioButton option(PollActivity poll, String text) {
        ListView options = poll.findViewById(R.id.rv);
        for (int i = 0; i < options.getChildCount(); i++) {
            RadioButton option = options.getChildAt(i).findViewById(R.id.rbOption);
            if (option.getText().toString().equals(text)) {
                return option;
            }
        }
        throw new AssertionError("no option " + text);
    }

    /**
     * Taps submit and waits for the message it gives.
     */
    private static void submit(final PollActivity poll, final String message) throws Exception {
        poll.findViewById(R.id.btnSubmit).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // This is a plain contains check over the whole window, so a matching message
                // still on screen from an earlier tap also ends the wait.
                return texts(poll.getWindow().getDecorView()).contains(message);
            }
        });
    }
}
