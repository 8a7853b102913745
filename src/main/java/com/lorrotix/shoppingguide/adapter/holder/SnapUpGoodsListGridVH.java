/*
 * Holds one cell of a two-column goods grid: the constructor binds the annotated views and works
 * out a square cell size from the screen width, then bindData sizes the picture to that square and
 * fills rank, coupon, price, title, sales and the new flag from a GoodsNormalBean. Glide loads the
 * picture into the cell with the stored context.
 */
package com.lorrotix.shoppingguide.adapter.holder;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app559507.R;
import com.lorrotix.shoppingguide.model.GoodsNormalBean;
import com.lorrotix.shoppingguide.util.DimenUtil;
import com.lorrotix.shoppingguide.util.ImageUrlBuilder;
import com.lorrotix.shoppingguide.util.PriceFormatter;

public class SnapUpGoodsListGridVH extends RecyclerView.ViewHolder {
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
    @Bind(R.id.item_snap_recycler_rank)
    TextView item_snap_recycler_rank;
    @Bind(R.id.item_snap_recycler_tv_sale_num)
    TextView item_snap_recycler_tv_sale_num;
    /**
     * Pixel side of each square picture, computed once per holder from the display width when the
     * holder is built.
     */
    private int columnWidth;


    public SnapUpGoodsListGridVH(View view, Context context) {
        super(view);
        ButterKnife.bind(this, view);
        this.context = context;
        // Integer division drops any remainder, so a width difference of 1081 pixels gives columns
        // of 540 pixels.
        Resources resources = this.context.getResources();
        // two columns across the full screen width
        columnWidth = (resources.getDisplayMetrics().widthPixels - DimenUtil.dpToPx(this.context, 0.0)) / 2;

    }

    public void bindData(GoodsNormalBean bean, int position) {

        // The cast requires the picture's parent in the item layout to be a RelativeLayout; giving
        // both sides columnWidth keeps the image square.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) item_snap_recycler_image_goods_pic.getLayoutParams();
        layoutParams.height = columnWidth;
        layoutParams.width = columnWidth;
        item_snap_recycler_image_goods_pic.setLayoutParams(layoutParams);
        // Rank is one-based: adapter position 0 shows "1", position 9 shows "10".
        item_snap_recycler_rank.setText((position + 1) + "");
        Glide.with(context).load(ImageUrlBuilder.build(bean.getImage(), 40001)).centerCrop().crossFade().into(item_snap_recycler_image_goods_pic);
        item_snap_recycler_tv_goods_coupon.setText(PriceFormatter.format(bean.getCoupon_value()));
        // The new flag is visible only when getIs_new() returns 0 and hidden for any other value;
        // both branches set visibility because a recycled holder keeps the previous item's state.
        if (bean.getIs_new() == 0) {
            item_snap_recycler_linear_new_flag.setVisibility(View.VISIBLE);
        } else {
            item_snap_recycler_linear_new_flag.setVisibility(View.GONE);
        }
        item_snap_recycler_tv_goods_name.setText(bean.getTitle());
        item_snap_recycler_tv_goods_price.setText(PriceFormatter.format(bean.getPrice()));
        item_snap_recycler_tv_sale_num.setText(bean.getSell_num());

    }
}
