/*
 * Builds a two-page screen in which a custom tab strip, inflated into the tab frame, drives a
 * ViewPager whose pages are NineNineListFragment instances named from a string array. inflateView
 * also publishes five float-button views through static fields, so other classes can reach them
 * with the static getters without holding this fragment; onDestroyView clears them. The base
 * onCreateView runs inflateView first, then binding, then initViews. initViews needs the bound tab
 * and viewpager as well as the activity field.
 */
package com.lorrotix.shoppingguide.ui.fragment.index;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app559507.R;
import com.lorrotix.shoppingguide.adapter.BaseFragmentAdapter;
import com.lorrotix.shoppingguide.ui.fragment.NineNineListFragment;
import com.lorrotix.shoppingguide.ui.fragment.base.BaseFragment;
import com.lorrotix.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.lorrotix.shoppingguide.ui.widget.tablayout.TabEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IndexNineNineFragment extends BaseFragment implements View.OnClickListener {
    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.view_cut_line)
    View viewCutLine;
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;
    @Bind(R.id.viewpager)
    ViewPager viewpager;


    private CustomTabLayout tabLayout;

    private BaseFragmentAdapter pagerAdapter;

    private List<TabEntity> tabItems = new ArrayList();
    private List<BaseFragment> fragments = new ArrayList();
    private String[] tabNames;

    /**
     * These float views are static. The getters below therefore return the views from whichever
     * instance ran inflateView last, until onDestroyView lets them go.
     */
    private static TextView floatNumCurrent;
    private static TextView floatNumTotal;

    private static LinearLayout floatNumLayout;
    private static LinearLayout floatToTopLayout;
    private static RelativeLayout floatBtnLayout;

    public static RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    public static TextView getFloatNumCurrent() {
        return floatNumCurrent;
    }

    public static TextView getFloatNumTotal() {
        return floatNumTotal;
    }

    public static LinearLayout getFloatToTopLayout() {
        return floatToTopLayout;
    }

    public static LinearLayout getFloatNumLayout() {
        return floatNumLayout;
    }

    /**
     * Returns true for any key code but KEYCODE_BACK; the event is not read.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    /**
     * The tag is stored under the key "tag" in the bundle handed to setArguments().
     */
    public static IndexNineNineFragment newInstance(String tag) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        IndexNineNineFragment fragment = new IndexNineNineFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {

        // Inflated with attachToRoot false, so the inflater returns the tab layout itself, which
        // is then added to the frame explicitly.
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.layout_custom_tab_nine,
                tab, false);
        tab.addView(v);

        // Looked up inside the frame just filled, so the inflated tab layout must contain the id
        // custom_smart_text_tab.
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        tabNames = getResources().getStringArray(R.array.nine_nine_tab_name);
        // A view made again on the same fragment starts from empty lists.
        fragments.clear();
        tabItems.clear();
        // Two pages are made from the first two names, so the nine_nine_tab_name array needs at
        // least two entries or this throws ArrayIndexOutOfBoundsException.
        fragments.add(NineNineListFragment.newInstance(tabNames[0]));
        fragments.add(NineNineListFragment.newInstance(tabNames[1]));

        // The child fragment manager ties the pages to this fragment's lifecycle rather than to
        // the activity's.
        pagerAdapter = new BaseFragmentAdapter(getChildFragmentManager(), activity);
        List<String> tabNameList = Arrays.asList(tabNames);
        pagerAdapter.setData(tabNameList, fragments);

        viewpager.setAdapter(pagerAdapter);

        // One TabEntity is added per name in array order, so tab i carries the name given to page
        // i.
        for (String title : tabNameList) {
            TabEntity entity = new TabEntity();
            entity.setTitle(title);
            tabItems.add(entity);
        }
        // The tab layout receives the pager only after the adapter has been set on it.
        tabLayout.setViewPager(viewpager, tabItems);
        // A limit of 2 keeps up to two pages on each side alive off screen; with two pages, both
        // stay alive.
        viewpager.setOffscreenPageLimit(2);

    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_nine_nine, container, false);
        // Each lookup returns null if its id is missing from fragment_index_nine_nine, and the
        // matching getter then hands out null.
        floatNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        floatNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        floatNumLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        floatToTopLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        floatBtnLayout = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Once the statics are cleared, the getters return null after this view is gone.
        floatNumCurrent = null;
        floatNumTotal = null;
        floatNumLayout = null;
        floatToTopLayout = null;
        floatBtnLayout = null;
    }

    @Override
    public void onClick(View v) {

    }


}
