/*
 * Builds one equally weighted title view per TabEntity in a horizontal strip and ties it to a
 * ViewPager both ways. A tap calls setCurrentItem, and the pager's page-selected event recolours
 * the titles and scrolls the chosen one to the middle. The strip shows nothing until setViewPager
 * is called; calling it again detaches the listener from the previous pager and rebuilds the
 * titles. The scroll view's only child is the LinearLayout that holds the titles.
 */
package com.lorrotix.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app559507.R;

import java.util.List;

/**
 * A strip of tab titles over a ViewPager: a tap selects that page, and the selected title follows
 * the pager.
 */
public class CustomTabLayout extends HorizontalScrollView {

    private final LinearLayout tabs;
    private ViewPager viewPager;
    /**
     * A single instance kept in a field, so the same listener can be removed from an old pager.
     */
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With the viewport filled and each title weighted 1, a few titles share the width evenly
        // and many titles scroll.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager viewPager, List<TabEntity> entities) {
        if (this.viewPager != null) {
            // Without this, an earlier pager would keep recolouring this strip.
            this.viewPager.removeOnPageChangeListener(pageListener);
        }
        this.viewPager = viewPager;
        tabs.removeAllViews();
        int padding = getResources().getDimensionPixelSize(R.dimen.tab_padding);
        for (int i = 0; i < entities.size(); i++) {
            final int position = i;
            TextView title = new TextView(getContext());
            title.setText(entities.get(i).getTitle());
            title.setGravity(Gravity.CENTER);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            title.setPadding(padding, 0, padding, 0);
            title.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the field at click time, so the tap goes to whichever pager is
                    // attached now.
                    CustomTabLayout.this.viewPager.setCurrentItem(position);
                }
            });
            tabs.addView(title, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1));
        }
        viewPager.addOnPageChangeListener(pageListener);
        // Marks the pager's current page at once rather than waiting for the next page change.
        select(viewPager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView title = (TextView) tabs.getChildAt(i);
            // setSelected feeds any state-based drawables, and setTextColor sets the two colours
            // directly.
            title.setSelected(i == position);
            title.setTextColor(ContextCompat.getColor(getContext(), i == position ? R.color.tab_selected : R.color.tab_normal));
        }
        // A position past the last title gives null, and then nothing scrolls.
        View selected = tabs.getChildAt(position);
        if (selected != null) {
            // Centres the title: with its left edge at 600, its width 200 and a strip 400 wide,
            // the scroll goes to 600 - 100 = 500.
            smoothScrollTo(selected.getLeft() - (getWidth() - selected.getWidth()) / 2, 0);
        }
    }
}
