// Stand-in for AutoLayout (com.zhy.autolayout), not the real library: only the members this project calls.
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A plain RelativeLayout. The real class scales px sizes from a design size to the screen;
 * layouts here use dp, so nothing is scaled.
 */
public class AutoRelativeLayout extends RelativeLayout {

    public AutoRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
