// Stand-in for the ConvenientBanner library's page holder, which no registry serves.
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

public interface Holder<T> {
    /** Makes the view of one page. */
    View createView(Context context);

    /** Fills the page made by createView with the item at position. */
    void UpdateUI(Context context, int position, T data);
}
