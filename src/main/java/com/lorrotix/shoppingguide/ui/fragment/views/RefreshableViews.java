/*
 * Exposes a refreshable list screen's widgets, including the float-button views, an error layout
 * and a grid layout manager. It also declares one command, refreshData.
 */
package com.lorrotix.shoppingguide.ui.fragment.views;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * Refreshable list 视图
 */

public interface RefreshableViews {
    Activity getHostActivity();

    /**
     * Typed as a plain RecyclerView, so any RecyclerView subclass can be returned.
     */
    RecyclerView getRecyclerView();

    SwipeToLoadLayout getSwipeLayout();

    RelativeLayout getFloatBtnLayout();

    LinearLayout getFloatNumLayout();

    TextView getFloatNumCurrent();

    TextView getFloatNumTotal();

    LinearLayout getFloatToTopLayout();

    View getDividerView();

    LinearLayout getErrorLayout();

    void refreshData();

    GridLayoutManager getGridLayoutManager();
}
