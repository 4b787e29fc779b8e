// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout), not the real library: only the members this project calls.
package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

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

    RefreshLayout setRefreshHeader(RefreshHeader header);

    RefreshLayout setRefreshFooter(RefreshFooter footer);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener);

    /**
     * Whether reaching the end of the content by scrolling starts a load-more.
     */
    RefreshLayout setEnableAutoLoadmore(boolean enable);

    /**
     * Opens the header and starts a refresh as if the user had pulled, once the layout is idle;
     * false when a refresh or load-more is already running.
     */
    boolean autoRefresh();
}
