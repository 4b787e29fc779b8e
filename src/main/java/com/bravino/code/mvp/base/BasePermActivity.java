package com.bravino.code.mvp.base;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Toolbar screen that can ask for runtime permissions: requestRunTimePermissions checks the given
 * permissions, asks the user for the missing ones and reports the outcome through PermissionCall.
 */
public abstract class BasePermActivity extends ToolbarBaseActivity {

    private static final int REQUEST_CODE_PERMISSIONS = 0x3f1;

    /**
     * Callback of requestRunTimePermissions.
     */
    public interface PermissionCall {
        /**
         * Every requested permission is granted.
         */
        void requestSuccess();

        /**
         * At least one requested permission was denied.
         */
        void refused();
    }

    private PermissionCall permissionCall;

    /**
     * Calls requestSuccess at once when all permissions are already granted (always the case
     * before API 23, where they are granted at install time); otherwise asks for the missing ones
     * and answers in onRequestPermissionsResult.
     */
    public void requestRunTimePermissions(String[] permissions, PermissionCall call) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            call.requestSuccess();
            return;
        }
        permissionCall = call;
        ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), REQUEST_CODE_PERMISSIONS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE_PERMISSIONS || permissionCall == null) {
            return;
        }
        PermissionCall call = permissionCall;
        permissionCall = null;
        // An empty result means the request was interrupted; treat it as refused.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        if (granted) {
            call.requestSuccess();
        } else {
            call.refused();
        }
    }
}
