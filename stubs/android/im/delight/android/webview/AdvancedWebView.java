// Stand-in for the AdvancedWebView library, which no registry serves: a plain WebView that takes
// the host activity and the page listener.
package im.delight.android.webview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.WebView;

public class AdvancedWebView extends WebView {

    protected Activity activity;
    protected Listener listener;

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(Activity activity, Listener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /** The page listener. */
    public interface Listener {
        void onPageStarted(String url, Bitmap favicon);

        void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength,
                                 String contentDisposition, String userAgent);

        void onPageError(int errorCode, String description, String failingUrl);

        void onPageFinished(String url);

        void onExternalPageRequest(String url);
    }
}
