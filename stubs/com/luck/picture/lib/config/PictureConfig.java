// Stand-in for PictureSelector 2.x (com.luck.picture.lib), not the real library: only the members this project calls.
package com.luck.picture.lib.config;

/**
 * Selection modes.
 */
public final class PictureConfig {

    /** Only one file may be picked. */
    public static final int SINGLE = 1;

    private PictureConfig() {
    }
}
