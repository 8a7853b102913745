/*
 * Builds the today-new tab's pages and the two views that list them, a tab strip and a popup grid,
 * all from one title list. initViewPager must run first: it fills the titles (the news-arrival
 * title, then the category names) and the matching pages. On a repeated call it also removes the
 * old page fragments before setting a new adapter. initTabLayout and initGridView then read those
 * titles, and the grid marks the pager's current page each time it draws a cell.
 */
package com.lorrotix.shoppingguide.presenter.fragment;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dataoke.shoppingguide.app559507.R;
import com.lorrotix.shoppingguide.adapter.BaseFragmentAdapter;
import com.lorrotix.shoppingguide.ui.fragment.TodayCategoryFragment;
import com.lorrotix.shoppingguide.ui.fragment.TodayNewsArrivalFragment;
import com.lorrotix.shoppingguide.ui.fragment.base.BaseFragment;
import com.lorrotix.shoppingguide.ui.fragment.views.MainViews;
import com.lorrotix.shoppingguide.ui.widget.HackyViewPager;
import com.lorrotix.shoppingguide.ui.widget.tablayout.TabEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The today-new tab: its pages (the news arrivals, then one per category), their tab strip and
 * the popup grid of the same titles.
 */
public class TodayNewsPresenter {

    private MainViews views;
    private List<String> titles = new ArrayList<>();
    private List<BaseFragment> pages = new ArrayList<>();

    public TodayNewsPresenter(MainViews views) {
        this.views = views;
    }

    public void initViewPager() {
        Activity activity = views.getCurrentActivity();
        String[] names = activity.getResources().getStringArray(R.array.today_category_names);
        // Names and ids are paired by index, so the ids array needs at least as many entries as
        // the names array.
        String[] ids = activity.getResources().getStringArray(R.array.today_category_ids);
        titles = new ArrayList<>();
        titles.add(activity.getString(R.string.today_news_arrival));
        titles.addAll(Arrays.asList(names));
        HackyViewPager viewPager = views.getViewPager();
        FragmentManager manager = views.getFragment().getChildFragmentManager();
        if (viewPager.getAdapter() != null) {
            // a rebuild: the old pages go, so that the new ones start afresh
            viewPager.setAdapter(null);
            FragmentTransaction transaction = manager.beginTransaction();
            for (BaseFragment page : pages) {
                // Only fragments still held by a manager are removed, since a page that was never
                // added has nothing to undo.
                if (page.getFragmentManager() != null) {
                    transaction.remove(page);
                }
            }
            // FragmentPagerAdapter reuses any fragment already in the manager under a position's
            // tag, so the old pages must be gone before the new adapter is set. Executing the
            // transaction now finishes the removal first; otherwise the old fragments would be
            // shown in place of the new ones.
            transaction.commitAllowingStateLoss();
            manager.executePendingTransactions();
        }
        pages = new ArrayList<>();
        // Page 0 is always the news arrivals, matching title 0, and page i+1 is category i.
        pages.add(TodayNewsArrivalFragment.newInstance(titles.get(0)));
        for (int i = 0; i < names.length; i++) {
            pages.add(TodayCategoryFragment.newInstance(names[i], ids[i]));
        }
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(manager, activity);
        adapter.setData(titles, pages);
        viewPager.setAdapter(adapter);
        // every page keeps its view, as in MainActivity: a page's presenter binds the views it first sees
        viewPager.setOffscreenPageLimit(pages.size() - 1);
    }

    /**
     * Reads the titles that initViewPager built, so it must run after that call. The tabs follow
     * page order.
     */
    public void initTabLayout() {
        List<TabEntity> entities = new ArrayList<>();
        for (String title : titles) {
            TabEntity entity = new TabEntity();
            entity.setTitle(title);
            entities.add(entity);
        }
        views.getTabLayout().setViewPager(views.getViewPager(), entities);
    }

    /**
     * Rebuilds the strip from the current titles, for example after initViewPager has made new
     * pages.
     */
    public void refreshTabLayout() {
        initTabLayout();
    }

    /**
     * The popup's grid of the page titles in page order, the current page's marked.
     */
    public void initGridView() {
        // An ArrayAdapter given only a layout id needs that layout to be a TextView, which the
        // cast in getView also relies on.
        views.getGridView().setAdapter(new ArrayAdapter<String>(views.getCurrentActivity(),
                R.layout.item_today_deploy_grid, titles) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView title = (TextView) super.getView(position, convertView, parent);
                // The current page is read each time a cell is drawn, so the mark follows the
                // pager without rebuilding the adapter.
                boolean current = position == views.getViewPager().getCurrentItem();
                title.setTextColor(ContextCompat.getColor(getContext(), current ? R.color.tab_selected : R.color.tab_normal));
                return title;
            }
        });
    }

    /**
     * Redraws the cells, which moves the mark to the pager's current page.
     */
    public void refreshGridView() {
        ((ArrayAdapter) views.getGridView().getAdapter()).notifyDataSetChanged();
    }
}
