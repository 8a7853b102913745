/*
 * Supplies a ViewPager with its page fragments and tab titles from two lists that are paired by
 * index and replaced together through setData.
 */
package com.lorrotix.shoppingguide.adapter;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lorrotix.shoppingguide.ui.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of a ViewPager with their titles.
 */
public class BaseFragmentAdapter extends FragmentPagerAdapter {

    private List<String> titles = new ArrayList<>();
    private List<BaseFragment> pages = new ArrayList<>();

    public BaseFragmentAdapter(FragmentManager fm, Activity activity) {
        super(fm);
    }

    /**
     * Keeps the given lists themselves and tells the pager to refresh. titles needs at least as
     * many entries as pages, because getCount counts only pages while getPageTitle indexes titles
     * by the same position.
     */
    public void setData(List<String> titles, List<BaseFragment> pages) {
        this.titles = titles;
        this.pages = pages;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
