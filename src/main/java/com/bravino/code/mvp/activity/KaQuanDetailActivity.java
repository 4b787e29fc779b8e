/*
 * Shows the details of a scanned coupon and lets the cashier redeem it. onCreate binds the views,
 * registers with AppManager and sets the title; initData then reads the intent, where tag "koubei"
 * carries a KouBeiTicktEntity.DataBean and any other tag a KaQuanXiangQingEntity ListBean, both
 * alongside the scan result erWeiMaResult. Used coupons get a greyed layout with the confirm
 * button hidden, while unused ones show name, price or description, conditions and validity.
 * Tapping confirm either sends the koubei redemption at once or first opens an amount dialog for
 * offline coupons. On success, responseNetForHexiao opens a success screen and finishes this one.
 */
package com.bravino.code.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.utils.StringUtils;
import com.bravino.code.R;
import com.bravino.code.entity.KaQuanHeXiaoEntity;
import com.bravino.code.entity.KaQuanXiangQingEntity;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.mvp.new_entity.KouBeiTicktEntity;
import com.bravino.code.mvp.new_entity.KouBeiUseEntity;
import com.bravino.code.util.AppManager;
import com.bravino.code.util.LogUtils;
import com.bravino.code.util.ToastUtils;
import com.bravino.code.view.HexiaoInputMoneyDialog;
import com.bravino.code.view.KaQuanHeXiaoChengGongDialog;
import com.zhy.autolayout.AutoRelativeLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.observers.BlockingBaseObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * 卡券详情
 */
public class KaQuanDetailActivity extends AppCompatActivity {

    /**
     * Log tag for the Log.e calls in initData.
     */
    public  static final String TAG = "KaQuanDetailActivity";
    /**
     * Filled by KaQuanDetailActivity_ViewBinding during ButterKnife.bind in onCreate; they are
     * package-private so that binding class can assign them, and they are null before bind and
     * after unbind.
     */
    ImageView btnBack;
    ImageView img_isuse;
    TextView tvTitle;
    TextView tvKaquandetailTitle;
    TextView tvKaquandetailContent;
    TextView tvKaquandetailTiaojian;
    TextView tvKaquandetailTime;
    TextView tvQuerenhexiao;
    TextView tv_usershuoming;

    /**
     * Root layout whose background switches to R.drawable.img_shixiao when the coupon is shown as
     * already used.
     */
    AutoRelativeLayout bg;

    //二维码传递过来的结果
    private String erWeiMaResult;
    //输入金额核销的参数
    private String editordermony;
    /**
     * Created anew on each confirm tap for an offline coupon; its own click callback reads the
     * typed amount back from it.
     */
    private HexiaoInputMoneyDialog hexiaoInputMoneyDialog;
    //卡券的最小金额
    private String minmoney;
    private KaQuanHeXiaoChengGongDialog kaQuanHeXiaoChengGongDialog;
    private KaQuanXiangQingEntity.DataBean kaQuanData;
    //koubei卡券
    private KouBeiTicktEntity.DataBean kouBeiTicktEntity;
    /**
     * Offline coupon taken from the intent's Data extra; it stays null on the koubei path, and
     * initData returns early if it is null.
     */
    private KaQuanXiangQingEntity.DataBean.ListBean listBean;
    /**
     * Holds only the offline redemption subscription, so onDestroy can dispose it.
     */
    private Disposable heXiaoDisposable;
    /**
     * Copied from listBean.getIsuse(): 1 selects the used layout, 0 the usable one, and any other
     * value leaves the detail views as the layout defines them.
     */
    private int isuse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ka_quan_detail);
        // Must run before initUI and initData, because both write to the bound views.
        ButterKnife.bind(this);
        // Paired with removeActivity in onDestroy, so AppManager's list does not keep this
        // instance after it is destroyed.
        AppManager.getAppManager(getApplicationContext()).addActivity(this);
        initUI();
        initData();
    }

    private void initData() {
        //得到tag 为koubei 走这个界面
        String tag = getIntent().getStringExtra("tag");
        // Putting the constant first keeps a missing tag from throwing here; any tag other than
        // koubei, including none, takes the offline branch.
        if ("koubei".equals(tag)) {
            kouBeiTicktEntity = (KouBeiTicktEntity.DataBean) getIntent().getSerializableExtra("Data");
            // If the Data extra is absent, nothing is filled in and erWeiMaResult stays null.
            if (kouBeiTicktEntity != null) {

                erWeiMaResult = getIntent().getStringExtra("erWeiMaResult");
                String ticketStatus = kouBeiTicktEntity.getTicketStatus();
                // USED switches to the greyed layout; every other status fills the normal layout
                // and keeps the confirm button visible.
                if (ticketStatus.equals("USED")) {
                    initKouBeiView();
                } else {
                    tvKaquandetailTitle.setText(kouBeiTicktEntity.getItemName());
                    tvKaquandetailContent.setText("商品现价：" + kouBeiTicktEntity.getCurrentPrice() + "元");
                    // EFFECTIVE shows the original price on the condition line, the other listed
                    // statuses show the server's status description, and a status matching none of
                    // them leaves that line as the layout defines it.
                    if (StringUtils.equals("EFFECTIVE", String.valueOf(kouBeiTicktEntity.getTicketStatus()))) {
                        tvKaquandetailTiaojian.setText("商品原价：" + kouBeiTicktEntity.getOriginalPrice() + "元");
                        tvKaquandetailTiaojian.setVisibility(View.VISIBLE);
                    }
                    if (StringUtils.equals("UN EFFECTIVE", String.valueOf(kouBeiTicktEntity.getTicketStatus()))) {
                        tvKaquandetailTiaojian.setText(kouBeiTicktEntity.getTicketStatusDesc());
                        tvKaquandetailTiaojian.setVisibility(View.VISIBLE);
                    }
                    if (StringUtils.equals("REFUNDED", String.valueOf(kouBeiTicktEntity.getTicketStatus()))) {
                        tvKaquandetailTiaojian.setText(kouBeiTicktEntity.getTicketStatusDesc());
                        tvKaquandetailTiaojian.setVisibility(View.VISIBLE);
                    }
                    if (StringUtils.equals("USING", String.valueOf(kouBeiTicktEntity.getTicketStatus()))) {
                        tvKaquandetailTiaojian.setText(kouBeiTicktEntity.getTicketStatusDesc());
                        tvKaquandetailTiaojian.setVisibility(View.VISIBLE);
                    }
                    if (StringUtils.equals("REFUNDING", String.valueOf(kouBeiTicktEntity.getTicketStatus()))) {
                        tvKaquandetailTiaojian.setText(kouBeiTicktEntity.getTicketStatusDesc());
                        tvKaquandetailTiaojian.setVisibility(View.VISIBLE);
                    }

                    // Validity appears as the effect date and expire date joined by a tilde.
                    tvKaquandetailTime.setText(kouBeiTicktEntity.getEffectDate() + "~" + kouBeiTicktEntity.getExpireDate());
                    // Concatenating with an empty string turns a null description into the text
                    // "null" instead of passing null to setText.
                    tv_usershuoming.setText("" + kouBeiTicktEntity.getTicketStatusDesc());
                }
            }

        } else {
            // The cast requires the Data extra to be a ListBean for every tag that is not koubei.
            listBean = (KaQuanXiangQingEntity.DataBean.ListBean) getIntent().getSerializableExtra("Data");

            erWeiMaResult = getIntent().getStringExtra("erWeiMaResult");
            // With no coupon, the views keep their layout defaults and isuse keeps its default of
            // 0.
            if (listBean == null) return;
            Log.e(TAG, "initData: "+listBean.getName() );
            //获取最小金额
            minmoney = listBean.getMinmoney();
            isuse = listBean.getIsuse();
            if (isuse == 1) {
                //核销过的卡券显示界面
                initHideHasHeXiaoView();
            } else if (isuse == 0) {
                //没有核销过的卡券显示界面
                tvKaquandetailTitle.setText(listBean.getName());
                Log.e(TAG, "initData: "+listBean.getName() );
                tvKaquandetailContent.setText(listBean.getDescription());
                String type = String.valueOf(listBean.getType());

                // The type is compared as text: type 2 hides the condition line with INVISIBLE,
                // which keeps its space in the layout, and every other type shows the usage note
                // there.
                if (StringUtils.equals("2", type)) {
                    tvKaquandetailTiaojian.setVisibility(View.INVISIBLE);
                } else {
                    tvKaquandetailTiaojian.setText(listBean.getUsershuoming());
                    tvKaquandetailTiaojian.setVisibility(View.VISIBLE);
                }
                tvKaquandetailTime.setText(listBean.getBegintime() + "~" + listBean.getEndtime());
                tv_usershuoming.setText("" + listBean.getUsershuoming());
            }
        }
    }

    /**
     * Fills the greyed layout for a koubei ticket whose status is USED, the only case in which
     * initData calls it. The img_shixiao background, the hidden confirm button and the visible
     * stamp image mark the ticket as no longer redeemable.
     */
    private void initKouBeiView() {
        bg.setBackgroundResource(R.drawable.img_shixiao);
        tvQuerenhexiao.setVisibility(View.INVISIBLE);
        img_isuse.setVisibility(View.VISIBLE);
        tvKaquandetailTitle.setText(kouBeiTicktEntity.getItemName());
        tvKaquandetailContent.setText("商品现价：" + kouBeiTicktEntity.getCurrentPrice() + "元");
        if (StringUtils.equals("USED", String.valueOf(kouBeiTicktEntity.getTicketStatus()))) {

            tvKaquandetailTiaojian.setText(kouBeiTicktEntity.getTicketStatusDesc());
            tvKaquandetailTiaojian.setVisibility(View.VISIBLE);
        }
        if (StringUtils.equals("EFFECTIVE", String.valueOf(kouBeiTicktEntity.getTicketStatus()))) {
            tvKaquandetailTiaojian.setText("商品原价：" + kouBeiTicktEntity.getOriginalPrice() + "元");
            tvKaquandetailTiaojian.setVisibility(View.VISIBLE);
        }
        if (StringUtils.equals("UN EFFECTIVE", String.valueOf(kouBeiTicktEntity.getTicketStatus()))) {
            tvKaquandetailTiaojian.setText(kouBeiTicktEntity.getTicketStatusDesc());
            tvKaquandetailTiaojian.setVisibility(View.VISIBLE);
        }
        if (StringUtils.equals("REFUNDED", String.valueOf(kouBeiTicktEntity.getTicketStatus()))) {
            tvKaquandetailTiaojian.setText(kouBeiTicktEntity.getTicketStatusDesc());
            tvKaquandetailTiaojian.setVisibility(View.VISIBLE);
        }
        if (StringUtils.equals("USING", String.valueOf(kouBeiTicktEntity.getTicketStatus()))) {
            tvKaquandetailTiaojian.setText(kouBeiTicktEntity.getTicketStatusDesc());
            tvKaquandetailTiaojian.setVisibility(View.VISIBLE);
        }
        if (StringUtils.equals("REFUNDING", String.valueOf(kouBeiTicktEntity.getTicketStatus()))) {
            tvKaquandetailTiaojian.setText(kouBeiTicktEntity.getTicketStatusDesc());
            tvKaquandetailTiaojian.setVisibility(View.VISIBLE);
        }

        tvKaquandetailTime.setText(kouBeiTicktEntity.getEffectDate() + "~" + kouBeiTicktEntity.getExpireDate());
        tv_usershuoming.setText("" + kouBeiTicktEntity.getTicketStatusDesc());
    }

    /**
     * Offline counterpart of initKouBeiView for coupons with isuse 1: same greyed background,
     * hidden confirm button and stamp image, and the same type-2 rule for the condition line;
     * appending an empty string renders null values as the text "null".
     */
    private void initHideHasHeXiaoView() {
        bg.setBackgroundResource(R.drawable.img_shixiao);
        tvQuerenhexiao.setVisibility(View.INVISIBLE);
        img_isuse.setVisibility(View.VISIBLE);
        tvKaquandetailTitle.setText(listBean.getName() + "");
        tvKaquandetailContent.setText(listBean.getDescription() +"");
        String type = String.valueOf(listBean.getType());
        if (StringUtils.equals("2", type)) {
            tvKaquandetailTiaojian.setVisibility(View.INVISIBLE);
        } else {
            tvKaquandetailTiaojian.setVisibility(View.VISIBLE);
            tvKaquandetailTiaojian.setText(listBean.getUsershuoming() + "");
        }
        tvKaquandetailTime.setText(listBean.getBegintime() + "~" + listBean.getEndtime());
        tv_usershuoming.setText("" + listBean.getUsershuoming());
    }

    private void initUI() {
        // Fixed screen title; it is set before initData fills the coupon views.
        tvTitle.setText("卡券核销");
    }

    /**
     * Both bound views route here through KaQuanDetailActivity_ViewBinding, and the view ID picks
     * the action.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_querenhexiao:

                //判断tag
                String tag = getIntent().getStringExtra("tag");
                // Koubei tickets need no amount, so the request goes out at once; editordermony is
                // passed along, but the koubei branch of responseNetForHexiao does not send it.
                if ("koubei".equals(tag)) {
                    responseNetForHexiao(erWeiMaResult, editordermony);
                } else {
                    //线下卡券 核销
                    hexiaoInputMoneyDialog = new HexiaoInputMoneyDialog(this, R.style.loading_dialog, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog closes before the amount is checked, so an empty entry
                            // closes it and the user has to tap confirm again to retry.
                            hexiaoInputMoneyDialog.dismiss();
                            //得到输入的订单金额
                            editordermony = hexiaoInputMoneyDialog.getEditContent();
                            //没有二维码结果且未输入金额时提示输入
                            if (erWeiMaResult == null && TextUtils.isEmpty(editordermony)) {
                                ToastUtils.showToast(KaQuanDetailActivity.this, "请输入核销的金额");
                                return;
                            }
                            // Four cases: no scan result and no amount shows a toast, a scan
                            // result plus an amount sends the request, and a scan result without
                            // an amount or an amount without a scan result just closes the dialog.
                            if (erWeiMaResult != null && !TextUtils.isEmpty(editordermony)) {
                                responseNetForHexiao(erWeiMaResult, editordermony);
                            }
                        }
                    });
                    hexiaoInputMoneyDialog.show();
                }

                // Runs right after show() returns and before anything is typed, so it logs the
                // amount from an earlier confirmation, or null.
                LogUtils.e("editContent", "editContent=" + editordermony);
                break;
        }
    }

    /**
     * 卡券核销（线下卡券和koubei卡券）
     */
    private void responseNetForHexiao(final String scanTicketNo, String payMoney) {
        // Only the xianxia and koubei tags send a request, and any other tag makes this method do
        // nothing.
        if (getIntent().getStringExtra("tag").equals("xianxia")) {
            HashMap<String, String> params = new HashMap<>();
            // For offline coupons the scan result travels as scanTicketNo together with the typed
            // amount as payMoney, both as strings in the map handed to RXRequest.getParams.
            params.put("scanTicketNo", scanTicketNo);
            params.put("payMoney", payMoney);
            heXiaoDisposable = APIRetrofit.getAPIService().getKaQuanHeXiao(RXRequest.getParams(params, this))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new BlockingBaseObserver<KaQuanHeXiaoEntity>() {
                        @Override
                        public void onNext(KaQuanHeXiaoEntity data) {
                            KaQuanHeXiaoEntity kaQuanHeXiaoEntity = data;
                            int success = kaQuanHeXiaoEntity.getSuccess();
                            // A success value of 1 means the coupon was redeemed: details from the
                            // response go to CardUseSuccessActivity, and this screen finishes, so
                            // going back does not return to the redeemed coupon.
                            if (success == 1) {
                                Intent intent = new Intent(KaQuanDetailActivity.this, CardUseSuccessActivity.class);
                                intent.putExtra("memberNo", scanTicketNo);
                                intent.putExtra("member", kaQuanHeXiaoEntity.getData().getMembername());
                                intent.putExtra("uTime", kaQuanHeXiaoEntity.getData().getTousedate());
                                intent.putExtra("title", kaQuanHeXiaoEntity.getData().getTitle());
                                intent.putExtra("touse", kaQuanHeXiaoEntity.getData().getTouse());
                                intent.putExtra("write_off_type", "0");
                                String needpay = kaQuanHeXiaoEntity.getData().getNeedpay();//实付金额
                                // paymoney is added only when the amount still due parses above
                                // zero; for example, needpay "0.00" parses to 0, so the extra is
                                // left out.
                                if (Double.parseDouble(needpay) > 0) {
                                    intent.putExtra("paymoney", needpay);
                                }
                                KaQuanDetailActivity.this.startActivity(intent);
                                KaQuanDetailActivity.this.finish();

                            } else {
                                // Any other success value shows the server's error text, and
                                // appending an empty string turns a null message into the text
                                // "null".
                                String errMsg = kaQuanHeXiaoEntity.getErrMsg();
                                ToastUtils.showToast(KaQuanDetailActivity.this, errMsg + "");
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            // A failed request shows a generic failure toast and leaves the screen
                            // open, so the cashier can tap confirm again.
                            ToastUtils.showToast(KaQuanDetailActivity.this, "核销失败");
                        }
                    });
        }
        //koubei 核销
        if (getIntent().getStringExtra("tag").equals("koubei")) {
            HashMap<String, String> params = new HashMap<>();
            // Koubei redemption sends only the ticket ID, which is taken from the scan result.
            params.put("TicketID", scanTicketNo);
            APIRetrofit.getAPIService().useKoubeiQuan(RXRequest.getParams(params, this))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BlockingBaseObserver<KouBeiUseEntity>() {
                        @Override
                        public void onNext(KouBeiUseEntity kouBeiUseEntity) {
                            int success = kouBeiUseEntity.getSuccess();
                            if (success == 1) {
                                Intent intent = new Intent(KaQuanDetailActivity.this, CardUseSuccessKouBeiActivity.class);
                                // The whole response entity is forwarded as one extra, so
                                // CardUseSuccessKouBeiActivity reads its fields from there rather
                                // than from separate extras.
                                intent.putExtra("kouBeiUseEntity", kouBeiUseEntity);
                                intent.putExtra("write_off_type", "0");
                                KaQuanDetailActivity.this.startActivity(intent);
                                KaQuanDetailActivity.this.finish();

                            } else {
                                String errMsg = kouBeiUseEntity.getErrMsg();
                                ToastUtils.showToast(KaQuanDetailActivity.this, errMsg + "");
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            ToastUtils.showToast(KaQuanDetailActivity.this, "核销失败");
                        }
                    });
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the registration made in onCreate.
        AppManager.getAppManager(getApplicationContext()).removeActivity(this);
        // Disposing stops a pending offline redemption from delivering its callbacks to a
        // destroyed activity; the field is null if no offline request was made.
        if (heXiaoDisposable != null) {
            heXiaoDisposable.dispose();
        }
    }
}
