/*
 * Reloads the YuLiBao balance and yield every time the screen resumes, so returning from a
 * withdrawal shows fresh numbers. The latest reply's data is kept in one field, which the withdraw
 * and yield-history clicks read. Until a successful reply arrives, both of those clicks do
 * nothing, while the records link always opens. Failures show the server's message or a network
 * toast and leave any earlier values on screen.
 */
package com.bravino.code.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.bravino.code.R;
import com.bravino.code.entity.YuLiBaoPriceQuery;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.util.AppManager;
import com.bravino.code.util.ToastUtils;
import com.bravino.code.util.Tools;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

/**
 * 余利宝, where WithdrawActivity returns to: the withdrawable balance and the latest seven-day
 * annualised yield (YuLiBaoPriceQuery), with the way to withdraw (IWantWithdrawActivity, given the
 * balance as "Balance"), to the withdrawal records (WithdrawActivity) and to the yield history
 * (SevendayYearActivity, given the data as "date").
 */
public class YuLiBaoActivity extends AppCompatActivity {

    private TextView tvBalance;
    private TextView tvSevenDay;
    /**
     * Null until the first successful reply. It is replaced on each later successful reply and is
     * never reset to null.
     */
    private YuLiBaoPriceQuery.DataBean data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yulibao);
        AppManager.getAppManager(getApplicationContext()).addActivity(this);
        ((TextView) findViewById(R.id.tv_title)).setText("余利宝");
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        tvBalance = (TextView) findViewById(R.id.tv_yulibao_balance);
        tvSevenDay = (TextView) findViewById(R.id.tv_yulibao_sevenday);
        findViewById(R.id.tv_yulibao_withdraw).setOnClickListener(v -> {
            if (data != null) {
                Intent intent = new Intent(this, IWantWithdrawActivity.class);
                intent.putExtra("Balance", data.getBalance());
                startActivity(intent);
            }
        });
        findViewById(R.id.tv_yulibao_records).setOnClickListener(v -> startActivity(new Intent(this, WithdrawActivity.class)));
        tvSevenDay.setOnClickListener(v -> {
            if (data != null) {
                Intent intent = new Intent(this, SevendayYearActivity.class);
                // Passes the whole DataBean under the key "date", so that class has to be
                // Serializable or Parcelable for putExtra to accept it.
                intent.putExtra("date", data);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The request runs on the io scheduler, and the reply is handled on the main thread, where
        // the views are set.
        APIRetrofit.getAPIService().YuLiBaoPriceQuery(RXRequest.getParams(new HashMap<String, String>(), this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    if (Tools.isAvailable(entity)) {
                        return;
                    }
                    if (entity.getSuccess() == 1 && entity.getData() != null) {
                        data = entity.getData();
                        tvBalance.setText(data.getBalance());
                        List<YuLiBaoPriceQuery.DataBean.MonthRateListBean> months = data.getMonthRateList();
                        // Takes the first entry of the first month as the latest yield. An empty
                        // month list or an empty first month leaves the previous text in place.
                        if (months != null && !months.isEmpty() && !months.get(0).getList().isEmpty()) {
                            double latest = months.get(0).getList().get(0).getValue();
                            // The value is a fraction scaled to a percent with four decimals:
                            // 0.0235 becomes "七日年化 2.3500%". String.format uses the default
                            // locale, so the decimal mark follows the device.
                            tvSevenDay.setText("七日年化 " + String.format("%.4f", latest * 100) + "%");
                        }
                    } else {
                        // The "" prefix turns a null error message into the text "null".
                        ToastUtils.showToast(this, "" + entity.getErrMsg());
                    }
                }, throwable -> ToastUtils.showToast(this, "网络异常"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager(getApplicationContext()).removeActivity(this);
    }
}
