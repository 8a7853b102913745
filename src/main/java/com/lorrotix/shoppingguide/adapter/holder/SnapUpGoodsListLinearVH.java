/*
 * Holds one row of a single-column goods list: the constructor binds the annotated views, and
 * bindData loads the goods picture with Glide and writes the title, coupon, sales and price of a
 * GoodsNormalBean. The flag's visibility and the title prefix are both chosen from getIs_tmall(),
 * so they always change together.
 */
package com.lorrotix.shoppingguide.adapter.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app559507.R;
import com.lorrotix.shoppingguide.model.GoodsNormalBean;
import com.lorrotix.shoppingguide.util.ImageUrlBuilder;
import com.lorrotix.shoppingguide.util.PriceFormatter;

public class SnapUpGoodsListLinearVH extends RecyclerView.ViewHolder {
    private Context context;

    @Bind(R.id.item_snap_recycler_image_goods_pic)
    ImageView item_snap_recycler_image_goods_pic;
    @Bind(R.id.item_snap_recycler_tv_goods_coupon)
    TextView item_snap_recycler_tv_goods_coupon;
    @Bind(R.id.item_snap_recycler_linear_new_flag)
    LinearLayout item_snap_recycler_linear_new_flag;
    @Bind(R.id.item_snap_recycler_tv_goods_name)
    TextView item_snap_recycler_tv_goods_name;
    @Bind(R.id.item_snap_recycler_tv_goods_price)
    TextView item_snap_recycler_tv_goods_price;
    @Bind(R.id.item_snap_recycler_tv_sale_num)
    TextView item_snap_recycler_tv_sale_num;


    /**
     * context is kept for Glide in bindData; unlike the grid holder, no size is computed, so the
     * picture keeps the dimensions set by its layout.
     */
    public SnapUpGoodsListLinearVH(View view, Context context) {
        super(view);
        ButterKnife.bind(this, view);
        this.context = context;
    }

    public void bindData(GoodsNormalBean bean, int position) {

        Glide.with(context).load(ImageUrlBuilder.build(bean.getImage(), 40001)).centerCrop().crossFade().into(item_snap_recycler_image_goods_pic);
        // When getIs_tmall() returns 0 the title gets two full-width spaces and a tab in front and
        // the flag is shown; any other value shows the plain title and hides the flag. Both
        // branches set text and visibility, since a recycled row would otherwise keep the previous
        // item's prefix or flag.
        if (bean.getIs_tmall() == 0) {
            // leading spaces leave room for the flag shown over the title
            item_snap_recycler_tv_goods_name.setText("　　" + "\t" + bean.getTitle());
            item_snap_recycler_linear_new_flag.setVisibility(View.VISIBLE);
        } else {
            item_snap_recycler_tv_goods_name.setText(bean.getTitle());
            item_snap_recycler_linear_new_flag.setVisibility(View.GONE);
        }
        item_snap_recycler_tv_goods_coupon.setText(PriceFormatter.format(bean.getCoupon_value()));
        item_snap_recycler_tv_sale_num.setText(bean.getSell_num());
        item_snap_recycler_tv_goods_price.setText(PriceFormatter.format(bean.getPrice()));
    }

}
