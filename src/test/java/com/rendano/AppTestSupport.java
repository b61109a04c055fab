package com.rendano;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.google.firebase.provider.FirebaseInitProvider;
import com.rendano.views.fragments.BaseFragment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.Callable;

import scoreapi.ScoreApiServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stand-in score server once per Robolectric sandbox (each has its own copy of this
 * class and of the app's) and points the app at it, and waits for the app's requests, which come
 * back on other threads.
 */
public class AppTestSupport {
    public static ScoreApiServer server;

    /**
     * Call before the app's classes load: AppUrls reads the server's address when it loads.
     */
    public static synchronized void startServer() throws Exception {
        if (server == null) {
            server = ScoreApiServer.start(0);
            System.setProperty("rendano.mainLine", server.url());
        }
        // ButterKnife ignores clicks until the main looper has run after the last one; a test that
        // ended before that would leave them ignored in the next test of this sandbox.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // Android creates the manifest's providers at process start; Robolectric leaves it to us.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.akt.fairline.firebaseinitprovider");
    }

    public static <T extends Activity> T launch(Class<T> activityClass, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(activityClass, intent).setup();
        return controller.get();
    }

    /**
     * Runs the main looper until condition holds, for at most ten seconds.
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    /**
     * Closes screen, then has request send fragment's request once more, as when its answer comes
     * after the user left, and runs what the answer leaves on the main looper.
     */
    public static void answerAfterClosing(ActivityController<?> screen, BaseFragment fragment, Runnable request) throws Exception {
        screen.pause().stop().destroy();
        final boolean[] answered = {false};
        fragment.requestModel.addObserver(new Observer() {
            @Override
            public void update(Observable observable, Object data) {
                answered[0] = true;
            }
        });
        request.run();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return answered[0];
            }
        });
        // The fragment, had it still listened, heard the answer just after this observer did.
        Thread.sleep(100);
        ShadowLooper.idleMainLooper();
    }

    /**
     * The next activity that activity started, or null.
     */
    public static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * The texts of the visible text views under view, in layout order.
     */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /**
     * The Test, ODI and T20 tab buttons under root: only the one at index tab is styled as chosen.
     */
    public static void assertTabSelected(View root, int tab) {
        int[] buttons = {R.id.btnTest, R.id.btnODI, R.id.btnT20};
        int[] selected = {R.drawable.bg_tab_left_selected, R.drawable.bg_tab_center_selected, R.drawable.bg_tab_right_selected};
        int[] unselected = {R.drawable.bg_tab_left_unselected, R.drawable.bg_tab_center_unselected, R.drawable.bg_tab_right_unselected};
        for (int j = 0; j < 3; j++) {
            Button button = root.findViewById(buttons[j]);
            assertEquals(j == tab ? Color.WHITE : Color.BLACK, button.getCurrentTextColor());
            assertEquals(j == tab ? selected[j] : unselected[j], shadowOf(button.getBackground()).getCreatedFromResId());
        }
    }
}
