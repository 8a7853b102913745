// Stand-in for the SwipeToLoadLayout library's layout, which no registry serves. It hands the
// pull-down gesture and the refreshing circle to the support library's SwipeRefreshLayout.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

public class SwipeToLoadLayout extends SwipeRefreshLayout {

    // qualified: the simple name would be the inherited SwipeRefreshLayout.OnRefreshListener
    private com.aspsine.swipetoloadlayout.OnRefreshListener listener;

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A pull down while the list (the child swipe_target) is at its top calls the listener.
     */
    public void setOnRefreshListener(final com.aspsine.swipetoloadlayout.OnRefreshListener listener) {
        this.listener = listener;
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                listener.onRefresh();
            }
        });
    }

    /**
     * Shows or ends the refreshing state; starting it calls the listener as a pull down does.
     */
    @Override
    public void setRefreshing(boolean refreshing) {
        boolean start = refreshing && !isRefreshing();
        super.setRefreshing(refreshing);
        if (start && listener != null) {
            listener.onRefresh();
        }
    }
}
