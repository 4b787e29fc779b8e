package com.bravino.code.mvp.new_activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.widget.TextView;

import com.bravino.code.R;
import com.bravino.code.common.Constants;
import com.bravino.code.mvp.base.ToolbarBaseActivity;
import com.bravino.code.mvp.new_activity.scanning.NewScanningActivity;
import com.bravino.code.mvp.new_utils.PermissionTools;
import com.bravino.code.util.ToastUtils;

/**
 * 卡券核销 entry from the home page: choose offline coupons ("xianxia") or Koubei tickets
 * ("koubei"), then the scanner opens in coupon mode (qrcode_caputer -2048). Write-off type "0"
 * means a scanned or typed code first opens the coupon detail, where the write-off is confirmed.
 * The camera permission is asked for first when it is missing.
 */
public class WriteOffActivity extends ToolbarBaseActivity {

    private static final int CAMERA_OK = 8990;

    /**
     * Coupon source waiting for the camera permission answer.
     */
    private String pendingTag;

    @Override
    protected int contentViewLayoutRes() {
        return R.layout.activity_write_off;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.ll_write_off_offline).setOnClickListener(v -> toScan("xianxia"));
        findViewById(R.id.ll_write_off_koubei).setOnClickListener(v -> toScan("koubei"));
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        ((TextView) findViewById(R.id.tv_title)).setText(getString(R.string.screens_write_off_title));
    }

    private void toScan(String tag) {
        if (PermissionTools.isCameraCanUse()) {
            startScan(tag);
        } else {
            pendingTag = tag;
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_OK);
        }
    }

    private void startScan(String tag) {
        Intent intent = new Intent(this, NewScanningActivity.class);
        intent.putExtra("qrcode_caputer", Constants.CARD_COUPONS_VERIFY_QR);
        intent.putExtra("tag", tag);
        intent.putExtra("write_off_type", "0");
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_OK) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && pendingTag != null) {
                startScan(pendingTag);
            } else {
                ToastUtils.showToast(this, "请手动打开相机权限");
            }
            pendingTag = null;
        }
    }
}
