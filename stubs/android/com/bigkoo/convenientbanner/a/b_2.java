// Stand-in for the ConvenientBanner library's page holder, which no registry serves.
package com.bigkoo.convenientbanner.a;

import android.content.Context;
import android.view.View;

public interface b_2<T> {
    /** Makes the view of one page. */
    View a(Context context);

    /** Fills the page made by a(Context) with the item at position. */
    void a(Context context, int position, T data);
}
