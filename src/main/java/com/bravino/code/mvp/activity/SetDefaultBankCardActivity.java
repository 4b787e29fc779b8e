/*
 * Shows a bank card passed in through the intent extra "date", lets the user request an SMS code,
 * and then submits the card, holder name, phone and code to make it the default card. initdate
 * fills the card, holder and phone views, writing the card number and phone in groups of four
 * characters. onViewClicked checks the fields, strips those spaces again and calls
 * postnetfordefulat. The get-code click, the handler and the SMS error handler share recLen and
 * the button's enabled state to run a 60-second countdown. The activity adds itself to AppManager
 * in onCreate and removes itself in onDestroy.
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
import com.bravino.code.entity.BankCardsEntity;
import com.bravino.code.entity.SendSmsCodeEntity;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.util.AppManager;
import com.bravino.code.util.ToastUtils;
import com.bravino.code.util.Tools;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class SetDefaultBankCardActivity extends AppCompatActivity {


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_card)
    TextView tvCard;
    @BindView(R.id.et_card)
    TextView etCard;
    @BindView(R.id.tv_card_use)
    TextView tvCardUse;
    @BindView(R.id.et_card_use)
    TextView etCardUse;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_phone)
    TextView etPhone;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_click_get_code)
    TextView tvClickGetCode;
    @BindView(R.id.tv_add_bank_card)
    TextView tvAddBankCard;
    /**
     * Seconds left in the SMS countdown. Each handler tick lowers it by one, and it goes back to
     * 60 when the countdown ends or the SMS request fails, so the next countdown starts full.
     */
    private int recLen = 60;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_default_bank_card);
        // Binding has to happen before initdate, which writes into the bound views; until then
        // they are all null.
        ButterKnife.bind(this);
        AppManager.getAppManager(getApplicationContext()).addActivity(this);

        initdate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending countdown tick so the handler never updates the button after the
        // activity is gone.
        handler.removeCallbacksAndMessages(null);
        AppManager.getAppManager(getApplicationContext()).removeActivity(this);
    }


    /**
     * Without the extra, the views keep the layout's text. With it, bankCardNo and mobile must be
     * non-null, since replaceAll is called on them directly.
     */
    private void initdate() {
        BankCardsEntity.DataBean serializableExtra =
                (BankCardsEntity.DataBean) this.getIntent().getSerializableExtra("date");
        if (serializableExtra != null) {
            //银行卡号、持卡人姓名、手机号
            String bankcard = serializableExtra.getBankCardNo();
            String bankuserame = serializableExtra.getBankUserName();
            String mobile = serializableExtra.getMobile();

            // Each run of four characters gets a space after it. A 16-digit card
            // "1234567812345678" becomes "1234 5678 1234 5678 " with a trailing space, and an
            // 11-digit phone "12345678901" becomes "1234 5678 901".
            String rex = "(.{4})";
            String formated = bankcard.replaceAll(rex,"$1 ");
            etCard.setText(formated);

            etCardUse.setText(bankuserame);

            String mobileformat = mobile.replaceAll(rex,"$1 ");
            etPhone.setText(mobileformat);

        }
    }

    /**
     * Back closes the screen; the other two views start the SMS flow or submit the form.
     */
    @OnClick({R.id.img_back, R.id.tv_click_get_code, R.id.tv_add_bank_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_click_get_code:
                // Queues the first countdown tick one second ahead; the handler then keeps
                // re-queuing itself until recLen reaches zero.
                Message message = handler.obtainMessage(1);
                handler.sendMessageDelayed(message, 1000);

                // The request goes out only while the button is still enabled. Disabling it right
                // after stops further requests until the countdown ends or an SMS failure enables
                // it again.
                if (tvClickGetCode.isEnabled()) {
                    postnetforMessage();
                }
                tvClickGetCode.setEnabled(false);
                break;
            case R.id.tv_add_bank_card:
                // These read the displayed text, so the card and phone still hold the spaces added
                // by initdate.
                String bankcard = etCard.getText().toString();
                String etcarduser = etCardUse.getText().toString();
                String etphone = etPhone.getText().toString();
                String codestr = etCode.getText().toString();

                // Checks run in field order and stop at the first empty one with its own toast, so
                // nothing is sent unless all four fields have text.
                if (TextUtils.isEmpty(bankcard)) {
                    ToastUtils.showToast(SetDefaultBankCardActivity.this, "银行卡号不能为空");
                    return;
                }

                if (TextUtils.isEmpty(etcarduser)) {
                    ToastUtils.showToast(SetDefaultBankCardActivity.this, "持卡人姓名不能为空");
                    return;
                }


                if (TextUtils.isEmpty(etphone)) {
                    ToastUtils.showToast(SetDefaultBankCardActivity.this, "手机号不能为空");
                    return;
                }

                if (TextUtils.isEmpty(codestr)) {
                    ToastUtils.showToast(SetDefaultBankCardActivity.this, "验证码不能为空");
                    return;
                }

                // Removes the grouping spaces, turning "1234 5678 1234 5678 " back into
                // "1234567812345678" before it is sent.
                String carnomormal = bankcard.replaceAll(" ","");
                String etphonenormal = etphone.replaceAll(" ","");

                postnetfordefulat(carnomormal, etcarduser, etphonenormal, codestr);
                break;
        }
    }

    /**
     * The request runs on the io scheduler and its result is handled on the main thread. A success
     * of 1 shows a toast and closes the screen. Any other value shows the server's message.
     * Network errors show a failure toast.
     */
    private void postnetfordefulat(String bankcard, String etcarduser, String etphone, String codestr) {
        // Keys are sent exactly as written here, spelling included, and RXRequest.getParams builds
        // the request from this map and the activity.
        HashMap<String, String> map = new HashMap<>();
        map.put("Bankcard", bankcard);
        map.put("bankuserame", etcarduser);
        map.put("mobile", etphone);
        map.put("authcode", codestr);
        APIRetrofit.getAPIService().AddBankCards(RXRequest.getParams(map, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AddBankCardsEntity>() {
                    @Override
                    public void accept(@NonNull AddBankCardsEntity entity) throws Exception {
                        if (Tools.isAvailable(entity)) {
                            return;
                        }
                        if (entity.getSuccess() == 1) {
                            ToastUtils.showToast(SetDefaultBankCardActivity.this, "设置默认银行卡成功");
                            finish();
                        } else {
                            // Concatenating with an empty string shows the text "null" instead of
                            // passing a null message to the toast.
                            ToastUtils.showToast(SetDefaultBankCardActivity.this, "" + entity.getErrMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        ToastUtils.showToast(SetDefaultBankCardActivity.this, "设置默认银行卡失败");
                    }
                });

    }

    /**
     * Asks the server to send an SMS code. The result comes back on the main thread and shows a
     * toast. A failed request also ends the countdown and enables the button again.
     */
    private void postnetforMessage() {
        HashMap<String, String> map = new HashMap<>();
        map.put("bizType", "02");
        APIRetrofit.getAPIService().SendSmsCode(RXRequest.getParams(map, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SendSmsCodeEntity>() {
                    @Override
                    public void accept(@NonNull SendSmsCodeEntity entity) throws Exception {
                        if (Tools.isAvailable(entity)) {
                            return;
                        }
                        if (entity.getSuccess() == 1) {
                            ToastUtils.showToast(SetDefaultBankCardActivity.this, "发送验证码成功");
                        } else {
                            ToastUtils.showToast(SetDefaultBankCardActivity.this, entity.getErrMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Cancels the queued tick so the countdown stops at once, and resets
                        // recLen so a later click starts again from 60.
                        handler.removeMessages(1);
                        recLen = 60;
                        tvClickGetCode.setEnabled(true);
                        tvClickGetCode.setText("重新获取");
                        ToastUtils.showToast(SetDefaultBankCardActivity.this, "发送验证码失败");
                    }
                });

    }

    /**
     * Created without a Looper, so it runs on the thread that builds the activity, the main
     * thread, which lets handleMessage change the button directly.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // The first tick shows "59s后重试". After the sixtieth tick recLen is 0, so the
                    // button is enabled, relabelled and recLen reset, and no further tick is
                    // queued.
                    recLen--;
                    tvClickGetCode.setText(recLen + "s后重试");
                    if (recLen > 0) {
                        Message message = handler.obtainMessage(1);
                        handler.sendMessageDelayed(message, 1000);
                    } else {
                        tvClickGetCode.setEnabled(true);
                        tvClickGetCode.setText("重新获取");
                        recLen = 60;
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

}
