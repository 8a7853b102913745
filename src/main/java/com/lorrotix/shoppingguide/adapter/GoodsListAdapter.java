/*
 * Shows a RecyclerView as a run of fixed header holders followed by one goods item per position,
 * as linear rows or grid cells chosen once in the constructor. Positions below the header count
 * are headers, and the rest map to goods by subtracting that count, so with two headers position 2
 * binds goods item 0. The caller supplies the header holders, which are reused as they are, while
 * the goods holders are inflated here.
 */
package com.lorrotix.shoppingguide.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app559507.R;
import com.lorrotix.shoppingguide.adapter.holder.SnapUpGoodsListGridVH;
import com.lorrotix.shoppingguide.adapter.holder.SnapUpGoodsListLinearVH;
import com.lorrotix.shoppingguide.model.GoodsNormalBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Goods in grid cells or list rows, below the header rows the list is given.
 */
public class GoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This type is negative, so it never clashes with a header's view type, which is its position
     * and therefore zero or more.
     */
    private static final int TYPE_GOODS = -1;

    private Context context;
    private boolean linear;
    private List<RecyclerView.ViewHolder> headers = new ArrayList<>();
    private List<GoodsNormalBean> goods = new ArrayList<>();

    public GoodsListAdapter(Context context, boolean linear) {
        this.context = context;
        this.linear = linear;
    }

    /**
     * Headers appear in the order they are added, so position i shows the i-th header.
     */
    public void addHeader(RecyclerView.ViewHolder header) {
        headers.add(header);
    }

    public void setGoods(List<GoodsNormalBean> goods) {
        this.goods = goods;
        notifyDataSetChanged();
    }

    public int getHeaderCount() {
        return headers.size();
    }

    public int getGoodsCount() {
        return goods.size();
    }

    @Override
    public int getItemViewType(int position) {
        // each header is its own type, so its one holder comes back for it
        return position < headers.size() ? position : TYPE_GOODS;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any other type is a header index, so the prebuilt holder for that header is returned
        // instead of inflating a new view.
        if (viewType != TYPE_GOODS) {
            return headers.get(viewType);
        }
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (linear) {
            return new SnapUpGoodsListLinearVH(inflater.inflate(R.layout.item_goods_linear, parent, false), context);
        }
        return new SnapUpGoodsListGridVH(inflater.inflate(R.layout.item_goods_grid, parent, false), context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // With two headers, position 5 gives goods index 3. A negative index means a header, whose
        // holder already carries its own content.
        int index = position - headers.size();
        if (index < 0) {
            return;
        }
        if (linear) {
            ((SnapUpGoodsListLinearVH) holder).bindData(goods.get(index), index);
        } else {
            ((SnapUpGoodsListGridVH) holder).bindData(goods.get(index), index);
        }
    }

    @Override
    public int getItemCount() {
        // The count includes the headers, which is why binding and the float button subtract
        // getHeaderCount.
        return headers.size() + goods.size();
    }
}
