package com.bravino.code.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toast messages. One Toast is reused, so a new message replaces the one on screen
 * instead of queueing behind it (as AH.showTips does; AH needs CommonData.appContext, this uses
 * the caller's context).
 */
public class JarvisToast {

    private static Toast toast;

    public static void showToast(Context context, String msg) {
        if (toast == null)
            toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        else
            toast.setText(msg);
        toast.show();
    }
}
