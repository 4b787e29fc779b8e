/*
 * Shows the details of one coupon activity that the caller passes under the cunsumsend extra.
 * onCreate binds the views, then initData reads the extra into dataBean, and initUI copies its
 * fields into the text views. That order is needed because initUI only fills the views when
 * dataBean is set. The back image finishes the activity, and losing the network shows a toast.
 */
package com.bravino.code.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravino.code.R;
import com.bravino.code.entity.GetCouponActivitysEntity;
import com.bravino.code.mvp.base.MyBaseActivity;
import com.bravino.code.util.NetUtils;
import com.bravino.code.util.ToastUtils;

/**
 * 累计赠送Activity
 */
public class MemberCusumSendActivity extends MyBaseActivity {

    /**
     * Null when the extra is absent; initUI then leaves every view as it is laid out.
     */
    private GetCouponActivitysEntity.DataBean dataBean;

    @BindView(R.id.img_break)
    ImageView imgBreak;
    @BindView(R.id.img_serch_member)
    ImageView imgSerchMember;
    @BindView(R.id.tv_huodong_name)
    TextView tvHuodongName;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_zhengsong_mainzhi)
    TextView tvZhengsongMainzhi;
    @BindView(R.id.tv_send_money)
    TextView tvSendMoney;
    @BindView(R.id.tv_tiaojian)
    TextView tvTiaojian;
    @BindView(R.id.tv_tiaojian_money)
    TextView tvTiaojianMoney;
    @BindView(R.id.tv_youhuiquan_number_text)
    TextView tvYouhuiquanNumberText;
    @BindView(R.id.tv_youhuiquan_number)
    TextView tvYouhuiquanNumber;
    @BindView(R.id.tv_use_time)
    TextView tvUseTime;
    @BindView(R.id.tv_time_picker)
    TextView tvTimePicker;
    @BindView(R.id.tv_lishixiaofei_money_text)
    TextView tvLishixiaofeiMoneyText;
    @BindView(R.id.tv_lishixiaofei_money)
    TextView tvLishixiaofeiMoney;
    @BindView(R.id.tv_lisixiaofeinumber_text)
    TextView tvLisixiaofeinumberText;
    @BindView(R.id.tv_lisixiaofeinumber)
    TextView tvLisixiaofeinumber;
    @BindView(R.id.tv_cusum)
    TextView tvCusum;
    @BindView(R.id.tv_canget)
    TextView tvCanget;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_cusum_send);
        ButterKnife.bind(this);
        initData();
        initUI();

    }

    private void initUI() {
        if (dataBean != null) {
            tvTitleName.setText(dataBean.getName());
            tvSendMoney.setText(dataBean.getReduceCost());
            tvTiaojianMoney.setText(dataBean.getLeastCost());
            tvYouhuiquanNumber.setText(dataBean.getQuantity());
            String beginTime = dataBean.getBeginTime();
            // Keeps only the text before the first space of each time. A null time becomes a
            // one-slot array holding null, so the range text is cleared; a time with no space is
            // kept whole.
            String[] pBegin = beginTime != null ? beginTime.split(" ") : new String[1];
            String endTime = dataBean.getEndTime();
            String[] pEnd = endTime != null ? endTime.split(" ") : new String[1];
            // The range is shown only when both date parts are non-null, in the form "A - B";
            // otherwise the text is cleared.
            if (pBegin[0] != null & pEnd[0] != null) {
                tvTimePicker.setText(pBegin[0] + " - " + pEnd[0]);
            } else {
                tvTimePicker.setText("");
            }
            tvCanget.setText(dataBean.getQuota());

        }

    }

    private void initData() {
        Intent intent = getIntent();
        dataBean = (GetCouponActivitysEntity.DataBean) intent.getSerializableExtra("cunsumsend");

    }


    @OnClick(R.id.img_break)
    public void onViewClicked() {
        finish();
    }


    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    /**
     * Shows a toast when the network is lost, and the page stays open.
     */
    @Override
    protected void onNetworkDisConnected() {
        ToastUtils.showToast(MemberCusumSendActivity.this, "网络不给力");
    }
}
