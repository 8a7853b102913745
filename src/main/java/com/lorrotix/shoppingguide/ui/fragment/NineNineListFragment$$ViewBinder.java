/*
 * Finds the thirteen views a NineNineListFragment uses by resource id in the given source and
 * writes each one into that fragment's field of the same name. These include four sort-order radio
 * buttons, their radio group and the linear_order layout. unbind sets all thirteen back to null.
 * The fragment calls bind from onCreateView and unbind from onDestroyView, so its fields refer to
 * views only between those calls.
 */
package com.lorrotix.shoppingguide.ui.fragment;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app559507.R;

public class NineNineListFragment$$ViewBinder<T extends NineNineListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // Every view is required: a missing id makes findRequiredView fail with the quoted field
        // description, and castView casts the result to the field's type, so a layout lacking any
        // of these ids cannot be bound.
        target.recyclerGoodsList = finder.castView(finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerGoodsList'"), R.id.swipe_target, "field 'recyclerGoodsList'");
        target.mSwipeToLoadLayout = finder.castView(finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'"), R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
        target.imageErrorReminder = finder.castView(finder.findRequiredView(source, R.id.image_error_reminder, "field 'imageErrorReminder'"), R.id.image_error_reminder, "field 'imageErrorReminder'");
        target.tvErrorReminder = finder.castView(finder.findRequiredView(source, R.id.tv_error_reminder, "field 'tvErrorReminder'"), R.id.tv_error_reminder, "field 'tvErrorReminder'");
        target.btnErrorReload = finder.castView(finder.findRequiredView(source, R.id.btn_error_reload, "field 'btnErrorReload'"), R.id.btn_error_reload, "field 'btnErrorReload'");
        target.linearErrorReload = finder.castView(finder.findRequiredView(source, R.id.linear_error_reload, "field 'linearErrorReload'"), R.id.linear_error_reload, "field 'linearErrorReload'");
        // The four radio buttons are bound as well as rgpGoodsListOrderBy; the fragment passes the
        // group to its presenter through getRadioGroup.
        target.rbtOrderByAverage = finder.castView(finder.findRequiredView(source, R.id.rbt_order_by_average, "field 'rbtOrderByAverage'"), R.id.rbt_order_by_average, "field 'rbtOrderByAverage'");
        target.rbtOrderByLatest = finder.castView(finder.findRequiredView(source, R.id.rbt_order_by_latest, "field 'rbtOrderByLatest'"), R.id.rbt_order_by_latest, "field 'rbtOrderByLatest'");
        target.rbtOrderBySell = finder.castView(finder.findRequiredView(source, R.id.rbt_order_by_sell, "field 'rbtOrderBySell'"), R.id.rbt_order_by_sell, "field 'rbtOrderBySell'");
        target.rbtOrderByPrice = finder.castView(finder.findRequiredView(source, R.id.rbt_order_by_price, "field 'rbtOrderByPrice'"), R.id.rbt_order_by_price, "field 'rbtOrderByPrice'");
        target.rgpGoodsListOrderBy = finder.castView(finder.findRequiredView(source, R.id.rgp_goods_list_order_by, "field 'rgpGoodsListOrderBy'"), R.id.rgp_goods_list_order_by, "field 'rgpGoodsListOrderBy'");
        target.linearOrder = finder.castView(finder.findRequiredView(source, R.id.linear_order, "field 'linearOrder'"), R.id.linear_order, "field 'linearOrder'");
        target.linearLoading = finder.castView(finder.findRequiredView(source, R.id.linear_loading, "field 'linearLoading'"), R.id.linear_loading, "field 'linearLoading'");
    }

    @Override
    public void unbind(T target) {
        // Clears the same thirteen fields that bind set, so the fragment keeps no reference to a
        // destroyed view hierarchy.
        target.recyclerGoodsList = null;
        target.mSwipeToLoadLayout = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
        target.rbtOrderByAverage = null;
        target.rbtOrderByLatest = null;
        target.rbtOrderBySell = null;
        target.rbtOrderByPrice = null;
        target.rgpGoodsListOrderBy = null;
        target.linearOrder = null;
        target.linearLoading = null;
    }
}
