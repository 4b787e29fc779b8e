// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout), not the real library: only the members this project calls.
package com.scwang.smartrefresh.layout.constant;

/**
 * States of a SmartRefreshLayout, passed to headers and footers.
 */
public enum RefreshState {
    None,
    PullDownToRefresh,
    ReleaseToRefresh,
    Refreshing,
    RefreshFinish,
    PullUpToLoad,
    ReleaseToLoad,
    Loading,
    LoadFinish
}
