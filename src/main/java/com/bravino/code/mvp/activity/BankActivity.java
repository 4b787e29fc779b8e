package com.bravino.code.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bravino.code.R;
import com.bravino.code.entity.BankCardsEntity;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.mvp.adpter.BankCardAdpter;
import com.bravino.code.util.AppManager;
import com.bravino.code.util.ToastUtils;
import com.bravino.code.util.Tools;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * 我的银行卡, opened from the old "Me" tab (Minefragment): the withdrawal cards (getBankCards) in
 * BankCardAdpter, whose rows add a card, make one the default or delete one; reflesh() is what a
 * row calls after a delete. The list reloads whenever the screen shows again.
 */
public class BankActivity extends AppCompatActivity {

    private BankCardAdpter adapter;
    private TextView tvAddFirstCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank);
        AppManager.getAppManager(getApplicationContext()).addActivity(this);
        ((TextView) findViewById(R.id.tv_title)).setText("我的银行卡");
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        tvAddFirstCard = (TextView) findViewById(R.id.tv_add_first_card);
        // With no card there is no row whose add button could be tapped.
        tvAddFirstCard.setOnClickListener(v -> startActivity(new Intent(this, AddBankCardActivity.class)));
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rlv_bankcard);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BankCardAdpter(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        reflesh();
    }

    /**
     * Reloads the card list from the server.
     */
    public void reflesh() {
        APIRetrofit.getAPIService().getBankCards(RXRequest.getParams(new HashMap<String, String>(), this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    if (Tools.isAvailable(entity)) {
                        return;
                    }
                    if (entity.getSuccess() == 1 && entity.getData() != null) {
                        tvAddFirstCard.setVisibility(entity.getData().isEmpty() ? View.VISIBLE : View.GONE);
                        adapter.refresh(entity.getData());
                    } else {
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
