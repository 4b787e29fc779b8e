/*
 * Shows the details of one point-of-sale order and lets the cashier print a receipt or start a
 * refund. It uses one of two layouts: a paid layout or a refund/unpaid layout, chosen by
 * isSuccessOrderDetail. The data comes either from the list row handed to newInstance, when the
 * intent's "tag" extra is true, or from refreshOderState, which requests the order by id and
 * passes the reply to upDateUI. Both paths fill the views and copy the order fields into the
 * string fields that printText formats, so a receipt shows whichever fill ran last.
 * Pull-to-refresh repeats the request, and the print dialog calls printText once for each
 * configured page.
 */
package com.bravino.code.mvp.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.utils.TimeUtils;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.bravino.code.App;
import com.bravino.code.R;
import com.bravino.code.common.Constants;
import com.bravino.code.entity.OrderGetPosOrderLEntity;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.mvp.activity.ContentActivity;
import com.bravino.code.mvp.base.BaseFragment;
import com.bravino.code.mvp.base.BasePresenter;
import com.bravino.code.mvp.base.BaseView;
import com.bravino.code.mvp.bleprint.Global;
import com.bravino.code.mvp.bleprint.WorkService;
import com.bravino.code.mvp.new_activity.PrinterActivity;
import com.bravino.code.util.DataUtils;
import com.bravino.code.util.Tools;
import com.bravino.code.view.CustomGreyRefreshHeader;
import com.bravino.code.view.LoadingDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.util.HashMap;

/**
 * A plain BasePresenter is used, so all loading and printing logic lives in this fragment.
 */
public class OrderDetailFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {

    Unbinder unbinder;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.textview_title_success)
    TextView textview_title_success;
    @BindView(R.id.textview_title_fail)
    TextView textview_title_fail;
    @BindView(R.id.topicon)
    ImageView topicon;

    /**
     * Log tag used by the Log.e calls in initData and upDateUI.
     */
    public static final String TAG = "OrderDetailFragment";
    @BindView(R.id.tv_real_money_number)
    TextView tvRealMoneyNumber;
    @BindView(R.id.tv_real_money_tuikuan)
    TextView tvRealMoneyTuikuan;
    @BindView(R.id.btn_tuikuan)
    Button btnTuikuan;
    @BindView(R.id.scrollView_success)
    NestedScrollView scrollView_success;
    @BindView(R.id.scrollView_tuikuan)
    NestedScrollView scrollView_tuikuan;
    @BindView(R.id.iv_succes)
    ImageView imageView;
    @BindView(R.id.tv_dingdanjiner)
    TextView tvDingdanjiner;
    @BindView(R.id.tv_shishouiner)
    TextView tvShishouiner;
    @BindView(R.id.tv_shangjiayouhui)
    TextView tvShangjiayouhui;
    @BindView(R.id.tv_shangjiayouhui_act)
    TextView tvGuanfangyouhui;
    @BindView(R.id.tv_shoukuanmendian)
    TextView tvShoukuanmendian;
    @BindView(R.id.tv_shouyinyuan)
    TextView tvShouyinyuan;
    @BindView(R.id.tv_fukuanshijian)
    TextView tvFukuanshijian;
    @BindView(R.id.tv_shoukuanfangshi)
    TextView tvShoukuanfangshi;
    @BindView(R.id.tv_dingdanhao)
    TextView tvDingdanhao;
    @BindView(R.id.rl10)
    RelativeLayout rl10;//退款金额
    @BindView(R.id.tv_tuikuanjiner_tuikuan)
    TextView tvTuikuanjinerTuikuan;
    @BindView(R.id.tv_tuikuanpaytype_tuikuan)
    TextView tvTuikuanpaytypeTuikuan;
    @BindView(R.id.tv_dingdanjiner_tuikuan)
    TextView tvDingdanjinerTuikuan;
    @BindView(R.id.tv_shishouiner_tuikuan)
    TextView tvShishouinerTuikuan;
    @BindView(R.id.tv_shangjiayouhui_tuikuan)
    TextView tvShangjiayouhuiTuikuan;
    @BindView(R.id.tv_guanfangyouhui_tuikuan)
    TextView tvGuanfangyouhuiTuikuan;
    @BindView(R.id.tv_shoukuanmendian_tuikuan)
    TextView tvShoukuanmendianTuikuan;
    @BindView(R.id.tv_shouyinyuan_tuikuan)
    TextView tvShouyinyuanTuikuan;
    @BindView(R.id.tv_fukuanshijian_tuikuan)
    TextView tvFukuanshijianTuikuan;
    @BindView(R.id.tv_shoukuanfangshi_tuikuan)
    TextView tvShoukuanfangshiTuikuan;
    @BindView(R.id.tv_dingdanhao_tuikuan)
    TextView tvDingdanhaoTuikuan;
    @BindView(R.id.tv_shishougfangshi_tuikuan)
    TextView tvTuikuanTimeTuikuan;//退款时间
    @BindView(R.id.bz)
    TextView bz;//备注
    @BindView(R.id.btn_printer)
    Button btnPrinter;
    @BindView(R.id.btn_printer_failed_tuikuan)
    Button btnPrinterFailedTuikuan;
    @BindView(R.id.rl_dingdanjiner)
    RelativeLayout rlDingdanjiner;
    @BindView(R.id.rl_shangjiayouhui)
    RelativeLayout rlShangjiayouhui;
    /**
     * Pull-to-refresh container; initData sets its header and the listener that re-requests the
     * order.
     */
    @BindView(R.id.simpleMaterialHeader)
    SmartRefreshLayout refreshLayout;
    /**
     * The order row on screen: set by newInstance, restored from the arguments in onCreateView,
     * and replaced by upDateUI after each successful request.
     */
    private OrderGetPosOrderLEntity.DataBean.ListBean mlistBean;
    /**
     * The string fields from here to ordernote are copies of the bean's values, kept so printText
     * can build a receipt without reading the bean.
     */
    private String paytype;
    /**
     * True selects the paid layout (scrollView_success); false selects the refund/unpaid layout
     * (scrollView_tuikuan). Both initData and upDateUI branch on it.
     */
    private boolean isSuccessOrderDetail;
    /**
     * A new LoadingDialog is made by each showDialog call and closed in both callbacks of
     * refreshOderState.
     */
    LoadingDialog ld;

    /**
     * Makes onBackPressed act only on the first back press; after that it returns false.
     */
    private boolean hadIntercept;//是否拦截过Back事件，
    /**
     * Filled from getOrdermoney, not getRealpay, and printed as the transaction amount.
     */
    private String realpay;
    private String paytime;
    private String paystate;
    private String useraccount;
    private String siteusername;
    private String orderid;
    private String refund;
    private String refundtime;
    private String ordernote;
    /**
     * The print confirmation dialog; toDialogActivity builds a new one on every tap of a print
     * button.
     */
    Dialog dialog;
    String payMethod = "对账单";

    /**
     * The bean and the flag are set on the fields and also kept in the arguments bundle.
     */
    public static OrderDetailFragment newInstance(OrderGetPosOrderLEntity.DataBean.ListBean listBean, boolean isSuccessOrderDetail) {
        Bundle args = new Bundle();
        OrderDetailFragment fragment = new OrderDetailFragment();
        fragment.mlistBean = listBean;
        fragment.isSuccessOrderDetail = isSuccessOrderDetail;
        // The bean and flag also go into the arguments because a recreated fragment loses its
        // fields; onCreateView reads them back under these same keys.
        args.putSerializable("listBean", listBean);
        args.putBoolean("isSuccessOrderDetail", isSuccessOrderDetail);
        fragment.setArguments(args);
        return fragment;
    }
    public void showDialog() {
        // Each call replaces ld, so the close calls in refreshOderState reach the dialog opened by
        // the most recent request.
        ld = new LoadingDialog(context, "加载中...");
        ld.show();
    }
    @Override
    public boolean onBackPressed() {
        // A second press returns false, so the back press is not consumed here.
        if (hadIntercept)
            return false;
        // The first press closes the screen with the exit animation, then the flag is set and true
        // reports the press as handled.
        finishAndAnimExit();
        hadIntercept = true;
        return true;
    }

    @Override
    public void initUI() {
        tvTitle.setText("订单详情");
        // Only one of the two scroll views is made visible here; nothing in this class shows the
        // other.
        if (isSuccessOrderDetail) {
            scrollView_success.setVisibility(View.VISIBLE);
        } else {
            scrollView_tuikuan.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {
        refreshLayout.setRefreshHeader(new CustomGreyRefreshHeader(getContext()));

        // A true "tag" extra means the caller tapped a list row and the bean already holds the
        // data. Otherwise the order is fetched by the "orderid" extra.
        boolean isListrefrsh = getIntent().getBooleanExtra("tag", false);
        if (isListrefrsh) {//直接所点条目中获取数据
            if (isSuccessOrderDetail) {
                // Skips filling when the views are not bound.
                if (tvRealMoneyNumber != null) {
                    if (mlistBean.getPaytype().equals("微信")) {
                        imageView.setImageResource(R.drawable.pay_state_succes);
                    }
                    // The large amount is order money minus the seller discount, using BigDecimal
                    // so decimal strings subtract exactly: "100.00" minus "5.50" gives "94.50". A
                    // null or non-numeric string makes the BigDecimal constructor throw.
                    tvRealMoneyNumber.setText((new BigDecimal(mlistBean.getOrdermoney()).subtract(new BigDecimal(mlistBean.getSelleryouhui()))).toString());
                    Log.e(TAG, "initData: "+mlistBean.getYouhui());
                    tvDingdanjiner.setText(mlistBean.getOrdermoney());
                    tvShishouiner.setText((new BigDecimal(mlistBean.getOrdermoney()).subtract(new BigDecimal(mlistBean.getSelleryouhui()))).toString());
                    tvShangjiayouhui.setText(mlistBean.getSelleryouhui());
                    tvGuanfangyouhui.setText(mlistBean.getYouhui());
                    tvShoukuanmendian.setText(mlistBean.getShopname());
                    tvShouyinyuan.setText(mlistBean.getSiteusername());
                    tvFukuanshijian.setText(mlistBean.getPaytime());
                    tvShoukuanfangshi.setText(mlistBean.getPaytype());
                    tvDingdanhao.setText(mlistBean.getOrderid());
                    String ordernote = mlistBean.getOrdernote();
                    // An empty note and the literal text "null" both show as a blank note.
                    if (TextUtils.isEmpty(ordernote)) {
                        bz.setText("");
                    } else {
                        if (ordernote.equals("null")) {
                            bz.setText("");
                        } else {
                            bz.setText("" + ordernote);
                        }
                    }
                    textview_title_success.setText(mlistBean.getPaystate());
                    paytype = mlistBean.getPaytype();
                    // For these three pay types the refund button is hidden and the print button
                    // gets the btn_innormal background with white text.
                    if ("刷卡".equals(paytype) || "现金".equals(paytype) || "其它".equals(paytype)) {//如果是实体码不能退款
                        btnTuikuan.setVisibility(View.GONE);
                        btnPrinter.setBackground(context.getResources().getDrawable(R.drawable.btn_innormal));
                        btnPrinter.setTextColor(context.getResources().getColor(R.color.white));
                    }
                    // Copies for printText; realpay takes the order money.
                    realpay = mlistBean.getOrdermoney();
                    paytime = mlistBean.getPaytime();
                    paystate = mlistBean.getPaystate();
                    useraccount = mlistBean.getUseraccount();
                    siteusername = mlistBean.getSiteusername();
                    orderid = mlistBean.getOrderid();
                    refund = mlistBean.getRefund();
                    refundtime = mlistBean.getRefundtime();
                    // this. is needed because the local ordernote declared above shadows the
                    // field.
                    this.ordernote = mlistBean.getOrdernote();
                }
            } else {
                if (tvRealMoneyTuikuan != null) {
                    // This local shadows the paystate field; the field is set further down through
                    // this.paystate.
                    String paystate = mlistBean.getPaystate();
                    Log.e(TAG, "initUI: ---" + paystate);
                    // For the unpaid state the header shows the order money and the refund,
                    // order-amount and seller-discount rows are hidden. Any other state shows the
                    // refund amount with the success icon.
                    if (paystate.equals("未支付")) {
                        topicon.setBackgroundResource(R.drawable.pay_state_failed);
                        tvRealMoneyTuikuan.setText(mlistBean.getOrdermoney());
                        rl10.setVisibility(View.GONE);
                        rlDingdanjiner.setVisibility(View.GONE);
                        rlShangjiayouhui.setVisibility(View.GONE);
                    } else {
                        tvRealMoneyTuikuan.setText(mlistBean.getRefund());
                        topicon.setBackgroundResource(R.drawable.pay_state_succes);
                    }
                    tvTuikuanjinerTuikuan.setText(mlistBean.getRefund());
                    tvTuikuanpaytypeTuikuan.setText(mlistBean.getPaystate());
                    tvDingdanjinerTuikuan.setText(mlistBean.getOrdermoney());
                    // Unlike the paid layout, the received-amount row here shows getRealpay
                    // directly rather than a computed difference.
                    tvShishouinerTuikuan.setText(mlistBean.getRealpay());
                    tvShangjiayouhuiTuikuan.setText(mlistBean.getSelleryouhui());
                    tvGuanfangyouhuiTuikuan.setText(mlistBean.getYouhui());
                    tvShoukuanmendianTuikuan.setText(mlistBean.getShopname());
                    tvShouyinyuanTuikuan.setText(mlistBean.getSiteusername());
                    tvFukuanshijianTuikuan.setText(mlistBean.getPaytime());
                    tvTuikuanTimeTuikuan.setText(mlistBean.getRefundtime());
                    tvShoukuanfangshiTuikuan.setText(mlistBean.getPaytype());
                    tvDingdanhaoTuikuan.setText(mlistBean.getOrderid());
                    textview_title_fail.setText(mlistBean.getPaystate());
                    ordernote = mlistBean.getOrdernote();
                    if (TextUtils.isEmpty(ordernote)) {
                        bz.setText("");
                    } else {
                        if (ordernote.equals("null")) {
                            bz.setText("");
                        } else {
                            bz.setText("" + ordernote);
                        }
                    }
                    paytype = mlistBean.getPaytype();
                    realpay = mlistBean.getOrdermoney();
                    paytime = mlistBean.getPaytime();
                    this.paystate = mlistBean.getPaystate();
                    useraccount = mlistBean.getUseraccount();
                    siteusername = mlistBean.getSiteusername();
                    orderid = mlistBean.getOrderid();
                    refund = mlistBean.getRefund();
                    refundtime = mlistBean.getRefundtime();
                }
            }
        } else {//从刷新功能中获取数据
            // The local orderid shadows the field and is only passed to the request; the field is
            // filled later by upDateUI.
            String orderid = getIntent().getStringExtra("orderid");
            refreshOderState(orderid);
        }

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // When the screen opened through the "orderid" extra, mlistBean is set only by
                // the first successful response, so until then the extra supplies the id.
                refreshOderState(mlistBean != null ? mlistBean.getOrderid() : getIntent().getStringExtra("orderid"));
                // The refresh header closes at once while the request is still running; the
                // LoadingDialog covers the wait.
                refreshlayout.finishRefresh();//传入false表示刷新失败
            }
        });
    }

    public void getOderDetailByOderID(){

    }

    @Override
    public int getRootViewId() {
        // Layout that holds both scroll views and every view bound above.
        return R.layout.fragment_order_detail;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        // The arguments are read only when mlistBean is still null. That happens after the
        // fragment is recreated; a fragment built by newInstance already has its fields set.
        if (mlistBean == null && args != null && args.containsKey("listBean")) {
            mlistBean = (OrderGetPosOrderLEntity.DataBean.ListBean) args.getSerializable("listBean");
            isSuccessOrderDetail = args.getBoolean("isSuccessOrderDetail");
        }
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the view returned by the base class, so @BindView fields stay null until
        // then.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        // The presenter gets the application from getApp().
        return new BasePresenter<>(getApp());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super drops the view references, so they do not outlive the destroyed
        // view.
        unbinder.unbind();
    }

    @OnClick({R.id.btn_back, R.id.btn_printer, R.id.btn_printer_failed_tuikuan, R.id.btn_tuikuan})
    public void onViewClicked(View view) {
        // Both print buttons open the same confirmation dialog. The refund button passes the
        // current bean to ContentActivity, sets NUMBERINPUT_FRAGMENT as the fragment key, and then
        // closes this screen.
        switch (view.getId()) {
            case R.id.btn_back:
                finishAndAnimExit();
                break;
            case R.id.btn_printer:
                toDialogActivity();
                break;
            case R.id.btn_printer_failed_tuikuan:
                toDialogActivity();
                break;
            case R.id.btn_tuikuan:
                Intent intent = new Intent(context, ContentActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("ORDERGETPOSORDERLENTITY_list", mlistBean);
                intent.putExtras(bundle);

                intent.putExtra("key_fragment", Constants.NUMBERINPUT_FRAGMENT);
                startActivity(intent);
                // This screen is finished after the refund screen is started, so going back from
                // the refund screen does not return here.
                finish();
                break;
        }
    }

    public void onViewClicked() {
    }

    private void replayOrderfregment() {
        // Opens ContentActivity with ORDER_RECORD_FRAGMENT as the fragment key.
        Intent intent = new Intent(context, ContentActivity.class);
        intent.putExtra("key_fragment", Constants.ORDER_RECORD_FRAGMENT);
        startActivity(intent);

    }

    private void finishAndAnimExit() {
        // overridePendingTransition runs right after finish so the closing uses these animations.
        // The cast requires context to be an Activity.
        finish();
        ((Activity) context).overridePendingTransition(R.anim.anim_exit, R.anim.from_left_toright);
    }

    private void toDialogActivity() {
        View layout = LayoutInflater.from(context).inflate(R.layout.print_dialog, null);
        dialog = new Dialog(context);
        // A ColorDrawable with color 0 is fully transparent, so only the inflated layout's own
        // drawing is seen.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // The no-title feature is requested before any content view is set, which Android requires
        // for requestWindowFeature.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // The dialog window is widened to the display width; the attributes are written back after
        // show.
        lp.width = display.getWidth();
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setContentView(layout);
        // These buttons come from the inflated print_dialog layout, so the ids must exist there.
        Button btn_cancle_schexiao = (Button) layout.findViewById(R.id.btn_cancle_schexiao);
        Button btn_ok_schexiao = (Button) layout.findViewById(R.id.btn_ok_schexiao);
        btn_cancle_schexiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss() releases the window; the next tap builds a fresh one anyway.
                dialog.dismiss();
            }
        });
        btn_ok_schexiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                App application = App.getApp();
                SharedPreferences sharedPreferences = application.getSharedPreferences("printpage", Context.MODE_PRIVATE);
                // PAGECOUNT defaults to 1 when unset. Each page calls printText once, so a stored
                // 2 prints the receipt twice, and 0 returns without printing.
                int intValue = sharedPreferences.getInt("PAGECOUNT", 1);
                if (intValue == 0) {
                    return;
                }
                for (int i = 0; i < intValue; i++) {
                    printText();
                }
            }
        });
    }

    /**
     * Prints only when the work thread reports a connection and the "connectble" preferences hold
     * ISOPEN as true. Otherwise it shows a toast and opens PrinterActivity with the commit button
     * hidden.
     */
    public void printText() {
        App application = App.getApp();
        SharedPreferences sharedPreferences = application.getSharedPreferences("connectble", Context.MODE_PRIVATE);
        boolean booleanValue = sharedPreferences.getBoolean("ISOPEN", false);
        if (WorkService.workThread.isConnected() && booleanValue) {
            // Fields that were never filled print as "null" through string concatenation. The
            // company name comes from Hawk under the "company" key.
            String object = "- - - - - - - - - - - - - - - -\n" +
                    "商户名称:" + Hawk.get("company") + '\n' +
                    "交易金额:" + realpay + '\n' +
                    "收款方式:" + paytype + '\n' +
                    "支付状态:" + paystate + '\n' +
                    "消费用户:" + useraccount + '\n' +
                    "支付时间:" + paytime + '\n' +
                    "收 银 员:" + siteusername + '\n' +
                    "订单编号:" + orderid + '\n' +
                    "退款金额:" + refund + '\n' +
                    "退款时间:" + refundtime + '\n' +
                    "打印时间:" + TimeUtils.getNowTimeString() + "\n\r\n\r\n\r\n\n";

            byte[] text = null;
            // These command bytes are sent in front of the receipt text in the same buffer.
            byte[] cmd = {0x1b, 0x40, 0x1c, 0x26, 0x1b, 0x39, 0x00};
            try {
                // The text is encoded as GBK, the same encoding given to the title command below;
                // if the encoding is unsupported, text stays null.
                text = object.getBytes("GBK");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // The work thread reads its arguments from bundles under fixed keys: intpara*,
            // strpara* and bytespara1.
            Bundle data = new Bundle();
            data.putInt("intpara1", 1);
            Bundle data2 = new Bundle();
            // The title command carries its text, its encoding name and three integer options
            // under these keys.
            data2.putString("strpara1", "订单凭据\r\n\r\n");
            data2.putString("strpara2", "GBK");
            data2.putInt("intpara1", 0);
            data2.putInt("intpara2", 1);
            data2.putInt("intpara3", 1);
            // set print format, then print the receipt title
            WorkService.workThread.handleCmd(Global.CMD_POS_SALIGN, data);
            WorkService.workThread.handleCmd(Global.CMD_POS_STEXTOUT, data2);
            // cmd and text are joined into one array; the write command below sends it from offset
            // 0 for its full length.
            byte[] sendData = DataUtils.byteArraysToBytes(new byte[][]{cmd, text});

            Bundle data1 = new Bundle();
            data1.putByteArray("bytespara1", sendData);
            data1.putInt("intpara1", 0);
            data1.putInt("intpara2", sendData.length);

            // send the raw receipt bytes to the printer
            WorkService.workThread.handleCmd(Global.CMD_WRITE, data1);
        } else {
            // Each page of a multi-page print reaches this branch separately, so it may open
            // PrinterActivity more than once.
            Toast.makeText(context, Global.toast_notconnect, Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(context, PrinterActivity.class);
            intent.putExtra("hideCommitbutton", true);
            startActivity(intent);
        }
    }


    public void refreshOderState(final String orderid) {
        HashMap<String, String> map = new HashMap<>();
        // The request sends only the order id; RXRequest.getParams builds the final parameters
        // from this map and the context.
        map.put("orderid", orderid);

        // The loading dialog is opened before subscribing, and both callbacks close it.
        showDialog();
        (APIRetrofit.getAPIService().orderGetPosOrderL(RXRequest.getParams(map, getContext()))).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(entity -> {
            ld.close();
            // When Tools.isAvailable returns true for the reply, the reply is dropped without any
            // UI change.
            if (Tools.isAvailable(entity)) {
                return;
            }
            // Only success == 1 updates the screen; any other value leaves the current contents in
            // place.
            if (entity.getSuccess() == 1) {
                upDateUI(entity);
            }
        }, e -> {
            // Any request error closes the dialog and shows a network-error toast.
            ld.close();
            Toast.makeText(context, "网络异常", Toast.LENGTH_SHORT).show();
        });
    }
    /**
     * Fills the views and print fields from a fresh reply, using the same layout choice as
     * initData.
     */
    public void upDateUI(OrderGetPosOrderLEntity entity) {
        //更新界面
        mlistBean = entity.getData().get(0).getList().get(0);
        if (isSuccessOrderDetail) {
            if (tvRealMoneyNumber != null) {
                if (mlistBean.getPaytype().equals("微信")) {
                    imageView.setImageResource(R.drawable.pay_state_succes);
                }
                // In this path the large amount shows the order money as it is, while the
                // received-amount row below still subtracts the seller discount.
                tvRealMoneyNumber.setText(mlistBean.getOrdermoney());
                Log.e(TAG, "initData: "+mlistBean.getYouhui());
                tvDingdanjiner.setText(mlistBean.getOrdermoney());
                tvShishouiner.setText((new BigDecimal(mlistBean.getOrdermoney()).subtract(new BigDecimal(mlistBean.getSelleryouhui()))).toString());
                tvShangjiayouhui.setText(mlistBean.getSelleryouhui());
                tvGuanfangyouhui.setText(mlistBean.getYouhui());
                tvShoukuanmendian.setText(mlistBean.getShopname());
                tvShouyinyuan.setText(mlistBean.getSiteusername());
                tvFukuanshijian.setText(mlistBean.getPaytime());
                tvShoukuanfangshi.setText(mlistBean.getPaytype());
                tvDingdanhao.setText(mlistBean.getOrderid());
                String ordernote = mlistBean.getOrdernote();
                if (TextUtils.isEmpty(ordernote)) {
                    bz.setText("");
                } else {
                    if (ordernote.equals("null")) {
                        bz.setText("");
                    } else {
                        bz.setText("" + ordernote);
                    }
                }
                textview_title_success.setText(mlistBean.getPaystate());
                paytype = mlistBean.getPaytype();
                // The three pay types that hide the refund button and restyle the print button, as
                // in initData.
                if ("刷卡".equals(paytype) || "现金".equals(paytype) || "其它".equals(paytype)) {//如果是实体码不能退款
                    btnTuikuan.setVisibility(View.GONE);
                    btnPrinter.setBackground(context.getResources().getDrawable(R.drawable.btn_innormal));
                    btnPrinter.setTextColor(context.getResources().getColor(R.color.white));
                }
                realpay = mlistBean.getOrdermoney();
                paytime = mlistBean.getPaytime();
                paystate = mlistBean.getPaystate();
                useraccount = mlistBean.getUseraccount();
                siteusername = mlistBean.getSiteusername();
                orderid = mlistBean.getOrderid();
                refund = mlistBean.getRefund();
                refundtime = mlistBean.getRefundtime();
                // this. is needed because the local ordernote shadows the field.
                this.ordernote = mlistBean.getOrdernote();
            }
        } else {
            if (tvRealMoneyTuikuan != null) {
                // In this path the header icon is always pay_state_failed, whatever the pay type
                // or state.
                topicon.setBackgroundResource(R.drawable.pay_state_failed);
                if (mlistBean.getPaytype().equals("微信")) {
                    topicon.setBackgroundResource(R.drawable.pay_state_failed);
                }
                // Local copy that shadows the field; the field is updated through this.paystate
                // further down.
                String paystate = mlistBean.getPaystate();
                Log.e(TAG, "initUI: ---" + paystate);
                // An unpaid order shows the order money and hides three rows. Any other state
                // shows the refund amount, and the rows keep the visibility they had before.
                if (paystate.equals("未支付")) {
                    topicon.setBackgroundResource(R.drawable.pay_state_failed);
                    tvRealMoneyTuikuan.setText(mlistBean.getOrdermoney());
                    rl10.setVisibility(View.GONE);
                    rlDingdanjiner.setVisibility(View.GONE);
                    rlShangjiayouhui.setVisibility(View.GONE);
                } else {
                    tvRealMoneyTuikuan.setText(mlistBean.getRefund());
                }
                tvTuikuanjinerTuikuan.setText(mlistBean.getRefund());
                tvTuikuanpaytypeTuikuan.setText(mlistBean.getPaystate());
                tvDingdanjinerTuikuan.setText(mlistBean.getOrdermoney());
                tvShishouinerTuikuan.setText(mlistBean.getRealpay());
                tvShangjiayouhuiTuikuan.setText(mlistBean.getSelleryouhui());
                tvGuanfangyouhuiTuikuan.setText(mlistBean.getYouhui());
                tvShoukuanmendianTuikuan.setText(mlistBean.getShopname());
                tvShouyinyuanTuikuan.setText(mlistBean.getSiteusername());
                tvFukuanshijianTuikuan.setText(mlistBean.getPaytime());
                tvTuikuanTimeTuikuan.setText(mlistBean.getRefundtime());
                tvShoukuanfangshiTuikuan.setText(mlistBean.getPaytype());
                tvDingdanhaoTuikuan.setText(mlistBean.getOrderid());
                textview_title_fail.setText(mlistBean.getPaystate());
                ordernote = mlistBean.getOrdernote();
                if (TextUtils.isEmpty(ordernote)) {
                    bz.setText("");
                } else {
                    if (ordernote.equals("null")) {
                        bz.setText("");
                    } else {
                        bz.setText("" + ordernote);
                    }
                }
                paytype = mlistBean.getPaytype();
                realpay = mlistBean.getOrdermoney();
                paytime = mlistBean.getPaytime();
                this.paystate = mlistBean.getPaystate();
                useraccount = mlistBean.getUseraccount();
                siteusername = mlistBean.getSiteusername();
                orderid = mlistBean.getOrderid();
                refund = mlistBean.getRefund();
                refundtime = mlistBean.getRefundtime();
            }
        }

    }
}
