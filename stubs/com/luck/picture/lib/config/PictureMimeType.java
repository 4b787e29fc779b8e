// Stand-in for PictureSelector 2.x (com.luck.picture.lib), not the real library: only the members this project calls.
package com.luck.picture.lib.config;

/**
 * Media kinds passed to openGallery / openCamera.
 */
public final class PictureMimeType {

    private PictureMimeType() {
    }

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }
}
