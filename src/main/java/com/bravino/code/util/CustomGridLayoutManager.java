package com.bravino.code.util;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * Vertical GridLayoutManager whose scrolling can be switched off, for grids placed inside a
 * scrolling parent: with scrolling disabled the grid lays out all rows and the parent scrolls.
 */
public class CustomGridLayoutManager extends GridLayoutManager {

    private final boolean isScrollEnabled;

    public CustomGridLayoutManager(Context context, int spanCount, boolean isScrollEnabled) {
        super(context, spanCount);
        this.isScrollEnabled = isScrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        return isScrollEnabled && super.canScrollVertically();
    }
}
