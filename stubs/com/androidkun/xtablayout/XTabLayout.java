// Stand-in for XTabLayout (com.androidkun.xtablayout), not the real library: only the members this project calls.
package com.androidkun.xtablayout;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;

/**
 * The real XTabLayout is an extended copy of the design library's TabLayout; this one is the
 * TabLayout itself (setupWithViewPager and the tab* XML attributes come from it).
 */
public class XTabLayout extends TabLayout {

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
