/*
 * Declares paging, clearing and coded requests for the snap-up goods list.
 */
package com.lorrotix.shoppingguide.presenter.fragment.contract;

/**
 * The snap-up goods list.
 */
public interface GoodsListPresenter {
    void loadPage(int page);

    void clearData();

    void requestData(int requestCode);
}
