package com.lorrotix.shoppingguide.ui.fragment.views;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lorrotix.shoppingguide.ui.widget.BetterRecyclerView;

/**
 *  Radio list 视图
 */

public interface RadioListViews {
    /**
     * Same shape as GoodsListViews, plus a RadioGroup and a loading layout. The recycler is laid
     * out by a GridLayoutManager.
     */
    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();
    String getCategory();

    RadioGroup getRadioGroup();
    SwipeToLoadLayout getSwipeLayout();
    GridLayoutManager getGridLayoutManager();

    RelativeLayout getFloatBtnLayout();
    LinearLayout getFloatNumLayout();

    TextView getFloatNumCurrent();
    TextView getFloatNumTotal();

    LinearLayout getFloatToTopLayout();

    LinearLayout getErrorLayout();
    LinearLayout getLoadingLayout();
    Button getActionButton();
}
