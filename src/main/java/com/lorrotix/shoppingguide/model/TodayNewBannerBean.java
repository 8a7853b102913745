/*
 * Reads a banner's picture and tap address from one server JSON object, and the news-arrival page
 * builds its banner pages from these.
 */
package com.lorrotix.shoppingguide.model;

import org.json.JSONObject;

/**
 * One banner of the news-arrival page: its picture and the address a tap opens.
 */
public class TodayNewBannerBean {

    private String image;
    private String url;

    public TodayNewBannerBean(JSONObject json) {
        image = json.optString("image");
        url = json.optString("url");
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
