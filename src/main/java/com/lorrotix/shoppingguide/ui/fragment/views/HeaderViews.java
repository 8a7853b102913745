package com.lorrotix.shoppingguide.ui.fragment.views;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views a header block exposes: title, subtitle, icon and a container layout, plus the host
 * activity.
 */
public interface HeaderViews {
    Activity getHostActivity();

    TextView getTitleView();
    TextView getSubtitleView();

    LinearLayout getContainerLayout();
    ImageView getIconView();
}
