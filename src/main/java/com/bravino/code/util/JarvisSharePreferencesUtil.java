package com.bravino.code.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Settings of the order-voice and delivery switches. Booleans are kept through
 * SharedPreferencesUtile's "check" file (saveIsCheck/getIsCheck); strings are written to that
 * same file, so all of these settings live together.
 */
public class JarvisSharePreferencesUtil {

    /** The preferences file SharedPreferencesUtile.saveIsCheck writes to. */
    private static final String FILE_NAME = "check";

    /** A switch never written reads as false. */
    public static boolean getBoolean(Context context, String key) {
        return SharedPreferencesUtile.getIsCheck(context, key, false);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferencesUtile.saveIsCheck(context, key, value);
    }

    public static void putString(Context context, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.apply();
    }
}
