// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout), not the real library: only the members this project calls.
package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

/**
 * What refresh and load-more listeners may do with the layout that called them.
 */
public interface RefreshLayout {

    /**
     * The layout itself, e.g. to post delayed work.
     */
    ViewGroup getLayout();

    /**
     * Ends a running refresh now and closes the header.
     */
    RefreshLayout finishRefresh();

    /**
     * Ends a running refresh after the given delay in milliseconds.
     */
    RefreshLayout finishRefresh(int delayed);

    /**
     * Ends a running load-more and closes the footer.
     */
    RefreshLayout finishLoadmore();

    /**
     * Marks that there is no more data; while true, load-more is not triggered.
     */
    RefreshLayout setLoadmoreFinished(boolean finished);
}
