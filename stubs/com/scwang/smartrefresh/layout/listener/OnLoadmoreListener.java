// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout), not the real library: only the members this project calls.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Called when more data should be loaded (pulled up at the end, or scrolled to the end).
 */
public interface OnLoadmoreListener {
    void onLoadmore(RefreshLayout refreshlayout);
}
