/*
 * Hosts one snap-up goods list fragment for the goods type read from the intent, and publishes the
 * float-button views through static getters. onCreate fills the static fields before it adds the
 * fragment, so the list can reach the float button, its counter and its to-top part once it is
 * shown.
 */
package com.lorrotix.shoppingguide.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app559507.R;
import com.lorrotix.shoppingguide.ui.fragment.DdqGoodsListFragment;

/**
 * The snap-up goods of the goods type that the intent carries, with the float button its list
 * reads through the static getters.
 */
public class DdqActivity extends FragmentActivity {

    /**
     * Intent extra key for the goods type; a missing extra gives 0.
     */
    public static final String EXTRA_GOODS_TYPE = "goodsType";

    /**
     * Static, so the getters return the views of the latest DdqActivity to run onCreate, and null
     * before any has.
     */
    private static RelativeLayout floatBtnLayout;
    private static LinearLayout floatNumLayout;
    private static TextView floatNumCurrent;
    private static TextView floatNumTotal;
    private static LinearLayout floatToTopLayout;

    public static RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    public static LinearLayout getFloatNumLayout() {
        return floatNumLayout;
    }

    public static TextView getFloatNumCurrent() {
        return floatNumCurrent;
    }

    public static TextView getFloatNumTotal() {
        return floatNumTotal;
    }

    public static LinearLayout getFloatToTopLayout() {
        return floatToTopLayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ddq);
        floatBtnLayout = (RelativeLayout) findViewById(R.id.relative_float_btn);
        floatNumLayout = (LinearLayout) findViewById(R.id.linear_float_btn_num);
        floatNumCurrent = (TextView) findViewById(R.id.tv_float_btn_num_current);
        floatNumTotal = (TextView) findViewById(R.id.tv_float_btn_num_total);
        floatToTopLayout = (LinearLayout) findViewById(R.id.linear_float_btn_to_top);
        // Skipped on re-creation, when the fragment manager puts the saved fragment back itself;
        // adding it again would stack a second list.
        if (savedInstanceState == null) {
            DdqGoodsListFragment fragment = DdqGoodsListFragment.newInstance(getIntent().getIntExtra(EXTRA_GOODS_TYPE, 0));
            // shown at once: the list loads when it is visible
            fragment.setUserVisibleHint(true);
            getSupportFragmentManager().beginTransaction().add(R.id.frame_ddq_list, fragment).commit();
        }
    }
}
