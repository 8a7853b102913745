/*
 * Declares a category page presenter's calls: a position update, list and list-event setup, and
 * loads by request code.
 */
package com.lorrotix.shoppingguide.presenter.fragment.contract;

/**
 * A category's goods under its header picture and order row.
 */
public interface CategoryPresenter {
    void updatePosition(int position);

    void initList();

    void initListEvents();

    void loadData(int requestCode);
}
