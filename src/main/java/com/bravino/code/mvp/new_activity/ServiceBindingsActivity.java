/*
 * Screen whose one action is the btn_service button. After ButterKnife binds the views in onCreate
 * and the toolbar title is set, a tap opens NewScanningActivity with the binding QR mode and
 * bing_type "service". ServiceBindingActivity opens this screen from its links and its own service
 * button.
 */
package com.bravino.code.mvp.new_activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bravino.code.R;
import com.bravino.code.common.Constants;
import com.bravino.code.mvp.base.ToolbarBaseActivity;
import com.bravino.code.mvp.new_activity.scanning.NewScanningActivity;

public class ServiceBindingsActivity extends ToolbarBaseActivity {


    /**
     * Assigned by ButterKnife.bind in onCreate; of these fields only tvTitle is used in this
     * class's code.
     */
    TextView tvTitle;
    Button btnService;
    RecyclerView rlvServiceList;
    SmartRefreshLayout refreshLayout;
    TextView tvHadCode;
    View empty_view;
    TextView tvBinding;
    TextView tvGoBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        tvTitle.setText("绑定设备");

    }

    /**
     * Only btn_service is handled; any other id that reaches here does nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_service: {
                Intent intent = new Intent(this, NewScanningActivity.class);
                intent.putExtra("qrcode_caputer", Constants.SERVICE_BINGING_QR);
                intent.putExtra("bing_type", "service");
                startActivity(intent);
                break;
            }
        }
    }

    @Override
    protected int contentViewLayoutRes() {
        return R.layout.activity_services_binding;
    }


}
