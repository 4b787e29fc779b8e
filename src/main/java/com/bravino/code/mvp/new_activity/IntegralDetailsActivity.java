/*
 * Fills a detail screen for one record passed in the launching Intent, in one of two modes chosen
 * by the "tag" extra. ButterKnife binds the views in onCreate before initDatas reads the extras,
 * and initDatas relies on that order because it writes straight into the bound views. With tag
 * "jifen" it shows an IntegralRecordEntity.DataBean from the "IntegralDetails" extra and hides the
 * order, change and success rows. Any other tag shows a
 * MemberConsumptionAndRechargeEntity.DataBean from the "dataBean" extra and relabels the rows for
 * a transaction.
 */
package com.bravino.code.mvp.new_activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravino.code.R;
import com.bravino.code.entity.MemberConsumptionAndRechargeEntity;
import com.bravino.code.mvp.base.ToolbarBaseActivity;
import com.bravino.code.mvp.new_entity.IntegralRecordEntity;

public class IntegralDetailsActivity extends ToolbarBaseActivity {
    TextView tvTitle;
    TextView tvIntegralDetailsNum;
    TextView tvMenmberName;
    TextView tvIntegralBalanceNum;
    TextView tvCashierName;
    TextView tvRemarksContent;
    TextView tvFoundTime;
    ImageView ivIntegralTitlePic;
    TextView tvIntegralTitle;
    LinearLayout ll_jifen_rest;
    LinearLayout ll_order_num;
    LinearLayout ll_jinfen_change;
    TextView tv_order_num;
    TextView tv_jifen_yue;
    TextView tv_jinfenchange;
    TextView tv_jifen_change;
    TextView tv_yue;
    TextView member_success;
    /**
     * "jifen" when showing an integral record
     */
    private String tag;
    /**
     * Record shown in the "jifen" mode, read from the "IntegralDetails" extra.
     */
    private IntegralRecordEntity.DataBean dataBeans;
   public static final String TAG="IntegralDetailsActivity";
    /**
     * Record shown in every other mode, read from the "dataBean" extra.
     */
    MemberConsumptionAndRechargeEntity.DataBean dataBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come before initDatas, which writes into the bound views.
        ButterKnife.bind(this);
        initDatas();
    }

    private void initDatas() {
        Intent intent=getIntent();
        tag = intent.getStringExtra("tag");
        // Only the exact string "jifen" selects the integral layout; every other tag value falls
        // through to the transaction layout.
        if (tag.equals("jifen")) {
            ll_jinfen_change.setVisibility(View.GONE);
            ll_order_num.setVisibility(View.GONE);
            member_success.setVisibility(View.GONE);

            dataBeans = (IntegralRecordEntity.DataBean)intent.getSerializableExtra("IntegralDetails");
            // Type "1" is shown as an addition, with the recharge image and a "+" prefix, so money
            // "50" shows "+50". Any other type uses the consumption image and prints money
            // unchanged, so "-30" stays "-30".
            if (dataBeans.getType().equals("1")) {
                ivIntegralTitlePic.setImageResource(R.drawable.img_member_congzhi);
                tvIntegralDetailsNum.setText("+"+dataBeans.getMoney());
            } else {
                ivIntegralTitlePic.setImageResource(R.drawable.img_member_xiaofei);
                tvIntegralDetailsNum.setText(dataBeans.getMoney());
            }
            tvIntegralTitle.setText(dataBeans.getShopname());
            tvMenmberName.setText(dataBeans.getName());
            tvCashierName.setText(dataBeans.getSiteusername());
            tvFoundTime.setText(dataBeans.getCreatetime());
            // The balance gets a " 积分" suffix, so havemoney "200" shows "200 积分".
            tvIntegralBalanceNum.setText(dataBeans.getHavemoney() + " 积分");
            tvRemarksContent.setText(dataBeans.getDescrip());
        }else {
            // In this mode the rows hidden in the other branch stay visible, and their labels are
            // rewritten for a transaction.
            tvTitle.setText("交易详情");
            dataBean = (MemberConsumptionAndRechargeEntity.DataBean)intent.getSerializableExtra("dataBean");
            tvIntegralTitle.setText(dataBean.getShopname());
            tvIntegralDetailsNum.setText(dataBean.getMoney());
            member_success.setText("会员消费成功");
            tvMenmberName.setText(dataBean.getName());
            tv_yue.setText("会员余额");
            tvIntegralBalanceNum.setText(dataBean.getHavemoney());
            tv_jinfenchange.setText("积分变动");
            tv_jifen_change.setText(dataBean.getTotalrecharge());
            tv_jifen_yue.setText("积分余额");
            tvCashierName.setText(dataBean.getTotalrecharge());
            tvRemarksContent.setText(dataBean.getDescrip());
            tvFoundTime.setText(dataBean.getCreatetime());
            tv_order_num.setText(dataBean.getOrderid());
        }
    }

    @Override
    protected int contentViewLayoutRes() {
        return R.layout.activity_integral_details;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        tvTitle.setText("积分详情");
    }
}
