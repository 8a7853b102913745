/*
 * Holds the first header row of a category goods list: the constructor binds its ImageView, and
 * loadImage stores a URL and has Glide fill that image center-cropped with a cross-fade.
 */
package com.lorrotix.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app559507.R;
import com.lorrotix.shoppingguide.util.ImageUrlBuilder;

public class TodayCategoryListHeader1VH extends RecyclerView.ViewHolder {

    @Bind(R.id.image_category_list_header1)
    ImageView toCategoryDesc;
    private Context context;
    private Activity activity;
    private String imageUrl;
    public TodayCategoryListHeader1VH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        // Glide gets the application context rather than the activity, so its loads are not tied
        // to the activity's lifecycle.
        this.context = this.activity.getApplicationContext();

    }

    public void loadImage(String imageUrl) {
        // imageUrl keeps the last URL passed in; each call replaces it and starts a new load into
        // the same view.
        this.imageUrl = imageUrl;
        Glide.with(context).load(ImageUrlBuilder.build(this.imageUrl, 40003)).centerCrop().crossFade().into(toCategoryDesc);
    }


}
