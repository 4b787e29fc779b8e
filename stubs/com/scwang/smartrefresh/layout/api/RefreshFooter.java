// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout), not the real library: only the members this project calls.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * A footer shown below the content while the user pulls up and while loading more.
 */
public interface RefreshFooter {

    /**
     * The view the layout places below its content.
     */
    View getView();

    /**
     * Called on every state change of the layout; a footer shows the states it cares about.
     */
    default void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
    }
}
