package com.bravino.code.util;

import android.app.Activity;

import com.yanzhenjie.permission.AndPermission;

/**
 * Asks for runtime permission groups through AndPermission and reports the outcome.
 */
public class JarvisPermissionsUtil {

    public interface PermissionsState {
        void setApprovalPermissions();

        void setRejectedPermissions();
    }

    /**
     * Requests the given groups (e.g. Permission.Group.STORAGE); setApprovalPermissions runs when
     * all are granted, setRejectedPermissions otherwise.
     */
    public static void setRequestPermission(Activity activity, PermissionsState state, String[]... groups) {
        AndPermission.with(activity)
                .runtime()
                .permission(groups)
                .onGranted(permissions -> state.setApprovalPermissions())
                .onDenied(permissions -> state.setRejectedPermissions())
                .start();
    }
}
