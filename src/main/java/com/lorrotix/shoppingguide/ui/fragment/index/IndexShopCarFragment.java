/*
 * Shows a cart web page in an AdvancedWebView, with a title bar, a progress bar, and refresh and
 * reload-base buttons. inflateView stores the WebView and title view in static fields and calls
 * initData, which posts a delayed message so the Handler loads the cart URL. initViews installs
 * clients that track progress, titles and history; http and https links stay in the WebView, and
 * other schemes go to an installed app. The static handleBackKey lets a caller route the back key
 * into WebView history, steered by the shared isBaseCartLoad flag.
 */
package com.lorrotix.shoppingguide.ui.fragment.index;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app559507.R;
import com.lorrotix.shoppingguide.ui.fragment.base.BaseFragment;
import com.lorrotix.shoppingguide.util.AppUtil;
import com.lorrotix.shoppingguide.util.LogUtil;
import com.lorrotix.shoppingguide.util.WebViewHelper;

import im.delight.android.webview.AdvancedWebView;

public class IndexShopCarFragment extends BaseFragment implements View.OnClickListener, AdvancedWebView.Listener {
    @Bind(R.id.linear_shop_car_top_refresh)
    LinearLayout linearShopCarTopRefresh;
    @Bind(R.id.linear_shop_car_top_load_base)
    LinearLayout linearShopCarTopReload;
    @Bind(R.id.progress_shop_car)
    ProgressBar progressShopCar;
    @Bind(R.id.tv_fix)
    TextView tvFix;
    /**
     * These are static so handleBackKey can reach them. Each inflateView overwrites them, so they
     * point at the most recently inflated instance until onDestroyView lets them go.
     */
    private static AdvancedWebView webView;

    private static String url = "http://h5.m.taobao.com/mlapp/cart.html";
    private static TextView titleView;
    /**
     * Set by shouldOverrideUrlLoading and by the reload-base button, then read and reset by
     * handleBackKey. While it is true, the next back key is not consumed.
     */
    private static boolean isBaseCartLoad = false;
    /**
     * A Handler built without a looper uses the looper of the thread that creates the fragment, so
     * loadCartUrl touches the WebView on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                loadCartUrl();
            } else if (msg.what == 1) {
            }
        }
    };

    @Override
    protected void initData() {
        // isPrepared is reset at once, so the cart loads only once per inflateView even if
        // initData is called again while visible.
        if (isVisibleToUser && isPrepared){
            isPrepared = false;
            LogUtil.log("Title", "" + webView.getTitle());
            // The load runs 100 ms later from the handler. onDestroyView removes message 0, so a
            // queued load never runs against a released WebView.
            handler.sendEmptyMessageDelayed(0,100);
        }
    }

    @Override
    protected void initViews() {
        linearShopCarTopRefresh.setOnClickListener(this);
        linearShopCarTopReload.setOnClickListener(this);
        webView.setListener(getActivity(), this);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                String url1 = view.getUrl();
                //跳转到购物车之后清空记录
                if (url1.contains("http://h5.m.taobao.com/mlapp/cart.html")
                        || url1.contains("h5.m.taobao.com/awp/base/cart.html")
                        || url1.contains("h5.m.taobao.com/mlapp/cart.html")) {
                    // contains matches any URL holding one of the three cart paths, including one
                    // with a query string appended. After clearHistory, canGoBack is false, so
                    // handleBackKey leaves the key to its caller.
                    view.clearHistory();
                }
                progressShopCar.setVisibility(View.GONE);
                titleView.setText(view.getTitle());
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressShopCar.setVisibility(View.VISIBLE);
                WebViewHelper.handlePageStart(getActivity(), url, webView, linearShopCarTopReload, tvFix);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Records whether the latest link targets the base cart page. For example, a URL
                // containing /awp/base/cart.html sets the flag, so the next back press returns
                // false from handleBackKey.
                if (url.contains("h5.m.taobao.com/awp/base/cart.html")) {
                    isBaseCartLoad = true;
                } else {
                    isBaseCartLoad = false;
                }
                LogUtil.log("url---->?", "" + url);
                String scheme;
                // http and https links load in this same WebView. Returning true tells the WebView
                // that the app has handled the link.
                if (url.startsWith("http:") || url.startsWith("https:")) {

                    view.loadUrl(url);
                    return true;
                }else {
                    // Any other scheme becomes an ACTION_VIEW intent, started only when
                    // isSchemeAppInstalled approves it. Otherwise the link is dropped, because the
                    // method still returns true.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    scheme = intent.getScheme();
                    if(isSchemeAppInstalled(scheme)){
                        startActivity(intent);
                    }
                }
                return true;


            }
        });

        webView.setWebChromeClient(new WebChromeClient() {

            public void onProgressChanged(WebView view, int newProgress) {
                progressShopCar.setProgress(newProgress);
            }

            //标题
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                titleView.setText(title);
            }
        });
    }

    @Override
    public void initListeners() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_shop_car, container, false);
        // These two views are found by hand, not by @Bind, because they go into static fields.
        // Each inflate overwrites the views of any earlier instance.
        titleView = (TextView) rootView.findViewById(R.id.tv_shop_car_top_title);
        webView = (AdvancedWebView) rootView.findViewById(R.id.webview_shop_car);
        // Setting isPrepared here and calling initData queues the cart load as soon as the layout
        // exists, provided the fragment is visible.
        isPrepared = true;
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The WebView stops with the view, so its clients call none of the views unbound below,
        // and a cart load still waiting is dropped.
        handler.removeMessages(0);
        webView.destroy();
        webView = null;
        titleView = null;
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_shop_car_top_refresh:
                webView.reload();
                break;
            case R.id.linear_shop_car_top_load_base:
                // Together with clearHistory, the flag makes the next back key fall through to the
                // caller.
                isBaseCartLoad = true;
                loadCartUrl();
                webView.clearHistory();
                break;
            default:
                break;
        }
    }
    @Override
    public void onPageStarted(String url, Bitmap favicon) {

    }

    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength,
                                    String contentDisposition, String userAgent) {

    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {

    }

    @Override
    public void onPageFinished(String url) {

    }

    @Override
    public void onExternalPageRequest(String url) {

    }

    private static void goBackWebView() {
        LogUtil.log("true---->?",""+String.valueOf(isBaseCartLoad));
            if (webView.canGoBack()) {
                webView.goBack();
            }
    }

    // 地址缺少协议头时补上 http://
    private void loadCartUrl() {
        if (url == null || "".equals(url)) {
            return;
        }
        if (url.startsWith("http://") || url.startsWith("https://")
                ) {
            webView.loadUrl(url);
        } else if (url.startsWith("www.") || url.startsWith("m.") || url.startsWith("h5.")) {
            url = "http://" + url;
            webView.loadUrl(url);
        } else {
            webView.loadUrl(url);
        }
    }
    /**
     * Needs a live view, since onDestroyView sets webView and titleView to null. Example: on a
     * page reached by a link with the flag false, back steps once and returns true. After a base
     * cart link has set the flag, back returns false and clears the flag.
     */
    public static boolean handleBackKey(int keycode,KeyEvent keyEvent) {
        boolean result;
        // The back key is consumed only when history exists and the base cart flag is off.
        // Otherwise the flag is reset and false is returned so the caller handles the key.
        if (keycode == KeyEvent.KEYCODE_BACK&&webView.canGoBack()&&!isBaseCartLoad) {
            goBackWebView();
            result = true;
            // The title is copied right after goBack, which starts navigation without waiting for
            // it. onReceivedTitle updates the title again when the page reports it.
            titleView.setText(webView.getTitle());
        } else {
            isBaseCartLoad = false;
            result = false;
        }
        return result;
    }
    //判断是否安装了对应的app
    private boolean isSchemeAppInstalled(String scheme) {
        // Only the two listed schemes can yield true, and only when AppUtil finds the matching
        // package. Any other scheme gives false. For example, the first scheme with its package
        // not installed gives false, so shouldOverrideUrlLoading drops the link.
        boolean result = true;
        if(scheme.equals("tmall")){
            if(!AppUtil.isAppInstalled("com.tmall.wireless")){
                result = false;
            }
        }else if(scheme.equals("taobao")){
            if(!AppUtil.isAppInstalled("com.taobao.taobao")){
                result = false;
            }
        }else{
            result = false;
        }
        return result;
    }

}
