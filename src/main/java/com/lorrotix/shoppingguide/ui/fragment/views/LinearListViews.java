package com.lorrotix.shoppingguide.ui.fragment.views;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lorrotix.shoppingguide.ui.widget.BetterRecyclerView;

/**
 *  Linear list 视图
 */

public interface LinearListViews {
    /**
     * Views a linear list screen exposes. Compared with the grid contracts, it adds a second
     * relative layout and a bottom layout.
     */
    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();
    /**
     * Returned as a plain int. The LinearLayoutManager below has no span count, so any column
     * count has to come from here.
     */
    int getColumnCount();

    SwipeToLoadLayout getSwipeLayout();
    LinearLayoutManager getLinearLayoutManager();

    RelativeLayout getRelativeLayout();
    RelativeLayout getSecondRelativeLayout();
    LinearLayout getLinearLayout();

    TextView getTitleView();
    TextView getSubtitleView();

    LinearLayout getHeaderLayout();
    LinearLayout getFooterLayout();

    LinearLayout getBottomLayout();
    Button getActionButton();
}
