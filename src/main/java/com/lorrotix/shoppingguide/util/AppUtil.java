/*
 * Checks installation by asking the package manager for the package's info: a
 * NameNotFoundException means not installed, and any return means installed. Other exceptions are
 * not caught.
 */
package com.lorrotix.shoppingguide.util;

import android.content.pm.PackageManager;

import com.lorrotix.shoppingguide.ShoppingGuideApp;

public class AppUtil {

    /**
     * Whether the package is installed, asked of the package manager through the application's
     * context.
     */
    public static boolean isAppInstalled(String packageName) {
        try {
            ShoppingGuideApp.getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
