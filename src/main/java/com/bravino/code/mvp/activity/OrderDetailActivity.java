/*
 * Shows the details of one order passed in by the launching Intent, choosing between two prebuilt
 * layouts by the order's pay state. onCreate inflates the layout, lets ButterKnife fill the view
 * fields and wire clicks, and registers the activity with AppManager. It then reads the serialized
 * ListBean stored under the key "bodyitem" and hands its pay state to initUi. initUi makes one of
 * the two scroll views visible and copies the bean's strings into that view's text fields.
 * onDestroy undoes the AppManager registration.
 */
package com.bravino.code.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravino.code.R;
import com.bravino.code.entity.OrderGetPosOrderLEntity;
import com.bravino.code.util.AppManager;

public class OrderDetailActivity extends AppCompatActivity {

    /**
     * OrderDetailActivity_ViewBinding assigns these fields directly, which is why they are
     * package-private; they stay null until ButterKnife.bind runs in onCreate.
     */
    ImageView btnBack;
    LinearLayout llBack;
    TextView tvTitle;
    TextView tvOk;

    /**
     * Views filled only by the "已付款" branch of initUi, all inside scrollViewSuccess.
     */
    TextView tvRealMoneyNumber;
    TextView tvDingdanjiner;
    TextView tvShishouiner;
    TextView tvShangjiayouhui;
    TextView tvGuanfangyouhui;
    TextView tvShoukuanmendian;
    TextView tvShouyinyuan;
    TextView tvFukuanshijian;
    TextView tvShoukuanfangshi;
    TextView tvDingdanhao;
    Button btnPrinter;
    Button btnTuikuan;
    NestedScrollView scrollViewSuccess;
    ImageView imageView;
    TextView textView;
    TextView tvRealMoneyTuikuan;

    /**
     * These views, together with tvRealMoneyTuikuan, are filled by both the "已退款" and "未支付"
     * branches, so the two states share one layout under scrollViewTuikuan.
     */
    View lineViewTop;
    TextView tvTuikuanjinerTuikuan;
    RelativeLayout rlDingdanjiner;
    TextView tvTuikuanpaytypeTuikuan;
    RelativeLayout rlShangjiayouhui;
    TextView tvDingdanjinerTuikuan;
    RelativeLayout rlShifujiner;
    TextView tvShishouinerTuikuan;
    TextView tvShangjiayouhuiTuikuan;
    TextView tvGuanfangyouhuiTuikuan;
    TextView tvShoukuanmendianTuikuan;
    TextView tvShouyinyuanTuikuan;
    TextView tvFukuanshijianTuikuan;
    TextView tvTuikuanTimeTuikuan;
    TextView tvShoukuanfangshiTuikuan;
    TextView tvDingdanhaoTuikuan;
    View lineViewBottom;
    Button btnPrinterFailedTuikuan;
    Button btnTuikuanTuikuan;
    NestedScrollView scrollViewTuikuan;

    /**
     * The order row from the launching Intent; it is set once in onCreate and read only by initUi.
     */
    private OrderGetPosOrderLEntity.DataBean.ListBean mlistBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before bind, because the binding looks up every field by id
        // under the window's decor view and throws if one is missing.
        setContentView(R.layout.activity_order_detail);
        // Binding has to happen before initUi, which dereferences the bound fields.
        ButterKnife.bind(this);
        // Paired with removeActivity in onDestroy.
        AppManager.getAppManager( getApplicationContext()).addActivity(this);
        Intent intent = getIntent();
        // Precondition: the caller stores a ListBean under "bodyitem" and its pay state is
        // non-null, because the next line and initUi call methods on both without checks.
        mlistBean = (OrderGetPosOrderLEntity.DataBean.ListBean) intent.getSerializableExtra("bodyitem");
        String paystate = mlistBean.getPaystate();
        Log.e("状态码", "onCreate: "+paystate );
        initUi(paystate);
    }

    private void initUi(String paystate) {
        // The state is matched as exact text. A value that matches none of the three branches
        // fills no fields and leaves both scroll views with whatever visibility the layout gives
        // them.
        if(paystate.equals("已付款")){
            scrollViewSuccess.setVisibility(View.VISIBLE);
            // Both the headline amount and the received-amount row show getRealpay, and the
            // cashier row reads getSiteusername, unlike the other two branches.
            tvRealMoneyNumber.setText(mlistBean.getRealpay());
            tvDingdanjiner.setText(mlistBean.getOrdermoney());
            tvShishouiner.setText(mlistBean.getRealpay());
            tvShangjiayouhui.setText(mlistBean.getSelleryouhui());
            tvGuanfangyouhui.setText(mlistBean.getYouhui());
            tvShoukuanmendian.setText(mlistBean.getShopname());
            tvShouyinyuan.setText(mlistBean.getSiteusername());
            tvFukuanshijian.setText(mlistBean.getPaytime());
            tvShoukuanfangshi.setText(mlistBean.getPaytype());
            tvDingdanhao.setText(mlistBean.getOrderid());
        }else if(paystate.equals("已退款")){
            scrollViewTuikuan.setVisibility(View.VISIBLE);
            // The headline and the refund-amount row both show getRefund, and the cashier row
            // switches to getUseraccount.
            tvRealMoneyTuikuan.setText(mlistBean.getRefund());
            tvTuikuanjinerTuikuan.setText(mlistBean.getRefund());
            // The refunded branch shows this fixed string resource; the unpaid branch shows its
            // state.
            tvTuikuanpaytypeTuikuan.setText(getResources().getString(R.string.text_dingdan_detail_tuikuanok));
            tvDingdanjinerTuikuan.setText(mlistBean.getOrdermoney());
            tvShishouinerTuikuan.setText(mlistBean.getRealpay());
            tvShangjiayouhuiTuikuan.setText(mlistBean.getSelleryouhui());
            tvGuanfangyouhuiTuikuan.setText(mlistBean.getYouhui());
            tvShoukuanmendianTuikuan.setText(mlistBean.getShopname());
            tvShouyinyuanTuikuan.setText(mlistBean.getUseraccount());
            tvFukuanshijianTuikuan.setText(mlistBean.getPaytime());
            tvTuikuanTimeTuikuan.setText(mlistBean.getRefundtime());
            tvShoukuanfangshiTuikuan.setText(mlistBean.getPaytype());
            tvDingdanhaoTuikuan.setText(mlistBean.getOrderid());
        }else if(paystate.equals("未支付")){
            scrollViewTuikuan.setVisibility(View.VISIBLE);
            // The unpaid branch reuses the refund layout, but its headline shows the order amount
            // instead of the refund; every other row is filled the same way as in the refunded
            // branch.
            tvRealMoneyTuikuan.setText(mlistBean.getOrdermoney());
            tvTuikuanjinerTuikuan.setText(mlistBean.getRefund());
            tvTuikuanpaytypeTuikuan.setText(paystate);
            tvDingdanjinerTuikuan.setText(mlistBean.getOrdermoney());
            tvShishouinerTuikuan.setText(mlistBean.getRealpay());
            tvShangjiayouhuiTuikuan.setText(mlistBean.getSelleryouhui());
            tvGuanfangyouhuiTuikuan.setText(mlistBean.getYouhui());
            tvShoukuanmendianTuikuan.setText(mlistBean.getShopname());
            tvShouyinyuanTuikuan.setText(mlistBean.getUseraccount());
            tvFukuanshijianTuikuan.setText(mlistBean.getPaytime());
            tvTuikuanTimeTuikuan.setText(mlistBean.getRefundtime());
            tvShoukuanfangshiTuikuan.setText(mlistBean.getPaytype());
            tvDingdanhaoTuikuan.setText(mlistBean.getOrderid());
        }
    }

    /**
     * Every click listener set up by the binding calls this method. Only the back button id has a
     * case, so clicks on the title, the four buttons and the two scroll views arrive here and do
     * nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the registration added in onCreate, after the framework's own teardown in
        // super.onDestroy.
        AppManager.getAppManager(getApplicationContext()).removeActivity(this);
    }
}
