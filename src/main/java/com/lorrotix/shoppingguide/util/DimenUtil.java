/*
 * Converts dp to whole pixels by display density, rounding to nearest: 3 dp at density 1.5 is 4.5,
 * which rounds to 5.
 */
package com.lorrotix.shoppingguide.util;

import android.content.Context;

public class DimenUtil {

    public static int dpToPx(Context context, double dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5);
    }
}
