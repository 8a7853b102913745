/*
 * Drives the personal tab of a started MainActivity under Robolectric. Before each test it writes
 * a 2048-byte file under the cache's pictures folder and selects tab 5, keeping that tab's view.
 * Tests click the tab's rows and check its text, the latest toast, and the intents the activity
 * starts, which nextStarted takes one at a time. The server that TestApp may start is stopped
 * after every test, and formatSize is also checked on its own.
 */
package com.lorrotix.shoppingguide.presenter.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app559507.R;
import com.lorrotix.shoppingguide.TestApp;
import com.lorrotix.shoppingguide.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The personal tab as MainActivity hosts it.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalPresenterImplTest {

    private MainActivity activity;
    private View tab;

    @Before
    public void openPersonalTab() throws Exception {
        activity = TestApp.startMain();
        // The file sits in a pictures subfolder so the clear-cache check can test that the folder
        // itself is gone; mkdirs creates that folder in a fresh cache dir.
        File cached = new File(new File(activity.getCacheDir(), "pictures"), "a.png");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 2048 zero bytes is exactly 2 KB, which the tab must show as "2.0KB" (2048 / 1024 =
            // 2.0).
            out.write(new byte[2048]);
        }
        // The file is written before tab 5 is selected, so the size check expects the tab to count
        // it.
        tab = TestApp.selectTab(activity, 5).getView();
    }

    @After
    public void stopServer() {
        // Runs after every test, including those that start no server, so a server one test starts
        // does not answer the next.
        TestApp.stopServer();
    }

    private String text(int id) {
        return ((TextView) tab.findViewById(id)).getText().toString();
    }

    /**
     * Robolectric's getNextStartedActivity removes the intent it returns, so each call gives the
     * next started activity, or null once none is left.
     */
    private Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void tabShowsCacheSizeAndVersionAndItsRowsDoTheirJobs() {
        assertEquals("2.0KB", text(R.id.tv_personal_cache_size));
        assertEquals("1.0.0", text(R.id.tv_personal_version_name));

        tab.findViewById(R.id.linear_personal_clear_cache).performClick();
        // After clearing, the size reads "0B", which is what formatSize gives for 0.
        assertEquals("0B", text(R.id.tv_personal_cache_size));
        assertFalse(new File(activity.getCacheDir(), "pictures").exists());
        assertEquals("Cache cleared", ShadowToast.getTextOfLatestToast());

        tab.findViewById(R.id.linear_personal_share).performClick();
        // Sharing starts a chooser that wraps a SEND intent, whose text is the app name, a space
        // and the download URL string.
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Shopping Guide " + activity.getString(R.string.app_download_url),
                share.getStringExtra(Intent.EXTRA_TEXT));

        int[] rows = {R.id.linear_to_mycar, R.id.linear_to_myorder, R.id.linear_to_logistics, R.id.linear_to_after_sale,
                R.id.linear_personal_foot, R.id.linear_personal_suggestion, R.id.linear_personal_service,
                R.id.linear_personal_about_us};
        String[] trade = activity.getResources().getStringArray(R.array.trade_page_urls);
        String[] other = activity.getResources().getStringArray(R.array.personal_page_urls);
        // The first four rows map to trade_page_urls by index, and the rest start over in
        // personal_page_urls; for example, i = 4 (linear_personal_foot) expects other[0] and i = 7
        // (about us) expects other[3].
        for (int i = 0; i < rows.length; i++) {
            tab.findViewById(rows[i]).performClick();
            Intent opened = nextStarted();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals(i < 4 ? trade[i] : other[i - 4], opened.getDataString());
        }
    }

    @Test
    public void updateCheckOpensANewerVersionOrSaysItIsLatestOrThatItFailed() throws Exception {
        // No server has been started yet, so the check must fail, toast that, and open nothing.
        tab.findViewById(R.id.linear_personal_update).performClick();
        waitForToast("Update check failed");
        assertNull(nextStarted());

        TestApp.startServer("src/test/resources/version-same.tsv");
        tab.findViewById(R.id.linear_personal_update).performClick();
        waitForToast("This is the latest version");
        assertNull(nextStarted());

        // The default server data offers a newer version, so a VIEW intent for the 1.1.0 download
        // is expected instead of a toast.
        TestApp.startServer();
        tab.findViewById(R.id.linear_personal_update).performClick();
        TestApp.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // peekNextStartedActivity leaves the intent in place, so the nextStarted call
                // after the wait still gets it.
                Intent opened = shadowOf(activity).peekNextStartedActivity();
                return opened != null && Intent.ACTION_VIEW.equals(opened.getAction());
            }
        });
        assertTrue(nextStarted().getDataString().endsWith("/download/shoppingguide-1.1.0.apk"));
    }

    /**
     * The toast appears after the click has returned, so this polls through TestApp.waitFor
     * instead of asserting at once.
     */
    private void waitForToast(final String text) throws Exception {
        TestApp.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    @Test
    public void sizesReadInBytesKilobytesOrMegabytes() {
        assertEquals("0B", PersonalPresenterImpl.formatSize(0));
        // 1023 is still under 1024 and stays in bytes; 1024 is the first size shown in KB.
        assertEquals("1023B", PersonalPresenterImpl.formatSize(1023));
        assertEquals("1.0KB", PersonalPresenterImpl.formatSize(1024));
        // 1536 * 1024 = 1572864 bytes, and 1572864 / 1024 / 1024 = 1.5, shown with one decimal as
        // "1.5MB".
        assertEquals("1.5MB", PersonalPresenterImpl.formatSize(1536 * 1024));
    }
}
