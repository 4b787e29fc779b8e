package com.bravino.code.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

/**
 * Reads this app's PackageInfo (version name and code).
 */
public class PackageUtil {
    private static final String TAG = "PackageUtil";

    /**
     * PackageInfo of the running app. The own package is always installed, so the lookup only
     * fails in a broken environment; then an empty PackageInfo is returned (versionName null).
     */
    public static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "own package not found: " + context.getPackageName(), e);
            return new PackageInfo();
        }
    }
}
