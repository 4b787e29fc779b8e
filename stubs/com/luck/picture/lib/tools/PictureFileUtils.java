// Stand-in for PictureSelector 2.x (com.luck.picture.lib), not the real library: only the members this project calls.
package com.luck.picture.lib.tools;

import android.content.Context;

import java.io.File;

/**
 * The folder that compressed pictures are written to, and its cleanup.
 */
public final class PictureFileUtils {

    private PictureFileUtils() {
    }

    /**
     * The cache folder for compressed pictures (created on demand).
     */
    public static File getCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "PictureSelector");
        dir.mkdirs();
        return dir;
    }

    /**
     * Deletes every file in the cache folder.
     */
    public static void deleteCacheDirFile(Context context) {
        File[] files = getCacheDir(context).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
