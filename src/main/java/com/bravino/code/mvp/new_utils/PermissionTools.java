package com.bravino.code.mvp.new_utils;

import android.hardware.Camera;
import android.util.Log;

/**
 * Camera availability check that also works below Android 6, where a denied camera permission
 * (e.g. by a vendor security app) only shows when the camera is opened.
 */
public class PermissionTools {
    private static final String TAG = "PermissionTools";

    /**
     * Opens the back camera and sets its parameters once. True when that works; false when the
     * camera is refused, busy or absent. The camera is released again either way.
     */
    @SuppressWarnings("deprecation")
    public static boolean isCameraCanUse() {
        Camera camera = null;
        try {
            camera = Camera.open();
            if (camera == null) {
                return false;
            }
            camera.setParameters(camera.getParameters());
            return true;
        } catch (RuntimeException e) {
            Log.w(TAG, "camera not usable", e);
            return false;
        } finally {
            if (camera != null) {
                camera.release();
            }
        }
    }
}
