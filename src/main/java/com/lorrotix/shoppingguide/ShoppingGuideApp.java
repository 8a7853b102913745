/*
 * Keeps the application context in a static field, so code without a Context can reach it once the
 * application has been created.
 */
package com.lorrotix.shoppingguide;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the application's context for the helpers that are called without one.
 */
public class ShoppingGuideApp extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // This is set once per process, and getContext returns null before it runs.
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
