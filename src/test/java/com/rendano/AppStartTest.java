/*
 * A single Robolectric test that launches the dashboard against the local score server and waits
 * until both the match pager and the news list have items. It then checks that known strings from
 * the server data appear among the visible texts, printing them as well. Finally it renders the
 * whole window into a 1080 by 1920 PNG. Native graphics mode gives the canvas real rendering, so
 * the file holds the drawn screen rather than a blank image.
 */
package com.rendano;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rendano.views.activity.DashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.Callable;

import static com.rendano.AppTestSupport.texts;
import static com.rendano.AppTestSupport.waitFor;
import static org.junit.Assert.assertTrue;

/**
 * The start: the launcher as Android opens it, on the stand-in server's data. It prints what the
 * home screen shows and writes target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void startsToHomeWithServerData() throws Exception {
        // Started before the dashboard loads, so the app's URL class picks up this server's
        // address.
        AppTestSupport.startServer();
        final DashboardActivity activity = AppTestSupport.launch(DashboardActivity.class, null);
        final ViewPager matches = activity.findViewById(R.id.viewPager);
        final RecyclerView news = activity.findViewById(R.id.rv);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The pager's adapter is null-checked before getCount is called, while the list's
                // adapter is read directly.
                return matches.getAdapter() != null && matches.getAdapter().getCount() > 0
                        && news.getAdapter().getItemCount() > 0;
            }
        });
        View home = activity.findViewById(R.id.main);
        // texts skips hidden views and their children and ignores empty text views, so only what
        // is actually shown is listed.
        List<String> shown = texts(home);
        System.out.println("Home screen, from the stand-in server at " + AppTestSupport.server.url() + ":");
        for (String text : shown) {
            System.out.println("  " + text);
        }
        assertTrue(shown.contains("India vs Australia, 3rd ODI"));
        assertTrue(shown.contains("Click Here to Open Live Line"));
        assertTrue(shown.contains("Mehra's century puts India 1-0 up"));
        assertTrue(shown.contains("Current Matches"));

        View root = activity.getWindow().getDecorView();
        // The decor view is measured and laid out at exactly 1080 by 1920 before drawing, because
        // an unlaid view has zero size and draws nothing.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/home.png");
        FileOutputStream out = new FileOutputStream(png);
        // PNG is lossless, so the quality value of 100 has no effect; the path is relative to the
        // working directory, and the target directory must already exist for the stream to open.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
