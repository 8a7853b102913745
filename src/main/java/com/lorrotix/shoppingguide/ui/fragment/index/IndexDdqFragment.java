/*
 * Hosts two title rows that each start DdqActivity with a goods type extra, above a RecyclerView
 * inside a SwipeToLoadLayout. The base onCreateView inflates fragment_index_ddq_td and binds the
 * views. It then calls initListeners, which wires both rows to this fragment's onClick, and
 * initViews, which makes a LinearLayoutManager from the stored activity. initData is empty, so the
 * lazy load on becoming visible does nothing here.
 */
package com.lorrotix.shoppingguide.ui.fragment.index;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app559507.R;
import com.lorrotix.shoppingguide.ui.activity.DdqActivity;
import com.lorrotix.shoppingguide.ui.fragment.base.BaseFragment;

public class IndexDdqFragment extends BaseFragment implements View.OnClickListener {
    private LinearLayoutManager linearLayoutManager;

    @Bind(R.id.linear_title_ddq_to_ytd)
    LinearLayout linearTitleDdqToYtd;
    @Bind(R.id.linear_title_ddq_to_tmr)
    LinearLayout linearTitleDdqToTmr;
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    /**
     * Only KEYCODE_BACK gives false; the event is not read.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        // Reads the activity that the base onCreateView sets before initViews. The manager
        // is created here but not attached to swipeTarget.
        linearLayoutManager = new LinearLayoutManager(activity);
    }

    /**
     * The two title rows open the snap-up goods of yesterday (type 1) and of tomorrow (type 3).
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(getActivity(), DdqActivity.class);
        // Example: tapping linear_title_ddq_to_ytd puts 1. Tapping linear_title_ddq_to_tmr, or any
        // other view given this listener, puts 3.
        intent.putExtra(DdqActivity.EXTRA_GOODS_TYPE, v.getId() == R.id.linear_title_ddq_to_ytd ? 1 : 3);
        startActivity(intent);
    }

    @Override
    public void initListeners() {
        // Runs from the base onCreateView after the first bind, so both rows are already set when
        // the listeners are attached.
        linearTitleDdqToYtd.setOnClickListener(this);
        linearTitleDdqToTmr.setOnClickListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The second bind reassigns the same four fields on the same root view.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_ddq_td, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

}
