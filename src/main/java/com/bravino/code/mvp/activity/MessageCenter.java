/*
 * Fetches the account's message count once, when the screen is created, and shows either a count
 * line or the empty text. A successful reply also stores the count as seen, so opening this screen
 * is what clears the Me tab's marker. A reply with any other success value shows the empty text
 * and stores nothing, and a network error only shows a toast. The activity registers itself with
 * AppManager on creation and removes itself on destroy.
 */
package com.bravino.code.mvp.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravino.code.App;
import com.bravino.code.R;
import com.bravino.code.entity.AdcountEntity;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.util.AppManager;
import com.bravino.code.util.SharedPreferencesUtile;
import com.bravino.code.util.ToastUtils;
import com.bravino.code.util.Tools;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * 消息中心. Shows how many messages the server holds for this account (getadcount) and marks them
 * as read by saving that count under "messagesize", the value the "Me" tab compares with the
 * server count to decide whether its red dot shows.
 */
public class MessageCenter extends AppCompatActivity {

    private TextView tvMessageCount;
    private TextView tvMessageEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_center);
        // Paired with removeActivity in onDestroy.
        AppManager.getAppManager(getApplicationContext()).addActivity(this);
        ImageView btnBack = (ImageView) findViewById(R.id.btn_back);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvMessageCount = (TextView) findViewById(R.id.tv_message_count);
        tvMessageEmpty = (TextView) findViewById(R.id.tv_message_empty);
        tvTitle.setText("消息中心");
        btnBack.setOnClickListener(v -> finish());
        getMessageCount();
    }

    /**
     * Sends getadcount with an empty map passed through RXRequest.getParams. The request runs on
     * the io scheduler and the reply is handled on the main thread, where the views can be
     * changed.
     */
    private void getMessageCount() {
        HashMap<String, String> params = new HashMap<>();
        APIRetrofit.getAPIService().getadcount(RXRequest.getParams(params, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((AdcountEntity entity) -> {
                    // When Tools.isAvailable reports true for the reply, the handler returns
                    // without touching the views or the stored count.
                    if (Tools.isAvailable(entity)) {
                        return;
                    }
                    if (entity.getSuccess() == 1) {
                        // For example, a count of 3 shows "共有 3 条消息". Zero or a negative value
                        // shows the empty text instead, yet it is still saved below.
                        int count = entity.getData();
                        if (count > 0) {
                            tvMessageCount.setText("共有 " + count + " 条消息");
                            tvMessageCount.setVisibility(View.VISIBLE);
                            tvMessageEmpty.setVisibility(View.GONE);
                        } else {
                            tvMessageCount.setVisibility(View.GONE);
                            tvMessageEmpty.setVisibility(View.VISIBLE);
                        }
                        // Seen: the "Me" tab hides its red dot while the server count equals this.
                        SharedPreferencesUtile.savemessagesize(App.getApp(), "messagesize", count);
                    } else {
                        // Any success value other than 1 hides the count and leaves the stored
                        // value unchanged.
                        tvMessageCount.setVisibility(View.GONE);
                        tvMessageEmpty.setVisibility(View.VISIBLE);
                    }
                }, throwable -> ToastUtils.showToast(MessageCenter.this, "网络异常"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager(getApplicationContext()).removeActivity(this);
    }
}
