/*
 * Supplies banner pages for a ConvenientBanner of TodayNewBannerBean items: createView inflates
 * one page layout and keeps its ImageView, then UpdateUI loads the item's image into that view and
 * routes taps on it to the listener given through setListener, along with the page position.
 */
package com.lorrotix.shoppingguide.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app559507.R;
import com.lorrotix.shoppingguide.model.TodayNewBannerBean;
import com.lorrotix.shoppingguide.util.ImageUrlBuilder;

public class NewBannerVH implements Holder<TodayNewBannerBean> {

    private View rootView;
    private ImageView imageView;
    private OnBannerClickListener listener;
    @Override
    public View createView(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.item_banner_new,null);
        // imageView is kept as a field because UpdateUI, called later for each page, writes into
        // this same view.
        imageView = (ImageView) rootView.findViewById(R.id.img_new_banner);
        return rootView;
    }

    @Override
    public void UpdateUI(Context context, final int position, TodayNewBannerBean data) {

        // A fresh click listener is set on every update so the captured position matches the data
        // just bound; setListener must have been called before any tap, since onClick calls
        // listener without checking it.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v,position);
            }
        });

        Glide.with(context).load(ImageUrlBuilder.build(data.getImage(), 40003)).crossFade().into(imageView);
    }

    public void setListener(OnBannerClickListener listener) {
        this.listener = listener;
    }

    public interface  OnBannerClickListener{
         void onItemClick(View view,int position);
    }
}
