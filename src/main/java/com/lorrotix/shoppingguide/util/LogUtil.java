/*
 * Sends debug-level messages to the Android log, under the given tag or the fixed app tag.
 */
package com.lorrotix.shoppingguide.util;

import android.util.Log;

/**
 * Writes to the Android log.
 */
public class LogUtil {

    private static final String TAG = "ShoppingGuide";

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
