package com.lorrotix.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class BaseFragment extends Fragment {

    public final String className = this.getClass().getName();
    /**
     * This fragment's activity, set by onCreateView from getActivity().
     */
    protected Activity activity;
    protected View rootView;

    protected boolean isVisibleToUser;
    protected boolean isPrepared;

    public BaseFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Subclasses must assign rootView in inflateView, because it is bound and returned right
        // after. A null rootView breaks the bind.
        inflateView(inflater, container, savedInstanceState);
        activity = getActivity();

        ButterKnife.bind(this, rootView);

        // Listeners are set before initViews runs.
        initListeners();
        initViews();

        return rootView;
    }

    /**
     * inflate main view
     */
    protected abstract void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * initialize views
     */
    protected abstract void initViews();

    /**
     * set listeners
     */
    public abstract void initListeners();

    /**
     * initialize data
     */
    protected abstract void initData();

    /**
     * lazy load data
     */
    protected void lazyLoad() {

        initData();

    }

    protected void onInvisible() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The flag and the callbacks follow getUserVisibleHint(), not the argument. lazyLoad runs
        // on every call where getUserVisibleHint() is true, so initData may run more than once.
        if (this.getUserVisibleHint()) {
            this.isVisibleToUser = true;
            lazyLoad();
        } else {
            this.isVisibleToUser = false;
            onInvisible();
        }
    }

}
