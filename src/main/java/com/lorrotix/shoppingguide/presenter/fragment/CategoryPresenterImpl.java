/*
 * Shows one category's goods in a grid under two header rows, a picture and an order row. It keeps
 * that order row in step with the page's own order bar, which appears once the row scrolls away.
 * Each load also fetches the category's picture for the first header. initList must run before
 * initListEvents, because initListEvents needs the order header that addHeaders builds.
 */
package com.lorrotix.shoppingguide.presenter.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import com.dataoke.shoppingguide.app559507.R;
import com.lorrotix.shoppingguide.adapter.GoodsListAdapter;
import com.lorrotix.shoppingguide.adapter.holder.TodayCategoryListHeader1VH;
import com.lorrotix.shoppingguide.adapter.holder.TodayCategoryListHeader2VH;
import com.lorrotix.shoppingguide.presenter.fragment.contract.CategoryPresenter;
import com.lorrotix.shoppingguide.ui.fragment.views.RadioGridViews;
import com.lorrotix.shoppingguide.util.HttpUtil;

import org.json.JSONObject;

/**
 * A category's goods in a two-column grid under its header picture and order row.
 */
public class CategoryPresenterImpl extends BaseGoodsListPresenter implements CategoryPresenter {

    private RadioGridViews views;
    private TodayCategoryListHeader1VH pictureHeader;
    private TodayCategoryListHeader2VH orderHeader;
    /**
     * This starts on the average button, which is not one of changeOrder's cases and so falls to
     * overall, matching the order the first load uses.
     */
    private int checkedOrder = R.id.rbt_order_by_average;
    /**
     * Set while this code checks both rows itself, so the check events those calls raise return at
     * once instead of reloading again.
     */
    private boolean syncingRows;

    public CategoryPresenterImpl(RadioGridViews views) {
        this.views = views;
    }

    @Override
    protected void bindViews() {
        bindList(views.getHostActivity(), views.getRecyclerView(), views.getGridLayoutManager(), views.getSwipeLayout());
        // No empty panel is bound, so an answer without goods leaves an empty grid. 70002 is the
        // code that reload and order changes send.
        bindPanels(views.getLoadingLayout(), views.getErrorLayout(), views.getActionButton(), null, 70002);
        bindFloatButton(views.getFloatBtnLayout(), views.getFloatNumLayout(), views.getFloatNumCurrent(),
                views.getFloatNumTotal(), views.getFloatToTopLayout());
    }

    @Override
    protected String listPath() {
        return "goods?cid=" + views.getCategoryId();
    }

    @Override
    protected void addHeaders(GoodsListAdapter adapter) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        pictureHeader = new TodayCategoryListHeader1VH(
                inflater.inflate(R.layout.item_category_header_picture, recyclerView, false), activity);
        orderHeader = new TodayCategoryListHeader2VH(
                inflater.inflate(R.layout.layout_order_bar, recyclerView, false), activity);
        orderHeader.showOrder();
        // Added in this order, the picture takes position 0 and the order row takes position 1,
        // which onListScrolled relies on.
        adapter.addHeader(pictureHeader);
        adapter.addHeader(orderHeader);
    }

    /**
     * The header's order row and the page's own order bar load the list in the checked order and
     * stay checked alike.
     */
    @Override
    public void initListEvents() {
        // Both rows share one listener, so a tap in either row updates the other.
        final RadioGroup[] rows = {orderHeader.radioGroup, views.getRadioGroup()};
        RadioGroup.OnCheckedChangeListener listener = new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Checking the button already in force, or the echo of this code's own check
                // calls, does nothing.
                if (syncingRows || checkedId == checkedOrder) {
                    return;
                }
                checkedOrder = checkedId;
                syncingRows = true;
                for (RadioGroup row : rows) {
                    row.check(checkedId);
                }
                syncingRows = false;
                // Reloads once, after both rows show the new choice.
                changeOrder(checkedId);
            }
        };
        for (RadioGroup row : rows) {
            row.setOnCheckedChangeListener(listener);
        }
    }

    @Override
    public void loadData(int requestCode) {
        super.loadData(requestCode);
        // This request goes out alongside the goods request, and its failure is left silent.
        HttpUtil.get(activity, "category?cid=" + views.getCategoryId(), new HttpUtil.Callback() {
            @Override
            public void onSuccess(JSONObject json) {
                pictureHeader.loadImage(json.optString("image"));
            }

            @Override
            public void onFailure(Exception e) {
                // the goods list shows the error panel
            }
        });
    }

    /**
     * The page's own order bar shows while the header's order row is scrolled away.
     */
    @Override
    protected void onListScrolled() {
        super.onListScrolled();
        // A first visible position of 2 or more means both headers, including the order row, are
        // above the screen.
        boolean rowGone = layoutManager.findFirstVisibleItemPosition() > 1;
        views.getOrderLayout().setVisibility(rowGone ? View.VISIBLE : View.GONE);
    }
}
