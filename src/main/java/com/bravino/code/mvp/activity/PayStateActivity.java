/*
 * Shows the result screen after a scan payment, cash payment, member top-up or consumption, or
 * refund, and can print a receipt for the order. onCreate reads the intent extras into fields, and
 * initData uses the mode and success flag to pick one result layout and fill it. For successful
 * scan, cash and refund results, postOrderIDForData fetches the order record off the main thread
 * and copies its first entry into the print fields. When auto-print is on, it either prints that
 * record once per configured page through the shared WorkService thread or sends the user to
 * PrinterActivity. Every button finishes the screen, and the retry button also reopens scanning
 * with the same amount.
 */
package com.bravino.code.mvp.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.utils.TimeUtils;
import com.orhanobut.hawk.Hawk;
import com.bravino.code.App;
import com.bravino.code.R;
import com.bravino.code.common.Constants;
import com.bravino.code.entity.MemberRechargeAndConsumeEntity;
import com.bravino.code.entity.OrderGetPosOrderLEntity;
import com.bravino.code.entity.OrderRefundMEntity;
import com.bravino.code.entity.PayStateEntity;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.mvp.bleprint.Global;
import com.bravino.code.mvp.bleprint.WorkService;
import com.bravino.code.mvp.event.EventGroup;
import com.bravino.code.mvp.new_activity.PrinterActivity;
import com.bravino.code.mvp.new_activity.scanning.NewScanningActivity;
import com.bravino.code.util.AppManager;
import com.bravino.code.util.DataUtils;
import com.bravino.code.util.Tools;
import com.zhy.autolayout.AutoRelativeLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付成功，之后的页面，
 */
public class PayStateActivity extends AppCompatActivity {
    /**
     * Used as the log tag by both handlers in postOrderIDForData.
     */
    public static final String TAG = "PayStateActivity";

    /**
     * Bound by ButterKnife.bind in onCreate; initData null-checks one layout per case before
     * touching the others.
     */
    @BindView(R.id.iv_pay_success)
    ImageView ivPaySuccess;
    @BindView(R.id.tv_real_money_number)
    TextView tvRealMoneyNumber;
    @BindView(R.id.rl_dingdanjiner)
    AutoRelativeLayout rlDingdanjiner;
    @BindView(R.id.rl_shangjiayouhui)
    AutoRelativeLayout rlShangjiayouhui;
    @BindView(R.id.rl_shifujiner)
    AutoRelativeLayout rlShifujiner;
    @BindView(R.id.tv_jiaoyi_detail)
    TextView tvJiaoyiDetail;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.textView_success)
    TextView textView_success;
    @BindView(R.id.btn_ok_paystate)
    Button btnOkPaystate;
    @BindView(R.id.layout_state_success)
    AutoRelativeLayout layoutStateSuccess;
    @BindView(R.id.tv_real_money_number_failed)
    TextView tvRealMoneyNumberFailed;
    @BindView(R.id.btn_retry_paystate)
    Button btnRetryPaystate;
    @BindView(R.id.layout_state_failed)
    AutoRelativeLayout layoutStateFailed;
    @BindView(R.id.line_view_top)
    View lineViewTop;
    @BindView(R.id.line_view_bottom)
    View lineViewBottom;
    @BindView(R.id.layout_state_member_success)
    AutoRelativeLayout layoutStateMemberSuccess;
    @BindView(R.id.tv_incharge_sucess)
    TextView tv_incharge_sucess;
    @BindView(R.id.tv_tuikuanjiner)
    TextView tv_tuikuanjiner;
    @BindView(R.id.tv_shifujiner)
    TextView tvShifujiner;
    @BindView(R.id.tv_shangjiayouhui)
    TextView tvShangjiayouhui;
    @BindView(R.id.tv_dingdanjiner)
    TextView tvDingdanjiner;
    @BindView(R.id.tv_success_cash)
    TextView tvSuccessCash;
    @BindView(R.id.tv_real_money_number_cash)
    TextView tvRealMoneyCash;
    @BindView(R.id.btn_cash_pay_ok)
    Button btnCashPayOk;
    @BindView(R.id.iv_cash_success)
    ImageView ivCashSuccess;
    @BindView(R.id.layout_state_cash_success)
    AutoRelativeLayout layout_state_cash_success;
    @BindView(R.id.btn_member_payment_ok)
    Button btn_member_payment_ok;

    @BindView(R.id.tv_failed_success_member)
    TextView tv_failed_success_member;

    @BindView(R.id.iv_tuikuan_success)
    ImageView ivTuikuanSuccess;
    @BindView(R.id.btn_ok_paystate_tuikuan)
    Button btn_ok_paystate_tuikuan;
    @BindView(R.id.tv_dingdanjiner_tuikuan)
    TextView tv_dingdanjiner_tuikuan;
    @BindView(R.id.tv_jiaoyi_detail_tuikuan)
    TextView tv_jiaoyi_detail_tuikuan;
    @BindView(R.id.tv_shifujiner_tuikuan)
    TextView tv_shifujiner_tuikuan;
    @BindView(R.id.layout_state_tuikuan_success)
    AutoRelativeLayout layout_state_tuikuan_success;
    @BindView(R.id.tv_tuikuan_real_money_number)
    TextView tv_tuikuan_real_money_number;

    /**
     * Intent extras; initData dereferences only the one that matches toStateType: payStateEntity
     * for scan, this one for member, and orderrefundmentity for refund.
     */
    private MemberRechargeAndConsumeEntity memberRechargeAndConsumeEntity;
    private PayStateEntity payStateEntity;
    private OrderRefundMEntity orderrefundmentity;
    /**
     * Raw amount string from the intent; when it is empty, initData skips filling the scan, cash
     * and member success screens.
     */
    private String realMoney;//实际支付

    /**
     * Read with a default of false, so an intent without "paystate" shows the failure path.
     */
    private boolean payState;//是否支付成功,true，成功，false，失败
    private int toStateType;//1.10003扫码支付成功或失败 2.10004 现金支付成功或失败 3.10002会员账户余额充值 4.10005退款成功
    /**
     * Order id sent to postOrderIDForData; when it is null, the request carries no id.
     */
    private String cashorderid;
    /**
     * Looked up by hand in onCreate and set only by the member-success branch of initData.
     */
    private TextView tv_realymone;
    /**
     * The value "xiaofei" changes the member-success titles to the consumption wording.
     */
    private String type;

    /**
     * Kept as a field so the button listeners built in toDialogActivity can dismiss it.
     */
    Dialog dialog;

    /**
     * Copied from the first record of the order query and read by toPrintText; each stays null
     * until that query succeeds, so a print before then shows "null".
     */
    private String printpaytype;
    private String printOrdermoney;
    private String printpaystate;
    private String printuseraccount;
    private String printpaytime;
    private String printsiteusername;
    private String printorderid;
    private String printrefund;
    private String printrefundtime;
    private String beizhu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_state);
        // Must follow setContentView, because ButterKnife looks the bound views up in the inflated
        // layout.
        ButterKnife.bind(this);
        tv_realymone = (TextView) findViewById(R.id.tv_real_money_number_failed_member);
        // Registered with AppManager here and removed in onDestroy.
        AppManager.getAppManager(getApplicationContext()).addActivity(this);
        Intent intentPaystate = getIntent();
        // Without this extra the page uses the scan-payment layout. A value outside
        // MEMBER_PAYMENT_TO_STATE to TUIKUAN_TO_STATE matches no case, so every layout keeps its
        // inflated visibility.
        toStateType = intentPaystate.getIntExtra("goto_paystate_type", Constants.SCANCODECOLLECTION_TO_STATE);
        beizhu = intentPaystate.getStringExtra("beizhu");

        // getExtras() is dereferenced directly, so the starting intent is expected to carry extras
        // even for modes that use none of these entities.
        payStateEntity = (PayStateEntity) intentPaystate.getExtras().get("payStateEntity");
        //会员账户实体类
        memberRechargeAndConsumeEntity = (MemberRechargeAndConsumeEntity) intentPaystate.getExtras().get("memberInfoEntity");
        type = intentPaystate.getStringExtra("type");
        orderrefundmentity = (OrderRefundMEntity) intentPaystate.getExtras().get("orderRefundMEntity");
        realMoney = intentPaystate.getStringExtra("realMoney");
        cashorderid = intentPaystate.getStringExtra("orderid");
        payState = intentPaystate.getBooleanExtra("paystate", false);

        // Runs last, after every field it reads has been set from the intent.
        initData();
    }

    /**
     * Shows one result layout chosen by toStateType and payState, then fills it. Scan, cash and
     * refund successes also fetch the order record used for printing. For CASH_TO_STATE and
     * TUIKUAN_TO_STATE a failed payState leaves the layouts unchanged.
     */
    private void initData() {
        switch (toStateType) {
            case Constants.SCANCODECOLLECTION_TO_STATE:
                //扫码支付成功
                if (layoutStateSuccess != null) {
                    if (payState) {
                        textView.setText("收款成功");
                        //1.显示相应的布局文件
                        layoutStateSuccess.setVisibility(View.VISIBLE);
                        layoutStateFailed.setVisibility(View.GONE);
                        layout_state_cash_success.setVisibility(View.GONE);
                        layoutStateMemberSuccess.setVisibility(View.GONE);

                        layout_state_tuikuan_success.setVisibility(View.GONE);

                        //2.设置数据
                        if (tvRealMoneyNumber != null && !TextUtils.isEmpty(realMoney)) {
                            tvRealMoneyNumber.setText(com.bravino.code.util.TextUtils.caveTwo(realMoney));
                            String unit = getResources().getString(R.string.text_money_unit);
                            //订单金额
                            tvDingdanjiner.setText(payStateEntity.getData().getOrderMoney().concat(unit));
                            //商家优惠
                            tvShangjiayouhui.setText(payStateEntity.getData().getSellerDiscountAmount().concat(unit));

                            // The paid amount is worked out here rather than read: orderMoney
                            // "100.00" minus discount "5.50" gives "94.50". BigDecimal keeps this
                            // exact, and a non-numeric string throws NumberFormatException.
                            BigDecimal bigDecimal_shifujiner = new BigDecimal(payStateEntity.getData().getOrderMoney());
                            BigDecimal bigDecimal_shangjiayouhui = new BigDecimal(payStateEntity.getData().getSellerDiscountAmount());
                            BigDecimal subtract = bigDecimal_shifujiner.subtract(bigDecimal_shangjiayouhui);
                            //订单金额减去商家优惠
                            tvShifujiner.setText(subtract.toString().concat(unit));
                            // Fires only inside the realMoney guard, so an empty amount also means
                            // no order fetch and no auto-print.
                            postOrderIDForData(cashorderid);
                        }

                    } else {
                        // The failure branch hides the other four layouts so that only the failure
                        // layout shows.
                        layout_state_cash_success.setVisibility(View.GONE);
                        layoutStateSuccess.setVisibility(View.GONE);
                        layoutStateFailed.setVisibility(View.VISIBLE);
                        layoutStateMemberSuccess.setVisibility(View.GONE);
                        layout_state_tuikuan_success.setVisibility(View.GONE);

                    }
                }
                break;
            case Constants.CASH_TO_STATE:
                //现金支付成功
                if (layout_state_cash_success != null) {
                    if (payState) {
                        layoutStateSuccess.setVisibility(View.GONE);
                        layoutStateFailed.setVisibility(View.GONE);
                        layout_state_cash_success.setVisibility(View.VISIBLE);
                        layoutStateMemberSuccess.setVisibility(View.GONE);

                        layout_state_tuikuan_success.setVisibility(View.GONE);

                        //2.设置数据
                        if (tvRealMoneyCash != null && !TextUtils.isEmpty(realMoney)) {
                            tvRealMoneyCash.setText(com.bravino.code.util.TextUtils.caveTwo(realMoney));
                            String unit = getResources().getString(R.string.text_money_unit);
                            // The same formatted amount appears twice, and only this copy gets the
                            // unit suffix.
                            tvSuccessCash.setText(com.bravino.code.util.TextUtils.caveTwo(realMoney).concat(unit));
                            postOrderIDForData(cashorderid);
                        }
                    }
                }
                break;
            case Constants.MEMBER_PAYMENT_TO_STATE:
                //会员充值成功
                if (layoutStateMemberSuccess != null) {
                    if (payState) {
                        layout_state_cash_success.setVisibility(View.GONE);
                        layoutStateSuccess.setVisibility(View.GONE);
                        layoutStateFailed.setVisibility(View.GONE);
                        layoutStateMemberSuccess.setVisibility(View.VISIBLE);

                        layout_state_tuikuan_success.setVisibility(View.GONE);

                        if (tvRealMoneyNumber != null && !TextUtils.isEmpty(realMoney)) {
                            String banlance = getResources().getString(R.string.text_money_banlance);
                            String unit = getResources().getString(R.string.text_money_unit);
                            // Built as member name, balance label, balance and unit, all joined
                            // with no separators.
                            String balance_money = memberRechargeAndConsumeEntity.getData().getName() + banlance + memberRechargeAndConsumeEntity.getData().getBalance() + unit;
                            tv_failed_success_member.setText(balance_money);
                            tv_realymone.setText(com.bravino.code.util.TextUtils.caveTwo(realMoney));
                            // Any other type, including null, leaves the layout's own top-up texts
                            // in place.
                            if (type != null && type.equals("xiaofei")) {
                                tv_incharge_sucess.setText("消费成功");
                                textView_success.setText("收款成功");
                            }
                        }
                    } else {
                        layout_state_cash_success.setVisibility(View.GONE);
                        layoutStateSuccess.setVisibility(View.GONE);
                        layoutStateFailed.setVisibility(View.VISIBLE);
                        layoutStateMemberSuccess.setVisibility(View.GONE);

                        layout_state_tuikuan_success.setVisibility(View.GONE);

                        // Concatenating with "" shows a null amount as the text "null" instead of
                        // throwing.
                        tvRealMoneyNumberFailed.setText(realMoney + "");
                    }
                }
                break;
            case Constants.TUIKUAN_TO_STATE:
                //退款成功
                if (layout_state_tuikuan_success != null) {
                    if (payState) {
                        layout_state_cash_success.setVisibility(View.GONE);
                        layoutStateSuccess.setVisibility(View.GONE);
                        layoutStateFailed.setVisibility(View.GONE);
                        layoutStateMemberSuccess.setVisibility(View.GONE);

                        layout_state_tuikuan_success.setVisibility(View.VISIBLE);

                        // Refund amounts are shown as returned by the server, without the unit
                        // that the scan and cash screens append.
                        if (tv_tuikuan_real_money_number!=null){
                            tv_tuikuan_real_money_number.setText(orderrefundmentity.getData().getRefund());

                            tv_dingdanjiner_tuikuan.setText(orderrefundmentity.getData().getOrdermoney());
                            tv_shifujiner_tuikuan.setText(orderrefundmentity.getData().getRealpay());
                            tv_tuikuanjiner.setText(orderrefundmentity.getData().getRefund());
                            postOrderIDForData(cashorderid);
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    //点击监听事件
    @OnClick({R.id.btn_ok_paystate_tuikuan, R.id.btn_ok_paystate, R.id.btn_retry_paystate, R.id.btn_cash_pay_ok, R.id.btn_member_payment_ok})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            //退款成功
            case R.id.btn_ok_paystate_tuikuan:
                // Posted as sticky so a subscriber that registers after this screen closes still
                // receives the refresh.
                EventBus.getDefault().postSticky(new EventGroup("退款", "refresh"));
                finishAndAnimExit();
                break;
//            成功页面
            case R.id.btn_ok_paystate:
                finishAndAnimExit();
                break;
//           失败页面
            case R.id.btn_retry_paystate:
                // Retry starts a fresh scan collection with the same amount, then calls plain
                // finish so this page does not remain behind it.
                Intent intent = new Intent(this, NewScanningActivity.class);
                intent.putExtra("qrcode_caputer", Constants.SCANCODECOLLECTION_QR);
                intent.putExtra("realMoney", realMoney);
                startActivity(intent);
                this.finish();
                break;
            case R.id.btn_cash_pay_ok:
                //现金支付成功
                finishAndAnimExit();
                break;
            case R.id.btn_member_payment_ok:
                //会员充值成功
                finishAndAnimExit();
                break;
        }
    }

    /**
     * With a null id the request goes out with no "orderid" key. The result is handled on the main
     * thread because it updates views and drives printing. A failed request prints nothing and
     * shows a short notice.
     */
    private void postOrderIDForData(String cashorderid) {
        HashMap<Object, Object> map = new HashMap<>();
        if (cashorderid != null) {
            // The map goes through RXRequest.getParams, which builds the request parameters from
            // it and this context.
            map.put("orderid", cashorderid);
        }
        Observable<OrderGetPosOrderLEntity> entity = APIRetrofit.getAPIService().orderGetPosOrderL(RXRequest.getParams(map, this));
        // The request runs on the io scheduler, and the result is delivered on the main thread.
        entity.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<OrderGetPosOrderLEntity>() {
                    @Override
                    public void accept(@NonNull OrderGetPosOrderLEntity entity) throws Exception {
                        /***************************判断返回值********************************************/
                        if (Tools.isAvailable(entity)) {
                            return;
                        }
                        if (entity.getSuccess() == 1) {
                            List<OrderGetPosOrderLEntity.DataBean> data = entity.getData();
                            if (data != null) {
                                // Only the first data entry and the first list entry are used. An
                                // empty list throws here, and RxJava sends that to the error
                                // consumer below, which shows the failure toast.
                                OrderGetPosOrderLEntity.DataBean dataBean = data.get(0);

                                if (dataBean != null) {
                                    List<OrderGetPosOrderLEntity.DataBean.ListBean> list = dataBean.getList();
                                    if (list != null) {
                                        OrderGetPosOrderLEntity.DataBean.ListBean listBean = list.get(0);
                                        printpaytype = listBean.getPaytype();
                                        printOrdermoney = listBean.getOrdermoney();
                                        printpaystate = listBean.getPaystate();
                                        printuseraccount = listBean.getUseraccount();
                                        printpaytime = listBean.getPaytime();
                                        printsiteusername = listBean.getSiteusername();
                                        printorderid = listBean.getOrderid();
                                        printrefund = listBean.getRefund();
                                        printrefundtime = listBean.getRefundtime();
                                        // Connection state is checked before any printing is
                                        // decided, through the static worker in WorkService.
                                        Boolean connected = isConnected();
                                        Log.e(TAG, "postOrderIDForData: " + listBean.getPaystate());
                                        // Only this pay type changes the success icon; other types
                                        // keep the layout's image.
                                        if (listBean.getPaytype().equals("微信")) {
                                            ivPaySuccess.setImageResource(R.drawable.pay_state_succes);
                                        }
                                        //自动打印
                                        boolean isAutoPrint =
                                                App.getApp().getSharedPreferences("autoprint", MODE_PRIVATE).getBoolean("ISAUTO", false);
                                        if (isAutoPrint) {
                                            if (connected) {
                                                toAutoPrint();
                                            } else {
                                                //连接失败
                                                toOpenBal();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Network errors, and exceptions thrown inside the success consumer, both
                        // end here.
                        Log.e(TAG, "postOrderIDForData: ", throwable);
                        Toast.makeText(PayStateActivity.this, "获取订单信息失败", Toast.LENGTH_SHORT).show();
                    }
                });

    }

    /**
     * Shows the not-connected toast and opens PrinterActivity; it does not wait for a result or
     * print afterwards.
     */
    public void toOpenBal() {
        Toast.makeText(this, Global.toast_notconnect, Toast.LENGTH_SHORT).show();
        Intent it = new Intent(this, PrinterActivity.class);
        startActivity(it);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 prints whatever resultCode comes back, using the print fields as they are
        // at that moment.
        switch (requestCode) {
            // 请求打开蓝牙
            case 1:
                //打印
                toAutoPrint();
        }
    }

    /**
     * Returns true only when the worker thread exists and reports a connection; otherwise it
     * returns false.
     */
    private Boolean isConnected() {
        Boolean connected = false;
        if (WorkService.workThread != null) {
            if (WorkService.workThread.isConnected()) {
                connected = true;
                return connected;
            }
        }
        return connected;
    }

    private void toAutoPrint() {
        int i = 0;
        // Defaults to 1 copy. A value of 0 returns at once, and a negative value also prints
        // nothing because the loop never runs. For example, 2 calls toPrintText twice, with each
        // receipt stamped with its own print time.
        int pagecount = App.getApp().getSharedPreferences("printpage", MODE_PRIVATE).getInt("PAGECOUNT", 1);
        if (pagecount == 0)
            return;
        while (i < pagecount) {
            toPrintText();
            i++;
        }

    }

    /**
     * Builds the receipt and sends three commands in a fixed order: CMD_POS_SALIGN, then
     * CMD_POS_STEXTOUT with the title, then CMD_WRITE with the raw bytes. Fields still unset, and a
     * missing "company" value, print as the text "null". Requires WorkService.workThread to be
     * non-null.
     */
    private void toPrintText() {
        // The cast to Object makes String.valueOf(Object) the chosen overload for the generic Hawk
        // result.
        String s = "- - - - - - - - - - - - - - - -\n"
                + "商户名称:" + String.valueOf((Object) Hawk.get("company")) + "\n"
                + "交易金额:" + printOrdermoney + "\n"
                + "支付状态:" + printpaystate + "\n"
                + "消费用户:" + printuseraccount + "\n"
                + "支付时间:" + printpaytime + "\n"
                + "收 银 员:" + printsiteusername + "\n"
                + "订单编号:" + printorderid + "\n"
                + "退款金额:" + printrefund + "\n"
                + "退款时间:" + printrefundtime + "\n"
                + "打印时间:" + TimeUtils.getNowTimeString() + "\n"
                + "\r\n\r\n\r\n" + "\n";
        // 打印机初始化及字符模式设置指令
        byte[] buff = new byte[]{
                0x1b, 0x40, 0x1c, 0x26, 0x1b, 0x39,
                0x00,};
        byte[] buff2 = null;
        try {
            // Encoded as GBK, the same charset named in strpara2 for the title, so both parts of
            // the receipt use one encoding.
            buff2 = s.getBytes("GBK");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        Bundle data = new Bundle();
        data.putInt("intpara1", 1);
        Bundle data2 = new Bundle();
        data2.putString("strpara1", "订单凭据\r\n"
                + "\r\n");
        data2.putString("strpara2", "GBK");
        data2.putInt("intpara1", 0);
        data2.putInt("intpara2", 1);
        data2.putInt("intpara3", 1);
        // These calls run in sequence on the same worker, so the title is sent before the body
        // bytes.
        WorkService.workThread.handleCmd(Global.CMD_POS_SALIGN,
                data);
        WorkService.workThread.handleCmd(Global.CMD_POS_STEXTOUT,
                data2);

        // The command prefix and the body are joined into a single array, so one write sends both.
        // intpara2 is the combined length.
        byte[] buff3 = DataUtils.byteArraysToBytes(new byte[][]{buff,
                buff2});
        Bundle data3 = new Bundle();
        data3.putByteArray("bytespara1", buff3);
        data3.putInt("intpara1", 0);
        data3.putInt("intpara2", buff3.length);
        WorkService.workThread.handleCmd(Global.CMD_WRITE,
                data3);
    }

    /**
     * Builds a full-width dialog from print_dialog. Cancel only closes it, and OK closes it and
     * opens PrinterActivity with the not-connected toast.
     */
    private void toDialogActivity() {

        //新建一个view
        View view = LayoutInflater.from(this).inflate(R.layout.print_dialog, null);
        dialog = new Dialog(this);
        //透明化
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // A window feature has to be requested before content is set, and the content view is set
        // further down.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //显示dialog
        dialog.show();
        //获取屏幕管理器
        WindowManager windowManager = getWindowManager();
        //获取屏幕宽高
        Display display = windowManager.getDefaultDisplay();
        // The attributes are changed after show(), and the width is set to the full display width
        // so the dialog spans the screen.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        //获取屏幕宽度，然后强行设置dialog尺寸
        lp.width = display.getWidth();
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setContentView(view);
        Button cancle = (Button) view.findViewById(R.id.btn_cancle_schexiao);
        Button ok = (Button) view.findViewById(R.id.btn_ok_schexiao);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Toast.makeText(PayStateActivity.this, Global.toast_notconnect, Toast.LENGTH_SHORT).show();
                Intent it = new Intent(PayStateActivity.this, PrinterActivity.class);
                startActivity(it);
            }
        });

    }

    /**
     * Back goes through the same path as the OK buttons, so it finishes with the same exit
     * animation.
     */
    @Override
    public void onBackPressed() {
        finishAndAnimExit();
    }

    private void finishAndAnimExit() {
        finish();
        // Called right after finish() so that these animations, rather than the defaults, play for
        // this exit.
        overridePendingTransition(R.anim.anim_exit, R.anim.from_left_toright);
    }

    @Override
    protected void onDestroy() {
        // Removed from AppManager before super.onDestroy, which matches the registration made in
        // onCreate.
        AppManager.getAppManager(getApplicationContext()).removeActivity(this);
        super.onDestroy();
    }
}
