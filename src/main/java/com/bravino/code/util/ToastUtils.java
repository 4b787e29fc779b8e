package com.bravino.code.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Shows short messages as an android Toast. One Toast is reused, so a new message replaces the
 * one on screen instead of queueing behind it. Calls from a background thread are posted to the
 * main thread.
 */
public class ToastUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Toast toast;

    public static void showToast(Context context, String message) {
        show(context, message, Toast.LENGTH_SHORT);
    }

    /**
     * @param isLong true keeps the message up for the long duration (used for success notices)
     */
    public static void showToast(Context context, String message, boolean isLong) {
        show(context, message, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, int resId) {
        show(context, context.getString(resId), Toast.LENGTH_SHORT);
    }

    private static void show(Context context, final String message, final int duration) {
        final Context appContext = context.getApplicationContext();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            display(appContext, message, duration);
        } else {
            MAIN.post(() -> display(appContext, message, duration));
        }
    }

    private static void display(Context appContext, String message, int duration) {
        if (toast == null) {
            toast = Toast.makeText(appContext, message, duration);
        } else {
            toast.setText(message);
            toast.setDuration(duration);
        }
        toast.show();
    }
}
