/*
 * Shows the news-arrival goods in a grid whose only header is a banner, and refreshes the banner's
 * pages from the server on every load. The page has no loading or empty panel, and its error
 * button asks the host views to rebuild the tab rather than repeat a load.
 */
package com.lorrotix.shoppingguide.presenter.fragment;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.Holder;
import com.dataoke.shoppingguide.app559507.R;
import com.lorrotix.shoppingguide.adapter.GoodsListAdapter;
import com.lorrotix.shoppingguide.adapter.holder.NewBannerVH;
import com.lorrotix.shoppingguide.model.TodayNewBannerBean;
import com.lorrotix.shoppingguide.presenter.fragment.contract.NewsArrivalPresenter;
import com.lorrotix.shoppingguide.ui.fragment.views.RefreshableViews;
import com.lorrotix.shoppingguide.util.HttpUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The news-arrival goods in a two-column grid under a banner.
 */
public class NewsArrivalPresenterImpl extends BaseGoodsListPresenter implements NewsArrivalPresenter {

    private RefreshableViews views;
    private ConvenientBanner<TodayNewBannerBean> banner;

    public NewsArrivalPresenterImpl(RefreshableViews views) {
        this.views = views;
    }

    @Override
    protected void bindViews() {
        bindList(views.getHostActivity(), views.getRecyclerView(), views.getGridLayoutManager(), views.getSwipeLayout());
        // Passing null for the loading panel means loadData never shows one here. The reload
        // button is looked up inside the error panel.
        bindPanels(null, views.getErrorLayout(), views.getErrorLayout().findViewById(R.id.btn_error_reload), null, 60003);
        bindFloatButton(views.getFloatBtnLayout(), views.getFloatNumLayout(), views.getFloatNumCurrent(),
                views.getFloatNumTotal(), views.getFloatToTopLayout());
    }

    @Override
    protected String listPath() {
        return "goods?list=new";
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void addHeaders(GoodsListAdapter adapter) {
        // Inflated against the list so its layout parameters fit a RecyclerView row, without
        // attaching it.
        View header = LayoutInflater.from(activity).inflate(R.layout.item_news_banner, recyclerView, false);
        banner = (ConvenientBanner<TodayNewBannerBean>) header.findViewById(R.id.banner_news);
        // RecyclerView.ViewHolder is abstract, so an empty subclass wraps the banner view.
        adapter.addHeader(new RecyclerView.ViewHolder(header) {
        });
    }

    @Override
    public void loadData(int requestCode) {
        super.loadData(requestCode);
        HttpUtil.get(activity, "banners", new HttpUtil.Callback() {
            @Override
            public void onSuccess(JSONObject json) {
                // A missing data array leaves the banner with no pages.
                JSONArray data = json.optJSONArray("data");
                final List<TodayNewBannerBean> banners = new ArrayList<>();
                for (int i = 0; data != null && i < data.length(); i++) {
                    banners.add(new TodayNewBannerBean(data.optJSONObject(i)));
                }
                // Each answer replaces the banner's pages, and the click handlers read from the
                // list built for that answer.
                banner.setPages(new ConvenientBanner.HolderCreator<TodayNewBannerBean>() {
                    @Override
                    public Holder<TodayNewBannerBean> createHolder() {
                        NewBannerVH holder = new NewBannerVH();
                        holder.setListener(new NewBannerVH.OnBannerClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // position indexes the same list given to setPages, so a tap opens
                                // that banner's address in whatever app handles the view intent.
                                Uri address = Uri.parse(banners.get(position).getUrl());
                                activity.startActivity(new Intent(Intent.ACTION_VIEW, address));
                            }
                        });
                        return holder;
                    }
                }, banners);
            }

            @Override
            public void onFailure(Exception e) {
                // the goods list shows the error panel
            }
        });
    }

    /**
     * The error panel's button rebuilds the tab's pages.
     */
    @Override
    protected void reload() {
        // This overrides the base reload, and no order change happens on this page, so the code
        // 60003 given to bindPanels is never sent.
        views.refreshData();
    }
}
