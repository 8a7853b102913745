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
    protected a_2 listener;

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(Activity activity, a_2 listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /** The page listener. */
    public interface a_2 {
        void a(String url, Bitmap favicon);

        void a(String url, String title, String schemeSpecificPart, long id, String shopName, String adName);

        void a(int requestCode, String title, String url);

        void b(String title);

        void c(String url);
    }
}
