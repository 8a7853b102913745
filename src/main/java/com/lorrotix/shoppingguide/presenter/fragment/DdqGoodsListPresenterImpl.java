/*
 * Shows the snap-up goods of one goods type in a linear list with an empty panel, and forwards the
 * contract's loadPage and requestData to the shared list code.
 */
package com.lorrotix.shoppingguide.presenter.fragment;

import com.lorrotix.shoppingguide.presenter.fragment.contract.GoodsListPresenter;
import com.lorrotix.shoppingguide.ui.fragment.views.LinearListViews;

/**
 * The snap-up goods of one goods type in a list.
 */
public class DdqGoodsListPresenterImpl extends BaseGoodsListPresenter implements GoodsListPresenter {

    private LinearListViews views;

    public DdqGoodsListPresenterImpl(LinearListViews views) {
        this.views = views;
    }

    @Override
    protected void bindViews() {
        bindList(views.getHostActivity(), views.getRecyclerView(), views.getLinearLayoutManager(), views.getSwipeLayout());
        // Unlike the grid pages, this page binds an empty panel, so an answer without goods shows
        // it. 70004 is its reload code.
        bindPanels(views.getLoadingLayout(), views.getErrorLayout(), views.getActionButton(), views.getEmptyLayout(), 70004);
        bindFloatButton(views.getFloatBtnLayout(), views.getFloatNumLayout(), views.getFloatNumCurrent(),
                views.getFloatNumTotal(), views.getFloatToTopLayout());
    }

    @Override
    protected String listPath() {
        return "goods?type=" + views.getGoodsType();
    }

    @Override
    public void loadPage(int page) {
        // Only moves the position shown on the float button, and makes no request.
        updatePosition(page);
    }

    @Override
    public void requestData(int requestCode) {
        // The given code decides whether the loading panel shows, as it does in loadData.
        loadData(requestCode);
    }
}
