/*
 * Binds the single header image, id image_category_list_header1, to the toCategoryDesc field of
 * TodayCategoryListHeader1VH, and clears that field in unbind.
 */
package com.lorrotix.shoppingguide.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app559507.R;

public class TodayCategoryListHeader1VH$$ViewBinder<T extends TodayCategoryListHeader1VH> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Binding fails, quoting the field description, if the header layout has no view with this
        // id.
        view = finder.findRequiredView(source, R.id.image_category_list_header1,"field 'toCategoryDesc'");
        target.toCategoryDesc = finder.castView(view,R.id.image_category_list_header1,"field 'toCategoryDesc'");
    }

    @Override
    public void unbind(T target) {
        target.toCategoryDesc = null;
    }
}
