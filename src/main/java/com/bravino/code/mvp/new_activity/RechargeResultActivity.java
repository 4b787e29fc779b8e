/*
 * Shows the outcome of a recharge or a spend, based on extras passed in the launching intent. The
 * TYPE extra selects the branch: "ADD" shows the caller's message, and "USE" shows a fixed message
 * plus a toast. Both branches then fill the same four fields from the mIntegral, name, balance and
 * Integral extras. The activity registers itself with AppManager when created and removes itself
 * on destroy. The finish button simply closes it.
 */
package com.bravino.code.mvp.new_activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.bravino.code.R;
import com.bravino.code.util.AppManager;

public class RechargeResultActivity extends AppCompatActivity {
    public static final String TAG = "RechargeResultActivity";
    @BindView(R.id.iv_success_failed)
    ImageView ivSuccessFailed;
    @BindView(R.id.tv_success_use)
    TextView tvSuccessUse;
    @BindView(R.id.tv_result_discount)
    TextView tvResultDiscount;
    @BindView(R.id.tv_success_name)
    TextView tvSuccessName;
    @BindView(R.id.tv_menmber_balance)
    TextView tvMenmberBalance;
    @BindView(R.id.tv_integral_balance)
    TextView tvIntegralBalance;
    @BindView(R.id.btn_finish)
    Button btnFinish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_result);
        ButterKnife.bind(this);
        // Paired with removeActivity in onDestroy, so AppManager's list only holds activities that
        // are still alive.
        AppManager.getAppManager(getApplicationContext()).addActivity(this);
        // Must follow ButterKnife.bind, because initView writes straight into the bound view
        // fields.
        initView();
    }

    private void initView() {

        Intent intent = getIntent();
        // The intent must carry a TYPE extra, since equals is called on it directly in the checks
        // below.
        Log.e(TAG, "initView: " + intent.getStringExtra("TYPE"));
        if (intent.getStringExtra("TYPE").equals("ADD")) {
            tvSuccessUse.setText(intent.getStringExtra("msg"));
            // The mIntegral extra must be a decimal integer string; "120" parses to 120 and is
            // shown as "120". A non-numeric value makes parseInt throw NumberFormatException.
            int mIntegral = Integer.parseInt(intent.getStringExtra("mIntegral"));
            tvResultDiscount.setText(String.valueOf(mIntegral));
            tvSuccessName.setText(intent.getStringExtra("name"));
            tvMenmberBalance.setText(intent.getStringExtra("balance"));
            tvIntegralBalance.setText(intent.getStringExtra("Integral"));
        } else if (intent.getStringExtra("TYPE").equals("USE")) {
            tvSuccessUse.setText("消费成功");
            ToastUtils.showShortToast("消费成功");
            int mIntegral = Integer.parseInt(intent.getStringExtra("mIntegral"));
            tvResultDiscount.setText(String.valueOf(mIntegral));
            tvSuccessName.setText(intent.getStringExtra("name"));
            tvMenmberBalance.setText(intent.getStringExtra("balance"));
            tvIntegralBalance.setText(intent.getStringExtra("Integral"));
        }

    }


    @OnClick(R.id.btn_finish)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removed after super.onDestroy, matching the registration made in onCreate.
        AppManager.getAppManager(getApplicationContext()).removeActivity(this);
    }
}
