/*
 * Shows a sales report for a selected store, cashier and date range: order, discount and refund
 * amounts and counts, one row per payment channel, and a separate received total for the current
 * month. The report can also be printed through WorkService. The date range is kept in Hawk under
 * "beginDate" and "endDate". onCreate resets these keys to today, each picker result rewrites
 * them, and the click handlers read them back when they open order lists. Store, cashier and time
 * pickers report back through onActivityResult, and each result runs requestnet for the chosen
 * range and then requestnet1 for this month. The last report is kept in entityData, which
 * printText reads to build the receipt.
 */
package com.bravino.code.mvp.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import butterknife.Unbinder;

import com.orhanobut.hawk.Hawk;
import com.bravino.code.App;
import com.bravino.code.R;
import com.bravino.code.common.Constants;
import com.bravino.code.entity.OrderGetPosReportDetailEntity;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.mvp.activity.HomeBillSelecte;
import com.bravino.code.mvp.activity.HomeBillTimeSelect;
import com.bravino.code.mvp.activity.OrderInquireList;
import com.bravino.code.mvp.base.BaseFragment;
import com.bravino.code.mvp.bleprint.Global;
import com.bravino.code.mvp.bleprint.WorkService;
import com.bravino.code.mvp.new_activity.PrinterActivity;
import com.bravino.code.mvp.presenter.OrderGetPosReportDetailPresenter;
import com.bravino.code.mvp.view.IOrderGetPosReportDetailView;
import com.bravino.code.util.DataUtils;
import com.bravino.code.util.DayWeekMoonTImeUtil;
import com.bravino.code.util.LogUtils;
import com.bravino.code.util.SerializableMap;
import com.bravino.code.util.SharedPreferencesUtile;
import com.bravino.code.util.TextUtils;
import com.bravino.code.util.Tools;
import com.bravino.code.view.LoadingDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class HomeBillNewFragment extends BaseFragment<IOrderGetPosReportDetailView, OrderGetPosReportDetailPresenter> implements IOrderGetPosReportDetailView {
    public static final String TAG = "HomeBillNewFragment";

    private TextView mTvTime;
    private TextView mTvShop;
    private TextView mTvStaff;

    /**
     * Received amount for the selected range: the formatTosepara part goes here and the
     * getLastThree part goes in tvMoneySecondPoint.
     */
    @BindView(R.id.tv_money)
    TextView tvMoneySecond;
    @BindView(R.id.tv_money_point)
    TextView tvMoneySecondPoint;  //实收

    @BindView(R.id.tv_order_num_point)
    TextView tvOrderNumPoint;  //订单金额
    private TextView tvOrderMoney;
    private TextView tvOrderNum;


    @BindView(R.id.tv_privilege_num_point)
    TextView tvPrivilegeNumPoint;  //优惠金额
    private TextView tvPrivilegeNum;
    private TextView tvYouhuinum;


    @BindView(R.id.tv_money_point1)
    TextView tvMoneyPoint;
    private TextView tvMoney;


    @BindView(R.id.tv_refund_point)
    TextView tvRefundPoint;  //退款金额
    private TextView tvRefund;
    private TextView tv_tuikuannum;


    @BindView(R.id.ll_wechat)
    TextView tvWechat;
    @BindView(R.id.ll_wechat_middle)
    TextView tvMiddleWechat;
    @BindView(R.id.ll_wechat_end)
    TextView tvEndWechat;


    @BindView(R.id.ll_alipay)
    TextView tvAlipay;
    @BindView(R.id.ll_alipay_middle)
    TextView tvAlipayMiddle;
    @BindView(R.id.ll_alipay_end)
    TextView tvEndAlipay;


    @BindView(R.id.ll_yinlian)
    TextView tvYinLian;
    @BindView(R.id.ll_yinlian_middle)
    TextView tvYinLianMiddle;
    @BindView(R.id.ll_yinlian_end)
    TextView tvEndYinLian;


    @BindView(R.id.ll_other)
    TextView tvOther;
    @BindView(R.id.ll_other_middle)
    TextView tvOtherMiddle;
    @BindView(R.id.ll_other_end)
    TextView tvOtherEnd;

    @BindView(R.id.ll_order)
    LinearLayout leftorder;
    @BindView(R.id.ll_refund)
    LinearLayout rightrefound;
    @BindView(R.id.ll_time)
    RelativeLayout llTime;
    @BindView(R.id.ll_shop)
    RelativeLayout llShop;
    @BindView(R.id.ll_staff)
    RelativeLayout llStaff;
    private ImageView ivCashierDown;
    private ImageView ivStoreDown;
    @BindView(R.id.btn_printer)
    Button btnPrinter;
    /**
     * Set by the first back press, so a second press returns false and leaves handling to the
     * caller.
     */
    private boolean hadIntercept;

    /**
     * Replaced with a new LoadingDialog on each shouDialog call. onResume and onCompleted close
     * it.
     */
    LoadingDialog ld;
    /**
     * The arguments Bundle is empty. All state comes from Hawk, SharedPreferences and picker
     * results.
     */
    public static HomeBillNewFragment newInstance() {
        Bundle bundle = new Bundle();
        HomeBillNewFragment fragment = new HomeBillNewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Query sent by requestnet and requestnet1, with keys shopid, syyid, beginDate, endDate and
     * groupid. The same map is reused, and its date keys are overwritten with this month's range
     * right after each requestnet call, so it never keeps the selected range between calls.
     */
    private HashMap<String, String> mAddParams = new HashMap<>();


    /**
     * The selected range, read from Hawk in findviewBYID and initData and replaced by the time
     * picker result. HomeBillTimeSelect is given these values only when both are non-null.
     */
    private String begin_time = null;
    private String end_time = null;
    private String shop_id;
    /**
     * Current cashier id. It starts at "0" and is set back to "0", together with the label 全部,
     * whenever a new store is picked.
     */
    private String seller_id = "0";
    private String payType = "2";
    private String timename;
    private String shop_name;
    private String seller_name;
    Unbinder unbinder;
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    /**
     * Read from Hawk "siteusertype" in initUI. It decides which pickers are locked and which shop
     * id turnToActivity sends.
     */
    private String userType;


    /**
     * 显示progressDialog
     */
    public void shouDialog() {
        // Shows a new loading dialog labelled 更新中.... It is called from onCreateView and again
        // from showProgress.
        ld = new LoadingDialog(getContext(), "更新中...");
        ld.show();
    }

    @Override
    public boolean onBackPressed() {
        // The first press finishes with the exit animation and consumes the event. Any later press
        // returns false.
        if (hadIntercept) {
            return false;
        }
        finishAndAnimExit();
        hadIntercept = true;
        return true;
    }

    private void finishAndAnimExit() {
        // The cast requires the host context to be an Activity, or it throws ClassCastException.
        // overridePendingTransition must follow finish so the exit uses these animations.
        this.finish();
        ((Activity) context).overridePendingTransition(R.anim.anim_exit, R.anim.from_left_toright);
    }

    @Override
    public void initUI() {
        // Requires "siteusertype" to be stored, because equals is called on the value Hawk
        // returns. Type "3" uses shop id "0", and every other type uses the stored "shouid".
        userType = (String) Hawk.get("siteusertype");
        if (userType.equals("3")) {
            shop_id = "0";
        } else {
            shop_id = (String) Hawk.get("shouid");
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Closing here also dismisses the dialog shown in onCreateView when the fragment returns
        // from a picker activity, even if no request has completed.
        ld.close();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView, so findviewBYID and initData first read today's range
        // from these keys, whatever range an earlier screen left in Hawk.
        Hawk.put("beginDate",DayWeekMoonTImeUtil.getTodayBeginTime());
        Hawk.put("endDate",DayWeekMoonTImeUtil.getTodayEndTime());
    }

    /**
     * Locks pickers by role, then starts the first load. Type "1" fixes both store and cashier to
     * the logged-in names, types "2" and "4" fix only the store, and any other type leaves both
     * open. Requires initUI to have set userType and findviewBYID to have found the arrow images.
     */
    @Override
    public void initData() {

        //选中角色设置可不可点
        if (userType.equals("1")) {
            ivStoreDown.setVisibility(View.GONE);
            ivCashierDown.setVisibility(View.GONE);
            mTvShop.setText((CharSequence) Hawk.get("shopname"));
            mTvStaff.setText((CharSequence) Hawk.get("siteusername"));
            llShop.setEnabled(false);
            llStaff.setEnabled(false);
        }else if (userType.equals("2")){
            ivStoreDown.setVisibility(View.GONE);
            mTvShop.setText((CharSequence) Hawk.get("shopname"));
            llShop.setEnabled(false);
        }else if (userType.equals("4")){
            ivStoreDown.setVisibility(View.GONE);
            mTvShop.setText((CharSequence) Hawk.get("shopname"));
            llShop.setEnabled(false);
        }
        // The first query uses "0" for both shopid and syyid, not the shop_id chosen in initUI.
        mAddParams.put("shopid", "0");
        mAddParams.put("syyid", "0");

        begin_time = (String) Hawk.get("beginDate");
        end_time = (String) Hawk.get("endDate");
        mAddParams.put("beginDate", begin_time);
        mAddParams.put("endDate", end_time);
        // Only the context and "d" go to the presenter. The result arrives in
        // onOrderGetPosReportDetail, and onCompleted closes the loading dialog.
        getPresenter().getOrderGetPosReportDetail(context, "d");

        // 调用本月网络请求
        mAddParams.put("beginDate", DayWeekMoonTImeUtil.getThisMoonBeginTime());
        mAddParams.put("endDate", DayWeekMoonTImeUtil.getThisMoonEndTime());
        // requestnet1 only updates the tvMoney widgets, so this range never replaces entityData or
        // the Hawk keys, which still hold the selected range.
        requestnet1(mAddParams);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // super.onCreateView inflates the layout from getRootViewId. ButterKnife must bind to that
        // view before any @BindView field is used, and findviewBYID fills the remaining fields.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        shouDialog();
        findviewBYID(view);
        return view;
    }

    private void findviewBYID(View view) {
        mTvShop = (TextView) view.findViewById(R.id.tv_store_name);
        mTvStaff = (TextView) view.findViewById(R.id.tv_name);
        mTvTime = (TextView) view.findViewById(R.id.tv_time);
        // The label type is stored in SharedPreferences under "timetype", defaults to 0, and is
        // reset to 0 in onDestroy. Every branch reads the same Hawk keys, so only the label
        // differs. For example, type 3 shows 本月 with whatever range Hawk holds. A value outside 0
        // to 5 leaves both the label and the range fields unchanged.
        int gettime = SharedPreferencesUtile.gettime(getContext(), "timetype", 0);
        switch (gettime) {
            case 0:
                begin_time = (String) Hawk.get("beginDate");
                end_time = (String) Hawk.get("endDate");
                mTvTime.setText("今日");
                break;
            case 1:
                begin_time = (String) Hawk.get("beginDate");
                end_time = (String) Hawk.get("endDate");
                mTvTime.setText("昨日");
                break;
            case 2:
                begin_time = (String) Hawk.get("beginDate");
                end_time = (String) Hawk.get("endDate");
                mTvTime.setText("近7日");
                break;
            case 3:
                begin_time = (String) Hawk.get("beginDate");
                end_time = (String) Hawk.get("endDate");
                mTvTime.setText("本月");

                break;
            case 4:
                begin_time = (String) Hawk.get("beginDate");
                end_time = (String) Hawk.get("endDate");
                mTvTime.setText("上月");
                break;
            case 5:
                begin_time = (String) Hawk.get("beginDate");
                end_time = (String) Hawk.get("endDate");
                mTvTime.setText("自定义");
                break;

        }
        // Target of requestnet1 and onOrderGetPosReportDetail2, which write this month's received
        // total.
        tvMoney = (TextView) view.findViewById(R.id.tv_money);

        tvOrderMoney = (TextView) view.findViewById(R.id.tv_order_num);
        tvOrderNum = (TextView) view.findViewById(R.id.tv_billnum);

        tvPrivilegeNum = (TextView) view.findViewById(R.id.tv_privilege_num);
        tvYouhuinum = (TextView) view.findViewById(R.id.tv_youhuinum);


        tvRefund = (TextView) view.findViewById(R.id.tv_refund);
        tv_tuikuannum = (TextView) view.findViewById(R.id.tv_tuikuannum);

        ivCashierDown = (ImageView) view.findViewById(R.id.iv_cashier_down);
        ivStoreDown = (ImageView) view.findViewById(R.id.iv_store_down);

    }


    /**
     * One handler for every clickable row. Each branch either prints, opens an order list filtered
     * by the current selection, or starts a picker whose request code selects the branch in
     * onActivityResult.
     */
    @OnClick({R.id.ll_shop, R.id.ll_wechat, R.id.ll_alipay, R.id.ll_yinlian, R.id.ll_other,
            R.id.ll_time, R.id.ll_staff,
            R.id.ll_text13, R.id.ll_text,R.id.btn_printer
    })
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_printer:
                toDialogActivity();
                break;
            case R.id.ll_text13:
                // Both order-list rows pass the same filters and differ only in stateid and state
                // ("2" here, "5" below). The range is read back from Hawk, and toString throws if
                // either key is missing. shop_name and seller_name stay null until a picker sets
                // them.
                intent = getFragmentIntent(Constants.ORDER_RECORD_FRAGMENT);
                intent.putExtra("homebill", "succuss");
                intent.putExtra("stateid", "2");
                intent.putExtra("shopid", shop_id);
                intent.putExtra("shopname", shop_name);
                intent.putExtra("sellername", seller_name);
                intent.putExtra("sellerid", seller_id);
                intent.putExtra("begintime", Hawk.get("beginDate").toString());
                intent.putExtra("endtime", Hawk.get("endDate").toString());
                intent.putExtra("firstin", false);
                intent.putExtra("state", "2");
                startActivity(intent);
                break;
            case R.id.ll_text:
                intent = getFragmentIntent(Constants.ORDER_RECORD_FRAGMENT);
                intent.putExtra("homebill", "succuss");
                intent.putExtra("stateid", "5");
                intent.putExtra("shopid", shop_id);
                intent.putExtra("shopname", shop_name);
                intent.putExtra("sellername", seller_name);
                intent.putExtra("sellerid", seller_id);

                intent.putExtra("begintime", Hawk.get("beginDate").toString());
                intent.putExtra("endtime", Hawk.get("endDate").toString());
                intent.putExtra("firstin", false);
                intent.putExtra("state", "5");

                startActivity(intent);
                break;
            case R.id.ll_wechat:
                // Each payment-channel row opens the order list with its own paytype code: "1",
                // "2", "8" or "7".
                turnToActivity("1");
                break;
            case R.id.ll_alipay:
                turnToActivity("2");
                break;
            case R.id.ll_yinlian:
                turnToActivity("8");
                break;
            case R.id.ll_other:
                turnToActivity("7");
                break;

            case R.id.ll_shop:
                intent = new Intent(getContext(), HomeBillSelecte.class);
                // Request code 66 sends the result to the store branch of onActivityResult.
                intent.putExtra("shoping", 54188);
                startActivityForResult(intent, 66);
                break;
            case R.id.ll_staff:
                intent = new Intent(getContext(), HomeBillSelecte.class);
                intent.putExtra("seller", 54189);
                // The current shop_id is passed along, and request code 67 sends the result to the
                // cashier branch.
                intent.putExtra("selecte_shopid", shop_id);
                startActivityForResult(intent, 67);
                break;


            case R.id.ll_time:
                intent = new Intent(getContext(), HomeBillTimeSelect.class);
                // Before any range is known, the time picker opens without begin_time and end_time
                // extras. Request code 68 handles its result.
                if (begin_time != null && end_time != null) {
                    intent.putExtra("begin_time", begin_time);
                    intent.putExtra("end_time", end_time);

                }
                LogUtils.e("Homebillfregment1", begin_time + "time" + end_time);
                startActivityForResult(intent, 68);

                break;
        }
    }

    /**
     * Builds a title-less confirmation dialog that fills the display width. Confirming prints the
     * report as many times as "PAGECOUNT" in the "printpage" preferences, 1 by default. Cancelling
     * only dismisses it.
     */
    private void toDialogActivity() {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.print_dialog, null);
        dialog =  new Dialog(context);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
        Display d = getActivity().getWindowManager().getDefaultDisplay();
        //获取窗体属性
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();

        // The width is applied after show(), and the content view is set on the window after the
        // attributes.
        p.width = d.getWidth();

        //设置窗体属性
        dialog.getWindow().setAttributes(p);

        dialog.getWindow().setContentView(dialogView);
        Button btnCancleSchexiao = (Button) dialogView.findViewById(R.id.btn_cancle_schexiao);
        Button btnOkSchexiao = (Button) dialogView.findViewById(R.id.btn_ok_schexiao);

        btnCancleSchexiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
        btnOkSchexiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

                // With PAGECOUNT 3, printText runs three times, and each run sends the full
                // command sequence. With 0 nothing is sent. A negative count also skips the loop.
                int pageCount = App.getApp().getSharedPreferences("printpage", Context.MODE_PRIVATE).getInt("PAGECOUNT", 1);
                if (pageCount == 0) {
                    return;
                }
                for (int i = 0; i < pageCount; i++) {
                    printText();
                }
            }
        });
    }
    /**
     * Does nothing until a report has loaded. The store, cashier and time labels are taken from
     * the screen as shown, and the amounts are taken unformatted from entityData.
     */
    public void printText() {
        if (entityData == null) {
            return;
        }

        shopname = mTvShop.getText().toString();
        sellername = mTvStaff.getText().toString();
        selectime = mTvTime.getText().toString();
        dingdanjine = entityData.getTotalMoney();
        shangjaishishou = entityData.getShiShouMoney();
        youhuijine = entityData.getYouHuiMoney();
        tuikuanjine = entityData.getRefundMoney();
        zhifubaoshishou = entityData.getAlipayMoney();
        weixinshishou = entityData.getWxMoney();
        QQshishou = entityData.getYinLianMoney();
        othershishou = entityData.getOtherMoney();

        SharedPreferences sharedPreferences = App.getApp().getSharedPreferences("connectble", Context.MODE_PRIVATE);
        boolean isConnet = sharedPreferences.getBoolean("ISOPEN", false);
        // startService does not create the service synchronously, so the check below can still
        // find no worker thread and take the not-connected branch on this call.
        if (WorkService.workThread == null) {
            Intent intent1 = new Intent(getContext(), WorkService.class);
            getContext().startService(intent1);
        }
        // Printing needs all three: a worker thread, a live connection, and "ISOPEN" true in the
        // "connectble" preferences.
        if (WorkService.workThread != null && WorkService.workThread.isConnected() && isConnet) {

            // Receipt body with one line per amount, a print timestamp from getPrintTime, and
            // trailing blank lines.
            String text = "- - - - - - - - - - - - - - - -\n" +
                    "门  店:" + shopname + "\n" +
                    "收 银 员:" + sellername + "\n" +
                    "选择时间:" + selectime + "\n" +
                    "商家实收:" + shangjaishishou + "\n" +
                    "订单金额:" + dingdanjine + "\n" +
                    "优惠金额:" + youhuijine + "\n" +
                    "退款金额:" + tuikuanjine + "\n" +
                    "支付宝实收:" + zhifubaoshishou + "\n" +
                    "微信实收:" + weixinshishou + "\n" +
                    "银联实收:" + QQshishou + "\n" +
                    "其他金额:" + othershishou + "\n" +
                    "打印时间:" + getPrintTime() + "\n" +
                    "\r\n\r\n\r\n\n";
            // Heading printed before the body, followed by two CRLF pairs.
            String headText = headtext + "\r\n\r\n";
            // Fixed command prefix joined in front of the encoded body before the raw write.
            byte[] buff = {0x1B, 0x40, 28, 38, 0x1B, 0x39, 0};
            byte[] txtBytes = null;
            try {
                // The body is encoded as GBK so the Chinese labels print as multi-byte characters.
                // If encoding fails, txtBytes stays null.
                txtBytes = text.getBytes("GBK");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            Bundle data = new Bundle();

            // The commands go to the worker in this order: CMD_POS_SALIGN, then the GBK heading
            // through CMD_POS_STEXTOUT, then the raw prefix and body through CMD_WRITE.
            data.putInt("intpara1", 1);
            WorkService.workThread.handleCmd(Global.CMD_POS_SALIGN, data);
            Bundle data1 = new Bundle();
            data1.putString("strpara1", headText);
            data1.putString("strpara2", "GBK");
            data1.putInt("intpara1", 0);
            data1.putInt("intpara2", 1);
            data1.putInt("intpara3", 1);
            WorkService.workThread.handleCmd(Global.CMD_POS_STEXTOUT, data1);

            // intpara2 is the full length of the joined buffer, so the prefix and body are written
            // together in one CMD_WRITE.
            byte[] buff1 = DataUtils.byteArraysToBytes(new byte[][]{buff, txtBytes});
            Bundle data2 = new Bundle();
            data2.putByteArray("bytespara1", buff1);
            data2.putInt("intpara1", 0);
            data2.putInt("intpara2", buff1.length);
            WorkService.workThread.handleCmd(Global.CMD_WRITE, data2);
        } else {

            // Without a ready printer, shows the not-connected message and opens PrinterActivity
            // instead of printing.
            Toast.makeText(context, Global.toast_notconnect, Toast.LENGTH_SHORT).show();
            Intent intent1 = new Intent(context, PrinterActivity.class);
            startActivity(intent1);
        }
    }

    /**
     * Opens OrderInquireList for one payment channel. The range comes from Hawk, state is fixed at
     * "5", and syyid is the current cashier. The shop follows the same user-type rule as initUI,
     * not the store picked in this screen. The map travels in a SerializableMap under the key
     * "serializableMap".
     */
    public void turnToActivity(String paytype) {
        HashMap<String, String> tempHashMap = new HashMap<>();
        tempHashMap.put("paytype", paytype);
        tempHashMap.put("begindate", Hawk.get("beginDate"));
        tempHashMap.put("enddate", Hawk.get("endDate"));
        tempHashMap.put("state", "5");
        if (userType.equals("3")) {
            tempHashMap.put("shopid", "0");
        } else {
            tempHashMap.put("shopid", (String) Hawk.get("shouid"));
        }



        tempHashMap.put("syyid", seller_id);


        Intent intent = new Intent(getContext(), OrderInquireList.class);
        SerializableMap tmpmap = new SerializableMap();
        tmpmap.setMap(tempHashMap);
        Bundle bundle = new Bundle();
        bundle.putSerializable("serializableMap", tmpmap);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Last loaded report. It is null until the first successful load, which is why printText
     * returns early without it.
     */
    OrderGetPosReportDetailEntity.DataBean entityData;

    @Override
    public void onCompleted() {
        // Called by the presenter when its request ends. Closing here ends the dialog shown in
        // onCreateView or showProgress.
        ld.close();
    }

    @Override
    public void onOrderGetPosReportDetail(OrderGetPosReportDetailEntity entity) {
        if (entity == null) {
            return;
        }
        entityData = entity.getData();
    //更新下面的item
        tvMoneySecond.setText(TextUtils.formatTosepara(entityData.getShiShouMoney()));
        tvMoneySecondPoint.setText(TextUtils.getLastThree(entityData.getShiShouMoney()));

        tvOrderNumPoint.setText(TextUtils.getLastThree(entityData.getTotalMoney()));
        tvOrderMoney.setText(TextUtils.formatTosepara(entityData.getTotalMoney()));
        // The count is followed by 笔, the order counter suffix, and ">" marks the row as
        // clickable.
        tvOrderNum.setText(entityData.getTotalOrderCount() + "笔>");

        tvPrivilegeNum.setText(TextUtils.formatTosepara(entityData.getYouHuiMoney()));
        tvPrivilegeNumPoint.setText(TextUtils.getLastThree(entityData.getYouHuiMoney()));
        tvYouhuinum.setText(entityData.getYouHuiOrderCount() + "笔");


        tvRefundPoint.setText(TextUtils.getLastThree(entityData.getRefundMoney()));
        tvRefund.setText(TextUtils.formatTosepara(entityData.getRefundMoney()));
        tv_tuikuannum.setText(entityData.getRefundOrderCount() + "笔>");

        tvWechat.setText("微信收款（" + entityData.getWxOrderCount() + "笔）");
        tvMiddleWechat.setText(entityData.getWxOrderZhanBi() + "%");
        if (entityData.getWxMoney().contains("-")) {
            tvEndWechat.setText(TextUtils.formatToseparatow(entityData.getWxMoney()) + ">");
        } else {
            tvEndWechat.setText("+" + TextUtils.formatToseparatow(entityData.getWxMoney()) + ">");
        }

        tvAlipay.setText("支付宝收款（" + entityData.getAlipayOrderCount() + "笔）");
        tvAlipayMiddle.setText(entityData.getAlipayOrderZhanBi() + "%");
        if (entityData.getAlipayMoney().contains("-")) {
            tvEndAlipay.setText(TextUtils.formatToseparatow(entityData.getAlipayMoney()) + ">");
        } else {
            tvEndAlipay.setText("+" + TextUtils.formatToseparatow(entityData.getAlipayMoney()) + ">");
        }

        tvYinLian.setText("银联收款（" + entityData.getYinLianOrderCount() + "笔）");
        tvYinLianMiddle.setText(entityData.getYinLianOrderZhanBi() + "%");
        if (entityData.getYinLianMoney().contains("-")) {
            tvEndYinLian.setText(TextUtils.formatToseparatow(entityData.getYinLianMoney()) + ">");
        } else {
            tvEndYinLian.setText("+" + TextUtils.formatToseparatow(entityData.getYinLianMoney()) + ">");
        }

        tvOther.setText("其他（" + entityData.getOtherOrderCount() + "笔）");
        tvOtherMiddle.setText(entityData.getOtherOrderZhanBi() + "%");
        if (entityData.getOtherMoney().contains("-")) {
            tvOtherEnd.setText(TextUtils.formatToseparatow(entityData.getOtherMoney()) + ">");
        } else {
            tvOtherEnd.setText("+" + TextUtils.formatToseparatow(entityData.getOtherMoney()) + ">");
        }


    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 66:
                if (data != null) {
                    shop_id = data.getStringExtra("shop_id");
                    shop_name = data.getStringExtra("shop_name");
                    mAddParams.put("shopid", shop_id);
                    mTvShop.setText(shop_name);
                    mTvStaff.setText("全部");
                    // Changing the store also resets the cashier filter to all, because a cashier
                    // chosen for the previous store no longer applies.
                    seller_id = "0";
                    mAddParams.put("syyid", "0");
                    // Hawk is rewritten from the fields, because the click handlers and
                    // turnToActivity read the range from Hawk, not from begin_time and end_time.
                    Hawk.put("beginDate",begin_time);
                    Hawk.put("endDate",end_time);
                    mAddParams.put("beginDate",begin_time);
                    mAddParams.put("endDate",end_time);
                    requestnet(mAddParams); //请求数据
                    // 调用本月网络请求
                    mAddParams.put("beginDate", DayWeekMoonTImeUtil.getThisMoonBeginTime());
                    mAddParams.put("endDate", DayWeekMoonTImeUtil.getThisMoonEndTime());
                    requestnet1(mAddParams);

                }
                break;
            case 67:
                if (data != null) {
                    seller_id = data.getStringExtra("seller_id");
                    seller_name = data.getStringExtra("seller_name");
                    mAddParams.put("syyid", seller_id);
                    mTvStaff.setText(seller_name);
                    Hawk.put("beginDate",begin_time);
                    Hawk.put("endDate",end_time);
                    mAddParams.put("beginDate", begin_time);
                    mAddParams.put("endDate", end_time);
                    requestnet(mAddParams);
                    // 调用本月网络请求
                    mAddParams.put("beginDate", DayWeekMoonTImeUtil.getThisMoonBeginTime());
                    mAddParams.put("endDate", DayWeekMoonTImeUtil.getThisMoonEndTime());
                    requestnet1(mAddParams);

                }
                break;


            case 68:
                if (data != null) {

                    // The label shown in mTvTime comes from the picker's "time_id" extra, so it
                    // can differ from the preset labels used in findviewBYID.
                    timename = data.getStringExtra("time_id");
                    begin_time = data.getStringExtra("begin_time");
                    end_time = data.getStringExtra("end_time");
                    Hawk.put("beginDate",begin_time);
                    Hawk.put("endDate",end_time);
                    mAddParams.put("beginDate", begin_time);
                    mAddParams.put("endDate", end_time);
                    LogUtils.e("HomebillNewfregment", begin_time + "time" + end_time);
                    mTvTime.setText(timename);
                    requestnet(mAddParams); //请求数据

                    mAddParams.put("beginDate", DayWeekMoonTImeUtil.getThisMoonBeginTime());
                    mAddParams.put("endDate", DayWeekMoonTImeUtil.getThisMoonEndTime());
                    requestnet1(mAddParams);

                }
                break;

        }
    }

    /**
     * Fetches the selected range directly from the API, off the main thread, and fills the same
     * widgets as onOrderGetPosReportDetail on the main thread. The response is skipped when
     * Tools.isAvailable returns true or success is not 1. Errors are dropped, so the previous
     * values stay on screen.
     */
    private void requestnet(HashMap<String, String> mAddParams) {
        mAddParams.put("groupid", "0");
        if (mAddParams.isEmpty()) {
            return;
        }
        mDisposables.add(APIRetrofit.getAPIService().orderGetPosReportDetail(RXRequest.getParams(mAddParams, getContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    // entity是服务器返回的数据
                    if (Tools.isAvailable(entity)) return;
                    // Only success code 1 updates entityData and the widgets, so a later printText
                    // uses this response.
                    if (entity.getSuccess() == 1) {
                        entityData = entity.getData();
                        dingdanjine = entityData.getTotalMoney();

                        tvOrderMoney.setText(TextUtils.formatTosepara(entityData.getTotalMoney()));
                        tvOrderNumPoint.setText(TextUtils.getLastThree(entityData.getTotalMoney()));
                        tvOrderNum.setText(entityData.getTotalOrderCount() + "笔>");

                        tvPrivilegeNumPoint.setText(TextUtils.getLastThree(entityData.getYouHuiMoney()));
                        tvPrivilegeNum.setText(TextUtils.formatTosepara(entityData.getYouHuiMoney()));
                        tvYouhuinum.setText(entityData.getYouHuiOrderCount() + "笔");

                        tvRefundPoint.setText(TextUtils.getLastThree(entityData.getRefundMoney()));
                        tvRefund.setText(TextUtils.formatTosepara(entityData.getRefundMoney()));
                        tv_tuikuannum.setText(entityData.getRefundOrderCount() + "笔>");


                        tvMoneySecondPoint.setText(TextUtils.getLastThree(entityData.getShiShouMoney()));
                        tvMoneySecond.setText(TextUtils.formatTosepara(entityData.getShiShouMoney()));


                        tvWechat.setText("微信收款（" + entityData.getWxOrderCount() + "笔）");
                        tvMiddleWechat.setText(entityData.getWxOrderZhanBi() + "%");
                        if (entityData.getWxMoney().contains("-")) {
                            tvEndWechat.setText(TextUtils.formatToseparatow(entityData.getWxMoney()) + ">");
                        } else {
                            tvEndWechat.setText("+" + TextUtils.formatToseparatow(entityData.getWxMoney()) + ">");
                        }

                        tvAlipay.setText("支付宝收款（" + entityData.getAlipayOrderCount() + "笔）");
                        tvAlipayMiddle.setText(entityData.getAlipayOrderZhanBi() + "%");
                        if (entityData.getAlipayMoney().contains("-")) {
                            tvEndAlipay.setText(TextUtils.formatToseparatow(entityData.getAlipayMoney()) + ">");
                        } else {
                            tvEndAlipay.setText("+" + TextUtils.formatToseparatow(entityData.getAlipayMoney()) + ">");
                        }

                        tvYinLian.setText("银联收款（" + entityData.getYinLianOrderCount() + "笔）");
                        tvYinLianMiddle.setText(entityData.getYinLianOrderZhanBi() + "%");
                        if (entityData.getYinLianMoney().contains("-")) {
                            tvEndYinLian.setText(TextUtils.formatToseparatow(entityData.getYinLianMoney()) + ">");
                        } else {
                            tvEndYinLian.setText("+" + TextUtils.formatToseparatow(entityData.getYinLianMoney()) + ">");
                        }

                        tvOther.setText("其他（" + entityData.getOtherOrderCount() + "笔）");
                        tvOtherMiddle.setText(entityData.getOtherOrderZhanBi() + "%");
                        if (entityData.getOtherMoney().contains("-")) {
                            tvOtherEnd.setText(TextUtils.formatToseparatow(entityData.getOtherMoney()) + ">");
                        } else {
                            tvOtherEnd.setText("+" + TextUtils.formatToseparatow(entityData.getOtherMoney()) + ">");
                        }


                    }

                }, throwable -> {
                    //拦截错误
                }));


    }

    @Override
    public void showProgress() {
        // Opens a fresh loading dialog for presenter requests, and onCompleted closes it.
        shouDialog();
    }

    @Override
    public void onError(Throwable e) {


    }


    @Override
    public OrderGetPosReportDetailPresenter createPresenter() {
        // Builds the presenter with the application instance returned by getApp.
        return new OrderGetPosReportDetailPresenter(getApp());
    }

    /**
     * Receipt values, refreshed from entityData and the labels by printText just before each
     * print.
     */
    private String dingdanjine;
    private String shangjaishishou;
    private String youhuijine;
    private String tuikuanjine;
    private String zhifubaoshishou;
    private String weixinshishou;
    private String QQshishou;
    /**
     * Heading printed above the receipt body.
     */
    String headtext = "订单凭据";
    private String shopname;
    private String sellername;
    private String selectime;
    private String othershishou;
    /**
     * Replaced by toDialogActivity on each print button press. The button listeners dismiss
     * whichever dialog is current.
     */
    Dialog dialog;
    @Override
    public void onDestroy() {
        // Clears the saved seller and shop and resets "timetype" to 0, so the next instance starts
        // with the today label. onCreate reseeds the Hawk range to match.
        mAddParams.clear();
        SharedPreferencesUtile.clearSellerName(getContext(), "seller_id");
        SharedPreferencesUtile.clearShopName(getContext(), "shop_id");
        SharedPreferencesUtile.savetime(getContext(), "timetype", 0);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing the pending requests here stops late responses from writing to views that are
        // about to be unbound. clear() also leaves the container usable for later subscriptions.
        mDisposables.clear();
        unbinder.unbind();
    }

    @Override
    public int getRootViewId() {
        // Layout that super.onCreateView inflates and that ButterKnife binds.
        return R.layout.fragment_home_bill_new;
    }

    private String getPrintTime() {
        // Local time in yyyy-MM-dd HH:mm:ss, using the default time zone. A new formatter is
        // created on each call.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(new Date(System.currentTimeMillis()));
    }

    /**
     * Same API call as requestnet, but it only writes the received amount into tvMoney and
     * tvMoneyPoint. entityData is not touched, so printing still uses the selected range. Errors
     * are dropped.
     */
    private void requestnet1(HashMap<String, String> mAddParams) {
        mAddParams.put("groupid", "0");
        mDisposables.add(APIRetrofit.getAPIService().orderGetPosReportDetail(RXRequest.getParams(mAddParams, getContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    // entity是服务器返回的数据
                    if (Tools.isAvailable(entity)) return;
                    if (entity.getSuccess() == 1) {
                        tvMoneyPoint.setText(TextUtils.getLastThree(entity.getData().getShiShouMoney()));
                        tvMoney.setText(TextUtils.formatTosepara(entity.getData().getShiShouMoney()));

                    }
                }, throwable -> {
                    //拦截错误


                }));
    }

    @Override
    public void onOrderGetPosReportDetail2(OrderGetPosReportDetailEntity entity) {
        // Writes the raw received string without formatting. The entity and its data are used
        // without null checks.
        tvMoney.setText(entity.getData().getShiShouMoney());
    }


}
