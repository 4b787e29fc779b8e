package com.bravino.code.util;

import android.content.Context;

/**
 * Grid layout manager for a grid nested in a list row: it never scrolls by itself, so it lays out
 * all its rows and the outer list does the scrolling.
 */
public class MyGridLayoutManager extends CustomGridLayoutManager {

    public MyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount, false);
    }
}
