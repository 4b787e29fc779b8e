/*
 * Shows the installed version name and compares it with the version string stored in the "SP"
 * shared preferences under "version_current". When they match, the screen shows a "latest version"
 * message and hides the upgrade button. Otherwise it shows the button labelled with the stored
 * version. Clicking that button opens UpdateVersionService's new-version dialog. onCreate runs
 * initUI and then initData, and onDestroy unregisters the activity from AppManager.
 */
package com.bravino.code.mvp.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravino.code.R;
import com.bravino.code.service.UpdateVersionService;
import com.bravino.code.util.AppManager;
import com.bravino.code.util.Utils;

public class UpdateActivity extends AppCompatActivity {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_version_code)
    TextView tvVersionCode;
    @BindView(R.id.bt_current_code)
    TextView btCurrentCode;
    @BindView(R.id.tv_current_code)
    TextView tvCurrentCode;
    /**
     * Cached in initData so the click handler can repeat the comparison without reading the
     * installed and stored values again.
     */
    private String versionName;
    private String version;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);
        ButterKnife.bind(this);
        AppManager.getAppManager(getApplicationContext()).addActivity(this);
        initUI();
        initData();
    }

    private void initUI() {
        tvTitle.setText("检查更新");
    }

    private void initData() {
        versionName = Utils.getVersionName(UpdateActivity.this);
        tvVersionCode.setText(versionName);
        version = getVersionCurrent();
        // When nothing is stored, version is "" and differs from a non-empty installed name, so
        // the upgrade button is shown with an empty version in its label.
        if (versionName.equals(version)) {
            tvCurrentCode.setText("当前为最新版本");
            btCurrentCode.setVisibility(View.GONE);
        } else {
            btCurrentCode.setText("升级至" + version + "版本");
            tvCurrentCode.setVisibility(View.GONE);
        }

    }

    @OnClick({R.id.btn_back, R.id.bt_current_code})
    public void onViewClicked(View view) {
        boolean isLater = false;
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.bt_current_code:
                // The button handler repeats the check and also requires both strings to be
                // non-empty. With nothing stored, the button is visible but this guard fails, so
                // the click shows the "already latest" dialog instead of the update dialog.
                if (versionName != null && versionName.length() != 0 && version != null && version.length() != 0) {
                    if (!versionName.equals(version)) {
                        isLater = true;
                        UpdateVersionService updateVersionService = new UpdateVersionService(UpdateActivity.this);
                        updateVersionService.showNewVersionDialog(UpdateActivity.this);
                    }
                }

                // isLater is set only when the update dialog was opened; every other path through
                // this case shows the "already latest" alert.
                if (!isLater) {
                    new AlertDialog.Builder(UpdateActivity.this).setMessage("当前已是最新版本").setPositiveButton("确定", null).show();
                }
                break;
        }
    }

    /**
     * Returns "" rather than null when the key is absent, so initData never compares against a
     * null version.
     */
    private String getVersionCurrent() {
        SharedPreferences preferences = getSharedPreferences("SP", Context.MODE_PRIVATE);
        return preferences.getString("version_current", "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager(getApplicationContext()).removeActivity(this);
    }

}
