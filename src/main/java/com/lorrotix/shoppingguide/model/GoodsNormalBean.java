/*
 * Reads one goods entry from a server JSON object into fixed fields, and turns the data array of a
 * list answer into a list of them in array order.
 */
package com.lorrotix.shoppingguide.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One goods item of a list as the server sends it.
 */
public class GoodsNormalBean {

    private String title;
    private String image;
    private double price;
    private double coupon_value;
    private String sell_num;
    private int is_new;
    private int is_tmall;

    public GoodsNormalBean(JSONObject json) {
        title = json.optString("title");
        image = json.optString("image");
        // optDouble gives NaN when the key is missing or not a number, and optInt gives 0.
        price = json.optDouble("price");
        coupon_value = json.optDouble("coupon_value");
        sell_num = json.optString("sell_num");
        is_new = json.optInt("is_new");
        is_tmall = json.optInt("is_tmall");
    }

    /**
     * The goods of a list answer ({"data": [...]}).
     */
    public static List<GoodsNormalBean> listOf(JSONObject answer) {
        // A missing or non-array data field means the loop never runs, so the result is an empty
        // list rather than null.
        JSONArray data = answer.optJSONArray("data");
        List<GoodsNormalBean> goods = new ArrayList<>();
        for (int i = 0; data != null && i < data.length(); i++) {
            goods.add(new GoodsNormalBean(data.optJSONObject(i)));
        }
        return goods;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public double getPrice() {
        return price;
    }

    public double getCoupon_value() {
        return coupon_value;
    }

    public String getSell_num() {
        return sell_num;
    }

    public int getIs_new() {
        return is_new;
    }

    public int getIs_tmall() {
        return is_tmall;
    }
}
