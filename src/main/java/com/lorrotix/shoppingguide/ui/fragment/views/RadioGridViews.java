package com.lorrotix.shoppingguide.ui.fragment.views;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lorrotix.shoppingguide.ui.widget.BetterRecyclerView;

/**
 *  Radio Grid 视图
 */

public interface RadioGridViews {
    /**
     * Extends the radio list contract with an order layout and a divider. The divider is typed as
     * a plain View, so any View subclass may be returned.
     */
    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();
    String getCategoryId();

    SwipeToLoadLayout getSwipeLayout();
    GridLayoutManager getGridLayoutManager();

    RelativeLayout getFloatBtnLayout();

    LinearLayout getFloatNumLayout();

    TextView getFloatNumCurrent();
    TextView getFloatNumTotal();

    LinearLayout getFloatToTopLayout();
    RadioGroup getRadioGroup();
    LinearLayout getOrderLayout();

    LinearLayout getErrorLayout();
    LinearLayout getLoadingLayout();
    Button getActionButton();

    View getDividerView();
}
