/*
 * Shows the personal-center screen: a set of clickable rows, each of which forwards to a
 * PersonalPresenter action, plus header views the presenter reaches through the HeaderViews
 * interface. initListeners creates the presenter with this fragment as its view. ButterKnife fills
 * the @Bind fields in onCreateView and clears them in onDestroyView, and initViews wires the rows
 * to onClick. Loading of personal info waits until both the isVisibleToUser and isPrepared flags
 * inherited from BaseFragment are true.
 */
package com.lorrotix.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app559507.R;
import com.lorrotix.shoppingguide.presenter.fragment.PersonalPresenterImpl;
import com.lorrotix.shoppingguide.presenter.fragment.contract.PersonalPresenter;
import com.lorrotix.shoppingguide.ui.fragment.base.BaseFragment;
import com.lorrotix.shoppingguide.ui.fragment.views.HeaderViews;

/**
 * 个人中心
 */
public class IndexPersonalFragment extends BaseFragment implements View.OnClickListener , HeaderViews {

    /**
     * The matching ViewBinder fills and clears every field in this block. The fields stay
     * package-private because the binder assigns them directly.
     */
    @Bind(R.id.linear_to_myorder)
    LinearLayout linearToMyorder;
    @Bind(R.id.linear_to_mycar)
    LinearLayout linearToMycar;
    @Bind(R.id.linear_to_logistics)
    LinearLayout linearToLogistics;
    @Bind(R.id.linear_to_after_sale)
    LinearLayout linearToAfterSale;
    @Bind(R.id.linear_personal_foot)
    LinearLayout linearPersonalFoot;
    @Bind(R.id.linear_personal_suggestion)
    LinearLayout linearPersonalSuggestion;
    @Bind(R.id.linear_personal_service)
    LinearLayout linearPersonalService;
    @Bind(R.id.linear_personal_about_us)
    LinearLayout linearPersonalAboutUs;
    @Bind(R.id.linear_personal_clear_cache)
    LinearLayout linearPersonalClearCache;
    @Bind(R.id.linear_personal_share)
    LinearLayout linearPersonalShare;
    @Bind(R.id.linear_personal_update)
    LinearLayout linearPersonalUpdate;
    @Bind(R.id.image_personal_top_logo)
    ImageView imagePersonalTopLogo;
    @Bind(R.id.tv_personal_cache_size)
    TextView tvPersonalCacheSize;
    @Bind(R.id.tv_personal_version_name)
    TextView tvPersonalVersionName;
    @Bind(R.id.linear_version_name)
    LinearLayout linearVersionName;

    /**
     * Set only in initListeners. onClick and initData both dereference it, so initListeners must
     * run before either of them can be reached.
     */
    private PersonalPresenter presenter;
    /**
     * Stores tag in the argument bundle under the key "tag", where it is kept when the fragment is
     * recreated. Nothing in this class reads it back.
     */
    public static IndexPersonalFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexPersonalFragment fragment = new IndexPersonalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        // Both flags must be true. initViews sets isPrepared and then calls here, so the load
        // fires at once if the fragment is already visible. isPrepared is never reset in this
        // class, so each later call made while visible loads again.
        if (isVisibleToUser && isPrepared) {
            presenter.loadPersonalInfo();
        }
    }

    @Override
    protected void initViews() {
        linearToMyorder.setOnClickListener(this);
        linearToMycar.setOnClickListener(this);
        linearToLogistics.setOnClickListener(this);
        linearToAfterSale.setOnClickListener(this);
        linearPersonalFoot.setOnClickListener(this);
        linearPersonalSuggestion.setOnClickListener(this);
        linearPersonalService.setOnClickListener(this);
        linearPersonalAboutUs.setOnClickListener(this);
        linearPersonalClearCache.setOnClickListener(this);
        linearPersonalShare.setOnClickListener(this);
        // linearVersionName and imagePersonalTopLogo get no listener, so taps on them never reach
        // onClick.
        linearPersonalUpdate.setOnClickListener(this);

        // Set only after every row is wired, so initData cannot load before the listeners are in
        // place.
        isPrepared = true;
        initData();
    }

    @Override
    public void initListeners() {
        presenter = new PersonalPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @Bind fields from the view tree returned by super.onCreateView. A required id
        // missing from that tree makes this call fail.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public TextView getCacheSizeView() {
        return tvPersonalCacheSize;
    }

    @Override
    public TextView getVersionNameView() {
        return tvPersonalVersionName;
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stores the layout in the inherited rootView. attachToRoot is false because the fragment
        // framework adds the view to container itself.
        rootView = inflater.inflate(R.layout.fragment_index_personal, container, false);
    }

    @Override
    public LinearLayout getVersionNameLayout() {
        return linearVersionName;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView and nulls all bound fields, so getters such as
        // getCacheSizeView return null from here on.
        ButterKnife.unbind(this);
    }

    @Override
    public ImageView getIconView() {
        return imagePersonalTopLogo ;
    }

    @Override
    public void onClick(View v) {
        // Each row maps to a fixed code or to a presenter action. For example, a tap on
        // linear_to_myorder passes 30002 to openTradePage, while the cache row calls clearCache
        // with no code. Any id without a case falls to default and does nothing.
        switch (v.getId()) {
            //我的订单
            case R.id.linear_to_myorder:
                presenter.openTradePage(30002);
                break;
            //我的购物车
            case R.id.linear_to_mycar:
                presenter.openTradePage(30001);
                break;
            //物流跟踪
            case R.id.linear_to_logistics:
                presenter.openTradePage(30003);
                break;
            //售后申请
            case R.id.linear_to_after_sale:
                presenter.openTradePage(30004);
                break;
            //我的足迹
            case R.id.linear_personal_foot:
                presenter.openPage(20005);
                break;
            //意见反馈
            case R.id.linear_personal_suggestion:
                presenter.openPage(20006);
                break;
            //服务
            case R.id.linear_personal_service:
                presenter.openPage(20007);
                break;
            //清除缓存
            case R.id.linear_personal_clear_cache:
                presenter.clearCache();
                break;
            //分享
            case R.id.linear_personal_share:
                presenter.shareApp();
                break;
            //我要更新
            case R.id.linear_personal_update:
                presenter.checkUpdate();
                break;
            //关于我们
            case R.id.linear_personal_about_us:
                presenter.openPage(20008);
                break;
            default:
                break;
        }
    }

    /**
     * Only keyCode is compared, and event is never read. The method returns false for KEYCODE_BACK
     * and true for every other key.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event){
        return keyCode != KeyEvent.KEYCODE_BACK;
    }
}
