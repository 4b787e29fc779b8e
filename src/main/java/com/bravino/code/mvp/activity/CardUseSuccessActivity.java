package com.bravino.code.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bravino.code.R;
import com.bravino.code.common.Constants;
import com.bravino.code.mvp.new_activity.scanning.NewScanningActivity;
import com.bravino.code.util.AppManager;

/**
 * Description:核销卡券成功界面 (older write-off success screen). Shows the result of an offline coupon
 * write-off from the String extras memberNo (coupon code), title, member, uTime (write-off time),
 * touse and paymoney (amount still to pay, only passed when above zero); a row whose extra is
 * missing is hidden. "Done" closes the screen; "Collect payment" (only with paymoney) opens the
 * scan-payment screen for that amount. The extra write_off_type ("0" via the coupon detail, "1"
 * typed code written off directly) only tells where the caller came from and is not shown.
 */
public class CardUseSuccessActivity extends AppCompatActivity {

    private String payMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_use_success);
        // Paired with removeActivity in onDestroy, like the other write-off screens.
        AppManager.getAppManager(getApplicationContext()).addActivity(this);
        initToolbar();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager(getApplicationContext()).removeActivity(this);
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.btn_back);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    private void initData() {
        Intent intent = getIntent();
        showRow(R.id.ll_title, R.id.tv_title, intent.getStringExtra("title"));
        showRow(R.id.ll_code, R.id.tv_code, intent.getStringExtra("memberNo"));
        showRow(R.id.ll_member, R.id.tv_member, intent.getStringExtra("member"));
        showRow(R.id.ll_time, R.id.tv_time, intent.getStringExtra("uTime"));
        showRow(R.id.ll_touse, R.id.tv_touse, intent.getStringExtra("touse"));
        payMoney = intent.getStringExtra("paymoney");
        showRow(R.id.ll_paymoney, R.id.tv_paymoney, payMoney);

        findViewById(R.id.btn_finish).setOnClickListener(v -> finish());
        View btnToPay = findViewById(R.id.btn_topay);
        if (TextUtils.isEmpty(payMoney)) {
            btnToPay.setVisibility(View.GONE);
        } else {
            // Same as CardUseSuccessNewActivity: scan the customer's pay code for the amount due,
            // and leave this screen so going back does not return here.
            btnToPay.setOnClickListener(v -> {
                Intent pay = new Intent(CardUseSuccessActivity.this, NewScanningActivity.class);
                pay.putExtra("qrcode_caputer", Constants.SCANCODECOLLECTION_QR);
                pay.putExtra("realMoney", payMoney);
                startActivity(pay);
                finish();
            });
        }
    }

    /**
     * Puts value into the row's value text, or hides the whole row when value is missing.
     */
    private void showRow(int rowId, int valueId, String value) {
        if (TextUtils.isEmpty(value)) {
            findViewById(rowId).setVisibility(View.GONE);
        } else {
            ((TextView) findViewById(valueId)).setText(value);
        }
    }
}
