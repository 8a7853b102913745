/*
 * Shows newly arrived goods in a two-column grid inside a pull-to-refresh layout with an
 * error/reload panel, and leaves loading to a NewsArrivalPresenter built with this fragment as its
 * view. initViews sets up the grid, marks the fragment prepared and calls initData, which loads
 * only once the page is also visible. The floating buttons, the divider and a full reload come
 * from static members of IndexTodayNewsFragment. The ViewPager and item-click callbacks have empty
 * bodies.
 */
package com.lorrotix.shoppingguide.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app559507.R;
import com.lorrotix.shoppingguide.presenter.fragment.contract.NewsArrivalPresenter;
import com.lorrotix.shoppingguide.presenter.fragment.NewsArrivalPresenterImpl;
import com.lorrotix.shoppingguide.ui.fragment.views.RefreshableViews;
import com.lorrotix.shoppingguide.ui.fragment.base.BaseFragment;
import com.lorrotix.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.lorrotix.shoppingguide.util.SpaceItemDecoration;

public class TodayNewsArrivalFragment extends
        BaseFragment implements
        ViewPager.OnPageChangeListener,
        AdapterView.OnItemClickListener,
        OnRefreshListener,
        RefreshableViews
{

    @Bind(R.id.swipe_target)
    RecyclerView recyclerNewsArrival;

    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;

    /**
     * Made in initViews just before initData is first tried. The return-visit branch of initData
     * and getGridLayoutManager both read it.
     */
    private GridLayoutManager layoutManager;
    /**
     * Set by initListeners, which must have run before initData passes its check, since initData
     * uses it without a null check.
     */
    private NewsArrivalPresenter presenter;

    public static TodayNewsArrivalFragment newInstance(String tab) {
        final Bundle args = new Bundle();
        args.putString("tag", tab);
        final TodayNewsArrivalFragment fragment = new TodayNewsArrivalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    // Loads only once the views are prepared and the page is visible
    @Override
    protected void initData() {
        if (isVisibleToUser && isPrepared) {
            // Position is reset to 1 first. On a return visit it is then overwritten with
            // layoutManager.findLastVisibleItemPosition().
            presenter.updatePosition(1);
            // A null adapter is the first-load case: the list is set up and code 60003 is
            // requested, with no separate list-events step as in the category page. Otherwise the
            // loaded items stay and only the last visible position reaches the presenter.
            if (recyclerNewsArrival.getAdapter() == null) {
                presenter.initList();
                presenter.loadData(60003);
            } else {
                presenter.updatePosition(layoutManager.findLastVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initViews()
    {
        recyclerNewsArrival.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerNewsArrival.setLayoutManager(layoutManager);
        recyclerNewsArrival.addItemDecoration(new SpaceItemDecoration(10001,8));

        // The fragment is marked prepared and initData is tried before the refresh listener is
        // attached, so a first load can start while pull-to-refresh has no listener yet. If the
        // page is not visible, initData does nothing here.
        isPrepared = true;
        initData();

        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initListeners() {
        presenter = new NewsArrivalPresenterImpl(this);
    }



    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerNewsArrival;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public RelativeLayout getFloatBtnLayout() {
        // These views are owned by IndexTodayNewsFragment and reached through static accessors,
        // the same ones TodayCategoryFragment uses.
        return IndexTodayNewsFragment.getFloatBtnLayout();
    }

    @Override
    public LinearLayout getFloatNumLayout() {
        return IndexTodayNewsFragment.getFloatBtnNumLayout();
    }

    @Override
    public TextView getFloatNumCurrent() {
        return IndexTodayNewsFragment.getFloatBtnNumCurrentText();
    }

    @Override
    public TextView getFloatNumTotal() {
        return IndexTodayNewsFragment.getFloatBtnNumTotalText();
    }

    @Override
    public LinearLayout getFloatToTopLayout() {
        return IndexTodayNewsFragment.getFloatBtnToTopLayout();
    }

    @Override
    public View getDividerView()
    {
        return IndexTodayNewsFragment.getCutLineView();
    }

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }



    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onRefresh()
    {
        // Pull-to-refresh repeats the same 60003 request that the first load uses.
        presenter.loadData(60003);
    }

    /**
     * Reloads through IndexTodayNewsFragment's static reloadPresenterData rather than through this
     * fragment's own presenter.
     */
    @Override
    public void refreshData()
    {
        IndexTodayNewsFragment.reloadPresenterData();
    }


    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates the layout. Unlike the category page, no argument is read here.
        rootView = inflater.inflate(R.layout.fragment_today_news_arrival, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind every bound field is null, so getRecyclerView, getSwipeLayout and
        // getErrorLayout return null until the view is bound again.
        ButterKnife.unbind(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause()
    {
        super.onPause();

    }

    @Override
    public GridLayoutManager getGridLayoutManager() {
        return layoutManager;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // 绑定到fragment
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding needs the view from super.onCreateView to contain all six required ids;
        // otherwise bind throws.
        ButterKnife.bind(this, view);
        return view;
    }
}
