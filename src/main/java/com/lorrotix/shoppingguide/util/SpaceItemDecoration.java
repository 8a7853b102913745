/*
 * Sets the bottom gap and the half column gaps for two-column grids, skipping the header rows. The
 * snap-up list gets only a bottom gap.
 */
package com.lorrotix.shoppingguide.util;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing between the items of each list kind: 10001 the news-arrival grid (one banner header),
 * 10003 a category grid (two headers), 10006 the 9.9 grid, 10010 the snap-up list.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int type;
    private int space;

    public SpaceItemDecoration(int type, int space) {
        this.type = type;
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Converted on every call: 10 dp at density 2 is 20 px, so each grid cell gets a bottom
        // gap of 20 and 10 on its inner side.
        int px = DimenUtil.dpToPx(parent.getContext(), space);
        int position = parent.getChildAdapterPosition(view);
        if (type == 10010) {
            outRect.set(0, 0, 0, px);
            return;
        }
        // Any other type, such as 10006, has no headers, so its grid starts at position 0.
        int headers = type == 10001 ? 1 : type == 10003 ? 2 : 0;
        if (position < headers) {
            return;
        }
        // Counted after the headers: for 10001, position 1 is the left column and position 2 the
        // right, and the two halves make one full gap between the columns.
        if ((position - headers) % 2 == 0) {
            outRect.set(0, 0, px / 2, px);
        } else {
            outRect.set(px / 2, 0, 0, px);
        }
    }
}
