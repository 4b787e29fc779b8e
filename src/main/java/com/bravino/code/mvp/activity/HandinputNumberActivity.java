/*
 * Digit-keypad screen where a card code or an order number is typed and then looked up or
 * submitted. initUI reads the "type", "write_off_type" and "tag" intent extras, and onViewClicked
 * branches on them when the confirm button is pressed. The keypad buttons edit the EditText only
 * through writeNum, writeClear and writeBackup, and a TextWatcher resizes the text after every
 * change. Each lookup runs through APIRetrofit on the io scheduler and handles its result on the
 * main thread; a successful result usually opens a detail or result activity and finishes this
 * one.
 */
package com.bravino.code.mvp.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravino.code.R;
import com.bravino.code.common.Constants;
import com.bravino.code.entity.CardType;
import com.bravino.code.entity.KaQuanHeXiaoEntity;
import com.bravino.code.entity.KaQuanXiangQingEntity;
import com.bravino.code.entity.OrderGetPosOrderLEntity;
import com.bravino.code.entity.OtherCardEntity;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.mvp.new_entity.KouBeiTicktEntity;
import com.bravino.code.util.AppManager;
import com.bravino.code.util.ToastUtils;
import com.bravino.code.view.LoadingDialog;
import com.zhy.autolayout.AutoLinearLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.observers.BlockingBaseObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class HandinputNumberActivity extends AppCompatActivity {


    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.ll_tuikuan_listinfo)
    AutoLinearLayout llTuikuanListinfo;
    @BindView(R.id.cal_top_3_ll)
    AutoLinearLayout calTop3Ll;
    @BindView(R.id.btnNum1)
    Button btnNum1;
    @BindView(R.id.btnNum2)
    Button btnNum2;
    @BindView(R.id.btnNum3)
    Button btnNum3;
    @BindView(R.id.cal_top_2_ll)
    AutoLinearLayout calTop2Ll;
    @BindView(R.id.btnNum4)
    Button btnNum4;
    @BindView(R.id.btnNum5)
    Button btnNum5;
    @BindView(R.id.btnNum6)
    Button btnNum6;
    @BindView(R.id.cal_top_4_ll)
    AutoLinearLayout calTop4Ll;
    @BindView(R.id.btnNum7)
    Button btnNum7;
    @BindView(R.id.btnNum8)
    Button btnNum8;
    @BindView(R.id.btnNum9)
    Button btnNum9;
    @BindView(R.id.cal_top_5_ll)
    AutoLinearLayout calTop5Ll;
    @BindView(R.id.btnNumclear)
    Button btnNumclear;
    @BindView(R.id.btnNum0)
    Button btnNum0;
    @BindView(R.id.btnNumdeleteOne)
    Button btnNumdeleteOne;
    @BindView(R.id.cal_top_ll)
    AutoLinearLayout calTopLl;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.togo_member_number_input)
    Button togoMemberNumberInput;
    @BindView(R.id.tv_input_input_pay_method)
    TextView tvInputInputPayMethod;
    @BindView(R.id.et_input_number)
    EditText etInputNumber;
    @BindView(R.id.tv_input_input_digndanjiner)
    TextView tvInputInputDigndanjiner;
    @BindView(R.id.tv_input_input_youhuijiner)
    TextView tvInputInputYouhuijiner;
    @BindView(R.id.tv_input_input_shishoujiner)
    TextView tvInputInputShishoujiner;
    @BindView(R.id.tv_notify)
    TextView tvNotify;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_moneyDescription)
    TextView tvMoneyDescription;
    /**
     * Intent extra "type"; the value "123321" puts the screen in card-code mode and "123322" in
     * order-number mode, and both initUI and the confirm branch compare against these literals.
     */
    private String type;
    /**
     * Intent extra "write_off_type"; in card-code mode "0" opens a detail screen first, and any
     * other value asks for confirmation and writes off directly.
     */
    private String mWriteOffType = "";
    /**
     * Holds the "tag" intent extra, though the click handlers and toKaQuanDetail read the extra
     * from the intent again rather than from this field.
     */
    private String tag = "";
    /**
     * Loading dialog created by showDialog and closed in each branch of the write-off observer, so
     * the two must stay paired.
     */
    LoadingDialog ld;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_handinput_number);
        AppManager.getAppManager(getApplicationContext()).addActivity(this);
        // Binding has to happen before initUI, because initUI writes to the bound views.
        ButterKnife.bind(this);
        initUI();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the addActivity call in onCreate so the manager does not keep this finished
        // activity.
        AppManager.getAppManager(getApplicationContext()).removeActivity(this);
    }

    private void initUI() {
        // The extras are read once here and later decide which request confirming the input sends.
        type = getIntent().getStringExtra("type");
        mWriteOffType = getIntent().getStringExtra("write_off_type");
        tag = getIntent().getStringExtra("tag");
        // Only the two known type values change the header; any other value leaves the layout's
        // default title and no history link.
        if (type.equals("123321")) {
            tvTitle.setText("卡券核销");
            tvMoneyDescription.setText("请输入卡券码:");
            tvOk.setVisibility(View.VISIBLE);
            tvOk.setTextColor(getResources().getColor(R.color.common_blue_0090FF));
            tvOk.setText("核销记录");
            // The history link goes to the fragment host when the tag extra is "koubei" and closes
            // this screen; otherwise it opens the write-off history activity and this screen stays
            // below it.
            tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getIntent().getStringExtra("tag").equals("koubei")) {
                        Intent intent = new Intent(HandinputNumberActivity.this, ContentActivity.class);
                        intent.putExtra("key_fragment", Constants.KOUBEIHEXIAO);
                        HandinputNumberActivity.this.startActivity(intent);
                        finish();
                    }else{
                        HandinputNumberActivity.this.startActivity(new Intent(HandinputNumberActivity.this, HexiaoJiluActivity.class));
                    }
                }
            });
        } else if (type.equals("123322")) {
            tvTitle.setText("退款");
        }
        // 输入内容较长时缩小字号
        etInputNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including the setText calls made by the keypad methods.
                // At 13 or more characters the text is set to size 20, and below that it returns
                // to 36, so 12 digits show at 36 and 13 at 20.
                if (s.length() >= 13) {
                    etInputNumber.setTextSize(20f);
                } else {
                    etInputNumber.setTextSize(36f);
                }
            }
        });
    }

    @OnClick({R.id.btn_back, R.id.btnNum1, R.id.btnNum2, R.id.btnNum3, R.id.btnNum4, R.id.btnNum5, R.id.btnNum6, R.id.btnNum7, R.id.btnNum8, R.id.btnNum9, R.id.btnNumclear, R.id.btnNum0, R.id.btnNumdeleteOne,R.id.togo_member_number_input})
    public void onViewClicked(View view) {
        // One handler serves every keypad key, the back button and the confirm button; digit keys
        // pass their own value to writeNum.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btnNum1:
                writeNum(1);
                break;
            case R.id.btnNum2:
                writeNum(2);
                break;
            case R.id.btnNum3:
                writeNum(3);
                break;
            case R.id.btnNum4:
                writeNum(4);
                break;
            case R.id.btnNum5:
                writeNum(5);
                break;
            case R.id.btnNum6:
                writeNum(6);
                break;
            case R.id.btnNum7:
                writeNum(7);
                break;
            case R.id.btnNum8:
                writeNum(8);
                break;
            case R.id.btnNum9:
                writeNum(9);
                break;
            case R.id.btnNumclear:
                writeClear();
                break;
            case R.id.btnNum0:
                writeNum(0);
                break;
            case R.id.btnNumdeleteOne:
                writeBackup();
                break;
            case R.id.togo_member_number_input:
                // The submitted value is trimmed, but the keypad methods never add spaces, so the
                // trim only matters for text entered some other way.
                final String handinput = etInputNumber.getText().toString().trim();
                // An empty entry shows a prompt that matches the mode and returns; with an unknown
                // type it returns without a message.
                if (TextUtils.isEmpty(handinput)) {
                    if(type.equals("123321")){
                        ToastUtils.showToast(HandinputNumberActivity.this, "请输入卡券码");
                    }else if(type.equals("123322")){
                        ToastUtils.showToast(HandinputNumberActivity.this, "请输入订单号");
                    }
                    return;
                }
                if (type.equals("123321")) {
                        // With write_off_type "0" the code is only looked up and shown; every
                        // other value skips the lookup and writes off after the dialog.
                        if (mWriteOffType.equals("0")) {
                            toKaQuanDetail(handinput);
                        } else {
                            // The dialog cannot be dismissed by tapping outside it, so only the
                            // two buttons close it; the write-off request is sent only from the
                            // positive button.
                            new AlertDialog.Builder(HandinputNumberActivity.this)
                                    .setTitle("是否确认核销卡券?")
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            responseNetForHexiao(handinput);
                                        }
                                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).setCancelable(false)
                                    .create().show();
                        }
                    }
                else if (type.equals("123322")) {
                     // In order-number mode the trimmed input is sent as the order id.
                     toTuikuanDetail(handinput);
                }
            break;
        }
    }

    /**
     * Picks one of three lookups. A "xianxia" tag with a recognised prefix uses
     * getOtherCardDetail, a "xianxia" tag without one uses getKaQuanXiangQingDetail, and any other
     * tag uses getKouBeiquanDetail. Each success opens KaQuanDetailNewActivity with the card type,
     * tag, response data and the typed code, then finishes.
     */
    private void toKaQuanDetail(String handinput) {
        if (getIntent().getStringExtra("tag").equals("xianxia")) {
            // Prefix test only: "WLSL8" matches any code starting with it, for example
            // "WLSL80001", and "WLSL2100" passes through the "WLSL21" test.
            if (handinput.startsWith("WLSL21") || handinput.startsWith("WLSL34") || handinput.startsWith("WLSL8")||handinput.startsWith("WLSL25")) {
                HashMap<String, String> kaquanXiangQingParams = new HashMap<>();
                kaquanXiangQingParams.put("code", handinput);
                // This endpoint gets the code under the key "code", while the other two lookups
                // use "scanTicketNo" and "TicketID".
                APIRetrofit.getAPIService().getOtherCardDetail(RXRequest.getParams(kaquanXiangQingParams, HandinputNumberActivity.this))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<OtherCardEntity>() {
                            @Override
                            public void accept(@NonNull OtherCardEntity entity) throws Exception {
                                if (entity.getSuccess() == 1) {
                                    if (entity != null) {
                                        tvNotify.setText("");
                                        Intent get_kaquan_detail_intent = new Intent(HandinputNumberActivity.this, KaQuanDetailNewActivity.class);
                                        // The card type follows the same prefixes in order. For
                                        // example, "WLSL34..." and "WLSL25..." both give
                                        // MENPIAOANDTUANGOU, "WLSL21..." gives JIUDIAN, and a
                                        // "WLSL8..." code falls through to LIPIN.
                                        if (handinput.startsWith("WLSL21")) {
                                            get_kaquan_detail_intent.putExtra("type", CardType.JIUDIAN.name());
                                        } else if (handinput.startsWith("WLSL34")) {
                                            get_kaquan_detail_intent.putExtra("type", CardType.MENPIAOANDTUANGOU.name());
                                        }else if (handinput.startsWith("WLSL25")) {
                                            get_kaquan_detail_intent.putExtra("type", CardType.MENPIAOANDTUANGOU.name());
                                        } else {
                                            get_kaquan_detail_intent.putExtra("type", CardType.LIPIN.name());
                                        }
                                        get_kaquan_detail_intent.putExtra("tag", "xianxia");
                                        get_kaquan_detail_intent.putExtra("Data", entity);
                                        get_kaquan_detail_intent.putExtra("erWeiMaResult", handinput);
                                        HandinputNumberActivity.this.startActivity(get_kaquan_detail_intent);
                                        finish();
                                    } else {
                                        tvNotify.setText("没有该卡券码");
                                    }
                                } else if (entity.getSuccess() == -4) {
                                    String msg = entity.getErrMsg();
                                    tvNotify.setText(msg);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                            }
                        });
            } else {
                // Codes without a listed prefix go to the general ticket lookup, keyed by
                // "scanTicketNo".
                HashMap<String, String> kaquanXiangQingParams = new HashMap<>();
                kaquanXiangQingParams.put("scanTicketNo", handinput);
                APIRetrofit.getAPIService().getKaQuanXiangQingDetail(RXRequest.getParams(kaquanXiangQingParams, HandinputNumberActivity.this))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<KaQuanXiangQingEntity>() {
                            @Override
                            public void accept(@NonNull KaQuanXiangQingEntity entity) throws Exception {
                                if (entity.getSuccess() == 1) {
                                    List<KaQuanXiangQingEntity.DataBean> datas = entity.getData();
                                    if (datas.size() > 0) {
                                        tvNotify.setText("");
                                        // Only the first list item of the first data entry is
                                        // passed on, so any further matches in the response are
                                        // not shown.
                                        KaQuanXiangQingEntity.DataBean.ListBean beans = datas.get(0).getList().get(0);
                                        Intent get_kaquan_detail_intent = new Intent(HandinputNumberActivity.this, KaQuanDetailNewActivity.class);
                                        Integer.parseInt(beans.getType());
                                        // Every result from this lookup is labelled WX, whatever
                                        // the item's own type field holds.
                                        get_kaquan_detail_intent.putExtra("type", CardType.WX.name());
                                        get_kaquan_detail_intent.putExtra("tag", "xianxia");
                                        get_kaquan_detail_intent.putExtra("Data", beans);
                                        get_kaquan_detail_intent.putExtra("erWeiMaResult", handinput);
                                        HandinputNumberActivity.this.startActivity(get_kaquan_detail_intent);
                                        finish();
                                    } else {
                                        tvNotify.setText("没有该卡券码");
                                    }
                                } else if (entity.getSuccess() == -4) {
                                    String msg = entity.getErrMsg();
                                    tvNotify.setText(msg);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                            }
                        });
            }
        } else {
            // For any tag other than "xianxia" the code is looked up as a ticket under the key
            // "TicketID", and the detail screen gets the tag "koubei".
            HashMap<String, String> kouBeiQuanParams = new HashMap<>();
            kouBeiQuanParams.put("TicketID", handinput);
            APIRetrofit.getAPIService().getKouBeiquanDetail(RXRequest.getParams(kouBeiQuanParams, HandinputNumberActivity.this))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<KouBeiTicktEntity>() {
                        @Override
                        public void accept(@NonNull KouBeiTicktEntity entity) throws Exception {
                            if (entity.getSuccess() == 1) {
                                KouBeiTicktEntity.DataBean datas =entity.getData();
                                if (datas != null) {
                                    tvNotify.setText("");
                                    Intent get_kouBei_detail_intent = new Intent(HandinputNumberActivity.this, KaQuanDetailNewActivity.class);
                                    get_kouBei_detail_intent.putExtra("type", CardType.KOUBEI.name());
                                    get_kouBei_detail_intent.putExtra("tag", "koubei");
                                    get_kouBei_detail_intent.putExtra("Data", datas);
                                    get_kouBei_detail_intent.putExtra("erWeiMaResult", handinput);
                                    HandinputNumberActivity.this.startActivity(get_kouBei_detail_intent);
                                    finish();
                                } else {
                                    tvNotify.setText("没有该卡券码");
                                }
                            } else if (entity.getSuccess() == -4) {
                                String msg = entity.getErrMsg();
                                tvNotify.setText(msg);
                            }else {
                                String msg = entity.getErrMsg();
                                tvNotify.setText(msg);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {

                        }
                    });

        }
    }

    /**
     * Looks up the order and, when found, hands the whole response to ContentActivity as a
     * Serializable, with the fragment key set to NUMBERINPUT_FRAGMENT.
     */
    private void toTuikuanDetail(String handinput) {
        HashMap<String, String> orderPrams = new HashMap<>();
        orderPrams.put("orderid", handinput);

        APIRetrofit.getAPIService().orderGetPosOrderL(RXRequest.getParams(orderPrams, HandinputNumberActivity.this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<OrderGetPosOrderLEntity>() {
                    @Override
                    public void accept(@NonNull OrderGetPosOrderLEntity orderGetPosOrderLEntity) throws Exception {

                        // The empty-data check runs before the success code, so an empty list
                        // shows the "order empty" toast whatever the code is.
                        if (orderGetPosOrderLEntity.getData().size() == 0) {
                            ToastUtils.showToast(HandinputNumberActivity.this, getResources().getString(R.string.text_dingdanis_empty));
                            return;
                        }
                        // Non-empty data with a code other than 1 produces no message and keeps
                        // the screen open.
                        if (orderGetPosOrderLEntity.getSuccess() == 1) {
                            Intent intent = new Intent(HandinputNumberActivity.this, ContentActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("orderGetPosOrderLEntity", orderGetPosOrderLEntity);
                            intent.putExtras(bundle);
                            intent.putExtra("key_fragment", Constants.NUMBERINPUT_FRAGMENT);
                            startActivity(intent);
                            finish();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {

                    }
                });

    }

    /**
     * Each call creates a new dialog and replaces the field, so ld always refers to the latest one
     * shown.
     */
    public void showDialog() {
        ld = new LoadingDialog(this, "核销中...");
        ld.show();
    }

    private void responseNetForHexiao(final String scanTicketNo) {
        HashMap<String, String> kaQuanHeXiao = new HashMap<>();
        kaQuanHeXiao.put("scanTicketNo", scanTicketNo);
        // The dialog is shown before subscribing, and onNext and onError both close it through the
        // ld field.
        showDialog();
        APIRetrofit.getAPIService().getKaQuanHeXiao(RXRequest.getParams(kaQuanHeXiao, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BlockingBaseObserver<KaQuanHeXiaoEntity>() {

                    @Override
                    public void onNext(KaQuanHeXiaoEntity kaQuanHeXiaoEntity) {
                        // On success the result screen gets the typed code under "memberNo" and
                        // write_off_type "1", and this screen finishes.
                        if (kaQuanHeXiaoEntity.getSuccess() == 1) {
                            ld.close();
                            Intent intent = new Intent(HandinputNumberActivity.this, CardUseSuccessActivity.class);
                            intent.putExtra("memberNo", scanTicketNo);
                            intent.putExtra("write_off_type", "1");
                            startActivity(intent);
                            finish();
                        } else {
                            // A failure closes the loading dialog, shows the server message as a
                            // toast and keeps the typed code, so the user can retry.
                            ld.close();
                            String msg = kaQuanHeXiaoEntity.getErrMsg();
                            ToastUtils.showToast(HandinputNumberActivity.this, "" + msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors close the dialog and show a generic network-error
                        // toast; the typed code stays in the field.
                        ld.close();
                        ToastUtils.showToast(HandinputNumberActivity.this, "网络异常");
                    }

                });
    }

    /**
     * 方法描述：输入框输入数字
     */
    private void writeNum(int num) {
        // Appends the digit to the current text. For example, "123" with num 4 becomes "1234".
        // Every case 0–9 does the same append, and the default case leaves the text unchanged.
        String centMoney = etInputNumber.getText().toString();
        switch (num) {
            case 0:
                centMoney = centMoney + String.valueOf(num);
                break;
            case 1:
                centMoney = centMoney + String.valueOf(num);
                break;
            case 2:
                centMoney = centMoney + String.valueOf(num);
                break;
            case 3:
                centMoney = centMoney + String.valueOf(num);
                break;
            case 4:
                centMoney = centMoney + String.valueOf(num);
                break;
            case 5:
                centMoney = centMoney + String.valueOf(num);
                break;
            case 6:
                centMoney = centMoney + String.valueOf(num);
                break;
            case 7:
                centMoney = centMoney + String.valueOf(num);
                break;
            case 8:
                centMoney = centMoney + String.valueOf(num);
                break;
            case 9:
                centMoney = centMoney + String.valueOf(num);
                break;
            default:
                break;
        }
        // Both checks run in order, so a length of 21 first sets 18 and then 14; the TextWatcher
        // then runs again on the setText below.
        if (centMoney.length() > 14) {
            etInputNumber.setTextSize(18f);
        }
        if (centMoney.length() > 20) {
            etInputNumber.setTextSize(14f);
        }
        etInputNumber.setText(centMoney);
    }


    /**
     * 方法描述：输入框输入小数点
     */
    private void writeClear() {
        // Bound to the btnNumclear key, but it appends a decimal point instead of clearing: "12"
        // becomes "12.".
        String centMoney = etInputNumber.getText().toString();
        if (centMoney.length() == 0) {
            return;
        }
        // Only one point is allowed, and not on an empty field, so "" and "1.5" are left as they
        // are.
        if (centMoney.contains(".")) {
            return;
        }
        centMoney = centMoney + ".";
        etInputNumber.setText(centMoney);
    }

    /**
     * 方法描述：输入框删除数字
     */
    private void writeBackup() {
        // The empty-string prefix makes the value a new String before the length check.
        String centMoney = "" + etInputNumber.getText().toString();
        if (centMoney.length() == 0) {
            return;
        }
        // Drops the last character. A single character becomes "", and "12345" becomes "1234".
        centMoney = centMoney.length() == 1 ? "" : centMoney.substring(0, centMoney.length() - 1);
        // At 12 characters or fewer the large size is restored here, before the TextWatcher
        // applies its own rule after setText.
        if (centMoney.length() <= 12) {
            etInputNumber.setTextSize(36f);
        }
        etInputNumber.setText(centMoney);
    }
}
