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
     * Views a linear list screen exposes. Compared with the grid contracts, it adds an empty
     * layout and a loading layout.
     */
    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();
    int getGoodsType();

    SwipeToLoadLayout getSwipeLayout();
    LinearLayoutManager getLinearLayoutManager();

    RelativeLayout getEmptyLayout();
    RelativeLayout getFloatBtnLayout();
    LinearLayout getFloatNumLayout();

    TextView getFloatNumCurrent();
    TextView getFloatNumTotal();

    LinearLayout getFloatToTopLayout();
    LinearLayout getErrorLayout();

    LinearLayout getLoadingLayout();
    Button getActionButton();
}
