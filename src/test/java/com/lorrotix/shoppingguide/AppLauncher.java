/*
 * Runs MainActivity under Robolectric with native graphics against the local goods server, pumps
 * the looper for 5 s and saves the whole window as a PNG.
 */
package com.lorrotix.shoppingguide;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.lorrotix.shoppingguide.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The app's start here, where Robolectric is its host: starts the goods server stand-in and
 * MainActivity, lets it load, and writes a picture of the window to target/screen.png.
 * mvn test -Dtest=AppLauncher. Not a test: it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        TestApp.startServer();
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            TestApp.settle(5000);
            View root = activity.getWindow().getDecorView();
            // Sized to the decor view, so the drawing covers the whole window.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // Written relative to the working directory; if target does not exist, the stream
            // throws.
            try (OutputStream out = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } finally {
            // In finally, so the port is freed even when starting or drawing fails.
            TestApp.stopServer();
        }
    }
}
