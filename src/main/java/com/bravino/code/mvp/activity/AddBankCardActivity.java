/*
 * Collects a bank card number, holder name, phone and SMS code, and submits them to add a bank
 * card. On start it fetches draw info to prefill the holder name and a spaced phone number.
 * Tapping the code button asks for an SMS code and starts a 60-second countdown run by the
 * handler. The button stays disabled until the count reaches zero or the request fails with a
 * network error. Submitting checks the four fields in order, strips spaces from the card and
 * phone, and closes the screen once the server reports success.
 */
package com.bravino.code.mvp.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravino.code.R;
import com.bravino.code.entity.AddBankCardsEntity;
import com.bravino.code.entity.GetDrawInfoEntity;
import com.bravino.code.entity.SendSmsCodeEntity;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.util.AppManager;
import com.bravino.code.util.ContentWithSpaceEditText;
import com.bravino.code.util.LogUtils;
import com.bravino.code.util.ToastUtils;
import com.bravino.code.util.Tools;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * 添加银行卡界面
 */
public class AddBankCardActivity extends AppCompatActivity {


    @BindView(R.id.img_back)
    ImageView imgback;
    @BindView(R.id.et_card)
    ContentWithSpaceEditText etCard;//银行卡号
    @BindView(R.id.tv_card)
    TextView tvCard;
    @BindView(R.id.et_card_use)
    TextView etCardUse;
    @BindView(R.id.tv_card_use)
    TextView tvCardUse;
    @BindView(R.id.et_phone)
    TextView etPhone;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_click_get_code)
    TextView tvClickGetCode;//点击获取验证码
    @BindView(R.id.tv_add_bank_card)
    TextView tvAddBankCard;
    /**
     * Seconds left in the code countdown. The handler lowers it by one on each tick, and it goes
     * back to 60 when the countdown ends or the SMS request fails.
     */
    private int recLen = 60;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bank_card);
        ButterKnife.bind(this);
        // Registers with AppManager, and onDestroy removes it again.
        AppManager.getAppManager(getApplicationContext()).addActivity(this);
        initdate();
    }

    @Override
    protected void onDestroy() {
        // Removing queued messages stops the countdown from ticking against a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
        AppManager.getAppManager(getApplicationContext()).removeActivity(this);
    }

    /**
     * Only a successful answer with data changes the screen. A failed request is ignored and the
     * fields stay blank.
     */
    private void initdate() {
        HashMap<String, String> paramsmap = new HashMap<>();
        Observable<GetDrawInfoEntity> observable = APIRetrofit.getAPIService()
                .GetDrawInfo(RXRequest.getParams(paramsmap, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        observable.subscribe(getDrawInfoEntity -> {
            if (Tools.isAvailable(getDrawInfoEntity)) return;

            if (getDrawInfoEntity.getSuccess() == 1) {
                GetDrawInfoEntity.DataBean dataBean = getDrawInfoEntity.getData();
                if (dataBean != null) {
                    String bankPhone = dataBean.getMobile();
                    etCardUse.setText(dataBean.getBankUserName());
                    if (TextUtils.isEmpty(bankPhone)) {
                        etPhone.setText("");
                    } else {
                        // For example, "12345678901" becomes "1234 5678 901". The spaces are
                        // removed again before the form is submitted.
                        String s = bankPhone.replaceAll("(.{4})", "$1 ");//每四位添加一个空格
                        etPhone.setText(s);
                    }
                }
            } else {
                ToastUtils.showToast(AddBankCardActivity.this, "" + getDrawInfoEntity.getErrMsg());
            }
        }, throwable -> {

        });
    }

    @OnClick({R.id.img_back, R.id.tv_click_get_code, R.id.tv_add_bank_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();//finish 当前activity
                break;
            case R.id.tv_click_get_code://获取验证码
                // The first countdown tick is queued for one second later. The SMS request is sent
                // only while the button is enabled, and the button is then disabled until the
                // countdown ends.
                Message msg = handler.obtainMessage(1);
                handler.sendMessageDelayed(msg, 1000);
                if (tvClickGetCode.isEnabled()) {
                    postnetforMessage();
                }
                tvClickGetCode.setEnabled(false);
                break;
            case R.id.tv_add_bank_card:
                // The card number is trimmed before the empty check, so a field holding only
                // spaces counts as empty. The other fields are not trimmed.
                String card = etCard.getText().toString().trim();
                LogUtils.e("空格", card);
                String cardUse = etCardUse.getText().toString();
                String etPhones = etPhone.getText().toString();
                String Code = etCode.getText().toString();
                // Fields are checked in screen order, and the first empty one stops the submission
                // with its own toast.
                if (TextUtils.isEmpty(card)) {
                    ToastUtils.showToast(AddBankCardActivity.this, "银行卡号不能为空");
                    return;
                }
                if (TextUtils.isEmpty(cardUse)) {
                    ToastUtils.showToast(AddBankCardActivity.this, "持卡人姓名不能为空");
                    return;
                }
                if (TextUtils.isEmpty(etPhones)) {
                    ToastUtils.showToast(AddBankCardActivity.this, "手机号不能为空");
                    return;
                }
                if (TextUtils.isEmpty(Code)) {
                    ToastUtils.showToast(AddBankCardActivity.this, "验证码不能为空");
                    return;
                }
                // Spaces are stripped only after the checks, so the server receives values without
                // spaces.
                String newphone = etPhones.replaceAll(" ", "");//去掉空格
                card = card.replaceAll(" ", "");//去掉空格
                PostNetforAddBankCard(card, cardUse, newphone, Code);
                break;
        }
    }

    /**
     * Sends the four values under the server's key names. Success toasts and closes the screen, a
     * server error shows its message, and a network failure shows a retry hint.
     */
    private void PostNetforAddBankCard(String card, String name, String etPhone, String authCode) {
        HashMap<String, String> paramsmap = new HashMap<>();
        paramsmap.put("Bankcard", card);//银行卡号
        paramsmap.put("bankuserame", name);//银行卡用户名
        paramsmap.put("mobile", etPhone);//银行卡绑定手机号
        paramsmap.put("authcode", authCode);//验证码
        Observable<AddBankCardsEntity> observable = APIRetrofit.getAPIService()
                .AddBankCards(RXRequest.getParams(paramsmap, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        observable.subscribe(addBankCardsEntity -> {
            if (Tools.isAvailable(addBankCardsEntity)) return;

            if (addBankCardsEntity.getSuccess() == 1) {
                ToastUtils.showToast(AddBankCardActivity.this, "添加银行卡成功");
                finish();
            } else {
                ToastUtils.showToast(AddBankCardActivity.this, "" + addBankCardsEntity.getErrMsg());
            }
        }, throwable -> {
            ToastUtils.showToast(AddBankCardActivity.this, "添加银行卡失败，请稍后重试");
        });
    }

    /**
     * Handles one tick per second under message code 1. For example, tick 1 shows "59s…", and tick
     * 60 brings recLen to 0, enables the button again and resets recLen to 60 for the next
     * request.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                recLen--;
                tvClickGetCode.setText(recLen + "s" + "后重试");
                if (recLen > 0) {
                    Message message = handler.obtainMessage(1);
                    handler.sendMessageDelayed(message, 1000);
                } else {
                    tvClickGetCode.setEnabled(true);//倒计时结束，验证码可点击
                    tvClickGetCode.setText("重新获取");
                    recLen = 60;
                }

            }
            super.handleMessage(msg);
        }
    };

    /**
     * Asks for the SMS code with a fixed bizType. A failure reported by the server only shows a
     * toast and leaves the countdown running, while a network failure cancels it.
     */
    private void postnetforMessage() {//请求添加银行卡的验证码
        HashMap<String, String> paramsmap = new HashMap<>();
        paramsmap.put("bizType", "02"); //短信业务类型
        Observable<SendSmsCodeEntity> observable = APIRetrofit.getAPIService()
                .SendSmsCode(RXRequest.getParams(paramsmap, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        observable.subscribe(sendSmsCodeEntity -> {
            if (Tools.isAvailable(sendSmsCodeEntity)) return;

            if (sendSmsCodeEntity.getSuccess() == 1) {
                ToastUtils.showToast(AddBankCardActivity.this, "发送验证码成功");
            } else {
                ToastUtils.showToast(AddBankCardActivity.this, sendSmsCodeEntity.getErrMsg());
            }
        }, throwable -> {
            ToastUtils.showToast(AddBankCardActivity.this, "获取验证码失败，请稍后重试");
            // Dropping the pending tick and resetting recLen lets the user ask again at once.
            handler.removeMessages(1);
            recLen = 60;
            tvClickGetCode.setEnabled(true);
            tvClickGetCode.setText("重新获取");
        });
    }
}
