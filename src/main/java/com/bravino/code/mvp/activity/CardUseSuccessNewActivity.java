/*
 * Displays the details of a scanned card code, along with the operator name and time taken from
 * the result extras, and offers buttons to finish, print a receipt or go on to payment. onCreate
 * binds the views and calls initDate. initDate reads the "type" extra, which is compared against
 * CardType names; it shows the one matching section layout, hides the others and fills that
 * section from serializable Intent extras. Print first opens a confirmation dialog, and its OK
 * button calls printText once per stored page count. printText reads back the texts initDate
 * placed in the views, so the printed receipt always mirrors what is on screen for the same type.
 */
package com.bravino.code.mvp.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravino.code.App;
import com.bravino.code.R;
import com.bravino.code.common.Constants;
import com.bravino.code.entity.CardType;
import com.bravino.code.entity.KaQuanHeXiaoEntity;
import com.bravino.code.entity.KaQuanXiangQingEntity;
import com.bravino.code.entity.OtherCardEntity;
import com.bravino.code.mvp.bleprint.Global;
import com.bravino.code.mvp.bleprint.WorkService;
import com.bravino.code.mvp.new_activity.PrinterActivity;
import com.bravino.code.mvp.new_activity.scanning.NewScanningActivity;
import com.bravino.code.mvp.new_entity.KouBeiTicktEntity;
import com.bravino.code.mvp.new_entity.KouBeiUseEntity;
import com.bravino.code.util.AppManager;
import com.bravino.code.util.DataUtils;

import java.io.UnsupportedEncodingException;

/**
 * Description:新的核销卡券成功界面
 */

public class CardUseSuccessNewActivity extends AppCompatActivity {

    /**
     * Static default navigation icon, used by initToolbarWithBack whenever it is passed 0.
     */
    private static int defalutBackIconResID = R.drawable.btn_back;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_wx_cardname)
    TextView tvWxCardName;
    @BindView(R.id.tv_wx_type)
    TextView tvWxType;
    @BindView(R.id.tv_wx_cardtime)
    TextView tvWxCardTime;
    @BindView(R.id.tv_about_content)
    TextView tvAboutContent;
    @BindView(R.id.tv_hexiao_state)
    TextView tvHeXiaoState;
    @BindView(R.id.tv_hexiao_time)
    TextView tvHexiaoTime;
    @BindView(R.id.tv_hexiao_p)
    TextView tvHeXiaoP;
    @BindView(R.id.tv_need_pay)
    TextView tvNeedPay;
    @BindView(R.id.btn_topay)
    Button btnToPay;
    @BindView(R.id.ll_wx)
    LinearLayout llWx;
    @BindView(R.id.btn_finish)
    TextView tvFinishHexiao;
    @BindView(R.id.btn_print)
    LinearLayout ll_print;
    @BindView(R.id.ll_jiudian)
    LinearLayout llJiuDian;
    @BindView(R.id.ll_lipin)
    LinearLayout llLiPin;
    @BindView(R.id.ll_koubei)
    LinearLayout llKouBei;
    @BindView(R.id.rl_needpay)
    RelativeLayout rl_needpay;
    LinearLayout llAdd;
    //酒店
    @BindView(R.id.tv_jiudian_name)
    TextView tvJiuDianName;
    @BindView(R.id.tv_jiudian_money)
    TextView tvJiuDianMoney;
    @BindView(R.id.tv_jiudian_state)
    TextView tvJiuDianState;
    @BindView(R.id.tv_jiudian_orderid)
    TextView tvJiuDianOrderNum;
    @BindView(R.id.tv_jiudian_ordertime)
    TextView tvJiudianOrderTime;
    @BindView(R.id.tv_jiudian_contract)
    TextView tvJiudianContract;
    //礼品
    @BindView(R.id.tv_lipin_name)
    TextView tvLiPinName;
    @BindView(R.id.tv_lipin_time)
    TextView tvLiPinTime;
    @BindView(R.id.tv_lipin_jifen)
    TextView tvLiPinJifen;
    @BindView(R.id.tv_lipin_username)
    TextView tvLiPinUserName;
    //口碑
    @BindView(R.id.tv_use_type)
    TextView tvKouBeiType;
    @BindView(R.id.ll_koubei_about)
    LinearLayout llKouBeiAbout;
    @BindView(R.id.tv_kou_name)
    TextView tvKouBeiName;
    @BindView(R.id.tv_real_money)
    TextView tvKouBeiRealMoney;
    @BindView(R.id.tv_now_money)
    TextView tvKouBeiNowMoney;
    @BindView(R.id.tv_shishou_money)
    TextView tvKouBeiShiShou;
    //团购券
    @BindView(R.id.ll_tuangou)
    LinearLayout llTuanGou;
    @BindView(R.id.ll_menpiao_order)
    RelativeLayout llMenPiaoOrder;
    @BindView(R.id.tv_tuangou_name)
    TextView tvTuanGouName;
    @BindView(R.id.tv_tuanggou_orderid)
    TextView tvTuGouOrderID;
    @BindView(R.id.tv_tuangou_type)
    TextView tvTuanGouType;
    @BindView(R.id.tv_tuangou_money)
    TextView tvTuanGouMoney;
    @BindView(R.id.tv_tuangou_state)
    TextView tvTuanGouState;
    @BindView(R.id.tv_tuangou_time)
    TextView tvTuanGouOderTime;
    @BindView(R.id.rl_about)
    RelativeLayout rlAbout;
    @BindView(R.id.rl_state)
    RelativeLayout rlState;
    @BindView(R.id.tv_cardnum)
    TextView tvCardNum;
    /**
     * Name of a CardType constant taken from the "type" extra; initDate and printText both branch
     * on it, so the screen and the receipt always follow the same branch.
     */
    String type;
    /**
     * Scanned code string, shown in tvCardNum and printed directly on every receipt type; the
     * MENPIAOANDTUANGOU branch also reads its prefix, so that branch needs it to be non-null.
     */
    String erWeiMaResult;
    KouBeiUseEntity kouBeiUseEntity;
    KouBeiTicktEntity.DataBean kouDataBean;
    Dialog dialog;
    KaQuanXiangQingEntity.DataBean.ListBean kaquanxiangqingEntity;
    /**
     * Result object from the "kaquan" extra, supplying operator name, use time and need-pay amount
     * to every branch except KOUBEI, which takes those two values from kouBeiUseEntity instead.
     */
    KaQuanHeXiaoEntity kaQuanHeXiaoEntity;

    /**
     * Filled from the "Data" extra by the JIUDIAN, LIPIN and MENPIAOANDTUANGOU branches; WX and
     * KOUBEI read that same key as different classes, so the sender must put the class that
     * matches "type".
     */
    OtherCardEntity otherCardEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, because binding looks up the @BindView
        // ids in the inflated layout.
        setContentView(R.layout.activity_card_use_new_success);
        ButterKnife.bind(this);

        // Passing 0 selects defalutBackIconResID.
        initToolbarWithBack(0);
        // Registers this screen with AppManager; onDestroy removes it again, so the two calls must
        // stay paired.
        AppManager.getAppManager(getApplicationContext()).addActivity(this);
        initDate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager(getApplicationContext()).removeActivity(this);
    }

    /**
     * Sets the fixed title and, when the toolbar is present, a back icon whose click finishes this
     * activity; a non-zero iconResId replaces the default icon.
     */
    public void initToolbarWithBack(final int iconResId) {
        tvToolbarTitle.setText("卡券详情");
        if (mToolbar != null) {
            int iconRes = iconResId == 0 ? defalutBackIconResID : iconResId;
            mToolbar.setNavigationIcon(iconRes);
            mToolbar.setNavigationOnClickListener(view -> finish());
        }
    }

    /**
     * Header line that printText sends as a separate text command ahead of the receipt body,
     * followed by two CRLF pairs.
     */
    String headtext = "卡券凭据";

    /**
     * Only the branch whose CardType name equals type runs, and each branch sets the visibility of
     * every section itself. If type matches no name, every section keeps its layout-default
     * visibility and no fields are filled.
     */
    private void initDate() {
        type = getIntent().getStringExtra("type");
        erWeiMaResult = getIntent().getStringExtra("erWeiMaResult");
        // Read before branching because five of the six branches use it. Each of those branches
        // calls getData() on it, so the caller must supply this extra for all of them.
        kaQuanHeXiaoEntity = (KaQuanHeXiaoEntity) getIntent().getSerializableExtra("kaquan");
        if (CardType.WX.name().equals(type)) {
            llKouBeiAbout.setVisibility(View.GONE);
            llWx.setVisibility(View.VISIBLE);
            llJiuDian.setVisibility(View.GONE);
            llLiPin.setVisibility(View.GONE);
            llKouBei.setVisibility(View.GONE);
            llTuanGou.setVisibility(View.GONE);
            // For WX the "Data" extra is a KaQuanXiangQingEntity.DataBean.ListBean, and its
            // getType() string, "0" to "5", picks the sub-branch below.
            kaquanxiangqingEntity = (KaQuanXiangQingEntity.DataBean.ListBean) getIntent().getSerializableExtra("Data");
            tvWxCardName.setText(kaquanxiangqingEntity.getName());
            // split(" ")[0] keeps only the text before the first space of each time, so "A B" and
            // "C D" display as "A~C". A value with no space is kept whole.
            tvWxCardTime.setText(kaquanxiangqingEntity.getBegintime().split(" ")[0] + "~" + kaquanxiangqingEntity.getEndtime().split(" ")[0]);
            // Types "0", "1", "4" and "5" fill the same fields and hide the pay button and the
            // need-pay row; they differ only in label and label colour.
            if ("0".equals(kaquanxiangqingEntity.getType())) {
                //优惠券
                tvWxType.setText("优惠券");
                tvWxType.setBackgroundColor(getResources().getColor(R.color.y_color));
                tvAboutContent.setText(kaquanxiangqingEntity.getUsershuoming());
                tvCardNum.setText(erWeiMaResult);
                tvHeXiaoP.setText(kaQuanHeXiaoEntity.getData().getMembername());
                tvHexiaoTime.setText(kaQuanHeXiaoEntity.getData().getTousedate());
                btnToPay.setVisibility(View.GONE);
                rl_needpay.setVisibility(View.GONE);
            }
            if ("1".equals(kaquanxiangqingEntity.getType())) {
                //抵用券
                tvWxType.setText("抵用券");
                tvWxType.setBackgroundColor(getResources().getColor(R.color.d_color));
                tvAboutContent.setText(kaquanxiangqingEntity.getUsershuoming());
                tvCardNum.setText(erWeiMaResult);
                tvHeXiaoP.setText(kaQuanHeXiaoEntity.getData().getMembername());
                tvHexiaoTime.setText(kaQuanHeXiaoEntity.getData().getTousedate());
                btnToPay.setVisibility(View.GONE);
                rl_needpay.setVisibility(View.GONE);
            }
            // Types "2" and "3" show the need-pay row with getNeedpay() and hide the description
            // row and the print button. btnToPay visibility is left as the layout sets it, and the
            // pay click later reads the same need-pay value.
            if ("2".equals(kaquanxiangqingEntity.getType())) {
                //折扣券
                tvWxType.setText("折扣券");
                tvWxType.setBackgroundColor(getResources().getColor(R.color.z_color));
                rl_needpay.setVisibility(View.VISIBLE);
                rlAbout.setVisibility(View.GONE);
                ll_print.setVisibility(View.GONE);
                tvHeXiaoP.setText(kaQuanHeXiaoEntity.getData().getMembername());
                tvHexiaoTime.setText(kaQuanHeXiaoEntity.getData().getTousedate());
                tvNeedPay.setText(kaQuanHeXiaoEntity.getData().getNeedpay());
                tvCardNum.setText(erWeiMaResult);
            }
            if ("3".equals(kaquanxiangqingEntity.getType())) {
                //代金券
                tvWxType.setText("代金券");
                tvWxType.setBackgroundColor(getResources().getColor(R.color.d_color));
                rl_needpay.setVisibility(View.VISIBLE);
                tvNeedPay.setText(kaQuanHeXiaoEntity.getData().getNeedpay());
                tvHeXiaoP.setText(kaQuanHeXiaoEntity.getData().getMembername());
                tvHexiaoTime.setText(kaQuanHeXiaoEntity.getData().getTousedate());
                rlAbout.setVisibility(View.GONE);
                ll_print.setVisibility(View.GONE);
                tvCardNum.setText(erWeiMaResult);
            }
            if ("4".equals(kaquanxiangqingEntity.getType())) {
                //礼品券
                tvWxType.setText("礼品券");
                tvWxType.setBackgroundColor(getResources().getColor(R.color.l_color));
                tvAboutContent.setText(kaquanxiangqingEntity.getUsershuoming());
                tvCardNum.setText(erWeiMaResult);
                tvHeXiaoP.setText(kaQuanHeXiaoEntity.getData().getMembername());
                tvHexiaoTime.setText(kaQuanHeXiaoEntity.getData().getTousedate());
                btnToPay.setVisibility(View.GONE);
                rl_needpay.setVisibility(View.GONE);
            }
            if (("5").equals(kaquanxiangqingEntity.getType())) {
                //团购券
                tvWxType.setText("团购券");
                tvWxType.setBackgroundColor(getResources().getColor(R.color.t_color));
                tvAboutContent.setText(kaquanxiangqingEntity.getUsershuoming());
                tvCardNum.setText(erWeiMaResult);
                tvHeXiaoP.setText(kaQuanHeXiaoEntity.getData().getMembername());
                tvHexiaoTime.setText(kaQuanHeXiaoEntity.getData().getTousedate());
                btnToPay.setVisibility(View.GONE);
                rl_needpay.setVisibility(View.GONE);
            }
        }
        // JIUDIAN hides the description and state rows and shows its own order fields.
        if (CardType.JIUDIAN.name().equals(type)) {
            llKouBeiAbout.setVisibility(View.GONE);
            llWx.setVisibility(View.GONE);
            llJiuDian.setVisibility(View.VISIBLE);
            llLiPin.setVisibility(View.GONE);
            llKouBei.setVisibility(View.GONE);
            llTuanGou.setVisibility(View.GONE);
            otherCardEntity = (OtherCardEntity) getIntent().getSerializableExtra("Data");
            rlAbout.setVisibility(View.GONE);
            rlState.setVisibility(View.GONE);
            tvJiuDianName.setText(otherCardEntity.getData().getUserName());
            tvJiuDianMoney.setText(otherCardEntity.getData().getOrderMoney());
            tvJiudianOrderTime.setText(otherCardEntity.getData().getCreatetime());
            // Always overwritten by the if/else chain below, which maps "0" to "3" to labels and
            // turns any other value, null included, into 已取消.
            tvJiuDianState.setText(otherCardEntity.getData().getOrderState());
            tvJiuDianOrderNum.setText(otherCardEntity.getData().getOrderID());
            tvCardNum.setText(erWeiMaResult);
            tvHeXiaoP.setText(kaQuanHeXiaoEntity.getData().getMembername());
            tvHexiaoTime.setText(kaQuanHeXiaoEntity.getData().getTousedate());
            btnToPay.setVisibility(View.GONE);
            rl_needpay.setVisibility(View.GONE);
            if ("0".equals(otherCardEntity.getData().getOrderState())) {
                tvJiuDianState.setText("未付款");
            } else if ("1".equals(otherCardEntity.getData().getOrderState())) {
                tvJiuDianState.setText("已支付");
            } else if ("2".equals(otherCardEntity.getData().getOrderState())) {
                tvJiuDianState.setText("已到店");
            } else if ("3".equals(otherCardEntity.getData().getOrderState())) {
                tvJiuDianState.setText("已离店");
            } else {
                tvJiuDianState.setText("已取消");
            }
            tvJiudianContract.setText(otherCardEntity.getData().getPhone());
        }
        // KOUBEI does not touch rlState. It takes operator and use date from kouBeiUseEntity
        // rather than kaQuanHeXiaoEntity, so the "kaquan" extra is not dereferenced on this path.
        if (CardType.KOUBEI.name().equals(type)) {
            llWx.setVisibility(View.GONE);
            llJiuDian.setVisibility(View.GONE);
            llLiPin.setVisibility(View.GONE);
            llKouBei.setVisibility(View.VISIBLE);
            llTuanGou.setVisibility(View.GONE);
            tvKouBeiType.setText("口碑券");
            llKouBeiAbout.setVisibility(View.VISIBLE);
            kouDataBean = (KouBeiTicktEntity.DataBean) getIntent().getSerializableExtra("koubei");
            kouBeiUseEntity = (KouBeiUseEntity) getIntent().getSerializableExtra("Data");
            tvKouBeiName.setText(kouBeiUseEntity.getData().getItemName());
            tvKouBeiRealMoney.setText(kouBeiUseEntity.getData().getOriginalPrice());
            tvKouBeiNowMoney.setText(kouBeiUseEntity.getData().getCurrentPrice());
            // The received-amount field shows getCurrentPrice(), the same value as the
            // current-price field.
            tvKouBeiShiShou.setText(kouBeiUseEntity.getData().getCurrentPrice());
            tvCardNum.setText(erWeiMaResult);
            tvHeXiaoP.setText(kouBeiUseEntity.getData().getSiteUserName());
            tvHexiaoTime.setText(kouBeiUseEntity.getData().getUseDate());
            btnToPay.setVisibility(View.GONE);
            rl_needpay.setVisibility(View.GONE);
            rlAbout.setVisibility(View.GONE);

        }
        // LIPIN fills its section from otherCardEntity and shortens its begin and end times to the
        // text before the first space, as the WX branch does.
        if (CardType.LIPIN.name().equals(type)) {
            llKouBeiAbout.setVisibility(View.GONE);
            llWx.setVisibility(View.GONE);
            llJiuDian.setVisibility(View.GONE);
            llLiPin.setVisibility(View.VISIBLE);
            llKouBei.setVisibility(View.GONE);
            llTuanGou.setVisibility(View.GONE);
            otherCardEntity = (OtherCardEntity) getIntent().getSerializableExtra("Data");
            tvLiPinName.setText(otherCardEntity.getData().getTitle());
            tvLiPinTime.setText(otherCardEntity.getData().getBegtime().split(" ")[0] + "~" + otherCardEntity.getData().getEndtime().split(" ")[0]);
            tvLiPinJifen.setText(otherCardEntity.getData().getNeedIntegral());
            tvLiPinUserName.setText(otherCardEntity.getData().getUserName());
            rlAbout.setVisibility(View.GONE);
            tvCardNum.setText(erWeiMaResult);
            tvHeXiaoP.setText(kaQuanHeXiaoEntity.getData().getMembername());
            tvHexiaoTime.setText(kaQuanHeXiaoEntity.getData().getTousedate());
            btnToPay.setVisibility(View.GONE);
            rl_needpay.setVisibility(View.GONE);
        }
        // MENPIAOANDTUANGOU reuses rlAbout and tvAboutContent for the order explanation and shows
        // the state row, unlike the JIUDIAN and LIPIN branches.
        if (CardType.MENPIAOANDTUANGOU.name().equals(type)) {
            llKouBeiAbout.setVisibility(View.GONE);
            llWx.setVisibility(View.GONE);
            llJiuDian.setVisibility(View.GONE);
            llLiPin.setVisibility(View.GONE);
            llKouBei.setVisibility(View.GONE);
            llTuanGou.setVisibility(View.VISIBLE);
            otherCardEntity = (OtherCardEntity) getIntent().getSerializableExtra("Data");
            tvTuanGouName.setText(otherCardEntity.getData().getTitle());
            rlAbout.setVisibility(View.VISIBLE);
            tvAboutContent.setText(otherCardEntity.getData().getExplain());
            rlState.setVisibility(View.VISIBLE);
            tvTuGouOrderID.setText(otherCardEntity.getData().getOrderID());
            tvTuanGouMoney.setText(otherCardEntity.getData().getOrderMoney());
            // Always replaced by the state mapping further down, which covers every value through
            // its final else.
            tvTuanGouState.setText(otherCardEntity.getData().getOrderState());
            tvTuanGouOderTime.setText(otherCardEntity.getData().getCreatetime());

            // The two prefix checks are independent ifs. A "WLSL34" code is labelled 门票 and also
            // hides llMenPiaoOrder, a "WLSL25" code is labelled 团购券, and a code with neither
            // prefix keeps the layout's label.
            if (erWeiMaResult.startsWith("WLSL34")) {
                //门票
                tvTuanGouType.setText("门票");
                llMenPiaoOrder.setVisibility(View.GONE);
                tvTuanGouType.setBackgroundColor(getResources().getColor(R.color.d_color));
            }
            if (erWeiMaResult.startsWith("WLSL25")) {
                //团购
                tvTuanGouType.setText("团购券");
                tvTuanGouType.setBackgroundColor(getResources().getColor(R.color.t_color));
            }
            tvCardNum.setText(erWeiMaResult);
            tvHeXiaoP.setText(kaQuanHeXiaoEntity.getData().getMembername());
            tvHexiaoTime.setText(kaQuanHeXiaoEntity.getData().getTousedate());
            btnToPay.setVisibility(View.GONE);
            rl_needpay.setVisibility(View.GONE);
            // getType() "1" uses one state table, where both "1" and "2" show 已支付. Every other
            // type uses a second table of seven outcomes, in which any value outside "0" to "5"
            // shows 已退款.
            if ("1".equals(otherCardEntity.getData().getType())) {
                //门票订单
                if ("0".equals(otherCardEntity.getData().getOrderState())) {
                    tvTuanGouState.setText("待支付");
                } else if ("1".equals(otherCardEntity.getData().getOrderState())) {
                    tvTuanGouState.setText("已支付");
                } else if ("2".equals(otherCardEntity.getData().getOrderState())) {
                    tvTuanGouState.setText("已支付");
                } else if ("3".equals(otherCardEntity.getData().getOrderState())) {
                    tvTuanGouState.setText("已核销");
                } else {
                    tvTuanGouState.setText("已取消");
                }
            } else {
                if ("0".equals(otherCardEntity.getData().getOrderState())) {
                    tvTuanGouState.setText("未支付");
                } else if ("1".equals(otherCardEntity.getData().getOrderState())) {
                    tvTuanGouState.setText("已支付");
                } else if ("2".equals(otherCardEntity.getData().getOrderState())) {
                    tvTuanGouState.setText("已发货");
                } else if ("3".equals(otherCardEntity.getData().getOrderState())) {
                    tvTuanGouState.setText("已完成");
                } else if ("4".equals(otherCardEntity.getData().getOrderState())) {
                    tvTuanGouState.setText("已失效");
                } else if ("5".equals(otherCardEntity.getData().getOrderState())) {
                    tvTuanGouState.setText("申请退款");
                } else {
                    tvTuanGouState.setText("已退款");
                }
            }
        }
    }

    /**
     * ButterKnife routes the three bound ids here, and the switch dispatches on the clicked view's
     * id.
     */
    @OnClick({R.id.btn_finish, R.id.btn_print, R.id.btn_topay})
    public void OnViewClicked(View v) {
        switch (v.getId()) {
            case R.id.btn_finish://完成核销
                finish();
                break;
            case R.id.btn_print://打印该卡券信息
                toPrintDialog();
                break;
            case R.id.btn_topay://立即去支付
                // Opens the scan screen in collection mode and passes the need-pay amount as
                // "realMoney". This reads kaQuanHeXiaoEntity, so the "kaquan" extra must be
                // present whenever this button can be clicked.
                Intent intent = new Intent(CardUseSuccessNewActivity.this, NewScanningActivity.class);
                intent.putExtra("qrcode_caputer", Constants.SCANCODECOLLECTION_QR);
                intent.putExtra("realMoney", kaQuanHeXiaoEntity.getData().getNeedpay());
                startActivity(intent);
                // Finishing after startActivity removes this screen from the back stack, so
                // leaving the scan screen does not return here.
                finish();
                break;
            default:
                break;
        }
    }

    //模态弹框
    public void toPrintDialog() {

        // Inflated with a null parent, so the layout gets no parent layout params; the dialog
        // window's own attributes set its width below.
        View inflate = LayoutInflater.from(this).inflate(R.layout.print_dialog, null);

        // Kept in a field so the anonymous button listeners below can dismiss it.
        dialog = new Dialog(this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // requestWindowFeature has to run before the dialog gets content, so it comes before
        // show() and before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();

        Display display = getWindowManager().getDefaultDisplay();
        // Widens the already shown dialog window to the full display width; the transparent
        // background set above lets the inflated layout define the visible shape.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = display.getWidth();//设置dialog的宽为屏幕宽度
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setContentView(inflate);

        Button cancleSchexiao = (Button) inflate.findViewById(R.id.btn_cancle_schexiao);
        Button okSchexiao = (Button) inflate.findViewById(R.id.btn_ok_schexiao);
        cancleSchexiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        okSchexiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //打印机 打印
                dialog.dismiss();
                // Copies per print come from the "printpage" preferences under "PAGECOUNT",
                // defaulting to 1 when unset. The dialog is dismissed first, so it is gone
                // whatever the stored count is.
                int page = App.getApp().getSharedPreferences("printpage", Context.MODE_PRIVATE).getInt("PAGECOUNT", 1);
                // A count of 0 returns at once, and a negative count prints nothing because the
                // loop below does not run. With a count of 3, printText runs three times.
                if (page == 0) {
                    return;
                }
                // Each printText call repeats the connection check. While disconnected, every
                // iteration shows the toast and starts PrinterActivity again.
                for (int i = 0; i < page; i++) {
                    printText();
                }
            }
        });
    }

    /*打印*/
    private void printText(){
        // Printing requires both the "ISOPEN" flag in the "connectble" preferences and a connected
        // WorkService.workThread; the flag defaults to false when it was never stored.
        SharedPreferences sharedPreferences = App.getApp().getSharedPreferences("connectble", Context.MODE_PRIVATE);// 私有数据
        boolean isOpen = sharedPreferences.getBoolean("ISOPEN", false);
        if (WorkService.workThread.isConnected() && isOpen) {
            // The body is built from the texts currently shown in the views, so it matches
            // whatever initDate displayed for the same type.
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("- - - - - - - - - - - - - - - -\n");
            // Exactly one of the five type blocks below adds lines, because type equals at most
            // one CardType name. If it matches none, only the dashed rule and the trailing line
            // feeds are printed.
            if (CardType.WX.name().equals(type)) {
                stringBuffer.append("卡券名称:" + tvWxCardName.getText() + "\n");
                stringBuffer.append("卡券类型:" + tvWxType.getText() + "\n");
                stringBuffer.append("有 效 期:" + tvWxCardTime.getText() + "\n");
                stringBuffer.append("卡 券 码:" + erWeiMaResult + "\n");
                stringBuffer.append("核销时间:" + tvHexiaoTime.getText() + "\n");
                stringBuffer.append("核 销 人:" + tvHeXiaoP.getText() + "\n");
                stringBuffer.append("相关说明:" + tvAboutContent.getText() + "\n");
            }
            //酒店
            if (CardType.JIUDIAN.name().equals(type)) {
                stringBuffer.append("订单编号:" + tvJiuDianOrderNum.getText() + "\n");
                stringBuffer.append("订单金额:" + tvJiuDianMoney.getText() + "\n");
                stringBuffer.append("订单状态:" + tvJiuDianState.getText() + "\n");
                stringBuffer.append("联系方式:" + tvJiudianContract.getText() + "\n");
                stringBuffer.append("下单时间:" + tvJiudianOrderTime.getText() + "\n");
                stringBuffer.append("核销时间:" + tvHexiaoTime.getText() + "\n");
                stringBuffer.append("核 销 人:" + tvHeXiaoP.getText() + "\n");
            }
            //口碑
            if (CardType.KOUBEI.name().equals(type)) {
                stringBuffer.append("商品名称:" + tvKouBeiName.getText() + "\n");
                stringBuffer.append("商品原价:" + tvKouBeiRealMoney.getText() + "\n");
                stringBuffer.append("商品现价:" + tvKouBeiNowMoney.getText() + "\n");
                stringBuffer.append("实    收:" + tvKouBeiShiShou.getText() + "\n");
                stringBuffer.append("券    码:" + erWeiMaResult + "\n");
                stringBuffer.append("核销时间:" + tvHexiaoTime.getText() + "\n");
                stringBuffer.append("核 销 人:" + tvHeXiaoP.getText() + "\n");
            }
            //礼品
            if (CardType.LIPIN.name().equals(type)) {
                stringBuffer.append("卡券名称:" + tvLiPinName.getText() + "\n");
                stringBuffer.append("有 效 期:" + tvLiPinTime.getText() + "\n");
                stringBuffer.append("所需积分:" + tvLiPinJifen.getText() + "\n");
                stringBuffer.append("用户名称:" + tvLiPinUserName.getText() + "\n");
                stringBuffer.append("券    码:" + erWeiMaResult + "\n");
                stringBuffer.append("核销时间:" + tvHexiaoTime.getText() + "\n");
                stringBuffer.append("核 销 人:" + tvHeXiaoP.getText() + "\n");
            }
            //门票
            if (CardType.MENPIAOANDTUANGOU.name().equals(type)) {
                stringBuffer.append("卡券名称:" + tvTuanGouName.getText() + "\n");
                stringBuffer.append("订单编号:" + tvTuGouOrderID.getText() + "\n");
                stringBuffer.append("订单金额:" + tvTuanGouMoney.getText() + "\n");
                stringBuffer.append("订单状态:" + tvTuanGouState.getText() + "\n");
                stringBuffer.append("下单时间:" + tvTuanGouOderTime.getText() + "\n");
                stringBuffer.append("券    码:" + erWeiMaResult + "\n");
                stringBuffer.append("核销时间:" + tvHexiaoTime.getText() + "\n");
                stringBuffer.append("核 销 人:" + tvHeXiaoP.getText() + "\n");
            }
            // Trailing line breaks append blank lines after the body.
            stringBuffer.append("\r\n\r\n\r\n\n");
            byte[] send = null;//要打印的内容
            // Fixed command bytes that are sent unchanged ahead of the body in the final write.
            byte[] _cmnd = {0x1b, 0x40, 0x1c, 0x26, 0x1b, 0x39, 0};//以什么模式打印
            try {
                // The body is encoded as GBK bytes, the same charset named for the header text
                // command below.
                send = stringBuffer.toString().getBytes("GBK");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            String str = headtext + "\r\n\r\n";
            // data0 carries a single intpara1 value of 1 for the CMD_POS_SALIGN command, which is
            // issued before the header text.
            Bundle data0 = new Bundle();
            data0.putInt("intpara1", 1);
            Bundle data1 = new Bundle();
            // data1 holds the header string, its charset and three integer parameters for
            // CMD_POS_STEXTOUT.
            data1.putString("strpara1", str);
            data1.putString("strpara2", "GBK");
            data1.putInt("intpara1", 0);
            data1.putInt("intpara2", 1);
            data1.putInt("intpara3", 1);
            // Order matters: the align command and the header text go to the work thread before
            // the raw body write, so the header comes before the body.
            WorkService.workThread.handleCmd(Global.CMD_POS_SALIGN, data0);
            WorkService.workThread.handleCmd(Global.CMD_POS_STEXTOUT, data1);

            Bundle data = new Bundle();
            // _cmnd and the encoded body are joined into one array, _cmnd first, so a single
            // CMD_WRITE sends both.
            send = DataUtils.byteArraysToBytes(new byte[][]{_cmnd, send});
            data.putByteArray("bytespara1", send);
            data.putInt("intpara1", 0);
            // The write is described by intpara1 = 0 and intpara2 = the length of the joined
            // array, so the whole buffer is passed.
            data.putInt("intpara2", send.length);
            WorkService.workThread.handleCmd(Global.CMD_WRITE, data);


        } else {
            // When either condition fails, the toast text comes from Global.toast_notconnect and
            // PrinterActivity is opened so a printer can be connected.
            Toast.makeText(CardUseSuccessNewActivity.this, Global.toast_notconnect, Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(CardUseSuccessNewActivity.this, PrinterActivity.class);
            startActivity(intent);

        }

    }

    private void toShowDialog() {

    }
}
