/*
 * Shows one coupon or order before write-off and performs the write-off. onCreate runs initUI and
 * then initData, which reads the extras once into fields and picks one of three show methods; each
 * casts the "Data" extra to its own class and fills the same ten text views. The write-off button
 * stays visible only for the "xianxia" and "koubei" tags and only while the card is not shown as
 * used. A click goes through a confirm or amount dialog into writeOff or useKouBeiQuan, which post
 * the code through the Retrofit service on an IO thread and handle the reply on the main thread.
 * On success the result screen opens and this one closes; on failure a toast is shown and the
 * screen stays.
 */
package com.bravino.code.mvp.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bravino.code.R;
import com.bravino.code.entity.CardType;
import com.bravino.code.entity.KaQuanHeXiaoEntity;
import com.bravino.code.entity.KaQuanXiangQingEntity;
import com.bravino.code.entity.OtherCardEntity;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.mvp.new_entity.KouBeiTicktEntity;
import com.bravino.code.mvp.new_entity.KouBeiUseEntity;
import com.bravino.code.util.AppManager;
import com.bravino.code.util.ToastUtils;
import com.bravino.code.view.LoadingDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * 卡券详情（核销前）. Shows a scanned or typed coupon before it is written off, and writes it off
 * on confirm. Extras: "type" is a CardType name that decides the class held by "Data"
 * (WX: KaQuanXiangQingEntity.DataBean.ListBean; JIUDIAN, LIPIN, MENPIAOANDTUANGOU: OtherCardEntity;
 * KOUBEI: KouBeiTicktEntity.DataBean); "tag" is "xianxia" (offline coupon), "koubei" (Koubei
 * ticket) or, from the write-off record list, "quanbu" with no type (a WX coupon row, view only);
 * "erWeiMaResult" is the coupon code. A successful write-off opens CardUseSuccessNewActivity with
 * the same type, code and data plus the write-off result.
 */
public class KaQuanDetailNewActivity extends AppCompatActivity {

    /**
     * All card kinds share these views, and each show method gives them its own meaning:
     * tvCardCondition holds the phone for a hotel, the member for a gift and the order amount for
     * a ticket or group-buy.
     */
    private TextView tvToolbarTitle;
    private TextView tvCardType;
    private TextView tvCardName;
    private TextView tvCardContent;
    private TextView tvCardCondition;
    private TextView tvCardTime;
    private TextView tvCardNum;
    private TextView tvCardState;
    private TextView tvCardUsed;
    private TextView tvWriteOff;

    /**
     * Read once in initData; later read by the click handlers and copied into the success intent.
     */
    private String type;
    private String tag;
    private String erWeiMaResult;
    /**
     * At most one of these three is set, matching type. listBean stays null for every non-WX kind,
     * and onWriteOffClicked relies on that to skip the amount dialog.
     */
    private KaQuanXiangQingEntity.DataBean.ListBean listBean;
    private OtherCardEntity otherCardEntity;
    private KouBeiTicktEntity.DataBean kouBeiData;
    /**
     * Replaced on every showDialog call and closed in both the success and the error callback of
     * the request that created it.
     */
    private LoadingDialog ld;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ka_quan_detail_new);
        // Paired with removeActivity in onDestroy.
        AppManager.getAppManager(getApplicationContext()).addActivity(this);
        // initUI must come first, because the show methods called from initData write into the
        // views it looks up.
        initUI();
        initData();
    }

    private void initUI() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.btn_back);
        toolbar.setNavigationOnClickListener(v -> finish());
        tvToolbarTitle = (TextView) findViewById(R.id.tv_toolbar_title);
        tvCardType = (TextView) findViewById(R.id.tv_card_type);
        tvCardName = (TextView) findViewById(R.id.tv_card_name);
        tvCardContent = (TextView) findViewById(R.id.tv_card_content);
        tvCardCondition = (TextView) findViewById(R.id.tv_card_condition);
        tvCardTime = (TextView) findViewById(R.id.tv_card_time);
        tvCardNum = (TextView) findViewById(R.id.tv_card_num);
        tvCardState = (TextView) findViewById(R.id.tv_card_state);
        tvCardUsed = (TextView) findViewById(R.id.tv_card_used);
        tvWriteOff = (TextView) findViewById(R.id.tv_write_off);
        tvToolbarTitle.setText("卡券详情");
        tvWriteOff.setOnClickListener(v -> onWriteOffClicked());
    }

    private void initData() {
        tag = getIntent().getStringExtra("tag");
        type = getIntent().getStringExtra("type");
        erWeiMaResult = getIntent().getStringExtra("erWeiMaResult");
        // The write-off record list sends only the coupon row, which is always a WX coupon.
        if (type == null) {
            type = CardType.WX.name();
        }
        // Any type that is neither KOUBEI nor WX, including an unknown name, falls through to
        // showOtherCard.
        if (CardType.KOUBEI.name().equals(type)) {
            showKouBei();
        } else if (CardType.WX.name().equals(type)) {
            showWx();
        } else {
            showOtherCard();
        }
        // Only a freshly scanned or typed code can be written off from here.
        if (!"xianxia".equals(tag) && !"koubei".equals(tag)) {
            // Runs after the show method, so the button ends hidden either through this check or
            // through showUsed; with the "quanbu" tag it is always hidden.
            tvWriteOff.setVisibility(View.GONE);
        }
    }

    /**
     * WX coupon: type codes "0" to "5" name the coupon kind, as on the success screen.
     */
    private void showWx() {
        // The cast requires "Data" to hold a ListBean; any other class throws ClassCastException
        // here.
        listBean = (KaQuanXiangQingEntity.DataBean.ListBean) getIntent().getSerializableExtra("Data");
        // For a code outside "0" to "5", or null, no branch matches and the type label keeps its
        // layout text and background.
        String cardType = listBean.getType();
        if ("0".equals(cardType)) {
            setTypeLabel("优惠券", R.color.y_color);
        } else if ("1".equals(cardType)) {
            setTypeLabel("抵用券", R.color.d_color);
        } else if ("2".equals(cardType)) {
            setTypeLabel("折扣券", R.color.z_color);
        } else if ("3".equals(cardType)) {
            setTypeLabel("代金券", R.color.d_color);
        } else if ("4".equals(cardType)) {
            setTypeLabel("礼品券", R.color.l_color);
        } else if ("5".equals(cardType)) {
            setTypeLabel("团购券", R.color.t_color);
        }
        tvCardName.setText(listBean.getName());
        tvCardContent.setText(listBean.getDescription());
        // A discount coupon has no separate usage condition.
        if ("2".equals(cardType)) {
            tvCardCondition.setVisibility(View.GONE);
        } else {
            tvCardCondition.setText(listBean.getUsershuoming());
        }
        // split(" ")[0] keeps only the text before the first space, so a time after the day is not
        // shown.
        tvCardTime.setText("有效期：" + listBean.getBegintime().split(" ")[0] + "~" + listBean.getEndtime().split(" ")[0]);
        // The scanned code wins; a row opened from the record list has no code extra, so the row's
        // own ticket code is shown.
        tvCardNum.setText(erWeiMaResult != null ? erWeiMaResult : listBean.getTicketCode());
        // Isuse 1 marks the coupon as used; every other value is shown as not yet written off.
        if (listBean.getIsuse() == 1) {
            tvCardState.setText("已核销");
            showUsed();
        } else {
            tvCardState.setText("未核销");
        }
    }

    /**
     * Hotel booking, gift or ticket/group-buy order, all described by OtherCardEntity.
     */
    private void showOtherCard() {
        otherCardEntity = (OtherCardEntity) getIntent().getSerializableExtra("Data");
        OtherCardEntity.DataBean data = otherCardEntity.getData();
        String orderState = data.getOrderState();
        // Shown exactly as passed, without a fallback like the WX branch has.
        tvCardNum.setText(erWeiMaResult);
        if (CardType.JIUDIAN.name().equals(type)) {
            setTypeLabel("酒店", R.color.d_color);
            tvCardName.setText(data.getUserName());
            tvCardContent.setText("订单金额：" + data.getOrderMoney() + "元");
            tvCardCondition.setText("联系电话：" + data.getPhone());
            tvCardTime.setText("下单时间：" + data.getCreatetime());
            // States "0" to "3" have their own text; any other value, null included, is shown as
            // cancelled.
            if ("0".equals(orderState)) {
                tvCardState.setText("未付款");
            } else if ("1".equals(orderState)) {
                tvCardState.setText("已支付");
            } else if ("2".equals(orderState)) {
                tvCardState.setText("已到店");
            } else if ("3".equals(orderState)) {
                tvCardState.setText("已离店");
            } else {
                tvCardState.setText("已取消");
            }
        } else if (CardType.LIPIN.name().equals(type)) {
            setTypeLabel("礼品券", R.color.l_color);
            tvCardName.setText(data.getTitle());
            tvCardContent.setText("所需积分：" + data.getNeedIntegral());
            tvCardCondition.setText("兑换会员：" + data.getUserName());
            tvCardTime.setText("有效期：" + data.getBegtime().split(" ")[0] + "~" + data.getEndtime().split(" ")[0]);
            // A gift has no order state.
            tvCardState.setVisibility(View.GONE);
        } else {
            // WLSL34 codes are tickets, every other code in this type a group-buy coupon.
            if (erWeiMaResult != null && erWeiMaResult.startsWith("WLSL34")) {
                setTypeLabel("门票", R.color.d_color);
            } else {
                setTypeLabel("团购券", R.color.t_color);
            }
            tvCardName.setText(data.getTitle());
            tvCardContent.setText(data.getExplain());
            tvCardCondition.setText("订单金额：" + data.getOrderMoney() + "元");
            tvCardTime.setText("下单时间：" + data.getCreatetime());
            // Order type "1" uses the ticket wording, every other type the group-buy wording.
            if ("1".equals(data.getType())) {
                if ("0".equals(orderState)) {
                    tvCardState.setText("待支付");
                } else if ("1".equals(orderState) || "2".equals(orderState)) {
                    tvCardState.setText("已支付");
                } else if ("3".equals(orderState)) {
                    tvCardState.setText("已核销");
                    showUsed();
                } else {
                    tvCardState.setText("已取消");
                }
            } else {
                if ("0".equals(orderState)) {
                    tvCardState.setText("未支付");
                } else if ("1".equals(orderState)) {
                    tvCardState.setText("已支付");
                } else if ("2".equals(orderState)) {
                    tvCardState.setText("已发货");
                } else if ("3".equals(orderState)) {
                    tvCardState.setText("已完成");
                } else if ("4".equals(orderState)) {
                    tvCardState.setText("已失效");
                } else if ("5".equals(orderState)) {
                    tvCardState.setText("申请退款");
                } else {
                    // Any state outside "0" to "5", null included, reads as refunded.
                    tvCardState.setText("已退款");
                }
            }
        }
    }

    /**
     * Koubei ticket: a USED ticket cannot be written off again.
     */
    private void showKouBei() {
        kouBeiData = (KouBeiTicktEntity.DataBean) getIntent().getSerializableExtra("Data");
        setTypeLabel("口碑券", R.color.t_color);
        tvCardName.setText(kouBeiData.getItemName());
        tvCardContent.setText("商品现价：" + kouBeiData.getCurrentPrice() + "元");
        tvCardCondition.setText("商品原价：" + kouBeiData.getOriginalPrice() + "元");
        tvCardTime.setText("有效期：" + kouBeiData.getEffectDate() + "~" + kouBeiData.getExpireDate());
        tvCardNum.setText(erWeiMaResult);
        tvCardState.setText("" + kouBeiData.getTicketStatusDesc());
        // Only the exact status "USED" hides the button; every other status leaves it to the tag
        // check in initData.
        if ("USED".equals(kouBeiData.getTicketStatus())) {
            showUsed();
        }
    }

    private void setTypeLabel(String label, int colorRes) {
        tvCardType.setText(label);
        // colorRes is a color resource id; it is resolved to a color value before being set as the
        // background.
        tvCardType.setBackgroundColor(getResources().getColor(colorRes));
    }

    /**
     * Used coupons show the stamp and lose the confirm button.
     */
    private void showUsed() {
        tvCardUsed.setVisibility(View.VISIBLE);
        tvWriteOff.setVisibility(View.GONE);
    }

    /**
     * Koubei tickets and most coupons only need a confirmation. Discount and cash coupons (WX
     * types "2" and "3") depend on the order amount, which is asked for first and sent as
     * payMoney so the server can work out what is still to pay.
     */
    private void onWriteOffClicked() {
        // The tag is checked first, so a Koubei ticket never reaches the amount dialog.
        if ("koubei".equals(tag)) {
            confirm(() -> useKouBeiQuan());
        } else if (listBean != null && ("2".equals(listBean.getType()) || "3".equals(listBean.getType()))) {
            askOrderMoney();
        } else {
            confirm(() -> writeOff(null));
        }
    }

    /**
     * Not cancelable, so the dialog closes only through its two buttons; onConfirmed runs after
     * dismiss and only on the positive one.
     */
    private void confirm(Runnable onConfirmed) {
        new AlertDialog.Builder(this)
                .setTitle("是否确认核销卡券?")
                .setPositiveButton("确定", (DialogInterface dialog, int which) -> {
                    dialog.dismiss();
                    onConfirmed.run();
                })
                .setNegativeButton("取消", (DialogInterface dialog, int which) -> dialog.dismiss())
                .setCancelable(false)
                .create().show();
    }

    private void askOrderMoney() {
        final EditText etMoney = new EditText(this);
        // Accepts digits with a decimal point, such as "12.5"; the text is sent as typed after
        // trimming, without parsing.
        etMoney.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        etMoney.setHint("请输入订单金额");
        new AlertDialog.Builder(this)
                .setTitle("核销金额")
                .setView(etMoney)
                .setPositiveButton("确定", (DialogInterface dialog, int which) -> {
                    String money = etMoney.getText().toString().trim();
                    // An empty amount is never sent; only a toast is shown.
                    if (TextUtils.isEmpty(money)) {
                        ToastUtils.showToast(KaQuanDetailNewActivity.this, "请输入核销的金额");
                        return;
                    }
                    dialog.dismiss();
                    writeOff(money);
                })
                .setNegativeButton("取消", (DialogInterface dialog, int which) -> dialog.dismiss())
                .create().show();
    }

    /**
     * Offline coupon write-off by code; payMoney is sent only when an amount was asked for.
     */
    private void writeOff(String payMoney) {
        HashMap<String, String> params = new HashMap<>();
        // The code is sent as scanTicketNo; writeOff(null) sends it alone.
        params.put("scanTicketNo", erWeiMaResult);
        if (payMoney != null) {
            params.put("payMoney", payMoney);
        }
        // Shown before the request so that ld is set when either callback closes it.
        showDialog();
        // subscribeOn moves the request to an IO thread; observeOn brings both callbacks back to
        // the main thread, where they touch views and start activities.
        APIRetrofit.getAPIService().getKaQuanHeXiao(RXRequest.getParams(params, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((KaQuanHeXiaoEntity entity) -> {
                    ld.close();
                    // Only success 1 counts; any other value keeps the screen and shows the
                    // server's message.
                    if (entity.getSuccess() == 1) {
                        Intent intent = new Intent(KaQuanDetailNewActivity.this, CardUseSuccessNewActivity.class);
                        intent.putExtra("type", type);
                        intent.putExtra("erWeiMaResult", erWeiMaResult);
                        // "kaquan" carries the write-off reply, while "Data" forwards the card
                        // exactly as this screen received it.
                        intent.putExtra("kaquan", entity);
                        intent.putExtra("Data", getIntent().getSerializableExtra("Data"));
                        startActivity(intent);
                        // Closed so that going back does not return to a used coupon.
                        finish();
                    } else {
                        ToastUtils.showToast(KaQuanDetailNewActivity.this, entity.getErrMsg() + "");
                    }
                }, throwable -> {
                    ld.close();
                    ToastUtils.showToast(KaQuanDetailNewActivity.this, "网络异常");
                });
    }

    /**
     * Koubei ticket write-off by ticket id.
     */
    private void useKouBeiQuan() {
        HashMap<String, String> params = new HashMap<>();
        // The Koubei service takes the same code under the key TicketID.
        params.put("TicketID", erWeiMaResult);
        showDialog();
        APIRetrofit.getAPIService().useKoubeiQuan(RXRequest.getParams(params, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((KouBeiUseEntity entity) -> {
                    ld.close();
                    if (entity.getSuccess() == 1) {
                        Intent intent = new Intent(KaQuanDetailNewActivity.this, CardUseSuccessNewActivity.class);
                        intent.putExtra("type", CardType.KOUBEI.name());
                        intent.putExtra("erWeiMaResult", erWeiMaResult);
                        // Unlike writeOff, here "Data" carries the use reply and the ticket itself
                        // travels under "koubei".
                        intent.putExtra("Data", entity);
                        intent.putExtra("koubei", kouBeiData);
                        startActivity(intent);
                        finish();
                    } else {
                        ToastUtils.showToast(KaQuanDetailNewActivity.this, entity.getErrMsg() + "");
                    }
                }, throwable -> {
                    ld.close();
                    ToastUtils.showToast(KaQuanDetailNewActivity.this, "网络异常");
                });
    }

    /**
     * A new dialog is built per request, so each request closes its own.
     */
    private void showDialog() {
        ld = new LoadingDialog(this, "核销中");
        ld.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager(getApplicationContext()).removeActivity(this);
    }
}
