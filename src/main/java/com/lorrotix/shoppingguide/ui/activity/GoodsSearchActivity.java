/*
 * Runs a keyword search against the goods server and shows the results in a list above a hint
 * line. The button's click trims the field's text and calls search. search empties the list first
 * and shows a hint without asking the server when the keyword is empty. Otherwise it sends one
 * HttpUtil get, whose answer arrives on the main thread and either fills the adapter or shows a
 * no-goods or failure hint.
 */
package com.lorrotix.shoppingguide.ui.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dataoke.shoppingguide.app559507.R;
import com.lorrotix.shoppingguide.adapter.GoodsListAdapter;
import com.lorrotix.shoppingguide.model.GoodsNormalBean;
import com.lorrotix.shoppingguide.util.HttpUtil;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The search page: the goods whose title holds the keyword.
 */
public class GoodsSearchActivity extends Activity {

    private EditText keywordText;
    private TextView hintText;
    private GoodsListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_search);
        keywordText = (EditText) findViewById(R.id.et_search_keyword);
        hintText = (TextView) findViewById(R.id.tv_search_hint);
        RecyclerView list = (RecyclerView) findViewById(R.id.recycler_search);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GoodsListAdapter(getApplicationContext(), true);
        list.setAdapter(adapter);
        findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so a keyword of only spaces counts as empty.
                search(keywordText.getText().toString().trim());
            }
        });
    }

    private void search(String keyword) {
        // Cleared before the request, so old rows never stay up beside a new hint or a failure.
        adapter.setGoods(new ArrayList<GoodsNormalBean>());
        if (keyword.isEmpty()) {
            showHint(R.string.search_enter_keyword);
            return;
        }
        // Uri.encode keeps spaces and & in the keyword from breaking the query: "red shoes" is
        // sent as red%20shoes.
        HttpUtil.get(this, "goods?q=" + Uri.encode(keyword) + "&order=overall", new HttpUtil.Callback() {
            @Override
            public void onSuccess(JSONObject json) {
                List<GoodsNormalBean> goods = GoodsNormalBean.listOf(json);
                adapter.setGoods(goods);
                if (goods.isEmpty()) {
                    showHint(R.string.search_no_goods);
                } else {
                    // The hint hides only on a non-empty answer; a failure leaves the list empty
                    // with the failure hint.
                    hintText.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Exception e) {
                showHint(R.string.search_failed);
            }
        });
    }

    private void showHint(int text) {
        hintText.setText(text);
        hintText.setVisibility(View.VISIBLE);
    }
}
