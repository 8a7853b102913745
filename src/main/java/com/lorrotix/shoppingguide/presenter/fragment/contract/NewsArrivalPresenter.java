/*
 * Declares the news-arrival page presenter's calls: a position update, list setup and loads by
 * request code.
 */
package com.lorrotix.shoppingguide.presenter.fragment.contract;

/**
 * The news-arrival page: a banner over its goods.
 */
public interface NewsArrivalPresenter {
    void updatePosition(int position);

    void initList();

    void loadData(int requestCode);
}
