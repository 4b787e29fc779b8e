package com.bravino.code.util;

import android.content.Context;

/**
 * App version helper used by CommonData and UpdateActivity; same value as Versionutil.
 */
public class Utils {

    public static String getVersionName(Context context) {
        return Versionutil.getVersionName(context);
    }
}
