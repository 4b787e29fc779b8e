// Stand-in for AndroidUtilCode 1.x (com.blankj.utilcode.utils), not the real library: only the members this project calls.
package com.blankj.utilcode.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Short and long toasts on the application context given to {@link Utils#init}.
 */
public final class ToastUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    /**
     * Shows a short toast; call it on the main thread.
     */
    public static void showShortToast(CharSequence text) {
        Toast.makeText(Utils.getContext(), text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows a long toast; call it on the main thread.
     */
    public static void showLongToast(CharSequence text) {
        Toast.makeText(Utils.getContext(), text, Toast.LENGTH_LONG).show();
    }

    /**
     * Shows a short toast from any thread by posting to the main thread.
     */
    public static void showShortToastSafe(final CharSequence text) {
        MAIN.post(() -> showShortToast(text));
    }
}
