/*
 * Shows a payment QR code for the amount held by the hosting ContentActivity, then polls the
 * server until the payment succeeds, fails or times out. initData picks one of three presenter
 * requests from the FromOrderID intent extra and the activity's getmPeriods value.
 * onGetMakeQrCodePay loads the returned QR image with Glide, stores the order id and starts
 * payState. payState asks again 2 seconds after each reply that is not a success, and stops
 * through endWaiting once looperTime has passed since startDate or a request fails. On success it
 * fetches the order detail and prints a receipt through WorkService.workThread, or opens
 * PrinterActivity when no printer is ready; onBackPressed sets looperTime to 0, which ends polling
 * at the next reply and makes endWaiting silent.
 */
package com.bravino.code.mvp.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.utils.TimeUtils;
import com.bumptech.glide.Glide;
import com.orhanobut.hawk.Hawk;
import com.bravino.code.App;
import com.bravino.code.MainActivity;
import com.bravino.code.R;
import com.bravino.code.entity.MakeQrCodePayEntity;
import com.bravino.code.entity.OrderGetPosOrderLEntity;
import com.bravino.code.entity.PayStateEntity;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.http.ServerSetting;
import com.bravino.code.mvp.activity.ContentActivity;
import com.bravino.code.mvp.base.BaseFragment;
import com.bravino.code.mvp.bleprint.Global;
import com.bravino.code.mvp.bleprint.WorkService;
import com.bravino.code.mvp.new_activity.PrinterActivity;
import com.bravino.code.mvp.presenter.MakeQrCodePayPresenter;
import com.bravino.code.mvp.view.IMakeQrCodePayView;
import com.bravino.code.util.DataUtils;
import com.bravino.code.util.LogUtils;
import com.bravino.code.util.ToastUtils;
import com.bravino.code.util.Tools;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 扫二维码  收款
 */
public class MakeQrCodePayFragment extends BaseFragment<IMakeQrCodePayView, MakeQrCodePayPresenter> implements IMakeQrCodePayView {
    Unbinder unbinder;
    ImageView btnBack;
    LinearLayout llBack;
    TextView tvTitle;
    TextView tvOk;
    TextView tvMakeqrcodeRealmoney;
    ImageView ivMakeqrcodeFukuanma;
    ImageView imageView8;
    public final static String TAG = "MakeQrCodePayFragment";
    /**
     * Set when the fragment object is created, not when the QR code arrives, so the polling window
     * in payState counts from construction.
     */
    Date startDate = new Date(System.currentTimeMillis());
    Date endDate;
    private String realMoney;
    /**
     * Filled by onGetMakeQrCodePay; printText prints this field as the order number, not the id
     * passed down through payState.
     */
    private String orderid = null;
    TextView tvUserName;
    /**
     * Set on the first back press so that later presses are no longer consumed; see onBackPressed.
     */
    private boolean hadIntercept;
    /**
     * 轮询时间两分钟
     */
    private long looperTime = 2 * 60 * 1000;

    /**
     * The arguments bundle is empty; all inputs come from the host activity and its intent in
     * initData.
     */
    public static MakeQrCodePayFragment newInstance() {
        Bundle args = new Bundle();
        MakeQrCodePayFragment fragment = new MakeQrCodePayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        // The host must be a ContentActivity; any other activity throws ClassCastException here.
        ContentActivity activity = (ContentActivity) getActivity();
        // realMoney is read from the activity only when the views are bound; otherwise it stays
        // null and null is passed to the presenter below.
        if (null != tvTitle) {
            tvTitle.setText(getResources().getString(R.string.scan_shoukuan));
            realMoney = activity.getRealMoney();
            tvMakeqrcodeRealmoney.setText(realMoney);
            tvUserName.setText("收款员: " + Hawk.get("siteusername"));
        }
        // A non-empty FromOrderID extra takes priority over periods: getMakeQrCodePayHuiYuan gets
        // that id, and imageView8 keeps its layout image because this branch never sets it.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("FromOrderID"))) {
            getPresenter().getMakeQrCodePayHuiYuan(getActivity(), realMoney, activity.getBeizhu(), getIntent().getStringExtra("FromOrderID"));
        } else {
            Log.e(TAG, activity.getBeizhu() + "--initData: --" + activity.getmPeriods());
            // An empty getmPeriods value selects the plain request; a non-empty one is passed to
            // getMakeQrCodePayFlowers, and each branch shows its own icon in imageView8.
            if (TextUtils.isEmpty(activity.getmPeriods())) {
                getPresenter().getMakeQrCodePay(getActivity(), realMoney, activity.getBeizhu());
                imageView8.setImageResource(R.drawable.img_make_zhifubaoweixin);
            } else {
                getPresenter().getMakeQrCodePayFlowers(getActivity(), realMoney, activity.getmPeriods(), activity.getBeizhu());
                imageView8.setImageResource(R.drawable.ic_alpay_flowers);
            }
        }
    }

    @Override
    public MakeQrCodePayPresenter createPresenter() {
        return new MakeQrCodePayPresenter(getApp());
    }

    @Override
    public void initUI() {

    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_makeqrcodepay;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }


    /**
     * 获取二维码 结果
     */
    @Override
    public void onGetMakeQrCodePay(MakeQrCodePayEntity entity) {
        // The QR path goes through ServerSetting.address before Glide loads it; when the image
        // view is unbound the image is skipped, but polling still starts below.
        String qrcodeurl = entity.getData().getQrcode();
        if (ivMakeqrcodeFukuanma != null) {
            Glide.with(this).load(ServerSetting.address(qrcodeurl)).into(ivMakeqrcodeFukuanma);
        }
        orderid = entity.getData().getOrderid();
        // Polling starts only here, once per QR result; an empty order id makes payState return
        // without sending any request.
        payState(orderid);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds after BaseFragment inflates the view; the Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * 获取 支付完成的结果
     */
    final void payState(String orderId) {
        // With no order id there is nothing to poll, so neither a retry nor endWaiting happens.
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        // The order id is the only request parameter.
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        stringObjectHashMap.put("orderid", orderId);
        APIRetrofit.getAPIService().payState(RXRequest.getParams(stringObjectHashMap, getContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((PayStateEntity model) -> {
                    if (Tools.isAvailable(model)) return;
                    // A success value of 1 ends polling; any other value falls through to the
                    // timeout check and a delayed retry.
                    if (model.getSuccess() == 1) {
                        ToastUtils.showToast(App.getApp(), "收款成功!");
                        // 收款成功  就打印小条
                        getOrderDetailthanPrint(orderId);
                        // The detail request is only started above, and the fragment finishes
                        // right away, so printText runs later from that request's callback.
                        startActivity(new Intent(getContext(), MainActivity.class));
                        finish();
                    } else {
                        // Elapsed time is measured from startDate: 121000 ms exceeds the 120000 ms
                        // window and ends the wait, while 119000 ms schedules another try.
                        endDate = new Date(System.currentTimeMillis());
                        long time = endDate.getTime() - startDate.getTime();
                        LogUtils.e("轮询", "endDate.getTime()=" + endDate.getTime() + "startDate.getTime();" + startDate.getTime());
                        // After a back press looperTime is 0, so any positive elapsed time passes
                        // this check and endWaiting returns quietly.
                        if (time > looperTime) {
                            endWaiting();
                            return;
                        }
                        try {
                            // The task runs on the Timer's own thread, and every retry creates a
                            // new Timer. The task cancels its Timer so that thread ends once
                            // payState has been issued.
                            Timer timer = new Timer();
                            TimerTask task = new TimerTask() {
                                @Override
                                public void run() {
                                    timer.cancel();
                                    payState(orderId);
                                }
                            };
                            // The next poll starts 2000 ms after this reply, so each round takes 2
                            // s plus the request time.
                            timer.schedule(task, 2000);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, throwable -> {
                    // A failed request stops polling for good; errors are never retried.
                    LogUtils.e("轮询", String.valueOf(throwable.getMessage()));
                    endWaiting();
                });
    }

    /**
     * Ends the wait with the overtime notice and returns home, unless back was pressed
     * (looperTime 0), which ends it silently.
     */
    private void endWaiting() {
        // 0 is the back-pressed marker set by onBackPressed, and the fragment is already finishing
        // at that point.
        if (looperTime == 0) {
            return;
        }
        // Reached on timeout or on a request error: shows the overtime text and reopens
        // MainActivity.
        ToastUtils.showToast(App.getApp(), App.getApp().getString(R.string.text_pay_overtime));
        startActivity(new Intent(getContext(), MainActivity.class));
        finish();
    }


    /**
     * Wired to the back button by the view binding; it leaves looperTime unchanged, so a later
     * poll reply still runs the success and timeout paths.
     */
    public void onViewClicked() {
        finishAndAnimExit();
    }

    @Override
    public boolean onBackPressed() {
        // Zeroing looperTime first makes the next poll reply that is not a success end silently
        // through endWaiting.
        looperTime = 0;
        // The first press finishes with the exit animation and returns true; every later press
        // returns false, so the press is not consumed again.
        if (hadIntercept) {
            return false;
        }
        finishAndAnimExit();
        hadIntercept = true;
        return true;
    }

    /**
     * The context field must be an Activity for the cast below; the transition is set after finish
     * is called.
     */
    private void finishAndAnimExit() {
        finish();
        ((Activity) context).overridePendingTransition(R.anim.anim_exit, R.anim.from_left_toright);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind throws IllegalStateException when called a second time, so it must run exactly
        // once per bound view.
        unbinder.unbind();
    }

    /**
     * 通过 订单号 获取 订单详情 然后 拿数据去打印小条
     */
    private void getOrderDetailthanPrint(String orderID) {
        // Same request shape as payState: the order id is the only parameter.
        Map<String, Object> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("orderid", orderID);
        APIRetrofit.getAPIService().orderGetPosOrderL(RXRequest.getParams(stringStringHashMap, getContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((OrderGetPosOrderLEntity posOrderLEntity) -> {
                    // An empty data list shows the empty-order toast; a non-empty list prints only
                    // when success is 1 and otherwise shows nothing.
                    if (posOrderLEntity.getData().size() == 0) {
                        ToastUtils.showToast(getContext(), getResources().getString(R.string.text_dingdanis_empty));
                    } else if (posOrderLEntity.getSuccess() == 1) {
                        printText(posOrderLEntity);
                    }
                }, throwable -> {
                    ToastUtils.showToast(App.getApp(), String.valueOf(throwable.getMessage()));
                });
    }

    /**
     * 打印订单小条
     */
    public void printText(OrderGetPosOrderLEntity entity) {
        // Printing needs both the saved ISOPEN flag in the connectble preferences (default false)
        // and a connected work thread.
        boolean isOpen = App.getApp().getSharedPreferences("connectble", Context.MODE_PRIVATE).getBoolean("ISOPEN", false);
        if (WorkService.workThread.isConnected()&&isOpen) {
            // 1.商户名
            // 2.交易金额:
            // 3.收款方式
            // 4.支付状态
            // 5.消费用户
            // 6.支付时间
            // 7.收银员
            //8.订单编号
            //9.退款金额
            //10.退款时间
            //11.打印时间

            StringBuilder stringBuiler = new StringBuilder();
            // Every order field is read from the first list entry of the first data item, so both
            // lists must have at least one element.
            stringBuiler.append("- - - - - - - - - - - - - - - -\n")
                    .append("商户名称:").append(String.valueOf((Object) Hawk.get("company"))).append("\n")
                    .append("交易金额:").append(entity.getData().get(0).getList().get(0).getRealpay()).append("\n")
                    .append("收款方式:").append(entity.getData().get(0).getList().get(0).getPaytype()).append("\n")
                    .append("支付状态:").append(entity.getData().get(0).getList().get(0).getPaystate()).append("\n")
                    .append("消费用户:").append(entity.getData().get(0).getList().get(0).getUseraccount()).append("\n")
                    .append("支付时间:").append(entity.getData().get(0).getList().get(0).getPaytime()).append("\n")
                    .append("收 银 员:").append(entity.getData().get(0).getList().get(0).getSiteusername()).append("\n")
                    .append("订单编号:").append(orderid).append("\n")
                    .append("退款金额:").append(entity.getData().get(0).getList().get(0).getRefund()).append("\n")
                    .append("退款时间:").append(entity.getData().get(0).getList().get(0).getRefundtime()).append("\n")
                    .append("打印时间:").append(TimeUtils.getNowTimeString()).append("\n\r\n\r\n\r\n").append("\n");
            // These bytes are sent in front of the receipt text in the same write.
            byte[] buf = new byte[]{0x1b, 0x40, 0x1c, 0x26, 0x1b, 0x39, 0x00}; // 还原默认设置 中文

            byte[] text = null;
            try {
                // If GBK is unsupported, the exception is only logged and text stays null.
                text = stringBuiler.toString().getBytes("GBK");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // Commands reach the work thread in this order: CMD_POS_SALIGN, then the title through
            // CMD_POS_STEXTOUT with GBK, then the raw bytes through CMD_WRITE.
            Bundle data = new Bundle();
            data.putInt("intpara1", 1);
            Bundle title = new Bundle();
            title.putString("strpara1", "订单凭据\r\n\r\n");
            title.putString("strpara2", "GBK");
            title.putInt("intpara1", 0);
            title.putInt("intpara2", 1);
            title.putInt("intpara3", 1);
            WorkService.workThread.handleCmd(Global.CMD_POS_SALIGN, data);
            WorkService.workThread.handleCmd(Global.CMD_POS_STEXTOUT, title);


            // buf and text are combined into one array, and its full length is passed as intpara2
            // with intpara1 set to 0.
            byte[] send = DataUtils.byteArraysToBytes(new byte[][]{buf, text});
            Bundle data1 = new Bundle();
            data1.putByteArray("bytespara1", send);
            data1.putInt("intpara1", 0);
            data1.putInt("intpara2", send.length);
            WorkService.workThread.handleCmd(Global.CMD_WRITE, data1);
        } else {
            // Without a ready printer no receipt is printed; PrinterActivity opens with
            // hideCommitbutton set to true.
            Toast.makeText(context, Global.toast_notconnect, Toast.LENGTH_SHORT).show();
            Intent i = new Intent(context, PrinterActivity.class);
            i.putExtra("hideCommitbutton", true);
            startActivity(i);
        }
    }
}
