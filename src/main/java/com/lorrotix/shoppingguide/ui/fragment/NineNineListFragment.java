/*
 * Shows goods in a two-column grid for the category passed as "categoryTag", with pull-to-refresh,
 * a sort-order radio group, and loading and error panels. It implements RadioListViews by handing
 * its views, grid layout manager, category and radio group to a NineNineListPresenterImpl, which
 * makes the requests and does the paging. The floating buttons and counters are read from
 * IndexNineNineFragment statics rather than from this layout. As in DdqGoodsListFragment, nothing
 * loads until the fragment is both visible and prepared by initViews, and the presenter from
 * initListeners must exist by then.
 */
package com.lorrotix.shoppingguide.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app559507.R;
import com.lorrotix.shoppingguide.presenter.fragment.NineNineListPresenterImpl;
import com.lorrotix.shoppingguide.presenter.fragment.contract.NineNineListPresenter;
import com.lorrotix.shoppingguide.ui.fragment.base.BaseFragment;
import com.lorrotix.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.lorrotix.shoppingguide.ui.fragment.views.RadioListViews;
import com.lorrotix.shoppingguide.ui.widget.BetterRecyclerView;
import com.lorrotix.shoppingguide.util.SpaceItemDecoration;

/**
 * Desc：9.9商品列表页面
 */
public class NineNineListFragment extends BaseFragment implements OnRefreshListener, OnItemClickListener,
        RadioListViews {

    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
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
    @Bind(R.id.rbt_order_by_average)
    RadioButton rbtOrderByAverage;
    @Bind(R.id.rbt_order_by_latest)
    RadioButton rbtOrderByLatest;
    @Bind(R.id.rbt_order_by_sell)
    RadioButton rbtOrderBySell;
    @Bind(R.id.rbt_order_by_price)
    RadioButton rbtOrderByPrice;
    @Bind(R.id.rgp_goods_list_order_by)
    RadioGroup rgpGoodsListOrderBy;
    @Bind(R.id.linear_order)
    LinearLayout linearOrder;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    private GridLayoutManager gridLayoutManager;
    private NineNineListPresenter presenter;
    //获取商品分类
    private String category = "";


    /**
     * Puts goodsCategory under "categoryTag"; inflateView copies it into category only when it is
     * neither null nor empty.
     */
    public static NineNineListFragment newInstance(String goodsCategory) {
        Bundle args = new Bundle();
        args.putString("categoryTag", goodsCategory);//将tag参数传递到fragment
        NineNineListFragment fragment = new NineNineListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        if (isVisibleToUser && isPrepared) {
            // Page 1 is loaded on each call that passes the guard; when an adapter already exists,
            // loadPage is called again with the grid's last visible item position, e.g. 9 when the
            // tenth item is the last one shown.
            presenter.loadPage(1);//装载数据
            // A missing adapter means no data has been fetched yet, so the presenter's data is
            // cleared and code 70002 is requested, provided the fragment has an activity.
            if (recyclerGoodsList.getAdapter() == null) {
                if (null != activity) {
                    presenter.clearData();
                    presenter.requestData(70002);
                }
            } else {
                presenter.loadPage(gridLayoutManager.findLastVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initViews() {
        //提高性能
        recyclerGoodsList.setHasFixedSize(true);

        // Two columns per row; getGridLayoutManager exposes this same instance to the presenter,
        // and initData reads its last visible position.
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);

        recyclerGoodsList.setLayoutManager(gridLayoutManager);//给RecyclerView设置样式

        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10006, 8));

        // isPrepared has to be true before initData runs, or its guard returns without loading;
        // the refresh listener is attached only after that first request.
        isPrepared = true;
        initData();//加载初始化数据
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initListeners() {
        // Creates the presenter with this fragment as its view; initData and onRefresh both call
        // it, so this must run before either of them.
        presenter = new NineNineListPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public String getCategory() {
        return category;
    }

    /**
     * Gives the presenter access to the sort-order radio group.
     */
    @Override
    public RadioGroup getRadioGroup() {
        return rgpGoodsListOrderBy;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getGridLayoutManager() {
        return gridLayoutManager;
    }

    /**
     * These floating controls belong to IndexNineNineFragment and are reached through its static
     * getters, so they reflect whatever that class holds when the presenter asks.
     */
    @Override
    public RelativeLayout getFloatBtnLayout() {
        return IndexNineNineFragment.getFloatBtnLayout();
    }

    @Override
    public LinearLayout getFloatNumLayout() {
        return IndexNineNineFragment.getFloatNumLayout();
    }

    @Override
    public TextView getFloatNumCurrent() {
        return IndexNineNineFragment.getFloatNumCurrent();
    }

    @Override
    public TextView getFloatNumTotal() {
        return IndexNineNineFragment.getFloatNumTotal();
    }

    @Override
    public LinearLayout getFloatToTopLayout() {
        return IndexNineNineFragment.getFloatToTopLayout();
    }

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fields are bound on the view returned by the superclass and released in onDestroyView
        // through ButterKnife.unbind.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public Button getActionButton() {
        return btnErrorReload;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh requests code 70001, the same code DdqGoodsListFragment uses, while
        // the first load here uses 70002.
        presenter.requestData(70001);
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_nine_nine_list, container, false);

        Bundle args = getArguments();
        // getString returns null when the key is absent, and TextUtils.isEmpty treats null and
        // empty alike, so either case leaves category at its initial value.
        String goodsCategory = args.getString("categoryTag");
        if (!TextUtils.isEmpty(goodsCategory)) {
            category = goodsCategory;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
