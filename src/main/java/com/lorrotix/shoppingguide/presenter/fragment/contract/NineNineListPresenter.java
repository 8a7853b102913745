package com.lorrotix.shoppingguide.presenter.fragment.contract;

/**
 * The 9.9 page's goods list: the same calls as the snap-up goods list.
 */
public interface NineNineListPresenter extends GoodsListPresenter {
}
