// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout), not the real library: only the members this project calls.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * A header shown above the content while the user pulls down and while refreshing.
 */
public interface RefreshHeader {

    /**
     * The view the layout places above its content.
     */
    View getView();

    /**
     * Called on every state change of the layout; a header shows the states it cares about.
     */
    default void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
    }
}
