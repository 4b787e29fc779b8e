package com.bravino.code.mvp.new_activity;

import android.os.Bundle;
import android.widget.TextView;

import com.bravino.code.R;
import com.bravino.code.mvp.base.ToolbarBaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 余利宝 (profit) introduction opened from the information tab. Whether the shop has YuLiBao
 * open arrives as a sticky EventBus String ("true"/"false") that Informationfragment posts just
 * before starting this screen; tvTitle is bound by ProfitActivity_ViewBinding.
 */
public class ProfitActivity extends ToolbarBaseActivity {

    TextView tvTitle;
    private TextView tvProfitState;

    @Override
    protected int contentViewLayoutRes() {
        return R.layout.activity_profit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tvProfitDetail = (TextView) findViewById(R.id.tv_profit_detail);
        tvProfitState = (TextView) findViewById(R.id.tv_profit_state);
        tvProfitDetail.setText("面向商家打造的现金管理工具，\n收款资金自动转入余利宝，随存随取，每日收益。");
        // Registering delivers the sticky open-state event straight away.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        tvTitle.setText("余利宝");
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onOpenState(String isOpen) {
        // Consumed once, so a later screen does not receive a stale state.
        EventBus.getDefault().removeStickyEvent(isOpen);
        if (Boolean.parseBoolean(isOpen)) {
            tvProfitState.setText("已开通余利宝");
        } else {
            tvProfitState.setText("暂未开通余利宝，请联系您的服务商开通");
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
