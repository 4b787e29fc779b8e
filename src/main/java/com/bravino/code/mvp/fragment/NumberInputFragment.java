/*
 * Lets the operator key in a refund amount for an order and submit it with a six-character
 * password. initData takes the order from the hosting ContentActivity, fills the summary labels
 * and pre-fills the amount with the paid value. Keypad clicks, wired by
 * NumberInputFragment_ViewBinding to onViewClicked, edit the amount text through writeNum,
 * writeClear and writeBackup. The confirm button opens a password dialog whose confirm action
 * calls toTuikuan, which sends the order id, amount and password to orderRefundM and opens
 * PayStateActivity on success. onDestroyView releases the bound views and the pending refund
 * subscription together.
 */
package com.bravino.code.mvp.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bravino.code.R;
import com.bravino.code.common.Constants;
import com.bravino.code.entity.OrderGetPosOrderLEntity;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.mvp.activity.ContentActivity;
import com.bravino.code.mvp.activity.PayStateActivity;
import com.bravino.code.mvp.base.BaseFragment;
import com.bravino.code.mvp.base.BasePresenter;
import com.bravino.code.mvp.base.BaseView;
import com.bravino.code.util.MyWatcher;
import com.bravino.code.util.ToastUtils;
import com.bravino.code.util.Tools;
import com.bravino.code.view.LastInputEditText;
import com.bravino.code.view.SecurityCodeView;
import com.zhy.autolayout.AutoLinearLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 退款金额输入界面
 */
public class NumberInputFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {

    /**
     * The view fields below are assigned by NumberInputFragment_ViewBinding and set back to null
     * when it unbinds, so they hold views only between onCreateView and onDestroyView.
     */
    ImageView btnBack;
    LinearLayout llBack;
    TextView tvTitle;
    TextView tvOk;
    //正在输入的金额
    LastInputEditText etInputNumber;
    TextView btnNum1;
    TextView btnNum2;
    TextView btnNum3;
    TextView btnNum4;
    TextView btnNum5;
    TextView btnNum6;
    TextView btnNum7;
    TextView btnNum8;
    TextView btnNum9;
    TextView btnNum0;
    TextView btnNumclear;
    TextView btnNumdeleteOne;
    Button togoMemberNumberInput;
    Unbinder unbinder;
    Dialog dialog;
    SecurityCodeView securityCodeView;
    TextView tvMoneyDescription;//描述
    TextView tvInputInputShishoujiner;//实收金额
    TextView tvInputInputDigndanjiner;//订单金额
    TextView tvInputInputYouhuijiner;//优惠金额
    TextView tvInputInputPayMethod;//支付方式
    Unbinder unbinder1;
    AutoLinearLayout llTuikuanListinfo;

    /**
     * Order id of the most recent refund request, kept in a field so the success callback can pass
     * it on to PayStateActivity.
     */
    private String orderid;

    /**
     * Subscription of the refund call in flight; disposed in onDestroyView.
     */
    private Disposable refundDisposable;

    /**
     * Full order result taken from ContentActivity; when non-null it takes priority over
     * orderGetPosOrderLEntityListBean in both initData and toTuikuan.
     */
    private OrderGetPosOrderLEntity orderGetPosOrderLEntity;

    public NumberInputFragment() {
    }

    public static NumberInputFragment newInstance() {
        Bundle args = new Bundle();
        NumberInputFragment fragment = new NumberInputFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initUI() {

    }

    /**
     * Starts false and becomes true after the first back press, so the exit runs only once.
     */
    private boolean hadIntercept = false;

    //重写Fragment中的onBackPressed方法
    @Override
    public boolean onBackPressed() {
        // First call runs the exit and returns true; every later call returns false without doing
        // anything.
        if (hadIntercept) {
            return false;
        } else {

            finishAndAnimExit();
            hadIntercept = true;
            return true;
        }
    }

    /**
     * finish comes from BaseFragment; the transition override runs right after it and needs the
     * fragment's context to be an Activity, otherwise the cast throws ClassCastException.
     */
    private void finishAndAnimExit() {
        finish();
        ((Activity) context).overridePendingTransition(R.anim.anim_exit, R.anim.from_left_toright);
    }

    /**
     * Single order row handed over by ContentActivity, used only when orderGetPosOrderLEntity is
     * null.
     */
    private OrderGetPosOrderLEntity.DataBean.ListBean orderGetPosOrderLEntityListBean;

    @Override
    public void initData() {
        tvTitle.setText(getResources().getString(R.string.text_input_tuikuan));
        tvMoneyDescription.setText(getResources().getString(R.string.intput_refund));
        // MyWatcher built with -1 and 2 sees every change to the amount, including the setText
        // calls made by the keypad helpers.
        etInputNumber.addTextChangedListener(new MyWatcher(-1, 2));
        ContentActivity contentActivity = (ContentActivity) getActivity();
        orderGetPosOrderLEntity = contentActivity.getOrderGetPosOrderLEntity();
        orderGetPosOrderLEntityListBean = contentActivity.getOrderGetPosOrderLEntityListBean();
        if (orderGetPosOrderLEntity != null) {
            // Reads the first list item of the first data entry, so the response must hold at
            // least one of each or get throws IndexOutOfBoundsException.
            OrderGetPosOrderLEntity.DataBean.ListBean listBean = orderGetPosOrderLEntity.getData().get(0).getList().get(0);
            tvInputInputShishoujiner.setText(listBean.getRealpay());
            tvInputInputDigndanjiner.setText(listBean.getOrdermoney());
            tvInputInputYouhuijiner.setText(listBean.getYouhui());
            tvInputInputPayMethod.setText(listBean.getPaytype());
            // Pre-fills the amount with the realpay value, so an order whose realpay is 88.00
            // starts with 88.00 in the input.
            etInputNumber.setText(listBean.getRealpay());
        } else if (orderGetPosOrderLEntityListBean != null) {
            tvInputInputShishoujiner.setText(orderGetPosOrderLEntityListBean.getRealpay());
            tvInputInputDigndanjiner.setText(orderGetPosOrderLEntityListBean.getOrdermoney());
            tvInputInputYouhuijiner.setText(orderGetPosOrderLEntityListBean.getYouhui());
            tvInputInputPayMethod.setText(orderGetPosOrderLEntityListBean.getPaytype());
            etInputNumber.setText(orderGetPosOrderLEntityListBean.getRealpay());
        }
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<>(getApp());
    }

    /**
     * Receives every click forwarded by NumberInputFragment_ViewBinding and switches on the view
     * ID; digits append, btnNumclear adds a decimal point and btnNumdeleteOne removes the last
     * character.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_input_number:
                // Tapping the amount field itself makes it enabled and focusable.
                etInputNumber.setEnabled(true);
                etInputNumber.setFocusable(true);
                break;
            case R.id.ll_back:
                finishAndAnimExit();
                break;
            case R.id.btnNum1://输入1
                writeNum(1);
                break;
            case R.id.btnNum2://输入2
                writeNum(2);
                break;
            case R.id.btnNum3://输入3
                writeNum(3);
                break;
            case R.id.btnNum4://输入4
                writeNum(4);
                break;
            case R.id.btnNum5://输入5
                writeNum(5);
                break;
            case R.id.btnNum6://输入6
                writeNum(6);
                break;
            case R.id.btnNum7://输入7
                writeNum(7);
                break;
            case R.id.btnNum8://输入8
                writeNum(8);
                break;
            case R.id.btnNum9://输入9
                writeNum(9);
                break;
            case R.id.btnNum0://输入0
                writeNum(0);
                break;
            case R.id.btnNumclear:
                writeClear();
                break;
            case R.id.btnNumdeleteOne:
                writeBackup();
                break;
            case R.id.togo_member_number_input:
                //弹出输入密码的对话框
                toDialogActivity();

                break;
        }
    }

    /**
     * 点击退款弹出输入密码对话框
     */
    private void toDialogActivity() {
        // Builds a new Dialog on every call and stores it in dialog, replacing any earlier
        // reference; securityCodeView is likewise re-read from the new layout.
        final View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_tuikuan, null);
        dialog = new Dialog(context);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
        // After show, the window is stretched to the full width of the default display and then
        // given the inflated content view.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        final WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = display.getWidth();
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setContentView(dialogView);
        // Keeps the soft keyboard open while the dialog is shown so the code can be typed straight
        // away.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        final TextView tvConfirm = (TextView) dialogView.findViewById(R.id.tv_confirm);
        final TextView tvCancle = (TextView) dialogView.findViewById(R.id.tv_cancel);
        securityCodeView = (SecurityCodeView) dialogView.findViewById(R.id.scv_edittext);
        tvCancle.setOnClickListener(view -> dialog.dismiss());
        tvConfirm.setOnClickListener(view -> {
            // Accepts exactly six characters: a five-character entry shows the toast and keeps the
            // dialog open, while six close the dialog before the request starts.
            if (!TextUtils.isEmpty(securityCodeView.getEditContent()) && securityCodeView.getEditContent().length() == 6) {
                dialog.dismiss();
                toTuikuan(securityCodeView.getEditContent());

            } else {
                ToastUtils.showToast(getContext(), "请输入正确密码");
            }
        });



        securityCodeView.setInputCompleteListener(new SecurityCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
            }

            @Override
            public void deleteContent(boolean isDelete) {
            }
        });
    }

    /**
     * 执行退款
     */
    private void toTuikuan(String operatePass){
        // Holds orderId, remoney and operatePass, which RXRequest.getParams turns into the request
        // for orderRefundM.
        Map<String, Object> param = new HashMap<>();
        if (orderGetPosOrderLEntity != null) {//多了一层list，处理方式不同
         orderid = orderGetPosOrderLEntity.getData().get(0).getList().get(0).getOrderid();
            param.put("orderId", orderid);
            // An empty amount is sent as "0"; any other text is sent as typed, so "12." goes out
            // as "12.".
            if(TextUtils.isEmpty(etInputNumber.getText())) {
                param.put("remoney", "0");
            } else {
                param.put("remoney", etInputNumber.getText()+"");
            }
        } else if (orderGetPosOrderLEntityListBean != null) {
            orderid = orderGetPosOrderLEntityListBean.getOrderid();
            param.put("orderId", orderid);
            if(TextUtils.isEmpty(etInputNumber.getText())) {
                param.put("remoney", "0");
            } else {
                param.put("remoney", etInputNumber.getText()+"");
            }
        }
        // operatePass is added in every case, so if both order sources are null the request
        // carries only the password.
        param.put("operatePass", operatePass);

    // The call runs on the io scheduler and its result is delivered on the main thread, where the
    // toasts and startActivity run.
    refundDisposable = APIRetrofit.getAPIService().orderRefundM(RXRequest.getParams(param, context))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(orderRefundMEntity -> {
                // When Tools.isAvailable returns true the response is dropped with no message and
                // no navigation.
                if (Tools.isAvailable(orderRefundMEntity)) return;
                // success 1 opens PayStateActivity with the whole response, the TUIKUAN_TO_STATE
                // type, paystate true and the order id, then finishes this screen; any other value
                // shows the server's errMsg.
                if (orderRefundMEntity.getSuccess() == 1) {
                    Intent intent = new Intent(context, PayStateActivity.class);
                    Bundle orderRefundMEntityBundle = new Bundle();
                    orderRefundMEntityBundle.putSerializable("orderRefundMEntity", orderRefundMEntity);
                    intent.putExtras(orderRefundMEntityBundle);
                    intent.putExtra("goto_paystate_type", Constants.TUIKUAN_TO_STATE);
                    intent.putExtra("paystate", true);
                    intent.putExtra("orderid", orderid);
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtils.showToast(context, orderRefundMEntity.getErrMsg());
                }
            }, throwable -> {
                // Any error from the call shows only a generic refund-failed toast and leaves this
                // screen open.
                ToastUtils.showToast(context, "退款失败");

            });
    }

    /**
     * 在现有输入后追加小数点
     */
    private void writeClear() {
        // Appends the point only once and never to an empty amount: "" stays "", "12" becomes
        // "12.", "12.5" is unchanged.
        String money = etInputNumber.getText().toString();
        if (money.length() == 0) return;
        //只能输入小数点一次
        if (money.contains(".")) return;
        money += ".";
        etInputNumber.setText(money);
    }

    /**
     * 回退现有输入，点击回退按钮
     */
    private void writeBackup() {
        String money = etInputNumber.getText().toString();
        if (money.length() == 0) return;
        // Drops the last character: "12.5" becomes "12.", and a single character such as "7"
        // becomes empty.
        money = "" + (money.length() == 1 ? "" : money.substring(0, money.length() - 1));
        etInputNumber.setText(money);
    }

    /**
     * 输入数字，追加到现有输入的末尾
     */
    private void writeNum(int number) {
        String money = null;
        // Appends the digit as text, so "12." plus 5 gives "12.5"; -1 or any other value leaves
        // the text as it was but still calls setText.
        money = etInputNumber.getText().toString();
        switch (number) {
            case 1:
                money += 1;
                break;
            case 2:
                money += 2;
                break;
            case 3:
                money += 3;
                break;
            case 4:
                money += 4;
                break;
            case 5:
                money += 5;
                break;
            case 6:
                money += 6;
                break;
            case 7:
                money += 7;
                break;
            case 8:
                money += 8;
                break;
            case 9:
                money += 9;
                break;
            case 0:
                money += 0;
                break;
            case -1:

                break;
        }
        etInputNumber.setText(money);
    }

    @Override
    public int getRootViewId() {
        return R.layout.number_input_recharge_fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the views inside the root view that BaseFragment inflated and keeps the Unbinder
        // for onDestroyView.
        unbinder1 = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets every bound view field to null, so view access after this point throws
        // NullPointerException.
        unbinder1.unbind();
        // Disposing keeps a late refund result from reaching the subscribe callbacks after the
        // views are gone.
        if (refundDisposable != null) {
            refundDisposable.dispose();
        }
    }

}
