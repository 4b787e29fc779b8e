// Stand-in for AutoLayout (com.zhy.autolayout), not the real library: only the members this project calls.
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A plain LinearLayout. The real class scales px sizes from a design size to the screen; layouts
 * here use dp, so nothing is scaled.
 */
public class AutoLinearLayout extends LinearLayout {

    public AutoLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
