/*
 * Shows the app name and the installed version under a toolbar titled 关于我们; the two text views are
 * filled once in onCreate, after the base setup has run.
 */
package com.bravino.code.mvp.new_activity;

import android.os.Bundle;
import android.widget.TextView;

import com.bravino.code.R;
import com.bravino.code.mvp.base.ToolbarBaseActivity;
import com.bravino.code.util.PackageUtil;

/**
 * 关于我们: app name and the installed version, opened from the settings screen.
 */
public class AboutUsActivity extends ToolbarBaseActivity {

    @Override
    protected int contentViewLayoutRes() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tvAppName = (TextView) findViewById(R.id.tv_app_name);
        TextView tvVersion = (TextView) findViewById(R.id.tv_version);
        tvAppName.setText(getString(R.string.app_name));
        // The version name gets the prefix 版本号：V, so a version name 1.2.0 shows as 版本号：V1.2.0.
        tvVersion.setText("版本号：V" + PackageUtil.getPackageInfo(this).versionName);
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        ((TextView) findViewById(R.id.tv_title)).setText("关于我们");
    }
}
