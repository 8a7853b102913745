/*
 * Shows a vertical list of goods whose type comes from the "typeTag" argument, with
 * pull-to-refresh and with loading, empty and error panels. It implements LinearListViews by
 * handing its bound views, layout manager and goods type to a DdqGoodsListPresenterImpl, which
 * makes the requests and does the paging. The floating buttons and counters come from
 * DdqActivity's static accessors, not from this layout. Data loads only once the fragment is both
 * visible to the user and prepared by initViews, and the presenter created in initListeners must
 * exist by then.
 */
package com.lorrotix.shoppingguide.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app559507.R;
import com.lorrotix.shoppingguide.presenter.fragment.DdqGoodsListPresenterImpl;
import com.lorrotix.shoppingguide.presenter.fragment.contract.GoodsListPresenter;
import com.lorrotix.shoppingguide.ui.activity.DdqActivity;
import com.lorrotix.shoppingguide.ui.fragment.base.BaseFragment;
import com.lorrotix.shoppingguide.ui.fragment.views.LinearListViews;
import com.lorrotix.shoppingguide.ui.widget.BetterRecyclerView;
import com.lorrotix.shoppingguide.util.LogUtil;
import com.lorrotix.shoppingguide.util.SpaceItemDecoration;

public class DdqGoodsListFragment extends BaseFragment implements OnRefreshListener, OnItemClickListener,
        LinearListViews {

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
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;

    private LinearLayoutManager layoutManager;
    private GoodsListPresenter presenter;
    /**
     * Filled from the "typeTag" argument in inflateView and returned by getGoodsType. It stays 0
     * when no argument was given.
     */
    private int goodsType = 0;
    private int pageIndex = 0;
    //判断fragment显示状态
    public static int visibilityState = 0;

    /**
     * Stores goodsType under "typeTag" in the argument bundle, which inflateView reads back into
     * goodsType.
     */
    public static DdqGoodsListFragment newInstance(int goodsType) {
        Bundle args = new Bundle();
        args.putInt("typeTag", goodsType);//将tag参数传递到fragment
        DdqGoodsListFragment fragment = new DdqGoodsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        LogUtil.log("isVisible-->" + isVisibleToUser);
        // Both flags are inherited from BaseFragment; isPrepared is set in initViews, so a call
        // made before the views exist loads nothing.
        if (isVisibleToUser && isPrepared) {
            // Page 1 is loaded on each call that passes the guard; when the list already has an
            // adapter, loadPage is called a second time with the last visible row position, e.g.
            // 14 when row 14 is the lowest row on screen.
            presenter.loadPage(1);//装载数据
            // No adapter means nothing has been fetched yet, so the presenter's data is cleared
            // and a request with code 70004 is made, but only while the fragment has an activity.
            if (recyclerGoodsList.getAdapter() == null) {
                if (null != activity) {
                    presenter.clearData();
                    presenter.requestData(70004);
                }
            } else {
                presenter.loadPage(layoutManager.findLastVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initViews() {
        //提高性能
        recyclerGoodsList.setHasFixedSize(true);

        // Vertical and not reversed; getLinearLayoutManager hands this same instance to the
        // presenter, and initData reads its last visible position.
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);

        recyclerGoodsList.setLayoutManager(layoutManager);//给RecyclerView设置样式

        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10010, 8));

        // isPrepared must be true before initData runs, or its guard skips loading; the refresh
        // listener is attached only after this first load request.
        isPrepared = true;
        initData();//加载初始化数据
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initListeners() {
        // The presenter gets this fragment as its view; initData and onRefresh both call it, so it
        // must exist before either of them runs.
        presenter = new DdqGoodsListPresenterImpl(this);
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
    public int getGoodsType() {
        return goodsType;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLinearLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getEmptyLayout() {
        return relativeEmptyBase;
    }

    /**
     * These floating controls are read from DdqActivity statics, so they reflect whatever that
     * class holds at the moment the presenter asks.
     */
    @Override
    public RelativeLayout getFloatBtnLayout() {
        return DdqActivity.getFloatBtnLayout();
    }

    @Override
    public LinearLayout getFloatNumLayout() {
        return DdqActivity.getFloatNumLayout();
    }

    @Override
    public TextView getFloatNumCurrent() {
        return DdqActivity.getFloatNumCurrent();
    }

    @Override
    public TextView getFloatNumTotal() {
        return DdqActivity.getFloatNumTotal();
    }

    @Override
    public LinearLayout getFloatToTopLayout() {
        return DdqActivity.getFloatToTopLayout();
    }

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @Bind fields on the view returned by the superclass; onDestroyView releases
        // them again.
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
        // A pull-to-refresh requests code 70001, unlike the 70004 used for the first load.
        presenter.requestData(70001);
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the fragment system attaches the
        // returned root view itself.
        rootView = inflater.inflate(R.layout.fragment_ddq_goods_list, container, false);
        Bundle args = getArguments();
        goodsType = args.getInt("typeTag", 0);//从当前fragment的接收到从其他fragment传递的值
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        // With several instances, whichever was resumed or paused last decides the shared value.
        visibilityState = 0;
        LogUtil.log("onFragment--->onResume" + visibilityState);
    }

    @Override
    public void onPause() {
        super.onPause();
        visibilityState = 1;
        LogUtil.log("onFragment--->onPause" + visibilityState);
    }
}
