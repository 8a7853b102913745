/*
 * Shows one goods category as a two-column grid inside a pull-to-refresh layout, with sort
 * buttons, an error/reload panel and a loading panel, and hands all list work to a
 * CategoryPresenter. The fragment acts as the presenter's view: it passes itself to
 * CategoryPresenterImpl and answers its getters with bound views, its own layout manager and the
 * category id read from the arguments. Loading starts from initData, which acts only when both
 * isVisibleToUser and isPrepared hold. The floating buttons and divider come from static accessors
 * on IndexTodayNewsFragment.
 */
package com.lorrotix.shoppingguide.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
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
import com.lorrotix.shoppingguide.presenter.fragment.contract.CategoryPresenter;
import com.lorrotix.shoppingguide.presenter.fragment.CategoryPresenterImpl;
import com.lorrotix.shoppingguide.ui.fragment.views.RadioGridViews;
import com.lorrotix.shoppingguide.ui.fragment.base.BaseFragment;
import com.lorrotix.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.lorrotix.shoppingguide.ui.widget.BetterRecyclerView;
import com.lorrotix.shoppingguide.util.SpaceItemDecoration;

public class TodayCategoryFragment extends
        BaseFragment implements
        OnRefreshListener,
        OnItemClickListener,
        RadioGridViews
{

    /**
     * Created in initViews before initData is first tried there. The return-visit branch of
     * initData reads it.
     */
    private GridLayoutManager layoutManager;
    /**
     * Stays empty unless the "cid" argument is non-empty. inflateView fills it, and getCategoryId
     * hands it to the presenter.
     */
    private String categoryId = "";

    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.rgp_goods_list_order_by)
    RadioGroup rgpGoodsListOrderBy;
    @Bind(R.id.rbt_order_by_average)
    RadioButton rbt_order_by_average;
    @Bind(R.id.rbt_order_by_latest)
    RadioButton rbt_order_by_latest;
    @Bind(R.id.rbt_order_by_sell)
    RadioButton rbt_order_by_sell;
    @Bind(R.id.rbt_order_by_price)
    RadioButton rbt_order_by_price;
    @Bind(R.id.linear_order)
    LinearLayout linearOrder;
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

    /**
     * Assigned in initListeners. initData calls it without a null check, so initListeners must
     * have run before initData passes its visibility check.
     */
    private CategoryPresenter presenter;

    /**
     * Only categoryId is stored, under the "cid" key that inflateView reads. inflateView calls
     * getArguments() directly, so an instance needs these arguments.
     */
    public static TodayCategoryFragment newInstance(String tabName, String categoryId)
    {
        final Bundle args = new Bundle();
        args.putString("cid", categoryId);
        final TodayCategoryFragment fragment = new TodayCategoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    // Loads only once the views are prepared and the page is visible
    @Override
    protected void initData()
    {
        if (isVisibleToUser && isPrepared)
        {
            // Position is reset to 1 first. On a return visit it is then overwritten with
            // layoutManager.findLastVisibleItemPosition().
            presenter.updatePosition(1);
            // A null adapter marks the first load: the list and its events are set up and data is
            // requested with code 70002. On a later visit the loaded items stay, and with items up
            // to index 14 on screen the presenter ends up at 14.
            if (recyclerGoodsList.getAdapter() == null)
            {
                presenter.initList();
                presenter.initListEvents();
                presenter.loadData(70002);
            }
            else
            {
                presenter.updatePosition(layoutManager.findLastVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initViews()
    {
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10003,8));
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // isPrepared is set only after the layout manager and refresh listener exist, and then
        // initData is tried at once. If the page is not visible yet it does nothing, and a later
        // call has to start the load.
        isPrepared = true;
        initData();
    }


    @Override
    public void initListeners()
    {
        presenter = new CategoryPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity()
    {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView()
    {
        return recyclerGoodsList;
    }

    @Override
    public String getCategoryId()
    {
        return categoryId;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout()
    {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getGridLayoutManager()
    {
        return layoutManager;
    }

    @Override
    public RelativeLayout getFloatBtnLayout()
    {
        // These views belong to IndexTodayNewsFragment and are fetched through its static
        // accessors, the same calls TodayNewsArrivalFragment uses.
        return IndexTodayNewsFragment.getFloatBtnLayout();
    }

    @Override
    public LinearLayout getFloatNumLayout()
    {
        return IndexTodayNewsFragment.getFloatBtnNumLayout();
    }

    @Override
    public TextView getFloatNumCurrent()
    {
        return IndexTodayNewsFragment.getFloatBtnNumCurrentText();
    }

    @Override
    public TextView getFloatNumTotal()
    {
        return IndexTodayNewsFragment.getFloatBtnNumTotalText();
    }

    @Override
    public LinearLayout getFloatToTopLayout()
    {
        return IndexTodayNewsFragment.getFloatBtnToTopLayout();
    }

    @Override
    public RadioGroup getRadioGroup()
    {
        return rgpGoodsListOrderBy;
    }

    @Override
    public LinearLayout getOrderLayout()
    {
        return linearOrder;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // 绑定到fragment
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding here needs the view from super.onCreateView to hold every required id; otherwise
        // the binder throws.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(int position)
    {
    }


    @Override
    public LinearLayout getErrorLayout()
    {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout()
    {
        return linearLoading;
    }

    @Override
    public Button getActionButton()
    {
        return btnErrorReload;
    }

    @Override
    public View getDividerView()
    {
        return IndexTodayNewsFragment.getCutLineView();
    }




    @Override
    public void onRefresh()
    {
        // Pull-to-refresh reloads with code 70001, unlike the 70002 that initData uses for the
        // first load.
        presenter.loadData(70001);
    }


    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.fragment_toady_category, container, false);
        // A null or empty cid leaves categoryId at its empty default, because TextUtils.isEmpty is
        // true for both. getArguments() must be non-null, as newInstance ensures.
        String tab = getArguments().getString("cid");
        if(!TextUtils.isEmpty(tab)) categoryId = tab;
        Log.e("tabName------------>>>","cid"+categoryId);
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Unbinding after super.onDestroyView nulls every bound field. The presenter's view
        // getters then return null until the view is created and bound again.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume()
    {
        super.onResume();

    }

    @Override
    public void onPause()
    {
        super.onPause();

    }


}
