package com.bravino.code.service;

import android.util.Log;

/**
 * Thin static wrapper over android.util.Log for the app and its services.
 */
public class Logger {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
