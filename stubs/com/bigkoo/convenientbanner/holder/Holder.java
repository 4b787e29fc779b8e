// Stand-in for ConvenientBanner 1.x/2.0 (com.bigkoo.convenientbanner), not the real library: only the members this project calls.
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

/**
 * Creates and fills the view of one banner page.
 *
 * @param <T> type of the page data
 */
public interface Holder<T> {

    /**
     * Creates the page view; called once per page.
     */
    View createView(Context context);

    /**
     * Shows the data of the page at position in the view made by createView.
     */
    void UpdateUI(Context context, int position, T data);
}
