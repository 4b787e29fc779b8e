package com.bravino.code.util;

import android.content.Context;

/**
 * List divider between RecyclerView rows, drawn with the theme's android:listDivider drawable.
 * The drawing is done by the support library's DividerItemDecoration; orientation is
 * LinearLayoutManager.VERTICAL (1) or HORIZONTAL (0).
 */
public class DividerItemDecoration extends android.support.v7.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
