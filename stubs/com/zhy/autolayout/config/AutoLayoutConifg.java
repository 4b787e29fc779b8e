// Stand-in for AutoLayout (com.zhy.autolayout), not the real library: only the members this project calls.
package com.zhy.autolayout.config;

/**
 * Process-wide AutoLayout setting (the misspelt name is the library's). Only the
 * "measure against the whole device screen" switch is kept; the stand-in layouts do not scale.
 */
public final class AutoLayoutConifg {

    private static final AutoLayoutConifg INSTANCE = new AutoLayoutConifg();

    private boolean useDeviceSize;

    private AutoLayoutConifg() {
    }

    public static AutoLayoutConifg getInstance() {
        return INSTANCE;
    }

    /**
     * Measures against the full device screen instead of the area without system bars.
     */
    public AutoLayoutConifg useDeviceSize() {
        useDeviceSize = true;
        return this;
    }
}
