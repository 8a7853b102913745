/*
 * Defines, as getters only, what a grid goods list screen exposes to other code. That is its host
 * activity, a tag string, a BetterRecyclerView with its GridLayoutManager inside a
 * SwipeToLoadLayout, and the surrounding layouts, title and subtitle texts and an action button.
 */
package com.lorrotix.shoppingguide.ui.fragment.views;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lorrotix.shoppingguide.ui.widget.BetterRecyclerView;

public interface GoodsListViews {
    Activity getActivity();

    BetterRecyclerView getRecyclerView();
    String getTag();

    SwipeToLoadLayout getSwipeLayout();
    GridLayoutManager getGridLayoutManager();

    RelativeLayout getRelativeLayout();
    LinearLayout getLinearLayout();

    TextView getTitleView();
    TextView getSubtitleView();

    LinearLayout getHeaderLayout();
    LinearLayout getFooterLayout();
    Button getActionButton();
}
