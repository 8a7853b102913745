/*
 * Toggles a back-to-cart row and a replacement text according to whether the starting page's
 * address is one of two cart pages.
 */
package com.lorrotix.shoppingguide.util;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class WebViewHelper {

    /**
     * Called at each page start: off the cart, the back-to-cart row shows; on one of the cart
     * addresses it hides and tvFix takes its place.
     */
    public static void handlePageStart(Activity activity, String url, WebView webView,
                                       LinearLayout backToCartRow, TextView tvFix) {
        // Matched as a substring anywhere in the address, so a scheme or query string doesn't stop
        // a match; a null url throws here.
        boolean isCart = url.contains("h5.m.taobao.com/mlapp/cart.html")
                || url.contains("h5.m.taobao.com/awp/base/cart.html");
        backToCartRow.setVisibility(isCart ? View.GONE : View.VISIBLE);
        tvFix.setVisibility(isCart ? View.VISIBLE : View.GONE);
    }
}
