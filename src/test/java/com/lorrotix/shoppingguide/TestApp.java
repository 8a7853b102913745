package com.lorrotix.shoppingguide;

import android.os.Looper;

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
        stopServer();
        server = GoodsServer.start(PORT, Paths.get(dataFile));
    }

    public static void startServer() throws Exception {
        startServer("stubs/goods-server/goods.tsv");
    }

    public static void stopServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    /** Runs the main looper for a while, so that animations and pictures finish. */
    public static void settle(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }
}
