package com.lorrotix.shoppingguide.ui.fragment.views;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views a header block exposes: the cache size, the version name and its row, and an icon, plus
 * the host activity.
 */
public interface HeaderViews {
    Activity getHostActivity();

    TextView getCacheSizeView();
    TextView getVersionNameView();

    LinearLayout getVersionNameLayout();
    ImageView getIconView();
}
