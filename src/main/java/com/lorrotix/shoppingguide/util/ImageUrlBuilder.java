/*
 * Appends a size query to a picture address according to the view type; unknown types pass the
 * address through unchanged.
 */
package com.lorrotix.shoppingguide.util;

import android.text.TextUtils;

/**
 * The address of a picture on the server in the size that a view shows it at: 40001 a goods picture,
 * 40003 a banner or header picture.
 */
public class ImageUrlBuilder {

    public static String build(String url, int type) {
        // A null or empty address gives an empty string, never a size query on its own.
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        switch (type) {
            case 40001:
                return url + "?size=310x310";
            case 40003:
                return url + "?size=750x300";
            default:
                return url;
        }
    }
}
