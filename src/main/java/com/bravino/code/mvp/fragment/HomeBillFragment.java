/*
 * Shows a reconciliation report for a shop, a cashier and a time range: totals, order counts, a
 * pie of payment-method shares, and a panel for the selected slice. initUI reads the user type and
 * shop id from Hawk, and initData needs that userType. initData locks pickers by role, wires the
 * pie callback, sets today's range in mAddParams and asks the presenter for the first load, which
 * onOrderGetPosReportDetail renders. Picker results come back through onActivityResult, update
 * mAddParams and call requestnet, which queries the API directly. entityData holds the latest
 * report and is read by the pie callback and by printing; filter fields feed the drill-down
 * intents.
 */
package com.bravino.code.mvp.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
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
import com.bravino.code.util.SelectPieView;
import com.bravino.code.util.SerializableMap;
import com.bravino.code.util.SharedPreferencesUtile;
import com.bravino.code.util.Tools;
import com.zhy.autolayout.AutoLinearLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class HomeBillFragment extends BaseFragment<IOrderGetPosReportDetailView, OrderGetPosReportDetailPresenter> implements IOrderGetPosReportDetailView {

    public static final String TAG = "HomeBillFragment";
    /**
     * Pie slices built by onOrderGetPosReportDetail, which appends to this list; requestnet builds
     * its own local list instead.
     */
    ArrayList<SelectPieView.PieData> datas = new ArrayList<>();
    /**
     * Title text that printText sends as the receipt header before the body.
     */
    String headtext = "订单凭据";
    /**
     * Set by the first back press so that later presses return false and go to the host.
     */
    private boolean hadIntercept;
    private TextView tv_money, tv_order_money, tv_order_num, tv_privilege_num, tv_youhuinum, tv_refund, tv_tuikuannum;
    private ImageView ivCashierDown, ivStoreDown;
    private TextView mTvShop, mTvStaff, mTvTime;
    Unbinder unbinder;
    SelectPieView pie;
    RelativeLayout rlPaymentType;
    @BindView(R.id.iv_payment_type)
    ImageView ivPaymentType;
    @BindView(R.id.tv_payment)
    TextView tvPayment;
    @BindView(R.id.tv_percentage)
    TextView tvPercentage;
    @BindView(R.id.tv_money_num)
    TextView tvMoneyNum;
    @BindView(R.id.tv_pens_num)
    TextView tvPensNum;
    LinearLayout leftorder;
    LinearLayout rightrefound;
    AutoLinearLayout llShop;
    AutoLinearLayout llStaff;
    AutoLinearLayout llTime;
    @BindView(R.id.iv_up)
    ImageView ivUp;
    TextView tvTitle;
    TextView tvOk;
    ImageView btnBack;
    /**
     * Latest report payload. The pie callback and printText dereference it, so neither may run
     * before a report has loaded.
     */
    OrderGetPosReportDetailEntity.DataBean entityData;
    /**
     * Query sent by requestnet. Its keys are shopid, syyid, beginDate and endDate, and every
     * picker result changes one part while keeping the rest, so filters combine.
     */
    private HashMap<String, String> mAddParams = new HashMap<String, String>();
    private Disposable refreshDisposable;
    private String userType;
    /**
     * Null until initData fills in today's bounds; the time picker and the drill-down intents read
     * these.
     */
    private String begin_time = null;
    private String end_time = null;
    private String timename;
    /**
     * Cashier filter; "0" is the value also put as syyid when no cashier is chosen, and it is
     * reset to it whenever a new shop is picked.
     */
    private String seller_id = "0";
    private String shop_id;
    /**
     * Payment type of the selected slice, sent as paytype by the payment row. It starts at "2",
     * the same code the callback assigns to slice 1.
     */
    private String payType = "2";
    private String seller_name, shop_name;

    /**
     * Snapshot fields below are overwritten by printText on each print and are only read to build
     * the receipt string.
     */
    private String dingdanjine;
    private String youhuijine;
    private String tuikuanjine;
    private String zhifubaoshishou;
    private String weixinshishou;
    private String QQshishou;
    private String othershishou;
    private String sellername;
    private String shopname;
    private String selectime;
    private String shangjaishishou;

    /**
     * 创建一个新的实例 HomeBillFragment.
     *
     * @return 返回一个新的的实例
     */
    public static HomeBillFragment newInstance() {
        // Arguments bundle is empty; the fragment takes all its state from Hawk and shared
        // preferences.
        Bundle args = new Bundle();
        HomeBillFragment fragment = new HomeBillFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getRootViewId() {

        return R.layout.fragment_home_bill;
    }

    /**
     * 拦截返回键事件
     *
     * @return true 为消费掉该事件，false 不消费
     */


    @Override
    public boolean onBackPressed() {
        // The first press animates the exit and consumes the event; any later press returns false
        // so the default handling runs.
        if (hadIntercept) {

            return false;
        }
        finishAndAnimExit();
        hadIntercept = true;
        return true;
    }


    @Override
    public void showProgress() {
    }

    @Override
    public void initUI() {
        // Precondition: Hawk must hold siteusertype, because equals is called on it. User type "3"
        // gets shop_id "0", the same value initData puts as the default shopid; other types use
        // the stored "shouid".
        userType = Hawk.get("siteusertype");
        if (userType.equals("3")) {
            shop_id = "0";
        } else {
            shop_id = Hawk.get("shouid");
        }

    }

    @Override
    public void initData() {
        // Type "1" locks both shop and cashier to its own Hawk values; types "2" and "4" lock only
        // the shop. Any other type, such as "3", keeps both pickers enabled.
        if (userType.equals("1")) {
            ivStoreDown.setVisibility(View.GONE);
            ivCashierDown.setVisibility(View.GONE);
            mTvShop.setText((CharSequence) Hawk.get("shopname"));
            mTvStaff.setText((CharSequence) Hawk.get("siteusername"));
            llShop.setEnabled(false);
            llStaff.setEnabled(false);
        } else if (userType.equals("2")) {
            ivStoreDown.setVisibility(View.GONE);
            mTvShop.setText((CharSequence) Hawk.get("shopname"));
            llShop.setEnabled(false);


        } else if (userType.equals("4")) {
            ivStoreDown.setVisibility(View.GONE);
            mTvShop.setText((CharSequence) Hawk.get("shopname"));
            llShop.setEnabled(false);

        }
        // Maps a tapped slice to the detail panel and payType: 1 gives Alipay with "2", 2 gives
        // WeChat with "1", 3 gives UnionPay with "8", and any other position gives other with "7".
        // The numbers match the PieData ids built in the render methods.
        pie.setCallBack(new SelectPieView.SelectPieCallBack() {
            @Override
            public void currentPostion(int postion) {
                if (postion == 1) {//支付宝
                    ivPaymentType.setImageResource(R.drawable.ic_aliapy_icon);
                    tvPayment.setText("支付宝支付");
                    tvPercentage.setText(entityData.getAlipayOrderZhanBi() + "%");
                    tvMoneyNum.setText("+" + entityData.getAlipayMoney());
                    tvPensNum.setText(entityData.getAlipayOrderCount() + "笔");
                    payType = "2";
                } else if (postion == 2) {//微信
                    ivPaymentType.setImageResource(R.drawable.ic_wechat_icon);
                    tvPayment.setText("微信支付");
                    tvPercentage.setText(entityData.getWxOrderZhanBi() + "%");
                    tvMoneyNum.setText("+" + entityData.getWxMoney());
                    payType = "1";
                    tvPensNum.setText(entityData.getWxOrderCount() + "笔");
                } else if (postion == 3) {//银联
                    ivPaymentType.setImageResource(R.drawable.ic_unionpay_icon);
                    tvPayment.setText("银联支付");
                    tvPercentage.setText(entityData.getYinLianOrderZhanBi() + "%");
                    tvMoneyNum.setText("+" + entityData.getYinLianMoney());
                    payType = "8";
                    tvPensNum.setText(entityData.getYinLianOrderCount() + "笔");
                } else {
                    payType = "7";//其他
                    ivPaymentType.setImageResource(R.drawable.ic_cash_icon);
                    tvPayment.setText("其他支付");
                    tvPercentage.setText(entityData.getOtherOrderZhanBi() + "%");
                    tvMoneyNum.setText("+" + entityData.getOtherMoney());
                    tvPensNum.setText(entityData.getOtherOrderCount() + "笔");
                }
            }

        });
        // Default query: shopid and syyid "0" with today's bounds. Only later refreshes through
        // requestnet send this map.
        mAddParams.put("shopid", "0");
        mAddParams.put("syyid", "0");
        begin_time = DayWeekMoonTImeUtil.getTodayBeginTime();
        end_time = DayWeekMoonTImeUtil.getTodayEndTime();
        mAddParams.put("beginDate", begin_time);
        mAddParams.put("endDate", end_time);
        // Presenter load; its result reaches onOrderGetPosReportDetail, not requestnet.
        getPresenter().getOrderGetPosReportDetail(context, "d");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife binds the @BindView fields and @OnClick handler here; unbinder is released
        // in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        findviewBYID(rootView);
        // The title bar is reused, with tvOk turned into a red 打印 button that opens the print
        // dialog.
        tvTitle.setText("对账");
        tvOk.setVisibility(View.VISIBLE);
        tvOk.setText("打印");
        tvOk.setTextSize(18);
        tvOk.setTextColor(Color.rgb(251, 85, 83));
        return rootView;
    }

    private void findviewBYID(View v) {
        mTvShop = (TextView) v.findViewById(R.id.tv_shop);
        mTvStaff = (TextView) v.findViewById(R.id.tv_staff);
        mTvTime = (TextView) v.findViewById(R.id.tv_time);


        // The stored time type picks the label, with 0 (also the default) giving 今日. Values
        // outside 0..5 leave the layout's own text. onDestroy writes 0 back.
        int gettime = SharedPreferencesUtile.gettime(getContext(),"timetype",0);

        switch (gettime){
            case 0:
                mTvTime.setText("今日");
                break;
            case 1:
                mTvTime.setText("昨日");
                break;
            case 2:
                mTvTime.setText("近7日");
                break;
            case 3:
                mTvTime.setText("本月");
                break;
            case 4:
                mTvTime.setText("上月");
                break;
            case 5:
                mTvTime.setText("自定义");
                break;
        }


        tv_money = (TextView) v.findViewById(R.id.tv_money);
        // Field names and ids cross here: tv_order_money shows the total amount in
        // R.id.tv_order_num, and tv_order_num shows the order count in R.id.tv_billnum.
        tv_order_money = (TextView) v.findViewById(R.id.tv_order_num);
        tv_order_num = (TextView) v.findViewById(R.id.tv_billnum);
        tv_privilege_num = (TextView) v.findViewById(R.id.tv_privilege_num);
        tv_youhuinum = (TextView) v.findViewById(R.id.tv_youhuinum);
        tv_refund = (TextView) v.findViewById(R.id.tv_refund);
        tv_tuikuannum = (TextView) v.findViewById(R.id.tv_tuikuannum);
        ivCashierDown = (ImageView) v.findViewById(R.id.iv_cashier_down);
        ivStoreDown = (ImageView) v.findViewById(R.id.iv_store_down);

    }


    /**
     * Request codes 66, 67 and 68 below must match the cases in onActivityResult.
     */
    @OnClick({R.id.ll_shop, R.id.ll_staff, R.id.ll_time, R.id.rl_payment_type, R.id.btn_back, R.id.ll_text, R.id.tv_ok, R.id.ll_text13})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finishAndAnimExit();
                break;
            case R.id.ll_shop:
                Intent intent = new Intent(getContext(), HomeBillSelecte.class);
                // The extra's value is passed as is to the picker; only the key and request code
                // 66 tell the two picker modes apart here.
                intent.putExtra("shoping", 0xd3ac);
                startActivityForResult(intent, 66);
                break;
            case R.id.ll_staff:
                Intent in = new Intent(getContext(), HomeBillSelecte.class);
                in.putExtra("seller", 0xd3ad);
                // The current shop_id goes along so the cashier picker receives the shop already
                // chosen.
                in.putExtra("selecte_shopid", shop_id);
                startActivityForResult(in, 67);
                break;
            case R.id.ll_time:
                Intent i = new Intent(getContext(), HomeBillTimeSelect.class);
                // Both bounds are set by initData, so this normally passes the current range to
                // the picker.
                if (begin_time != null && end_time != null) {
                    i.putExtra("begin_time", begin_time);
                    i.putExtra("end_time", end_time);
                }
                LogUtils.e("Homebillfregment1", begin_time + "time" + end_time);
                startActivityForResult(i, 68);
                break;
            case R.id.rl_payment_type:
                // Opens the order list for the selected slice: paytype from payType, the current
                // range, state "4", and syyid from seller_id. shopid follows the same user-type
                // rule as initUI, and the map travels as a SerializableMap under
                // "serializableMap".
                HashMap<String, String> pay = new HashMap<String, String>();
                pay.put("paytype", payType);
                pay.put("begindate", begin_time);
                pay.put("enddate", end_time);
                pay.put("state", "4");
                if (userType.equals("3")) {
                    pay.put("shopid", "0");
                } else {
                    pay.put("shopid", (String) Hawk.get("shouid"));
                }
                pay.put("syyid", seller_id);
                Intent it = new Intent(getContext(), OrderInquireList.class);
                SerializableMap map = new SerializableMap();
                map.setMap(pay);
                Bundle bundle = new Bundle();
                bundle.putSerializable("serializableMap", map);
                it.putExtras(bundle);
                startActivity(it);
                break;
            case R.id.ll_text:
                // Both entries open the order list with the current filters. They differ only in
                // stateid "1" with state "4", versus stateid "2" with state "2".
                Intent j = getFragmentIntent(Constants.ORDER_RECORD_FRAGMENT);
                // shop_name and seller_name stay null until a picker returns them, so the list may
                // receive null names.
                j.putExtra("homebill", "succuss");
                j.putExtra("stateid", "1");
                j.putExtra("shopid", shop_id);
                j.putExtra("shopname", shop_name);
                j.putExtra("sellername", seller_name);
                j.putExtra("sellerid", seller_id);
                j.putExtra("begintime", begin_time);
                j.putExtra("endtime", end_time);
                j.putExtra("firstin",false);
                j.putExtra("state", "4");
                startActivity(j);
                break;
            case R.id.ll_text13:
                Intent k = getFragmentIntent(Constants.ORDER_RECORD_FRAGMENT);
                k.putExtra("homebill", "succuss");
                k.putExtra("stateid", "2");
                k.putExtra("shopid", shop_id);
                k.putExtra("shopname", shop_name);
                k.putExtra("sellername", seller_name);
                k.putExtra("sellerid", seller_id);
                k.putExtra("begintime", begin_time);
                k.putExtra("endtime", end_time);
                k.putExtra("firstin",false);
                k.putExtra("state", "2");
                startActivity(k);
                break;
            case R.id.tv_ok:
                toDialogActivity();
                break;
        }
    }

    Dialog dialog;

    /**
     * Builds a full-width confirm dialog; the field keeps it so onDestroyView can dismiss it.
     */
    private void toDialogActivity() {
        View view = LayoutInflater.from(context).inflate(R.layout.print_dialog, null);
        dialog = new Dialog(context);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
        Display dis = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // The width is the display width in pixels, applied after show so the window attributes
        // already exist.
        lp.width = dis.getWidth();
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
                App app = App.getApp();
                SharedPreferences setting1 = app.getSharedPreferences("printpage", Context.MODE_PRIVATE);
                // 取出数据
                int PageCount = setting1.getInt("PAGECOUNT", 1);
                if (PageCount == 0) {
                    return;
                }
                // When the printer is connected and ISOPEN is set, PageCount copies are printed.
                // Otherwise the loop runs at most once, and that single printText call shows the
                // not-connected toast and opens PrinterActivity. For example, PageCount 3 gives
                // three receipts when ready and one prompt when not.
                boolean ready = WorkService.workThread.isConnected() && app.getSharedPreferences("connectble", Context.MODE_PRIVATE).getBoolean("ISOPEN", false);
                for (int i = 0; i < (ready ? PageCount : Math.min(PageCount, 1)); i++) {
                    printText();
                }
            }
        });
    }

    /**
     * Time stamp for the receipt footer, using the device's default time zone.
     */
    private String getPrintTime() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        //获取当前时间

        Date date = new Date(System.currentTimeMillis());

        return simpleDateFormat.format(date);
    }

    /**
     * Copies the labels and entityData amounts on screen into the snapshot fields, then prints
     * them if the printer is ready. The connection test repeats the dialog's, so a direct call
     * still falls back to PrinterActivity.
     */
    public void printText() {
        this.shopname = mTvShop.getText().toString();
        this.sellername = mTvStaff.getText().toString();
        this.selectime = mTvTime.getText().toString();
        this.shangjaishishou = tv_money.getText().toString();
        this.dingdanjine = tv_order_money.getText().toString();
        this.youhuijine = tv_privilege_num.getText().toString();
        this.tuikuanjine = tv_refund.getText().toString();
        this.zhifubaoshishou = entityData.getAlipayMoney();
        this.weixinshishou = entityData.getWxMoney();
        this.QQshishou = entityData.getYinLianMoney();
        this.othershishou = entityData.getOtherMoney();

        App app = App.getApp();
        SharedPreferences setting = app.getSharedPreferences("connectble", Context.MODE_PRIVATE);
        boolean open = setting.getBoolean("ISOPEN", false);
        if (!WorkService.workThread.isConnected() || !open) {
            Toast.makeText(context, Global.toast_notconnect, Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(context, PrinterActivity.class);
            startActivity(intent);
        } else {
            // Receipt body: a dashed rule, one labelled line per figure, the print time, then
            // blank lines.
            String str = "- - - - - - - - - - - - - - - -"
                    + "\n门  店:"
                    + shopname
                    + "\n收 银 员:"
                    + sellername
                    + "\n选择时间:"
                    + selectime
                    + "\n商家实收:"
                    + shangjaishishou
                    + "\n订单金额:"
                    + dingdanjine
                    + "\n优惠金额:"
                    + youhuijine
                    + "\n退款金额:"
                    + tuikuanjine
                    + "\n支付宝实收:"
                    + zhifubaoshishou
                    + "\n微信实收:"
                    + weixinshishou
                    + "\n银联实收:"
                    + QQshishou
                    + "\n其他金额:"
                    + othershishou
                    + "\n打印时间:"
                    + getPrintTime()
                    + "\r\n"
                    + "\r\n"
                    + "\r\n"
                    + "\n";


            byte[] headcmd = {0x1B, 0x40, 0x1C, 0x26, 0x1B, 0x39, 0x00};// 复位打印机代码
            byte[] data1 = null;
            try {
                // If GBK is unsupported, data1 stays null and only headcmd goes into printdata.
                data1 = str.getBytes("GBK");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            /*3.标题设置*/
            String title = headtext + "\r\n" + "\r\n";
            Bundle bTitle = new Bundle();
            bTitle.putInt("intpara1", 1); //0:取消页模式 ， 1：页模式
            Bundle bHeaderContent = new Bundle();
            bHeaderContent.putString("strpara1", title);
            bHeaderContent.putString("strpara2", "GBK");
            bHeaderContent.putInt("intpara1", 0);//0:文字，1：图片
            bHeaderContent.putInt("intpara2", 1);//文字时每行打印字数
            bHeaderContent.putInt("intpara3", 1);//每行是否排列文字


            /*页模式设置*/
            WorkService.workThread.handleCmd(Global.CMD_POS_SALIGN, bTitle);
            /*正常块标题设置*/
            WorkService.workThread.handleCmd(Global.CMD_POS_STEXTOUT, bHeaderContent);


            // headcmd is put in front of the encoded body, and intpara2 carries the combined
            // length.
            byte[] printdata = DataUtils.byteArraysToBytes(new byte[][]{headcmd, data1});
            Bundle bContent = new Bundle();
            bContent.putByteArray("bytespara1", printdata);
            bContent.putInt("intpara1", 0); //编码方式（0GBK）
            bContent.putInt("intpara2", printdata.length);
            WorkService.workThread.handleCmd(Global.CMD_WRITE, bContent);

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // A new shop resets the cashier to 全部 with syyid "0", so the query never pairs the new
            // shop with the previous cashier id.
            case 66:
                if (data != null) {
                    shop_id = data.getStringExtra("shop_id");
                    shop_name = data.getStringExtra("shop_name");
                    mAddParams.put("shopid", shop_id);
                    mTvShop.setText(shop_name);
                    mTvStaff.setText("全部");
                    seller_id = "0";
                    seller_name = null;
                    mAddParams.put("syyid", "0");
                    requestnet(mAddParams);
                }
                break;
            case 67:
                if (data != null) {
                    seller_id = data.getStringExtra("seller_id");
                    seller_name = data.getStringExtra("seller_name");
                    mAddParams.put("syyid", seller_id);
                    mTvStaff.setText(seller_name);
                    requestnet(mAddParams);
                }
                break;
            case 68:
                if (data != null) {
                    // time_id is shown as the label text, and the returned bounds replace both
                    // dates in the query.
                    timename = data.getStringExtra("time_id");
                    begin_time = data.getStringExtra("begin_time");
                    end_time = data.getStringExtra("end_time");
                    LogUtils.e("Homebillfregment", begin_time + "time" + end_time);
                    mAddParams.put("beginDate", begin_time);
                    mAddParams.put("endDate", end_time);
                    mTvTime.setText(timename);
                    requestnet(mAddParams);

                }
                break;
        }
    }

    /**
     * Used for every refresh after the first load. It builds its own local datas list, so each
     * response replaces the pie instead of adding to the field list. A request error keeps the
     * last figures and says 网络异常.
     */
    private void requestnet(HashMap<String, String> mAddParams) {
        mAddParams.isEmpty();
        // RXRequest.getParams turns the map into the request parameters; the call runs on io and
        // the result is handled on the main thread. The disposable is kept so onDestroyView can
        // cancel the request.
        refreshDisposable = APIRetrofit.getAPIService().orderGetPosReportDetail(RXRequest.getParams(mAddParams, getContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(orderGetPosReportDetailEntity -> {
                            // When Tools.isAvailable reports true for the response, nothing on
                            // screen changes.
                            if (Tools.isAvailable(orderGetPosReportDetailEntity)) {
                                return;
                            }
                            // Only success == 1 updates the view; any other value leaves the
                            // previous report in place.
                            if (orderGetPosReportDetailEntity.getSuccess() == 1) {
                                ArrayList<SelectPieView.PieData> datas = new ArrayList<>();
                                entityData = orderGetPosReportDetailEntity.getData();
                                tv_money.setText(entityData.getShiShouMoney());
                                tv_order_money.setText(entityData.getTotalMoney());
                                tv_order_num.setText(entityData.getTotalOrderCount() + "笔");
                                tv_privilege_num.setText(entityData.getYouHuiMoney());
                                tv_youhuinum.setText(entityData.getYouHuiOrderCount() + "笔");
                                tv_refund.setText(entityData.getRefundMoney());
                                tv_tuikuannum.setText(entityData.getRefundOrderCount() + "笔");

                                // Each refresh resets the detail panel to Alipay and payType to
                                // "2", so panel and payType agree again. The amount here has no
                                // "+" prefix, unlike the one the callback sets.
                                tvMoneyNum.setText(entityData.getAlipayMoney());
                                tvPensNum.setText(entityData.getAlipayOrderCount() + "笔");
                                tvPercentage.setText(entityData.getAlipayOrderZhanBi() + "%");
                                ivPaymentType.setImageResource(R.drawable.ic_aliapy_icon);
                                tvPayment.setText("支付宝支付");
                                payType = "2";
                                float alipay = Float.parseFloat(entityData.getAlipayOrderZhanBi());
                                float wx = Float.parseFloat(entityData.getWxOrderZhanBi());
                                float yl = Float.parseFloat(entityData.getYinLianOrderZhanBi());
                                float other = Float.parseFloat(entityData.getOtherOrderZhanBi());
                                // Only the exact string "0" counts as no data, so a value such as
                                // "0.00" falls to the else branch and draws four empty slices.
                                // Float.parseFloat above throws on null or non-numeric text, which
                                // lands in the error consumer and leaves the previous pie on
                                // screen.
                                if (entityData.getOtherOrderZhanBi().equals("0") && entityData.getYinLianOrderZhanBi().equals("0") && entityData.getWxOrderZhanBi().equals("0") && entityData.getAlipayOrderZhanBi().equals("0")) {
                                    // No data draws one grey slice of 360 with 暂无数据 and hides the
                                    // detail row and its arrow.
                                    datas.add(new SelectPieView.PieData(1, 360, R.color.grey_other, R.drawable.ic_for_bitmap));//参数分别为:编号,所占比例,颜色,图标
                                    pie.setNumber("暂无数据");
                                    ivUp.setVisibility(View.GONE);
                                    rlPaymentType.setVisibility(View.GONE);
                                } else {
                                    // Slice values are the parsed shares as they stand; for
                                    // example "50", "30", "20", "0" gives slices 50, 30, 20 and 0
                                    // with ids 1 to 4.
                                    datas.add(new SelectPieView.PieData(1, alipay, R.color.blue_alipay, R.drawable.ic_alipay_pie));//参数分别为:编号,所占比例,颜色,图标
                                    datas.add(new SelectPieView.PieData(2, wx, R.color.green_wechat, R.drawable.ic_wechat_pie));
                                    datas.add(new SelectPieView.PieData(3, yl, R.color.orange_onionpay, R.drawable.ic_unionpay_pie));
                                    datas.add(new SelectPieView.PieData(4, other, R.color.grey_other, R.drawable.ic_cash_pie));
                                    pie.setNumber("");
                                    ivUp.setVisibility(View.VISIBLE);
                                    rlPaymentType.setVisibility(View.VISIBLE);
                                }

                                // The pie is given only the list built for this response.
                                pie.reSetData(datas);

                            }
                        }, e -> {
                            Toast.makeText(context, "网络异常", Toast.LENGTH_SHORT).show();
                        }
                );
    }

    /**
     * Precondition: context must be an Activity, because of the cast used for the exit transition.
     */
    private void finishAndAnimExit() {
        finish();
        ((Activity) context).overridePendingTransition(R.anim.anim_exit, R.anim.from_left_toright);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onOrderGetPosReportDetail(OrderGetPosReportDetailEntity entity) {
        if (entity != null) {
            entityData = entity.getData();
            tv_money.setText(entityData.getShiShouMoney());
            tv_order_money.setText(entityData.getTotalMoney());
            tv_order_num.setText(entityData.getTotalOrderCount() + "笔");
            tv_privilege_num.setText(entityData.getYouHuiMoney());
            tv_youhuinum.setText(entityData.getYouHuiOrderCount() + "笔");
            tv_refund.setText(entityData.getRefundMoney());
            tv_tuikuannum.setText(entityData.getRefundOrderCount() + "笔");
            float alipay = Float.parseFloat(entityData.getAlipayOrderZhanBi());
            tvPayment.setText("支付宝支付");
            tvMoneyNum.setText(entityData.getAlipayMoney());
            tvPensNum.setText(entityData.getAlipayOrderCount() + "笔");
            tvPercentage.setText(entityData.getAlipayOrderZhanBi() + "%");
            // The first load uses img_order_zhifubao while requestnet uses ic_aliapy_icon, and
            // payType keeps its current value.
            ivPaymentType.setImageResource(R.drawable.img_order_zhifubao);
            float wx = Float.parseFloat(entityData.getWxOrderZhanBi());
            float yl = Float.parseFloat(entityData.getYinLianOrderZhanBi());
            float other = Float.parseFloat(entityData.getOtherOrderZhanBi());


            if (entityData.getOtherOrderZhanBi().equals("0") && entityData.getYinLianOrderZhanBi().equals("0") && entityData.getWxOrderZhanBi().equals("0") && entityData.getAlipayOrderZhanBi().equals("0")) {
                // Slices are appended to the field datas, and the same no-data rule as in
                // requestnet applies.
                datas.add(new SelectPieView.PieData(1, 360, R.color.grey_other, R.drawable.ic_for_bitmap));//参数分别为:编号,所占比例,颜色,图标
                pie.setNumber("暂无数据");
                rlPaymentType.setVisibility(View.GONE);

                ivUp.setVisibility(View.GONE);
            } else {
                datas.add(new SelectPieView.PieData(1, alipay, R.color.blue_alipay, R.drawable.ic_alipay_pie));//参数分别为:编号,所占比例,颜色,图标
                datas.add(new SelectPieView.PieData(2, wx, R.color.green_wechat, R.drawable.ic_wechat_pie));
                datas.add(new SelectPieView.PieData(3, yl, R.color.orange_onionpay, R.drawable.ic_unionpay_pie));
                datas.add(new SelectPieView.PieData(4, other, R.color.grey_other, R.drawable.ic_cash_pie));
                ivUp.setVisibility(View.VISIBLE);
                rlPaymentType.setVisibility(View.VISIBLE);
                pie.setNumber("");
            }
            pie.reSetData(datas);

        }
    }

    @Override
    public void onOrderGetPosReportDetail2(OrderGetPosReportDetailEntity entity) {

    }

    @Override
    public OrderGetPosReportDetailPresenter createPresenter() {
        // The presenter is built with the application from getApp.
        return new OrderGetPosReportDetailPresenter(getApp());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the query and the stored seller and shop ids, and resets the time type to 0, so
        // the next instance starts from today's label.
        mAddParams.clear();
        SharedPreferencesUtile.clearSellerName(getContext(), "seller_id");
        SharedPreferencesUtile.clearShopName(getContext(), "shop_id");

        SharedPreferencesUtile.savetime(getContext(),"timetype",0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels only the most recent refresh, then dismisses any open print dialog before
        // ButterKnife unbinds the views.
        if (refreshDisposable != null) {
            refreshDisposable.dispose();
        }
        if (dialog != null) {
            dialog.dismiss();
        }
        unbinder.unbind();
    }
}
