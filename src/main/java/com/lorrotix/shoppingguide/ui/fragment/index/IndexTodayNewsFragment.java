/*
 * Hosts a shopping page with a tab bar, a paged list, a search entry, an error reload area and a
 * pop-up grid of categories shown over the pages. Views come from three places: inflateView looks
 * up the pop-up and floating button views into static fields, ButterKnife fills the annotated
 * instance fields in onCreateView, and initViews adds the custom tab layout into the tab frame. A
 * TodayNewsPresenter built with this fragment as its MainViews fills the pager, grid and tabs. The
 * pop-up's open or closed state lives in the static deployState, which togglePop keeps in step
 * with its show and hide animations.
 */
package com.lorrotix.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app559507.R;
import com.lorrotix.shoppingguide.presenter.fragment.TodayNewsPresenter;
import com.lorrotix.shoppingguide.ui.activity.GoodsSearchActivity;
import com.lorrotix.shoppingguide.ui.fragment.base.BaseFragment;
import com.lorrotix.shoppingguide.ui.fragment.views.MainViews;
import com.lorrotix.shoppingguide.ui.widget.HackyViewPager;
import com.lorrotix.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.lorrotix.shoppingguide.util.LogUtil;

/**
 * 今日上新
 */

public class IndexTodayNewsFragment extends BaseFragment implements View.OnClickListener, MainViews {


    @Bind(R.id.image_title_today_logo)
    ImageView imageTitleTodayLogo;
    @Bind(R.id.linear_title_today_search)
    LinearLayout linearTitleTodaySearch;
    @Bind(R.id.linear_index_title_logo)
    LinearLayout linearIndexTitleLogo;
    @Bind(R.id.tv_title_today_hot_search_desc)
    TextView tvTitleTodayHotSearchDesc;
    @Bind(R.id.linear_today_deploy)
    LinearLayout linearTodayDeploy;
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;
    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.viewpager)
    HackyViewPager viewPagerTodayNew;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;


    //今日上新订阅分类弹窗
    private static LinearLayout todayPopLayout;
    private static ImageView deployImage;
    private static GridView deployGrid;
    private static Animation rotateAnimation;
    private static Animation gridAnimation;
    private static Animation layoutDismissAnimation;
    private static TextView chosenTypeText;
    private static View popCloseView;

    /**
     * Holds 0 while the category pop-up is closed and 1 while it is open. togglePop sets it, and
     * the deploy button reads it to pick which way to toggle.
     */
    private static int deployState;


    private static LinearLayout titleNewLayout;  //上新的标题
    private static TextView floatBtnNumCurrentText;
    private static TextView floatBtnNumTotalText;
    private static LinearLayout floatBtnNumLayout;
    private static RelativeLayout floatBtnLayout;
    private static LinearLayout floatBtnToTopLayout;
    private static View cutLineView;

    /**
     * This is created in initListeners and let go in onDestroyView. Calling the static methods
     * below outside that time throws a NullPointerException.
     */
    private static TodayNewsPresenter presenter;


    /**
     * These static getters let code outside the fragment reach the floating button views and the
     * cut line. Each returns null before inflateView runs and after onDestroyView.
     */
    public static RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    public static View getCutLineView() {
        return cutLineView;
    }

    public static LinearLayout getFloatBtnNumLayout() {
        return floatBtnNumLayout;
    }

    public static TextView getFloatBtnNumCurrentText() {
        return floatBtnNumCurrentText;
    }

    public static TextView getFloatBtnNumTotalText() {
        return floatBtnNumTotalText;
    }

    public static LinearLayout getFloatBtnToTopLayout() {
        return floatBtnToTopLayout;
    }

    /**
     * Set in initViews from the inflated custom tab layout, so getTabLayout returns null before
     * then.
     */
    private CustomTabLayout customSmartTextNewTab;

    @Override
    public CustomTabLayout getTabLayout() {
        return customSmartTextNewTab;
    }

    /**
     * Rebuilds the pager and grid through the presenter and then refreshes the tabs, whereas
     * initViews calls initTabLayout for the first setup.
     */
    public static void reloadPresenterData() {
        presenter.initViewPager();
        presenter.initGridView();
        presenter.refreshTabLayout();
    }

    /**
     * Closes the pop-up, then smooth-scrolls the pager to currentPage.
     */
    private void selectPage(int currentPage) {
        IndexTodayNewsFragment.togglePop(false);
        viewPagerTodayNew.setCurrentItem(currentPage, true);
    }


    //返回事件监听
    public static boolean handleBackKey(int keyCode, KeyEvent event) {
        // Returns whether the key was consumed. Back with the pop-up shown closes it and returns
        // true, back with it hidden returns false, and any other key code returns true. Example:
        // KEYCODE_BACK while todayPopLayout is visible runs togglePop(false) and gives true.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 此处是点击物理返回键的时候的逻辑代码
            if (todayPopLayout.isShown()) {
                togglePop(false);
            } else {
                return false;
            }
        }
        return true;
    }


    private void initGridListener() {
        // The grid is refreshed and its item listener set each time the pop-up is opened from the
        // deploy button, so the listener is replaced rather than stacked.
        presenter.refreshGridView();
        deployGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, final View view, final int i, long l) {
                // Grid position i is used directly as the pager page, so the third cell (i = 2)
                // opens page 2. The floating button area is then hidden.
                selectPage(i);
                floatBtnLayout.setVisibility(View.GONE);

            }
        });
    }

    private void openSearch() {
        // Closes the pop-up before starting GoodsSearchActivity.
        IndexTodayNewsFragment.togglePop(false);
        Intent intent = new Intent(activity, GoodsSearchActivity.class);
        activity.startActivity(intent);
    }


    public static IndexTodayNewsFragment newInstance(String s) {

        Bundle args = new Bundle();
        // The string is stored under the key "tag" in the arguments. Nothing in this class reads
        // it back.
        args.putString("tag", s);
        IndexTodayNewsFragment fragment = new IndexTodayNewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 切换分类弹窗的状态
     *
     * @param isDeployed
     */
    private static void togglePop(boolean isDeployed) {
        // Opening has no visibility guard. It resets the previous arrow animation, rotates the
        // arrow from 0 to 180, shows the layout and plays the grid's show animation. It then
        // reveals the chosen type text and sets deployState to 1.
        if (isDeployed) {  //显示号弹窗
            rotateAnimation.reset(); //动画复位
            rotateAnimation = AnimationUtils.loadAnimation(deployImage.getContext(), R.anim.anim_rorate_deploy_0_180);
            deployImage.startAnimation(rotateAnimation);
            todayPopLayout.setVisibility(View.VISIBLE);
            gridAnimation = AnimationUtils.loadAnimation(deployImage.getContext(), R.anim.anim_pop_rdgp_show);
            deployGrid.startAnimation(gridAnimation);
            chosenTypeText.setVisibility(View.VISIBLE);
            deployState = 1;
        } else { //隐藏弹窗
            // Closing acts only when the pop-up is on screen, so calling it while closed changes
            // nothing, deployState included.
            if (todayPopLayout.isShown()) {
                rotateAnimation.reset();
                rotateAnimation = AnimationUtils.loadAnimation(deployImage.getContext(), R.anim.anim_rorate_deploy_180_360);
                deployImage.startAnimation(rotateAnimation);
                gridAnimation = AnimationUtils.loadAnimation(deployImage.getContext(), R.anim.anim_pop_rdgp_dismiss);
                deployGrid.startAnimation(gridAnimation);
                layoutDismissAnimation = AnimationUtils.loadAnimation(deployImage.getContext(), R.anim.anim_pop_layout_dismiss);
                // The chosen type text goes away when the grid's dismiss animation starts. The
                // whole layout is hidden only when that animation ends, so the pop-up stays on
                // screen while the grid animates out.
                gridAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        chosenTypeText.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        popCloseView.setClickable(true);   //动画完成后,让弹窗以外的区域可点击
                        todayPopLayout.setVisibility(View.GONE); //隐藏整个弹窗
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                // deployState becomes 0 at once rather than when the dismiss animation ends, so a
                // deploy tap during that animation takes the open branch.
                deployState = 0;
            }
        }


    }


    @Override
    protected void initData() {
    }

    @Override
    protected void initViews() {
        //初始化智能标签栏
        tab.addView(LayoutInflater.from(getActivity())
                .inflate(R.layout.layout_custom_tab_new, tab, false));
        customSmartTextNewTab = (CustomTabLayout) tab
                .findViewById(R.id.custom_smart_text_tab);

        // These presenter calls need presenter to be set already, so initListeners must have run
        // before initViews.
        presenter.initViewPager();
        presenter.initGridView();
        presenter.initTabLayout();

        linearTitleTodaySearch.setOnClickListener(this);


        deployState = 0; //首页分类弹窗+
        popCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //让弹窗消失
                togglePop(false);
            }
        });
        //弹出
        linearTodayDeploy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh 0 to 180 rotation is set on the arrow before either branch. This also
                // gives togglePop a non-null rotateAnimation to reset on the first open.
                rotateAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_0_180);
                deployImage.setAnimation(rotateAnimation);
                if (deployState == 0) { //展开弹窗
                    // Opening first refreshes the grid and sets its item listener, then shows the
                    // pop-up. Closing also makes the pager not focusable.
                    initGridListener();
                    togglePop(true);
                } else if (deployState == 1) { //隐藏弹窗
                    togglePop(false);
                    viewPagerTodayNew.setFocusable(false);
                }
            }
        });


    }


    @Override
    public void initListeners() {
        //初始化Presenter
        presenter = new TodayNewsPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The annotated fields are bound from the view that super.onCreateView returns, and
        // ButterKnife.unbind in onDestroyView undoes this.
        ButterKnife.bind(this, view);
        LogUtil.log("Frag_status------->", "onCreateView");
        return view;
    }

    @Override
    public LinearLayout getHeaderLayout() {
        return linearIndexTitleLogo;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public TextView getTitleView() {
        return tvTitleTodayHotSearchDesc;
    }

    @Override
    public ImageView getImageView() {
        return imageTitleTodayLogo;
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is assigned here, and the pop-up and floating button views are looked up from
        // it into static fields rather than through ButterKnife.
        rootView = inflater.inflate(R.layout.fragment_index_today, container, false);

        //订阅弹窗
        todayPopLayout = (LinearLayout) rootView.findViewById(R.id.layout_today_pop);
        deployImage = (ImageView) rootView.findViewById(R.id.img_today_deploy);
        deployGrid = (GridView) rootView.findViewById(R.id.grid_today_deploy_pop);
        chosenTypeText = (TextView) rootView.findViewById(R.id.tv_today_chose_type);
        popCloseView = rootView.findViewById(R.id.view_pop_close);

        floatBtnNumCurrentText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        floatBtnNumTotalText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        floatBtnNumLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        floatBtnToTopLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        floatBtnLayout = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        titleNewLayout = (LinearLayout) rootView.findViewById(R.id.linear_title_today_new);

        cutLineView = rootView.findViewById(R.id.view_cut_line);
    }

    @Override
    public Activity getCurrentActivity() {
        return activity;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The @Bind fields are set to null, and the static views and presenter let the old view
        // tree go.
        ButterKnife.unbind(this);
        // Once these are null, handleBackKey with KEYCODE_BACK and any togglePop call throw
        // NullPointerException as well, because both dereference the pop-up views. The animation
        // fields are not cleared.
        todayPopLayout = null;
        deployImage = null;
        deployGrid = null;
        chosenTypeText = null;
        popCloseView = null;
        titleNewLayout = null;
        floatBtnNumCurrentText = null;
        floatBtnNumTotalText = null;
        floatBtnNumLayout = null;
        floatBtnLayout = null;
        floatBtnToTopLayout = null;
        cutLineView = null;
        presenter = null;
        LogUtil.log("Frag_status------->", "onDestroyView");
    }



    @Override
    public BaseFragment getFragment() {
        return this;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPagerTodayNew;
    }

    @Override
    public LinearLayout getErrorLayout() {
        // Hands the presenter the reload area bound from linear_error_reload, which holds the
        // error image, text and reload button.
        return linearErrorReload;
    }


    @Override
    public GridView getGridView() {
        return deployGrid;
    }

    @Override
    public void onClick(View view) {
        // Only the search row is registered with this listener, in initViews. Any other id falls
        // through to default and does nothing.
        switch (view.getId()) {
            case R.id.linear_title_today_search:
                openSearch();
                break;
            default:
                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.log("Frag_status------->", "onResume");
    }
}
