package com.lorrotix.shoppingguide.ui.fragment.views;

import android.app.Activity;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrotix.shoppingguide.ui.fragment.base.BaseFragment;
import com.lorrotix.shoppingguide.ui.widget.HackyViewPager;
import com.lorrotix.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * Views the main screen exposes: the hosting fragment, a tab layout over a view pager, a grid, and
 * header and error layouts.
 */
public interface MainViews {
    Activity getCurrentActivity();

    BaseFragment getFragment();

    HackyViewPager getViewPager();
    CustomTabLayout getTabLayout();
    GridView getGridView();

    LinearLayout getHeaderLayout();
    ImageView getImageView();
    TextView getTitleView();

    LinearLayout getErrorLayout();
}
