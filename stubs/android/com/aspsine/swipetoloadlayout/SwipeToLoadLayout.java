// Stand-in for the SwipeToLoadLayout library's layout, which no registry serves. It hands the
// pull-down gesture and the refreshing circle to the support library's SwipeRefreshLayout.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The library's own SwipeToLoadLayout extends ViewGroup with no SwipeRefreshLayout behind it, so
 * inherited methods such as setColorSchemeColors exist only on this stub.
 */
public class SwipeToLoadLayout extends SwipeRefreshLayout {

    // qualified: the simple name would be the inherited SwipeRefreshLayout.OnRefreshListener
    private com.aspsine.swipetoloadlayout.OnRefreshListener listener;

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // no pull starts the refreshing circle until a listener is set
        setEnabled(false);
    }

    /**
     * A pull down while the list (the child swipe_target) is at its top calls the listener.
     */
    public void setOnRefreshListener(com.aspsine.swipetoloadlayout.OnRefreshListener listener) {
        this.listener = listener;
        setEnabled(true);
    }

    // A pull released far enough starts the circle: on this layout's own touches, or on the
    // nested scrolling of its list. The listener is called then, not at the circle's animation end.
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean wasRefreshing = isRefreshing();
        boolean handled = super.onTouchEvent(ev);
        notifyIfStarted(wasRefreshing);
        return handled;
    }

    @Override
    public void onStopNestedScroll(View target) {
        boolean wasRefreshing = isRefreshing();
        super.onStopNestedScroll(target);
        notifyIfStarted(wasRefreshing);
    }

    private void notifyIfStarted(boolean wasRefreshing) {
        if (!wasRefreshing && isRefreshing()) {
            listener.onRefresh();
        }
    }
}
