// Stand-in for AutoLayout (com.zhy.autolayout), not the real library: only the members this project calls.
package com.zhy.autolayout.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.zhy.autolayout.AutoLayoutInfo;

/**
 * What an Auto* layout delegates to: reads each child's sizes and scales them before measuring.
 * Layouts here use dp, so nothing is scaled.
 */
public class AutoLayoutHelper {

    private final ViewGroup host;

    public AutoLayoutHelper(ViewGroup host) {
        this.host = host;
    }

    /** Scales the host's children; nothing to scale here. */
    public void adjustChildren() {
    }

    public static AutoLayoutInfo getAutoLayoutInfo(Context context, AttributeSet attrs) {
        return new AutoLayoutInfo();
    }

    /** Layout params that carry an AutoLayoutInfo. */
    public interface AutoLayoutParams {
        AutoLayoutInfo getAutoLayoutInfo();
    }
}
