/*
 * Holds the second header row of a category list, which carries an ordering RadioGroup inside a
 * layout: the constructor finds both views by id in itemView, and showOrder makes the ordering
 * layout visible.
 */
package com.lorrotix.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app559507.R;

public class TodayCategoryListHeader2VH extends RecyclerView.ViewHolder {

    private Context context;
    private Activity activity;

    /**
     * Public field; showOrder looks it up again by the same id in itemView, so it always refers to
     * that row's group.
     */
    public RadioGroup radioGroup;
    private LinearLayout orderLayout;

    public TodayCategoryListHeader2VH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = activity.getApplicationContext();
        this.activity = activity;
        radioGroup = (RadioGroup) itemView.findViewById(R.id.rgp_goods_list_order_by);
        orderLayout = (LinearLayout) itemView.findViewById(R.id.linear_order);
    }

    /**
     * Only reveals linear_order and never hides it, so once shown it stays visible for this
     * holder.
     */
    public void showOrder() {
        orderLayout.setVisibility(View.VISIBLE);
        radioGroup = (RadioGroup) itemView.findViewById(R.id.rgp_goods_list_order_by);
    }
}
