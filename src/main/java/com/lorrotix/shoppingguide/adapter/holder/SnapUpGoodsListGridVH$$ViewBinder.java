package com.lorrotix.shoppingguide.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app559507.R;

public class SnapUpGoodsListGridVH$$ViewBinder<T extends SnapUpGoodsListGridVH>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Ids and field names here must match the @Bind annotations in the holder. A new field
        // needs a lookup here and a null in unbind.
        view = (View) finder.findRequiredView(source, R.id.item_snap_recycler_image_goods_pic,
                "field 'item_snap_recycler_image_goods_pic'");
        target.item_snap_recycler_image_goods_pic = (ImageView) finder
                .castView(view, R.id.item_snap_recycler_image_goods_pic,
                        "field 'item_snap_recycler_image_goods_pic'");
        view = (View) finder.findRequiredView(source, R.id.item_snap_recycler_tv_goods_coupon,
                "field 'item_snap_recycler_tv_goods_coupon'");
        target.item_snap_recycler_tv_goods_coupon = (TextView) finder
                .castView(view, R.id.item_snap_recycler_tv_goods_coupon,
                        "field 'item_snap_recycler_tv_goods_coupon'");
        view = (View) finder.findRequiredView(source, R.id.item_snap_recycler_linear_new_flag,
                "field 'item_snap_recycler_linear_new_flag'");
        target.item_snap_recycler_linear_new_flag = (LinearLayout) finder
                .castView(view, R.id.item_snap_recycler_linear_new_flag,
                        "field 'item_snap_recycler_linear_new_flag'");
        view = (View) finder.findRequiredView(source, R.id.item_snap_recycler_tv_goods_name,
                "field 'item_snap_recycler_tv_goods_name'");
        target.item_snap_recycler_tv_goods_name = (TextView) finder
                .castView(view, R.id.item_snap_recycler_tv_goods_name,
                        "field 'item_snap_recycler_tv_goods_name'");
        view = (View) finder.findRequiredView(source, R.id.item_snap_recycler_tv_goods_price,
                "field 'item_snap_recycler_tv_goods_price'");
        target.item_snap_recycler_tv_goods_price = (TextView) finder
                .castView(view, R.id.item_snap_recycler_tv_goods_price,
                        "field 'item_snap_recycler_tv_goods_price'");
        // Only the grid layout has the rank view; the list binder never looks it up.
        view = (View) finder.findRequiredView(source, R.id.item_snap_recycler_rank,
                "field 'item_snap_recycler_rank'");
        target.item_snap_recycler_rank = (TextView) finder
                .castView(view, R.id.item_snap_recycler_rank, "field 'item_snap_recycler_rank'");
        view = (View) finder.findRequiredView(source, R.id.item_snap_recycler_tv_sale_num,
                "field 'item_snap_recycler_tv_sale_num'");
        target.item_snap_recycler_tv_sale_num = (TextView) finder
                .castView(view, R.id.item_snap_recycler_tv_sale_num,
                        "field 'item_snap_recycler_tv_sale_num'");
    }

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
