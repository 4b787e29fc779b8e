/*
 * Static information screen: it fills two description text views with fixed Chinese text and sets
 * the toolbar title from R.string.text_scan_code. The three TextView fields are assigned by
 * ScanCodeActivity_ViewBinding, so they must be set before initView and initToolbar run.
 */
package com.bravino.code.mvp.new_activity;

import android.os.Bundle;
import android.widget.TextView;

import com.bravino.code.R;
import com.bravino.code.mvp.base.ToolbarBaseActivity;

public class ScanCodeActivity extends ToolbarBaseActivity {


    TextView tvTitle;
    TextView tvRestaurantDetails;
    TextView tvOrderDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        tvRestaurantDetails.setText("免去服务员亲自点餐环节，高峰期极速的订单管理！\n重构餐饮人力成本，提高工作效率。");
        tvOrderDetails.setText("无需等待，扫扫桌面的二维码即可快速点餐！\n数据同步，多人趣味点餐。");
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        tvTitle.setText(getString(R.string.text_scan_code));
    }

    @Override
    protected int contentViewLayoutRes() {
        return R.layout.activity_scan_code;
    }
}
