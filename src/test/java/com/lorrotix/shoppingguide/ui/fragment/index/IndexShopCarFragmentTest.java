/*
 * Checks the cart tab, page 4 of viewpager_main, and its webview_shop_car WebView. It covers when
 * the cart page loads, how progress and title reach the tab's views, how the tab's WebViewClient
 * handles links, what its rows do, and how it answers the back key. Each test starts MainActivity,
 * checks that nothing was loaded before the tab is selected, then selects tab 4 and keeps the
 * shadow and the WebViewClient installed by then.
 */
package com.lorrotix.shoppingguide.ui.fragment.index;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dataoke.shoppingguide.app559507.R;
import com.lorrotix.shoppingguide.TestApp;
import com.lorrotix.shoppingguide.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import static com.lorrotix.shoppingguide.TestApp.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The cart tab as MainActivity hosts it. Robolectric's WebView records what it is asked to load;
 * the tests call the page callbacks that a loaded page would.
 */
@RunWith(RobolectricTestRunner.class)
public class IndexShopCarFragmentTest {

    /**
     * CART is the base cart page the tab opens; ITEM is a page reached from it.
     */
    private static final String CART = "http://h5.m.taobao.com/mlapp/cart.html";
    private static final String ITEM = "https://h5.m.taobao.com/item.htm?id=1";

    private MainActivity activity;
    private View cartTab;
    private WebView webView;
    private ShadowWebView shadow;
    private WebViewClient client;

    @Before
    public void openCartTab() throws Exception {
        activity = TestApp.startMain();
        webView = (WebView) activity.findViewById(R.id.webview_shop_car);
        // Nothing is loaded until the tab is selected, so the cart loads on selection rather than
        // when the activity starts.
        assertNull(shadowOf(webView).getLastLoadedUrl());
        cartTab = TestApp.selectTab(activity, 4).getView();
        TestApp.settle(200);
        shadow = shadowOf(webView);
        client = shadow.getWebViewClient();
    }

    @Test
    public void selectingTheTabLoadsTheCartOnceWithItsTitleAndProgress() throws Exception {
        assertEquals(CART, shadow.getLastLoadedUrl());
        // The progress bar mirrors the value passed to onProgressChanged, here 40.
        shadow.getWebChromeClient().onProgressChanged(webView, 40);
        assertEquals(40, ((ProgressBar) cartTab.findViewById(R.id.progress_shop_car)).getProgress());
        shadow.getWebChromeClient().onReceivedTitle(webView, "My cart");
        assertEquals("My cart", ((TextView) cartTab.findViewById(R.id.tv_shop_car_top_title)).getText().toString());

        // Starting a page shows the progress bar, and finishing the cart page hides it and clears
        // history, so back cannot lead to pages before the cart.
        client.onPageStarted(webView, CART, null);
        assertTrue(shown(cartTab.findViewById(R.id.progress_shop_car)));
        client.onPageFinished(webView, CART);
        assertFalse(shown(cartTab.findViewById(R.id.progress_shop_car)));
        assertTrue(shadow.wasClearHistoryCalled());

        // After leaving the tab and coming back, the last loaded URL is still ITEM, so selecting
        // the tab again does not reload the cart.
        webView.loadUrl(ITEM);
        TestApp.selectTab(activity, 0);
        TestApp.selectTab(activity, 4);
        TestApp.settle(200);
        assertEquals(ITEM, shadow.getLastLoadedUrl());

        // leaving the tab's view stops its WebView, whose clients would call the unbound views
        Fragment cart = TestApp.page((ViewPager) activity.findViewById(R.id.viewpager_main), 4);
        activity.getSupportFragmentManager().beginTransaction().detach(cart).commit();
        // executePendingTransactions runs the detach now, so the view is gone before the destroy
        // check.
        activity.getSupportFragmentManager().executePendingTransactions();
        assertTrue(shadow.wasDestroyCalled());
    }

    @Test
    public void backToCartRowShowsOffTheCartAndItsRowsReloadAndGoBackToTheCart() throws Exception {
        View backToCart = cartTab.findViewById(R.id.linear_shop_car_top_load_base);
        View tvFix = cartTab.findViewById(R.id.tv_fix);
        // On the base cart, the back-to-cart row is hidden and tv_fix is shown; on any other page
        // the two swap.
        client.onPageStarted(webView, CART, null);
        assertFalse(shown(backToCart));
        assertTrue(shown(tvFix));

        // True means the client loads the link itself in the same WebView, which makes ITEM the
        // last loaded URL.
        assertTrue(client.shouldOverrideUrlLoading(webView, ITEM));
        assertEquals(ITEM, shadow.getLastLoadedUrl());
        client.onPageStarted(webView, ITEM, null);
        assertTrue(shown(backToCart));
        assertFalse(shown(tvFix));

        cartTab.findViewById(R.id.linear_shop_car_top_refresh).performClick();
        assertEquals(1, shadow.getReloadInvocations());
        // The back-to-cart row loads CART again and clears history, as finishing the cart page
        // did.
        backToCart.performClick();
        assertEquals(CART, shadow.getLastLoadedUrl());
        assertTrue(shadow.wasClearHistoryCalled());
    }

    @Test
    public void shoppingAppLinksStartOnlyWhenThatAppIsInstalled() {
        PackageInfo taobao = new PackageInfo();
        taobao.packageName = "com.taobao.taobao";
        // Only com.taobao.taobao is installed, so a taobao link may start an app while tmall and
        // weixin links may not.
        shadowOf(activity.getPackageManager()).installPackage(taobao);

        assertTrue(client.shouldOverrideUrlLoading(webView, "taobao://item.taobao.com/item.htm?id=1"));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("taobao", started.getScheme());

        assertTrue(client.shouldOverrideUrlLoading(webView, "tmall://page.tm/shop"));
        // These links are still kept (true) but start nothing, and the WebView stays on CART
        // instead of loading them.
        assertTrue(client.shouldOverrideUrlLoading(webView, "weixin://dl/chat"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(CART, shadow.getLastLoadedUrl());
    }

    @Test
    public void backKeyStepsBackThroughThePagesHistoryButNotFromTheBaseCart() {
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // With ITEM loaded and history available, the back key is kept and calls goBack once.
        client.shouldOverrideUrlLoading(webView, ITEM);
        shadow.setCanGoBack(true);
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, shadow.getGoBackInvocations());

        client.shouldOverrideUrlLoading(webView, ITEM);
        // This round ends on another cart URL, an https one under awp/base. Back must then not
        // call goBack, so the count stays at 1 even though setCanGoBack is true.
        client.shouldOverrideUrlLoading(webView, "https://h5.m.taobao.com/awp/base/cart.html");
        shadow.setCanGoBack(true);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(1, shadow.getGoBackInvocations());
    }
}
