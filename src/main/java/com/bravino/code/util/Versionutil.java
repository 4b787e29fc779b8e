package com.bravino.code.util;

import android.content.Context;

/**
 * Version name of the app (android:versionName), sent with every request. Utils and UtilsVersion
 * delegate here.
 */
public class Versionutil {

    public static String getVersionName(Context context) {
        return PackageUtil.getPackageInfo(context).versionName;
    }
}
