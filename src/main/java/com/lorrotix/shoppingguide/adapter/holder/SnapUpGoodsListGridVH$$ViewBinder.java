/*
 * Binds the seven annotated views of SnapUpGoodsListGridVH: bind looks up each id in source
 * through the Finder, casts the view to the field's declared type and stores it on the target, and
 * unbind clears the same seven fields. ButterKnife.bind in the holder's constructor is what starts
 * bind.
 */
package com.lorrotix.shoppingguide.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app559507.R;

public class SnapUpGoodsListGridVH$$ViewBinder<T extends SnapUpGoodsListGridVH>
        implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup goes through findRequiredView, so a layout missing any of these ids fails
     * binding with a message naming the quoted field, instead of leaving the field null; castView
     * likewise fails when the view's class does not match the field.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; it only carries each result from findRequiredView
        // to castView.
        View view;
        view = finder.findRequiredView(source, R.id.item_snap_recycler_image_goods_pic,
                "field 'item_snap_recycler_image_goods_pic'");
        target.item_snap_recycler_image_goods_pic = finder
                .castView(view, R.id.item_snap_recycler_image_goods_pic,
                        "field 'item_snap_recycler_image_goods_pic'");
        view = finder.findRequiredView(source, R.id.item_snap_recycler_tv_goods_coupon,
                "field 'item_snap_recycler_tv_goods_coupon'");
        target.item_snap_recycler_tv_goods_coupon = finder
                .castView(view, R.id.item_snap_recycler_tv_goods_coupon,
                        "field 'item_snap_recycler_tv_goods_coupon'");
        view = finder.findRequiredView(source, R.id.item_snap_recycler_linear_new_flag,
                "field 'item_snap_recycler_linear_new_flag'");
        target.item_snap_recycler_linear_new_flag = finder
                .castView(view, R.id.item_snap_recycler_linear_new_flag,
                        "field 'item_snap_recycler_linear_new_flag'");
        view = finder.findRequiredView(source, R.id.item_snap_recycler_tv_goods_name,
                "field 'item_snap_recycler_tv_goods_name'");
        target.item_snap_recycler_tv_goods_name = finder
                .castView(view, R.id.item_snap_recycler_tv_goods_name,
                        "field 'item_snap_recycler_tv_goods_name'");
        view = finder.findRequiredView(source, R.id.item_snap_recycler_tv_goods_price,
                "field 'item_snap_recycler_tv_goods_price'");
        target.item_snap_recycler_tv_goods_price = finder
                .castView(view, R.id.item_snap_recycler_tv_goods_price,
                        "field 'item_snap_recycler_tv_goods_price'");
        // The rank view is bound here and not in the linear list binder, because only the grid
        // holder declares a rank field.
        view = finder.findRequiredView(source, R.id.item_snap_recycler_rank,
                "field 'item_snap_recycler_rank'");
        target.item_snap_recycler_rank = finder
                .castView(view, R.id.item_snap_recycler_rank, "field 'item_snap_recycler_rank'");
        view = finder.findRequiredView(source, R.id.item_snap_recycler_tv_sale_num,
                "field 'item_snap_recycler_tv_sale_num'");
        target.item_snap_recycler_tv_sale_num = finder
                .castView(view, R.id.item_snap_recycler_tv_sale_num,
                        "field 'item_snap_recycler_tv_sale_num'");
    }

    /**
     * Nulling every field lets the holder drop its view references; bind has to run again before
     * bindData can use them.
     */
    @Override
    public void unbind(T target) {
        target.item_snap_recycler_image_goods_pic = null;
        target.item_snap_recycler_tv_goods_coupon = null;
        target.item_snap_recycler_linear_new_flag = null;
        target.item_snap_recycler_tv_goods_name = null;
        target.item_snap_recycler_tv_goods_price = null;
        target.item_snap_recycler_rank = null;
        target.item_snap_recycler_tv_sale_num = null;
    }
}
