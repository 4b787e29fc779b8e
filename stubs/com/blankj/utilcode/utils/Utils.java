// Stand-in for AndroidUtilCode 1.x (com.blankj.utilcode.utils), not the real library: only the members this project calls.
package com.blankj.utilcode.utils;

import android.content.Context;

/**
 * Holds the application context that the other utils of this package use (ToastUtils).
 */
public final class Utils {

    private static Context context;

    private Utils() {
    }

    /**
     * Stores the context; called once from Application.onCreate.
     */
    public static void init(Context context) {
        Utils.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
