package com.bravino.code.util;

import android.content.Context;

/**
 * App version helper used by the update check; same value as Versionutil.
 */
public class UtilsVersion {

    public static String getVersionName(Context context) {
        return Versionutil.getVersionName(context);
    }
}
