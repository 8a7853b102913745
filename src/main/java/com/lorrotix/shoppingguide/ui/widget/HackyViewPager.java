/*
 * A ViewPager that adds nothing: its only constructor passes the context and attributes through
 * for inflation.
 */
package com.lorrotix.shoppingguide.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The today-new tab's ViewPager.
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
