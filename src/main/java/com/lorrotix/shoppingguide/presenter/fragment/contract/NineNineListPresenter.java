package com.lorrotix.shoppingguide.presenter.fragment.contract;

/**
 * The 9.9 page's goods list.
 */
public interface NineNineListPresenter {
    void loadPage(int page);

    void clearData();

    void requestData(int requestCode);
}
