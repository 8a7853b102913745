/*
 * Runs the shared life cycle of a goods list page: a subclass supplies its views through bindViews
 * and its server path through listPath, and this class does the rest. The first call that needs a
 * view triggers bindViews, then initList builds the adapter with the subclass's headers. loadData
 * fetches listPath plus the current order, fills the adapter and switches the loading, error and
 * empty panels. A scroll listener added in bindList drives the float button from the adapter's
 * counts. The order and the request code from bindPanels persist between loads, so reload and
 * changeOrder repeat the same kind of request.
 */
package com.lorrotix.shoppingguide.presenter.fragment;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app559507.R;
import com.lorrotix.shoppingguide.adapter.GoodsListAdapter;
import com.lorrotix.shoppingguide.model.GoodsNormalBean;
import com.lorrotix.shoppingguide.util.HttpUtil;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * What the goods lists share: loading a list in the chosen order with its loading, error and empty
 * panels, pull-to-refresh, and the float button that counts and scrolls back to the top.
 */
public abstract class BaseGoodsListPresenter {

    protected Activity activity;
    protected RecyclerView recyclerView;
    protected LinearLayoutManager layoutManager;
    private GoodsListAdapter adapter;
    /**
     * This is sent as the order query value on every load. It starts as overall, and changeOrder
     * replaces it.
     */
    private String order = "overall";

    private SwipeToLoadLayout swipeLayout;
    private View loadingLayout;
    private View errorLayout;
    private View emptyLayout;
    /**
     * This is the request code that reload and changeOrder pass to loadData. Any code other than
     * 70001 lets the loading panel show.
     */
    private int firstLoadCode;

    private RelativeLayout floatBtnLayout;
    private LinearLayout floatNumLayout;
    private LinearLayout floatToTopLayout;
    private TextView floatNumCurrent;
    private TextView floatNumTotal;

    /**
     * Hands the views to bindList, bindPanels and bindFloatButton. The fragments make their
     * presenter before their views are set up, so this runs at the first call that needs them.
     */
    protected abstract void bindViews();

    /**
     * The list's address on the server, before its order.
     */
    protected abstract String listPath();

    protected void bindList(Activity activity, RecyclerView recyclerView, LinearLayoutManager layoutManager,
                            SwipeToLoadLayout swipeLayout) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.layoutManager = layoutManager;
        this.swipeLayout = swipeLayout;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                onListScrolled();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                onListScrolled();
            }
        });
    }

    protected void bindPanels(View loadingLayout, View errorLayout, View reloadButton, View emptyLayout,
                              int firstLoadCode) {
        this.loadingLayout = loadingLayout;
        this.errorLayout = errorLayout;
        this.emptyLayout = emptyLayout;
        this.firstLoadCode = firstLoadCode;
        reloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reload();
            }
        });
    }

    protected void bindFloatButton(RelativeLayout floatBtnLayout, LinearLayout floatNumLayout, TextView floatNumCurrent,
                                   TextView floatNumTotal, LinearLayout floatToTopLayout) {
        this.floatBtnLayout = floatBtnLayout;
        this.floatNumLayout = floatNumLayout;
        this.floatNumCurrent = floatNumCurrent;
        this.floatNumTotal = floatNumTotal;
        this.floatToTopLayout = floatToTopLayout;
    }

    /**
     * Only bindList sets recyclerView, so null here means the views have not been handed over yet.
     */
    private void ensureBound() {
        if (recyclerView == null) {
            bindViews();
        }
    }

    /**
     * Puts a new adapter, with the list's headers, on the list.
     */
    public void initList() {
        ensureBound();
        // GridLayoutManager extends LinearLayoutManager, so a grid manager gets grid cells and any
        // other manager gets linear rows.
        adapter = new GoodsListAdapter(activity.getApplicationContext(), !(layoutManager instanceof GridLayoutManager));
        addHeaders(adapter);
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) layoutManager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Headers span the full row, while each goods item takes one column. With two
                    // columns and two headers, positions 0 and 1 each fill a whole row, and
                    // positions 2 and 3 share the next one.
                    return position < adapter.getHeaderCount() ? grid.getSpanCount() : 1;
                }
            });
        }
        recyclerView.setAdapter(adapter);
    }

    protected void addHeaders(GoodsListAdapter adapter) {
    }

    public void clearData() {
        if (adapter == null) {
            initList();
        }
        // Builds the adapter first if no list has been set up yet, so clearing also works before
        // any load.
        adapter.setGoods(new ArrayList<GoodsNormalBean>());
    }

    /**
     * The position the float button shows.
     */
    public void updatePosition(int position) {
        ensureBound();
        floatNumCurrent.setText(String.valueOf(position));
    }

    /**
     * 70001 is a pull-to-refresh, which the refreshing circle shows; any other code shows the
     * loading panel until the answer comes.
     */
    public void loadData(int requestCode) {
        ensureBound();
        if (adapter == null) {
            initList();
        }
        errorLayout.setVisibility(View.GONE);
        // The loading panel stays hidden for a pull-to-refresh (code 70001), while the refresh
        // circle is already spinning, or when the page bound no loading panel.
        if (requestCode != 70001 && !swipeLayout.isRefreshing() && loadingLayout != null) {
            loadingLayout.setVisibility(View.VISIBLE);
        }
        // The path already carries a query, so the order is appended with an ampersand; for
        // example, goods?type=3 becomes goods?type=3&order=latest.
        HttpUtil.get(activity, listPath() + "&order=" + order, new HttpUtil.Callback() {
            @Override
            public void onSuccess(JSONObject json) {
                List<GoodsNormalBean> goods = GoodsNormalBean.listOf(json);
                // Ends the loading state before the goods are set, so the panel and the refresh
                // circle clear on every answer, including an empty one.
                endLoading();
                adapter.setGoods(goods);
                floatNumTotal.setText(String.valueOf(goods.size()));
                if (emptyLayout != null) {
                    // Only pages that bound an empty panel show it, and only when the answer held
                    // no goods.
                    emptyLayout.setVisibility(goods.isEmpty() ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onFailure(Exception e) {
                endLoading();
                errorLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    private void endLoading() {
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.GONE);
        }
        // Stops the pull-to-refresh circle whether or not this load started it.
        swipeLayout.setRefreshing(false);
    }

    /**
     * What the error panel's button does.
     */
    protected void reload() {
        loadData(firstLoadCode);
    }

    /**
     * Loads the list again in the order of the checked button.
     */
    protected void changeOrder(int checkedId) {
        switch (checkedId) {
            case R.id.rbt_order_by_latest:
                order = "latest";
                break;
            case R.id.rbt_order_by_sell:
                order = "sales";
                break;
            case R.id.rbt_order_by_price:
                order = "price";
                break;
            default:
                order = "overall";
                break;
        }
        // Jumps to the top before reloading, so the new order is seen from its first item.
        recyclerView.scrollToPosition(0);
        loadData(firstLoadCode);
    }

    /**
     * The float button is hidden until the list is scrolled past its first screen; then it shows
     * the position over the total while the list moves, and the to-top button at rest.
     */
    protected void onListScrolled() {
        // The float button appears only once the scroll offset exceeds one list height, that is,
        // when the whole first screen has scrolled away.
        boolean show = recyclerView.computeVerticalScrollOffset() > recyclerView.getHeight();
        floatBtnLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        if (!show) {
            return;
        }
        boolean moving = recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE;
        floatNumLayout.setVisibility(moving ? View.VISIBLE : View.GONE);
        floatToTopLayout.setVisibility(moving ? View.GONE : View.VISIBLE);
        // the float button is shared by the pages of a tab: the list that moves owns it
        floatToTopLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.scrollToPosition(0);
                floatBtnLayout.setVisibility(View.GONE);
            }
        });
        // The shown position is the number of goods up to the last visible row. With two headers
        // and row 11 last visible, it shows 10, and it stays at 0 while only headers are visible.
        updatePosition(Math.max(0, layoutManager.findLastVisibleItemPosition() + 1 - adapter.getHeaderCount()));
        floatNumTotal.setText(String.valueOf(adapter.getGoodsCount()));
    }
}
