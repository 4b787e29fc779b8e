/*
 * Screen that leads into scanning. It keeps the shopId it was started with, and its two click
 * targets, wired by SaomaGuideActivity_ViewBinding, either close the screen or record the
 * saoma_desc flag in the "SAOMA_GUIDE" preferences. After recording the flag it opens
 * NewScanningActivity with the binding QR mode, bing_type "yanhuo" and the same shopId.
 */
package com.bravino.code.mvp.new_activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.utils.SPUtils;
import com.bravino.code.R;
import com.bravino.code.common.Constants;
import com.bravino.code.mvp.base.BaseSmallActivity;
import com.bravino.code.mvp.new_activity.scanning.NewScanningActivity;
import com.bravino.code.util.AppManager;

public class SaomaGuideActivity extends BaseSmallActivity {

    private String shopId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the starting intent has no such extra; it is passed on unchanged to the
        // scanner.
        shopId = getIntent().getStringExtra("shopId");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_saoma_yanhuo;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_break:
                AppManager.getAppManager(mContext).finishActivity();
                break;
            case R.id.nextBtn:
                // Stored before the scanner starts; nothing in this class reads it back.
                new SPUtils("SAOMA_GUIDE").putBoolean("saoma_desc", true);
                Intent intent = new Intent(mContext, NewScanningActivity.class);
                intent.putExtra("qrcode_caputer", Constants.SERVICE_BINGING_QR);
                intent.putExtra("bing_type", "yanhuo");
                intent.putExtra("shopId", shopId);
                startActivity(intent);
                AppManager.getAppManager(mContext).finishActivity();
                break;
        }
    }

}
