/*
 * Test helpers shared by the Robolectric classes: one static GoodsServer on a fixed port, activity
 * start, tab taps through the bottom bar's title views, and looper pumping. Answers come from
 * HttpUtil's worker threads and are posted to the main looper. For that reason waitFor and settle
 * alternate idling that looper with real sleeps until the posts arrive.
 */
package com.lorrotix.shoppingguide;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app559507.R;
import com.lorrotix.shoppingguide.ui.activity.MainActivity;

import org.robolectric.Robolectric;

import java.nio.file.Paths;
import java.util.concurrent.Callable;

import goodsserver.GoodsServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the goods server stand-in where the app's server_url setting points, and runs the main
 * looper until the app's answers have come.
 */
public class TestApp {

    public static final int PORT = 8765;
    private static GoodsServer server;

    public static void startServer(String dataFile) throws Exception {
        // Stopping first means only one server holds the port at a time.
        stopServer();
        server = GoodsServer.start(PORT, Paths.get(dataFile));
    }

    public static void startServer() throws Exception {
        // The path is relative to the directory the tests run in.
        startServer("stubs/goods-server/goods.tsv");
    }

    public static void stopServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    public static MainActivity startMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps the bottom bar's tab and returns its page. */
    public static Fragment selectTab(MainActivity activity, int index) {
        // Child 0 of the bar is its title row, so the index picks the title view to click.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.tab_main_bottom)).getChildAt(0);
        tabs.getChildAt(index).performClick();
        // Idling runs the page change the click queued before the fragment is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        return page((ViewPager) activity.findViewById(R.id.viewpager_main), index);
    }

    public static Fragment page(ViewPager pager, int index) {
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
    }

    public static Fragment page(Fragment parent, int index) {
        // Needs the parent's view to exist already and to hold a pager with the id viewpager.
        return page((ViewPager) parent.getView().findViewById(R.id.viewpager), index);
    }

    public static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // A wall-clock deadline, since worker threads need real time to answer between idles.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            // The short sleep lets background requests make progress between idles.
            Thread.sleep(20);
        }
    }

    /** Runs the main looper through the given time, so that animations and pictures finish. */
    public static void settle(long millis) throws Exception {
        // Advances the looper clock in 50 ms steps: 5000 gives 100 steps and about 2 s of real
        // sleep, and 100 gives 2 steps.
        for (long step = 0; step < millis; step += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }
}
