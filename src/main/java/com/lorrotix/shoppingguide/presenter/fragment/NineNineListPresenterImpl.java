/*
 * Shows the goods of one 9.9 tab, picked by its name, in a grid, and reloads them in a new order
 * whenever the page's order buttons change.
 */
package com.lorrotix.shoppingguide.presenter.fragment;

import android.net.Uri;
import android.widget.RadioGroup;

import com.lorrotix.shoppingguide.presenter.fragment.contract.NineNineListPresenter;
import com.lorrotix.shoppingguide.ui.fragment.views.RadioListViews;

/**
 * The goods of a 9.9 tab, by its name, in a two-column grid.
 */
public class NineNineListPresenterImpl extends BaseGoodsListPresenter implements NineNineListPresenter {

    private RadioListViews views;

    public NineNineListPresenterImpl(RadioListViews views) {
        this.views = views;
    }

    @Override
    protected void bindViews() {
        bindList(views.getHostActivity(), views.getRecyclerView(), views.getGridLayoutManager(), views.getSwipeLayout());
        // No empty panel is bound. 70002 is the code that reloads and order changes send.
        bindPanels(views.getLoadingLayout(), views.getErrorLayout(), views.getActionButton(), null, 70002);
        bindFloatButton(views.getFloatBtnLayout(), views.getFloatNumLayout(), views.getFloatNumCurrent(),
                views.getFloatNumTotal(), views.getFloatToTopLayout());
        // The listener is attached here because the radio group is reachable only once the views
        // are bound, which happens on the first call that needs them.
        views.getRadioGroup().setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                changeOrder(checkedId);
            }
        });
    }

    @Override
    protected String listPath() {
        // The tab name is percent-encoded so that spaces or non-ASCII characters stay within one
        // query value.
        return "goods?tab=" + Uri.encode(views.getCategory());
    }

    @Override
    public void loadPage(int page) {
        // Only moves the number shown on the float button.
        updatePosition(page);
    }

    @Override
    public void requestData(int requestCode) {
        loadData(requestCode);
    }
}
