package com.bravino.code.util;

import android.content.Context;

/**
 * The grid divider under its other name (MemberAllListActivity): lines of the given thickness (px)
 * and colour value under and at the right of every item, drawn by GridDivider.
 */
public class DividerGridItemDecoration extends GridDivider {

    public DividerGridItemDecoration(Context context, int thickness, int color) {
        super(context, thickness, color);
    }
}
