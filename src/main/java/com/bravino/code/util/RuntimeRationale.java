/*
 * Shows a dialog that cannot be dismissed, explaining why the listed runtime permissions are
 * needed, and hands the user's choice back to the pending request. The positive button resumes the
 * request through the executor, and the negative button aborts it.
 */
package com.bravino.code.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.bravino.code.R;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.util.List;

public final class RuntimeRationale implements Rationale<List<String>> {

    @Override
    public void showRationale(Context context, List<String> permissions, final RequestExecutor executor) {
        // Permission.transformText turns the raw permission strings into readable names, which are
        // joined one per line and fill the format argument of the string resource.
        String message = context.getString(R.string.message_permission_rationale,
                TextUtils.join("\n", Permission.transformText(context, permissions)));
        // Because the dialog is not cancelable, back or an outside touch cannot close it, so
        // neither execute nor cancel can be skipped.
        new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle("权限管理")
                .setMessage(message)
                .setPositiveButton("恢复", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        executor.execute();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        executor.cancel();
                    }
                })
                .show();
    }
}
