// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout), not the real library: only the members this project calls.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Called when the user has pulled far enough down and released.
 */
public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshlayout);
}
