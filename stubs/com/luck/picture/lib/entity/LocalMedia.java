// Stand-in for PictureSelector 2.x (com.luck.picture.lib), not the real library: only the members this project calls.
package com.luck.picture.lib.entity;

/**
 * One picked file: where it came from and, for compressed images, the compressed copy.
 */
public class LocalMedia {

    private final String path;
    private final String compressPath;

    public LocalMedia(String path, String compressPath) {
        this.path = path;
        this.compressPath = compressPath;
    }

    /**
     * The picked item (content or file URI as text).
     */
    public String getPath() {
        return path;
    }

    /**
     * File path of the compressed JPEG, or null when nothing was compressed.
     */
    public String getCompressPath() {
        return compressPath;
    }
}
