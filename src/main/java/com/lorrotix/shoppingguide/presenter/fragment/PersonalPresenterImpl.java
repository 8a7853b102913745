/*
 * Backs the personal tab, which has no list. It measures and empties the app's cache directory,
 * reads the installed version name, shares a download message, and opens web pages chosen by code
 * from string arrays. The update check compares the server's version with the installed one part
 * by part, then either opens the server's address or shows a toast. Measuring and deleting both
 * walk the cache tree recursively.
 */
package com.lorrotix.shoppingguide.presenter.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import com.dataoke.shoppingguide.app559507.R;
import com.lorrotix.shoppingguide.presenter.fragment.contract.PersonalPresenter;
import com.lorrotix.shoppingguide.ui.fragment.views.HeaderViews;
import com.lorrotix.shoppingguide.util.HttpUtil;

import org.json.JSONObject;

import java.io.File;
import java.util.Locale;

/**
 * The personal tab: the cache size and version, clearing the cache, sharing, the update check and
 * the shopping site's pages.
 */
public class PersonalPresenterImpl implements PersonalPresenter {

    private HeaderViews views;

    public PersonalPresenterImpl(HeaderViews views) {
        this.views = views;
    }

    @Override
    public void loadPersonalInfo() {
        // Shows the size of the whole cache tree; for example, 1536 bytes displays as 1.5KB.
        views.getCacheSizeView().setText(formatSize(sizeOf(views.getHostActivity().getCacheDir())));
        views.getVersionNameView().setText(versionName());
    }

    /**
     * 30001 cart, 30002 orders, 30003 logistics, 30004 after-sale.
     */
    @Override
    public void openTradePage(int code) {
        // The code becomes an array index, so 30003 reads entry 2, and the array must keep the
        // page order listed above.
        open(views.getHostActivity().getResources().getStringArray(R.array.trade_page_urls)[code - 30001]);
    }

    /**
     * 20005 footprints, 20006 feedback, 20007 service, 20008 about us.
     */
    @Override
    public void openPage(int code) {
        // Likewise, 20007 reads entry 2 of its own array.
        open(views.getHostActivity().getResources().getStringArray(R.array.personal_page_urls)[code - 20005]);
    }

    private void open(String url) {
        views.getHostActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    public void clearCache() {
        Activity activity = views.getHostActivity();
        // Deletes the contents of the cache directory and leaves the directory itself in place. A
        // null listing deletes nothing.
        File[] files = activity.getCacheDir().listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            delete(files[i]);
        }
        // Measures again after deleting, so anything that could not be removed still counts toward
        // the size.
        views.getCacheSizeView().setText(formatSize(sizeOf(activity.getCacheDir())));
        Toast.makeText(activity, R.string.cache_cleared, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void shareApp() {
        Activity activity = views.getHostActivity();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT,
                activity.getString(R.string.app_name) + " " + activity.getString(R.string.app_download_url));
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_title)));
    }

    /**
     * A newer version on the server opens its download address; otherwise a message says the app
     * is up to date, or that the check failed.
     */
    @Override
    public void checkUpdate() {
        final Activity activity = views.getHostActivity();
        HttpUtil.get(activity, "version", new HttpUtil.Callback() {
            @Override
            public void onSuccess(JSONObject json) {
                // Versions are compared numerically part by part, so 1.10 counts as newer than
                // 1.9.
                if (isNewer(json.optString("version"), versionName())) {
                    open(json.optString("url"));
                } else {
                    Toast.makeText(activity, R.string.update_latest, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Exception e) {
                Toast.makeText(activity, R.string.update_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private String versionName() {
        Activity activity = views.getHostActivity();
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Missing parts count as 0, so 2.1 equals 2.1.0 and is not newer. The first differing part
     * decides; for example, 2.3.1 against 2.2.9 stops at 3 > 2.
     */
    private static boolean isNewer(String latest, String current) {
        String[] a = latest.split("\\.");
        String[] b = current.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i]) : 0;
            int y = i < b.length ? Integer.parseInt(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }

    /**
     * A plain file counts its length and a directory sums its children. Anything that listFiles
     * cannot list adds 0.
     */
    private static long sizeOf(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            size += sizeOf(files[i]);
        }
        return size;
    }

    private static void delete(File file) {
        // Children are deleted first because File.delete removes a directory only when it is
        // empty.
        File[] files = file.listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            delete(files[i]);
        }
        file.delete();
    }

    /**
     * B under a kilobyte, then KB, then MB.
     */
    static String formatSize(long bytes) {
        // 1023 gives 1023B, 1024 gives 1.0KB, and 1048576 gives 1.0MB. Locale.US keeps the decimal
        // point a dot in every locale.
        if (bytes < 1024) {
            return bytes + "B";
        }
        if (bytes < 1024 * 1024) {
            return String.format(Locale.US, "%.1fKB", bytes / 1024.0);
        }
        return String.format(Locale.US, "%.1fMB", bytes / (1024.0 * 1024));
    }
}
