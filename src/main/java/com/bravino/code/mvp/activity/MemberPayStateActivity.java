/*
 * Shows the details of a single member recharge or spending order and can print a receipt for it
 * on a connected printer. onCreate reads the order id from the intent, then asks the server for
 * the order through Retrofit and RxJava and fills the labels when the reply arrives. The reply's
 * data is kept in memberdataBean, and printing depends on it. The print buttons open a
 * confirmation dialog, which prints the receipt as many times as the stored page count says. Each
 * print sends an alignment command, a title and then the GBK-encoded text to WorkService's worker
 * thread. If the printer is not ready, the user is sent to PrinterActivity instead.
 */
package com.bravino.code.mvp.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.utils.TimeUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.orhanobut.hawk.Hawk;
import com.bravino.code.App;
import com.bravino.code.R;
import com.bravino.code.entity.MemberConsumptionAndRechargeEntity;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.mvp.bleprint.Global;
import com.bravino.code.mvp.bleprint.WorkService;
import com.bravino.code.mvp.new_activity.PrinterActivity;
import com.bravino.code.mvp.new_entity.MemberChargeOrderEntity;
import com.bravino.code.util.AppManager;
import com.bravino.code.util.DataUtils;
import com.bravino.code.util.TextUtils;
import com.bravino.code.util.Tools;
import com.bravino.code.util.phoneNumberutil;
import com.bravino.code.view.LoadingDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.BlockingBaseObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.util.HashMap;

public class MemberPayStateActivity extends AppCompatActivity {

    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_state)
    TextView tvState;

    @BindView(R.id.tv_pay_type)
    TextView tvBanlance;

    @BindView(R.id.tv_send)
    TextView tvSend;

    @BindView(R.id.tv_notify1)
    TextView tvNotify;

    @BindView(R.id.tv_store_name)
    TextView tvStoreName;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_member_type)
    TextView tvJiFenRest;

    @BindView(R.id.tv_notify2)
    TextView tvTime;

    @BindView(R.id.tv_orderId)
    TextView tvOrderId;

    @BindView(R.id.tv_send_money)
    TextView tvSendMoney;

    @BindView(R.id.tv_charge)
    TextView tvCharge;

    @BindView(R.id.tv_charge_money)
    TextView tvChargeMoney;

    @BindView(R.id.btn_finish)
    Button btnFinish;

    @BindView(R.id.linear_btn)
    LinearLayout llBtn;

    @BindView(R.id.relative_printer)
    RelativeLayout llPrint;

    @BindView(R.id.btn_back)
    ImageView btn_back;

    @BindView(R.id.tv_Tittle)
    TextView tvTittle;

    /**
     * Both of these read the intent's "tag" extra: initUI compares it with "congzhi" to decide
     * where the order id comes from.
     */
    String payMethod = "对账单";
    String tag;

    String orderId;

    /**
     * Set only by a successful server reply; printText refuses to print while it is still null.
     */
    MemberChargeOrderEntity.DataBean memberdataBean;
    MemberConsumptionAndRechargeEntity.DataBean dataBean;

    LoadingDialog ld;
    DecimalFormat format;

    /**
     * A new LoadingDialog is made on every call and stored in ld, which the request callbacks
     * later close.
     */
    public void showDialog() {
        ld = new LoadingDialog(this, "加载中...");
        ld.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_memberstate);
        // Views are bound before initUI because initUI writes to tvTittle, llBtn and llPrint.
        ButterKnife.bind(this);
        AppManager.getAppManager(getApplicationContext()).addActivity(MemberPayStateActivity.this);

        initUI();
        // Must follow initUI, since orderId is only set there.
        getMemberChargeOrderEntity(orderId);

    }

    private void initUI() {
        tvTittle.setText("交易详情");
        tag = getIntent().getStringExtra("tag");
        // With tag "congzhi" the order id comes straight from the "orderid" extra; any other tag,
        // or none, needs a Serializable "databean" extra to read the id from.
        if ("congzhi".equals(tag)) {
            orderId = getIntent().getStringExtra("orderid");
        } else {
            dataBean = (MemberConsumptionAndRechargeEntity.DataBean) getIntent().getSerializableExtra("databean");
            orderId = dataBean.getOrderid();
        }
        boolean isFinish = getIntent().getBooleanExtra("isfinish", false);
        // Completed orders hide the button row and show the printer area in its place.
        if (isFinish) {
            llBtn.setVisibility(View.GONE);
            llPrint.setVisibility(View.VISIBLE);
        }
    }


    @OnClick({R.id.btn_back, R.id.btn_finish, R.id.btn_printer, R.id.btn_printer1})
    public void onViewClicked(View view) {

        // Back and finish both just close the screen, and either printer button opens the print
        // confirmation dialog.
        switch (view.getId()) {
            case R.id.btn_back:
            case R.id.btn_finish:
                finish();
                break;
            case R.id.btn_printer:
            case R.id.btn_printer1:
                toDialogActivity();
                break;
        }
    }

    public void getMemberChargeOrderEntity(String orderId) {

        format = new DecimalFormat("#.00");
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        showDialog();
        // The request runs on the io scheduler and the result comes back on the main thread, so
        // the callbacks below can update views directly.
        APIRetrofit.getAPIService().getmemberchargeorder(RXRequest.getParams(map, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BlockingBaseObserver<MemberChargeOrderEntity>() {
                    @Override
                    public void onNext(MemberChargeOrderEntity memberChargeOrderEntity) {
                        // The loading dialog is closed before the reply is checked, so it goes
                        // away whatever the outcome; onError closes it as well.
                        ld.close();
                        if (Tools.isAvailable(memberChargeOrderEntity)) {
                            ToastUtils.showShortToast(memberChargeOrderEntity.getErrMsg());
                        } else {
                            if (memberChargeOrderEntity.getSuccess() == 1) {
                                // Saved so that printText has data to print.
                                memberdataBean = memberChargeOrderEntity.getDataBean();
                                tvStoreName.setText(memberChargeOrderEntity.getDataBean().getShopName());
                                String money = memberChargeOrderEntity.getDataBean().getOrderMoney();
                                char diff = money.charAt(0);
                                // A leading '+' marks a recharge, and the amount shown adds the
                                // bonus money to it: for "+100.00" with sendMoney "20.00",
                                // parseDouble accepts the sign, gives 120.0, and the label becomes
                                // "+" followed by TextUtils.caveTwo("120.0"). Any other first
                                // character is shown through caveTwo unchanged.
                                if (diff == '+') {
                                    Double orderMoneyInteger = Double.parseDouble(money.substring(0, money.length()));
                                    Double sendMoneyInteger = Double.parseDouble(memberChargeOrderEntity.getDataBean().getSendMoney());
                                    Double xiaofei = orderMoneyInteger + sendMoneyInteger;
                                    tvMoney.setText("+" + TextUtils.caveTwo(String.valueOf(xiaofei)));
                                } else {

                                    tvMoney.setText(TextUtils.caveTwo(money));
                                }
                                // For recharges the charge label shows the amount without its '+'
                                // and the send label shows the bonus with a '+'.
                                if (memberChargeOrderEntity.getDataBean().getOrderMoney().contains("+")) {
                                    tvChargeMoney.setText(memberChargeOrderEntity.getDataBean().getOrderMoney().replace("+", ""));
                                    tvSendMoney.setText("+" + memberChargeOrderEntity.getDataBean().getSendMoney());
                                }
                                // For spending the base amount adds the coupon back: "-80.00" with
                                // couponMoney "5.00" shows 85.0 through caveTwo, the coupon is
                                // shown as "-5.00", and both labels are renamed to read as
                                // spending and discount.
                                if (memberChargeOrderEntity.getDataBean().getOrderMoney().contains("-")) {
                                    Double orderMoneyInteger = Double.parseDouble(money.replace("-", ""));
                                    Double couponMoneyInteger = Double.parseDouble(memberChargeOrderEntity.getDataBean().getCouponMoney());
                                    Double xiaofei = orderMoneyInteger + couponMoneyInteger;
                                    tvChargeMoney.setText(TextUtils.caveTwo(String.valueOf(xiaofei)));
                                    tvSendMoney.setText("-" + memberChargeOrderEntity.getDataBean().getCouponMoney());
                                    tvCharge.setText("消费金额");
                                    tvSend.setText("优惠金额");

                                }
                                tvState.setText(memberChargeOrderEntity.getDataBean().getOrderDesc());
                                tvName.setText(memberChargeOrderEntity.getDataBean().getName());
                                tvBanlance.setText(memberChargeOrderEntity.getDataBean().getBalance());
                                tvJiFenRest.setText(memberChargeOrderEntity.getDataBean().getIntegral());
                                tvNotify.setText(memberChargeOrderEntity.getDataBean().getRemark());
                                tvTime.setText(memberChargeOrderEntity.getDataBean().getCreateTime());
                                tvOrderId.setText(memberChargeOrderEntity.getDataBean().getOrderId());
                            } else {
                                // A reply with success other than 1 just shows its error message;
                                // the "" prefix turns a null message into the text "null" rather
                                // than passing null.
                                ToastUtils.showShortToast("" + memberChargeOrderEntity.getErrMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ld.close();
                        ToastUtils.showShortToast("" + e.getMessage());
                    }
                });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager(getApplicationContext()).removeActivity(MemberPayStateActivity.this);
    }

    /**
     * Kept as a field so the button listeners inside toDialogActivity can dismiss the same dialog.
     */
    Dialog dialog;

    private void toDialogActivity() {
        final View v = LayoutInflater.from(MemberPayStateActivity.this).inflate(R.layout.print_dialog, null);
        dialog = new Dialog(MemberPayStateActivity.this);
        // The transparent background lets the inflated print_dialog layout supply its own look
        // without a framed window.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); //隐藏标题
        dialog.show();
        Display display = this.getWindowManager().getDefaultDisplay();
        // The width is set to the full display width after show, and the content view is set after
        // that.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = display.getWidth(); //设置宽度
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setContentView(v);
        Button btn_cancel = (Button) v.findViewById(R.id.btn_cancle_schexiao);
        Button btn_ok = (Button) v.findViewById(R.id.btn_ok_schexiao);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The number of copies comes from the "printpage" preferences and defaults to 1
                // when nothing is stored; 0 prints nothing, and 2 runs printText twice.
                int printcount = App.getApp().getSharedPreferences("printpage", Context.MODE_PRIVATE).getInt("PAGECOUNT", 1);
                if (printcount == 0) {
                    return;
                }
                for (int i = 0; i < printcount; i++) {
                    printText();
                }
            }
        });
    }

    public void printText() {
        // Guards against a print request that arrives before the order reply has filled
        // memberdataBean.
        if (memberdataBean == null) {
            ToastUtils.showShortToast("加载中...");
            return;
        }
        SharedPreferences prefs = App.getApp().getSharedPreferences("connectble", Context.MODE_PRIVATE);
        boolean isopen = prefs.getBoolean("ISOPEN", false);
        // Printing needs both a live connection on the worker thread and the ISOPEN flag in the
        // "connectble" preferences; if either is missing, the else branch runs.
        if (WorkService.workThread.isConnected() && isopen) {
            byte[] cmd = new byte[]{0x1b, 0x40, 0x1c, 0x26, 0x1b, 0x39, 0x00,};  //复位打印机,汉字模式
            byte[] sendhead = null;
            String mark = "\n";
            // Only spending receipts start with eight carriage returns followed by the order id;
            // other order types start with a single newline.
            if (memberdataBean.getOrderType().equals("会员消费")) {
                mark = "\r\r\r\r\r\r\r\r" + memberdataBean.getOrderId() + "\n";
            }
            String info = mark +
                    "- - - - - - - - - - - - - - - -\n" +
                    "商户名称:" +
                    String.valueOf((Object) Hawk.get("company"))
                    + "\n" +
                    "交易类型:" + memberdataBean.getOrderType() + "\n";
            // Drops the first character of the amount, which is its sign: "+100.00" becomes
            // "100.00".
            String gold = memberdataBean.getOrderMoney().substring(1, memberdataBean.getOrderMoney().length());
            if (memberdataBean.getOrderType().equals("会员充值")) {
                info += "充值金额:" + gold + "元";
                info += "\n" +
                        "赠送金额:" + memberdataBean.getSendMoney() + "元\n";
                info += "充值后余额:" + memberdataBean.getBalance() + "元";
                info += "\n";
            } else {
                info += "消费金额:" + gold + "\n";
                info += "消费后余额:" + memberdataBean.getBalance() + "元";
                info += "\n";

            }
            String mobile = memberdataBean.getMobile();
            boolean isphoneNumber = phoneNumberutil.isMobileNum(mobile);
            String yuanphone = "";
            // Valid mobile numbers are masked by keeping the first three characters and everything
            // from index 7 on: "12345678901" becomes "123****8901". Other or null numbers print as
            // an empty string.
            if (mobile != null && isphoneNumber) {
                yuanphone = mobile.substring(0, 3) + "****" + mobile.substring(7, mobile.length());
            }


            info += "会员名:" + memberdataBean.getName() + "\n" +
                    "手机号:" + yuanphone + "\n";


            if (memberdataBean.getOrderType().equals("会员充值")) {
                info += "会员积分:" + memberdataBean.getIntegral() + "\n" +
                        "充值时间:" + memberdataBean.getCreateTime() + "\n";
            } else {
                info += "会员折扣:" + memberdataBean.getDiscount() + "\n" +
                        "消费时间:" + memberdataBean.getCreateTime() + "\n";
            }
            info += "门店名称:" + memberdataBean.getShopName() + "\n" +
                    "收银员:" + memberdataBean.getSiteUserName() + "\n" +
                    "备注:" + memberdataBean.getRemark() + "\n" +
                    "打印时间:" + TimeUtils.getNowTimeString()
                    + "\n\r\n\r\n\r\n\n";

            try {
                // The body is encoded as GBK so that the Chinese text matches the "GBK" encoding
                // given for the title below.
                sendhead = info.getBytes("GBK");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // The title follows the order type: any type other than recharge prints the spending
            // title.
            String title = "会员充值\r\n\r\n";
            if (memberdataBean.getOrderType().equals("会员充值")) {
                title = "会员充值\r\n\r\n";
            } else {
                title = "会员消费\r\n\r\n";
            }
            Bundle data = new Bundle();
            data.putInt("intpara1", 1);
            Bundle datatitle = new Bundle();
            datatitle.putString("strpara1", title);
            datatitle.putString("strpara2", "GBK");
            datatitle.putInt("intpara1", 0);
            datatitle.putInt("intpara2", 1);
            datatitle.putInt("intpara3", 1);
            // The commands go to the worker thread in a fixed order, alignment first and then the
            // title, so both take effect before the body is written.
            WorkService.workThread.handleCmd(Global.CMD_POS_SALIGN, data);
            //打印title
            WorkService.workThread.handleCmd(Global.CMD_POS_STEXTOUT, datatitle);
            // The command bytes and the body go out together in one write, and intpara2 gives the
            // total length to send starting at offset 0.
            byte[] send = DataUtils.byteArraysToBytes(new byte[][]{cmd, sendhead});
            Bundle datainfo = new Bundle();
            datainfo.putByteArray("bytespara1", send);
            datainfo.putInt("intpara1", 0);
            datainfo.putInt("intpara2", send.length);
            WorkService.workThread.handleCmd(Global.CMD_WRITE, datainfo);
        } else {
            // When the printer is not ready, the user gets a toast and is sent to PrinterActivity,
            // with an extra asking it to hide its commit button.
            Toast.makeText(MemberPayStateActivity.this, Global.toast_notconnect, Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(MemberPayStateActivity.this, PrinterActivity.class);
            intent.putExtra("hideCommitbutton", true);
            startActivity(intent);
        }
    }
}
