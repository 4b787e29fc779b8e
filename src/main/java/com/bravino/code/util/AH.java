/*
 * Shows short toasts and a loading dialog through static helpers. One Toast is built on first use
 * from CommonData.appContext, which must already be set, and is then reused. The alert dialog
 * lives in a static field, so disalbeUplaod must follow dialogUpload.
 */
package com.bravino.code.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

public class AH {

    private static Toast t;
    private static AlertDialog.Builder builder;
    private static AlertDialog dialog;

    public static void showTips(String tips) {
        // Reusing the Toast means a new tip replaces the text of one still on screen instead of
        // queuing behind it.
        if (t != null)
            t.setText(tips);
        else
            t = Toast.makeText(CommonData.appContext, tips, Toast.LENGTH_SHORT);
        t.show();
    }


    public static ProgressDialog showProgressDialog(ProgressDialog dialog, Activity mActivity) {
        ProgressDialog progressDialog = ProgressDialog.show(mActivity, null, "正在加载", true, true);
        progressDialog.show();
        return progressDialog;
    }

    public static void hideProgressDialog(ProgressDialog dialog) {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    public static void dialogUpload(Context context) {
        builder = new AlertDialog.Builder(context);
        builder.setMessage("正在加载")
                .setCancelable(false)
                .create();
        // builder.show() creates and shows its own dialog, and that one is kept for disalbeUplaod.
        dialog = builder.show();
    }

    public static void disalbeUplaod() {
        dialog.dismiss();
    }


}
