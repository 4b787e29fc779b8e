/*
 * Shows the details of one redeemed voucher and can print them as a receipt. The "type" intent
 * extra, compared with CardType names, picks which section layouts are visible and where the data
 * comes from. Some kinds are filled straight from the Serializable "Data" extra. Others are filled
 * by a network lookup whose result is handled on the main thread. The type field set in initDate
 * is read again by printText, and printText builds the receipt from the text the views show at
 * that moment. So a receipt reflects whatever the lookups have filled in by the time the user
 * confirms printing.
 */
package com.bravino.code.mvp.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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
import com.bravino.code.entity.CardType;
import com.bravino.code.entity.KaQuanXiangQingEntity;
import com.bravino.code.entity.OtherCardEntity;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.mvp.bleprint.Global;
import com.bravino.code.mvp.bleprint.WorkService;
import com.bravino.code.mvp.new_activity.PrinterActivity;
import com.bravino.code.mvp.new_entity.BarTicketEntity;
import com.bravino.code.mvp.new_entity.IndustryEntity;
import com.bravino.code.mvp.new_entity.KouBeiHeXiaoListEntity;
import com.bravino.code.mvp.new_entity.KouBeiTicktEntity;
import com.bravino.code.mvp.new_entity.WriteOffListEntity;
import com.bravino.code.util.AppManager;
import com.bravino.code.util.DataUtils;
import com.bravino.code.util.ToastUtils;
import com.bravino.code.view.LoadingDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * Each instance registers itself with AppManager in onCreate and removes itself in onDestroy, so
 * the manager's list holds only live detail screens.
 */
public class CardDetailNewActivity extends AppCompatActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_jiudian_order_num)
    TextView tvJiuDianOrderNum;
    @BindView(R.id.tv_jiudian_money)
    TextView tvJiuDianMoney;
    @BindView(R.id.tvJiuDianState)
    TextView tvJiuDianState;
    @BindView(R.id.tv_jiudian_name)
    TextView tvJiuDianName;
    @BindView(R.id.llJiuDian)
    LinearLayout llJiuDian;
    @BindView(R.id.llAdd)
    LinearLayout llAdd;
    @BindView(R.id.ll_menpiao_order)
    RelativeLayout llMenPiaoOrder;
    @BindView(R.id.tvCardNum)
    TextView tvCardNum;
    @BindView(R.id.tv_tuangou_order_time)
    TextView tvTuanGouOderTime;
    @BindView(R.id.tv_tuangou_type)
    TextView tvTuanGouType;
    @BindView(R.id.tv_tuangou_state)
    TextView tvTuanGouState;
    @BindView(R.id.tv_tuangou_orderid)
    TextView tvTuGouOrderID;
    @BindView(R.id.tv_tuangou_name)
    TextView tvTuanGouName;
    @BindView(R.id.tv_tuangou_order_money)
    TextView tvTuanGouMoney;
    /**
     * Bound to tv_kind_green despite its name; every kind writes its explanation or description
     * text here, and the WX and KOUBEI receipts print it.
     */
    @BindView(R.id.tv_kind_green)
    TextView tvAboutContent;
    @BindView(R.id.llTuanGou)
    LinearLayout llTuanGou;
    @BindView(R.id.rl_needpay)
    RelativeLayout rl_needpay;
    @BindView(R.id.btn_topay)
    Button btnToPay;
    @BindView(R.id.tv_jiudian_type)
    TextView tvJiudianType;
    @BindView(R.id.tv_jiudian_contract)
    TextView tvJiudianContract;
    @BindView(R.id.tv_jiudian_order_time)
    TextView tvJiudianOrderTime;
    @BindView(R.id.rl_about)
    RelativeLayout rlAbout;
    /**
     * Bound to tv_one_money; only WX type code "3" writes to it, with the minimum amount followed
     * by the yuan suffix.
     */
    @BindView(R.id.tv_one_money)
    TextView tvNeedPay;
    @BindView(R.id.llLipin)
    LinearLayout llLiPin;
    @BindView(R.id.tv_saoma_liPin)
    TextView tvLiPinName;
    @BindView(R.id.tv_lipin_yonghu)
    TextView tvLiPinUserName;
    @BindView(R.id.tv_lipin_use_time)
    TextView tvLiPinTime;
    @BindView(R.id.tv_need_jifen)
    TextView tvLiPinJifen;
    @BindView(R.id.tv_finish_hexiao)
    TextView tvFinishHexiao;
    /**
     * Bound to tv_kind; every kind writes the operator or link-man name here, and every receipt
     * prints it on the same labelled line.
     */
    @BindView(R.id.tv_kind)
    TextView tvHeXiaoP;
    @BindView(R.id.tv_composer_hexiao_time)
    TextView tvHexiaoTime;
    @BindView(R.id.llKouBeiAbout)
    LinearLayout llKouBeiAbout;
    @BindView(R.id.tv_hexiao_state)
    TextView tvHeXiaoState;
    @BindView(R.id.rl_state)
    RelativeLayout rlState;
    @BindView(R.id.ll_kb)
    LinearLayout llKouBei;
    @BindView(R.id.llwx)
    LinearLayout llWx;
    @BindView(R.id.tv_cardname)
    TextView tvWxCardName;
    @BindView(R.id.tv_cardtime)
    TextView tvWxCardTime;
    @BindView(R.id.tv_type)
    TextView tvWxType;

    @BindView(R.id.tv_Ticket_Name)
    TextView tvKouBeiName;
    @BindView(R.id.tv_Real_Money)
    TextView tvKouBeiRealMoney;
    @BindView(R.id.tv_card_now_money)
    TextView tvKouBeiNowMoney;
    @BindView(R.id.tv_shishou)
    TextView tvKouBeiShiShou;
    @BindView(R.id.tv_card_type)
    TextView tvKouBeiType;
    /**
     * Used by initToolbarWithBack whenever it is passed 0, which is what onCreate passes.
     */
    private static int defalutBackIconResID = R.drawable.btn_back;
    /**
     * Sent as the receipt heading, as its own text command ahead of the body bytes, for every kind
     * of voucher.
     */
    String headtext ="卡券凭据";
    /**
     * Assigned only in the KOUBEI branch of initDate; getKouBeiDetail reads its ticket code, so it
     * must be set before that call.
     */
    KouBeiHeXiaoListEntity.DataBean.ListBean kouDataBean;
    /**
     * 弹窗
     */
    Dialog dialog;
    /**
     * Replaced on every showDialog call; the response and error callbacks close whichever dialog
     * this field points to at that moment.
     */
    LoadingDialog ld;
    /**
     * Copied from the intent once in initDate and compared again in printText, so both always
     * agree on which sections are shown and printed.
     */
    String type;
    OtherCardEntity otherCardEntity;
    KaQuanXiangQingEntity.DataBean.ListBean kaquanxiangqingEntity;
    /**
     * Read from the "typenum" extra, defaulting to -1 when absent. It is sent as the lookup's
     * "type" parameter and selects which views getIndustryInfo fills; with -1 none of its branches
     * match and the views keep their layout text.
     */
    int typeNum;
    /**
     * Set for JIUDIAN and MENPIAOANDTUANGOU; its ID is the key sent to getIndustryInfo.
     */
    BarTicketEntity.DataBean listBean;
    IndustryEntity industryEntity;
    /**
     * Set only for LIPIN; its fields fill the view directly, and its SN code keys the extra gift
     * lookup.
     */
    WriteOffListEntity.DataBean writeOffDataBean;
    /**
     * Holds the koubei detail subscription so onDestroy can dispose it before its callback touches
     * views that are gone.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, because binding looks the annotated
        // IDs up in the inflated layout; the toolbar setup and initDate both use bound views and
        // so must follow bind.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_detail_success);
        ButterKnife.bind(this);
        // Passing 0 selects defalutBackIconResID as the back icon.
        initToolbarWithBack(0);
        AppManager.getAppManager(getApplicationContext()).addActivity(this);
        initDate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes pending subscriptions held here, so a late koubei response cannot close a
        // dialog or set text on a destroyed activity.
        disposables.clear();
        AppManager.getAppManager(getApplicationContext()).removeActivity(this);
    }

    /**
     * Sets the fixed title, then installs the back icon and a navigation click that finishes the
     * activity. The title is set before the null check on mToolbar, so it relies on tvToolbarTitle
     * being bound.
     */
    public void initToolbarWithBack(int iconResId) {
        tvToolbarTitle.setText("卡券详情");
        if (mToolbar != null) {
            if (iconResId == 0) {
                iconResId = defalutBackIconResID;
            }
            mToolbar.setNavigationIcon(iconResId);
            mToolbar.setNavigationOnClickListener(v -> {
                finish();
            });
        }
    }

    /**
     * Each branch is a separate if, but at most one can run because type equals at most one enum
     * name. If type is missing or unknown, no branch runs and every section keeps the visibility
     * given in the layout.
     */
    private void initDate() {
        type = getIntent().getStringExtra("type");
        if (CardType.WX.name().equals(type)) {
            llKouBeiAbout.setVisibility(View.GONE);
            llWx.setVisibility(View.VISIBLE);
            llJiuDian.setVisibility(View.GONE);
            llLiPin.setVisibility(View.GONE);
            llKouBei.setVisibility(View.GONE);
            llTuanGou.setVisibility(View.GONE);
            // The cast needs the "Data" extra to be this exact class; any other Serializable type
            // makes the cast throw.
            kaquanxiangqingEntity = (KaQuanXiangQingEntity.DataBean.ListBean) getIntent().getSerializableExtra("Data");
            tvWxCardName.setText(kaquanxiangqingEntity.getName());
            // Keeps the text before the first space of each timestamp and joins the two with "~".
            // For example, "D1 T1" and "D2 T2" give "D1~D2"; a value with no space is kept whole.
            tvWxCardTime.setText(kaquanxiangqingEntity.getBegintime().split(" ")[0] + "~" + kaquanxiangqingEntity.getEndtime().split(" ")[0]);
            // Type codes "0" to "5" each set their own label and badge colour; "1" and "3" share
            // d_color. All six copy the same explanation, code, operator and use time, and hide
            // rl_needpay. Any other code leaves the badge with its layout text.
            if ("0".equals(kaquanxiangqingEntity.getType())) {
                tvWxType.setText("优惠券");
                tvWxType.setBackgroundColor(getResources().getColor(R.color.y_color));
                tvAboutContent.setText(kaquanxiangqingEntity.getUsershuoming());
                tvCardNum.setText(kaquanxiangqingEntity.getTicketCode());
                tvHeXiaoP.setText(kaquanxiangqingEntity.getSiteusername());
                tvHexiaoTime.setText(kaquanxiangqingEntity.getUsetime());
                rl_needpay.setVisibility(View.GONE);
            }
            if ("1".equals(kaquanxiangqingEntity.getType())) {
                tvWxType.setText("抵用券");
                tvWxType.setBackgroundColor(getResources().getColor(R.color.d_color));
                tvAboutContent.setText(kaquanxiangqingEntity.getUsershuoming());
                tvCardNum.setText(kaquanxiangqingEntity.getTicketCode());
                tvHeXiaoP.setText(kaquanxiangqingEntity.getSiteusername());
                tvHexiaoTime.setText(kaquanxiangqingEntity.getUsetime());
                rl_needpay.setVisibility(View.GONE);

            }
            if ("2".equals(kaquanxiangqingEntity.getType())) {
                tvWxType.setText("折扣券");
                tvWxType.setBackgroundColor(getResources().getColor(R.color.z_color));
                rl_needpay.setVisibility(View.GONE);
                tvAboutContent.setText(kaquanxiangqingEntity.getUsershuoming());
                tvCardNum.setText(kaquanxiangqingEntity.getTicketCode());
                tvHeXiaoP.setText(kaquanxiangqingEntity.getSiteusername());
                tvHexiaoTime.setText(kaquanxiangqingEntity.getUsetime());

            }
            if ("3".equals(kaquanxiangqingEntity.getType())) {
                tvWxType.setText("代金券");
                tvWxType.setBackgroundColor(getResources().getColor(R.color.d_color));
                rl_needpay.setVisibility(View.GONE);
                // The minimum amount is shown with the yuan suffix, e.g. a getMinmoney of 50 gives
                // "50元".
                tvNeedPay.setText(kaquanxiangqingEntity.getMinmoney() + "元");
                tvAboutContent.setText(kaquanxiangqingEntity.getUsershuoming());
                tvCardNum.setText(kaquanxiangqingEntity.getTicketCode());
                tvHeXiaoP.setText(kaquanxiangqingEntity.getSiteusername());
                tvHexiaoTime.setText(kaquanxiangqingEntity.getUsetime());

            }
            if ("4".equals(kaquanxiangqingEntity.getType())) {
                tvWxType.setText("礼品券");
                tvWxType.setBackgroundColor(getResources().getColor(R.color.l_color));
                tvAboutContent.setText(kaquanxiangqingEntity.getUsershuoming());
                tvCardNum.setText(kaquanxiangqingEntity.getTicketCode());
                tvHeXiaoP.setText(kaquanxiangqingEntity.getSiteusername());
                tvHexiaoTime.setText(kaquanxiangqingEntity.getUsetime());
                rl_needpay.setVisibility(View.GONE);

            }
            if ("5".equals(kaquanxiangqingEntity.getType())) {
                tvWxType.setText("团购券");
                tvWxType.setBackgroundColor(getResources().getColor(R.color.t_color));
                tvAboutContent.setText(kaquanxiangqingEntity.getUsershuoming());
                tvCardNum.setText(kaquanxiangqingEntity.getTicketCode());
                tvHeXiaoP.setText(kaquanxiangqingEntity.getSiteusername());
                tvHexiaoTime.setText(kaquanxiangqingEntity.getUsetime());
                rl_needpay.setVisibility(View.GONE);

            }
        }
        if (CardType.JIUDIAN.name().equals(type)) {
            llKouBeiAbout.setVisibility(View.GONE);
            // typeNum must be read before getIndustryInfo runs, because the request and the choice
            // of fields both depend on it.
            typeNum = getIntent().getIntExtra("typenum", -1);
            llWx.setVisibility(View.GONE);
            llJiuDian.setVisibility(View.VISIBLE);
            llLiPin.setVisibility(View.GONE);
            llKouBei.setVisibility(View.GONE);
            llTuanGou.setVisibility(View.GONE);
            // Nothing is filled from this bean directly; only its ID is used, and every JIUDIAN
            // field waits for getIndustryInfo.
            listBean = (BarTicketEntity.DataBean) getIntent().getSerializableExtra("Data");
            rl_needpay.setVisibility(View.GONE);
            rlAbout.setVisibility(View.GONE);
            rlState.setVisibility(View.VISIBLE);
            getIndustryInfo();
        }
        if (CardType.KOUBEI.name().equals(type)) {
            llKouBeiAbout.setVisibility(View.VISIBLE);
            llWx.setVisibility(View.GONE);
            llJiuDian.setVisibility(View.GONE);
            llLiPin.setVisibility(View.GONE);
            llKouBei.setVisibility(View.VISIBLE);
            llTuanGou.setVisibility(View.GONE);

            rlAbout.setVisibility(View.VISIBLE);
            // Must be assigned before getKouBeiDetail, which reads its ticket code to build the
            // request.
            kouDataBean = (KouBeiHeXiaoListEntity.DataBean.ListBean) getIntent().getSerializableExtra("Data");
            tvKouBeiType.setText("口碑券");
            getKouBeiDetail();
            // Hiding this row after starting the request is harmless, because the response is
            // delivered later on the main thread.
            rl_needpay.setVisibility(View.GONE);
        }
        if (CardType.LIPIN.name().equals(type)) {
            llKouBeiAbout.setVisibility(View.GONE);
            llWx.setVisibility(View.GONE);
            llJiuDian.setVisibility(View.GONE);
            llLiPin.setVisibility(View.VISIBLE);
            llKouBei.setVisibility(View.GONE);
            llTuanGou.setVisibility(View.GONE);
            // Name, nickname, SN code and use time come straight from the list item passed in, so
            // they show at once.
            writeOffDataBean = (WriteOffListEntity.DataBean) getIntent().getSerializableExtra("Data");
            tvLiPinName.setText(writeOffDataBean.getName());
            tvLiPinUserName.setText(writeOffDataBean.getNickName());
            rlAbout.setVisibility(View.GONE);
            tvCardNum.setText(writeOffDataBean.getSnCode());
            tvHexiaoTime.setText(writeOffDataBean.getUseTime());
            rl_needpay.setVisibility(View.GONE);
            // The points cost, validity and operator for a gift come from a separate lookup keyed
            // by its SN code. Until that lookup returns, they keep their layout text.
            getMemberGiftDetail(writeOffDataBean.getSnCode());
        }
        if (CardType.MENPIAOANDTUANGOU.name().equals(type)) {
            llKouBeiAbout.setVisibility(View.GONE);
            typeNum = getIntent().getIntExtra("typenum", -1);
            // Only typeNum 0 hides the ll_menpiao_order row and uses the first label. Every other
            // value, including 2 and the -1 default, gets the second label; both use t_color.
            if (typeNum == 0) {
                llMenPiaoOrder.setVisibility(View.GONE);
                tvTuanGouType.setText("门票");
                tvTuanGouType.setBackgroundColor(getResources().getColor(R.color.t_color));
            } else {
                tvTuanGouType.setText("团购券");
                tvTuanGouType.setBackgroundColor(getResources().getColor(R.color.t_color));
            }
            llWx.setVisibility(View.GONE);
            llJiuDian.setVisibility(View.GONE);
            llLiPin.setVisibility(View.GONE);
            llKouBei.setVisibility(View.GONE);
            llTuanGou.setVisibility(View.VISIBLE);

            listBean = (BarTicketEntity.DataBean) getIntent().getSerializableExtra("Data");
            rlAbout.setVisibility(View.VISIBLE);
            rlState.setVisibility(View.VISIBLE);
            rl_needpay.setVisibility(View.GONE);
            // Relies on listBean and typeNum being assigned just above, as the request uses both.
            getIndustryInfo();
        }

    }

    @OnClick({R.id.btn_topay})
    public void OnViewClicked(View view) {
        // Only btn_topay is bound to this handler; it opens the print confirmation rather than
        // printing at once.
        switch (view.getId()) {
            case R.id.btn_topay:
                toPrintDialog();
                break;
        }
    }

    /**
     * 弹出窗
     */
    public void toPrintDialog() {
        // Inflated with a null parent, because the view is set as the dialog's content below
        // rather than attached to a parent.
        View popView = LayoutInflater.from(this).inflate(R.layout.print_dialog, null);
        dialog = new Dialog(this);
        // A colour of 0 is fully transparent, so only the inflated layout's own background is
        // visible around the buttons.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // 去掉标题，也可以在xml文件中设置
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Title removal has to be requested before the dialog gets content. The width change is
        // applied after show, taking the width from the default display, so the dialog spans the
        // screen.
        dialog.show();
        // 获取屏幕大小的代码
        Display display = this.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = display.getWidth();
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setContentView(popView);
        Button btcancle = (Button) popView.findViewById(R.id.btn_cancle_schexiao);
        Button btok = (Button) popView.findViewById(R.id.btn_ok_schexiao);


        btcancle.setOnClickListener(view -> {
            dialog.dismiss();
        });
        btok.setOnClickListener(view -> {
            dialog.dismiss();
            // The copy count comes from preferences and defaults to 1; 0 prints nothing. The loop
            // stops once the connection or the ISOPEN flag is off. For example, with 3 copies and
            // no printer connected, printText runs once, shows the toast and opens
            // PrinterActivity, and then the loop breaks.
            int pageCount = App.getApp().getSharedPreferences("printpage", Context.MODE_PRIVATE).getInt("PAGECOUNT", 1);
            if (pageCount == 0) {
                return;
            }
            for (int i = 0; i < pageCount; i++) {
                printText();
                if (!WorkService.workThread.isConnected() || !App.getApp().getSharedPreferences("connectble", Context.MODE_PRIVATE).getBoolean("ISOPEN", false)) {
                    break;
                }
            }
        });

    }



    /**
     * Checks the connection first. When connected, it sends the heading as text, then one raw
     * write: the fixed command prefix followed by the GBK body built from the current view text
     * for this type.
     */
    private void printText() {

        boolean ISOPEN = App.getApp().getSharedPreferences("connectble", Context.MODE_PRIVATE).getBoolean("ISOPEN", false);
        // Both conditions must hold: the work thread reports a connection and the ISOPEN
        // preference is true. Otherwise the user is sent to PrinterActivity and nothing is
        // written.
        if (!WorkService.workThread.isConnected() || !ISOPEN) {
            Toast.makeText(CardDetailNewActivity.this, Global.toast_notconnect, Toast.LENGTH_SHORT).show();
            startActivity(new Intent(CardDetailNewActivity.this, PrinterActivity.class));
            return;
        }
        String contentSB = "- - - - - - - - - - - - - - - -\n";
        StringBuffer sb= new StringBuffer();
        sb.append(contentSB);
        // Every line reads the text currently shown, so a lookup that has not finished yet leaves
        // layout text in the receipt.
        if (CardType.WX.name().equals(type)) {
            sb.append("卡券名称:" + tvWxCardName.getText() + "\n");
            sb.append("卡券类型:" + tvWxType.getText() + "\n");
            sb.append("有 效 期:" + tvWxCardTime.getText() + "\n");
            sb.append("卡 券 码:" + tvCardNum.getText() + "\n");
            sb.append("核销时间:" + tvHexiaoTime.getText() + "\n");
            sb.append("核 销 人:" + tvHeXiaoP.getText() + "\n");
            sb.append("相关说明:" + tvAboutContent.getText() + "\n");
        }
        if (CardType.JIUDIAN.name().equals(type)) {
            sb.append("订单编号:" + tvJiuDianOrderNum.getText() + "\n");
            sb.append("订单金额:" + tvJiuDianMoney.getText() + "\n");
            sb.append("订单状态:" + tvJiuDianState.getText() + "\n");
            sb.append("联系方式:" + tvJiudianContract.getText() + "\n");
            sb.append("下单时间:" + tvJiudianOrderTime.getText() + "\n");
            sb.append("核销时间:" + tvHexiaoTime.getText() + "\n");
            sb.append("核 销 人:" + tvHeXiaoP.getText() + "\n");
        }
        if (CardType.KOUBEI.name().equals(type)) {
            sb.append("商品名称:" + tvKouBeiName.getText() + "\n");
            sb.append("商品原价:" + tvKouBeiRealMoney.getText() + "\n");
            sb.append("商品现价:" + tvKouBeiNowMoney.getText() + "\n");
            sb.append("实    收:" + tvKouBeiShiShou.getText() + "\n");
            sb.append("券    码:" + tvCardNum.getText() + "\n");
            sb.append("核销时间:" + tvHexiaoTime.getText() + "\n");
            sb.append("核 销 人:" + tvHeXiaoP.getText() + "\n");
        }
        if (CardType.LIPIN.name().equals(type)) {
            sb.append("卡券名称:" + tvLiPinName.getText() + "\n");
            sb.append("有 效 期:" + tvLiPinTime.getText() + "\n");
            sb.append("所需积分:" + tvLiPinJifen.getText() + "\n");
            sb.append("用户名称:" + tvLiPinUserName.getText() + "\n");
            sb.append("券    码:" + tvCardNum.getText() + "\n");
            sb.append("核销时间:" + tvHexiaoTime.getText() + "\n");
            sb.append("核 销 人:" + tvHeXiaoP.getText() + "\n");
        }
        if (CardType.MENPIAOANDTUANGOU.name().equals(type)) {
            sb.append("卡券名称:" + tvTuanGouName.getText() + "\n");
            sb.append("订单编号:" + tvTuGouOrderID.getText() + "\n");
            sb.append("订单金额:" + tvTuanGouMoney.getText() + "\n");
            sb.append("订单状态:" + tvTuanGouState.getText() + "\n");
            sb.append("下单时间:" + tvTuanGouOderTime.getText() + "\n");
            // The code line reuses tvTuGouOrderID, so this receipt repeats the order number as its
            // code.
            sb.append("券    码:" + tvTuGouOrderID.getText() + "\n");
            sb.append("核销时间:" + tvHexiaoTime.getText() + "\n");
            sb.append("核 销 人:" + tvHeXiaoP.getText() + "\n");
        }
        // Fixed command prefix, joined in front of the body so both go out in the same write.
        byte[] cmdBytes = {0x1b, 0x40, 0x1c, 0x26, 0x1b, 0x39, 0x00,};
        byte[] bodyBytes = null;
        try {
            // Trailing line breaks are appended before encoding, so the paper feeds past the last
            // line. GBK matches the charset named for the heading in strpara2.
            bodyBytes = sb.append("\r\n\r\n\r\n\n").toString().getBytes("GBK");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Heading text followed by two line breaks, sent separately from the body.
        String printText = headtext+"\r\n\r\n";

        //打印单据头
        Bundle data = new Bundle();
        // The heading takes two commands, CMD_POS_SALIGN with data and then CMD_POS_STEXTOUT with
        // the text, charset and three ints. They are issued before the body write so the heading
        // comes first.
        data.putInt("intpara1", 1);
        Bundle data1 = new Bundle();
        data1.putString("strpara1",  printText);
        data1.putString("strpara2", "GBK");
        data1.putInt("intpara1", 0);
        data1.putInt("intpara2", 1);
        data1.putInt("intpara3", 1);
        WorkService.workThread.handleCmd(Global.CMD_POS_SALIGN, data);
        WorkService.workThread.handleCmd(Global.CMD_POS_STEXTOUT, data1);
        //打印单据体
        byte[] sendData = DataUtils.byteArraysToBytes(new byte[][]{cmdBytes, bodyBytes, });
        Bundle data2 = new Bundle();
        data2.putByteArray("bytespara1", sendData);
        data2.putInt("intpara1", 0);
        data2.putInt("intpara2", sendData.length);
        WorkService.workThread.handleCmd(Global.CMD_WRITE, data2);

    }

    /**
     * Creates a fresh LoadingDialog each time and overwrites ld, so only the latest one is
     * reachable for closing.
     */
    public void showDialog() {
        ld = new LoadingDialog(this);
        ld.show();
    }

    /**
     * Shows the loading dialog, queries by the passed-in ticket code, and fills the koubei views
     * on the main thread. Both the success path and the error path close the dialog; a network
     * error adds no toast.
     */
    public void getKouBeiDetail() {
        showDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("TicketID", kouDataBean.getTicketCode());
        disposables.add(APIRetrofit.getAPIService().getKouBeiquanDetail(RXRequest.getParams(map, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((KouBeiTicktEntity mhr) -> {
                    ld.close();
                    // A success value of 1 fills the fields; any other value shows the server's
                    // error message and leaves the views unchanged.
                    if (mhr.getSuccess() == 1) {
                        tvKouBeiName.setText(mhr.getData().getItemName());
                        tvKouBeiRealMoney.setText(mhr.getData().getOriginalPrice() + "元");
                        tvKouBeiNowMoney.setText(mhr.getData().getCurrentPrice() + "元");
                        // The received-amount field also shows the current price, so it always
                        // equals the line above it.
                        tvKouBeiShiShou.setText(mhr.getData().getCurrentPrice() + "元");
                        // Description, operator and use time come from the list item passed in,
                        // not from the response.
                        tvAboutContent.setText(kouDataBean.getDescription());
                        tvCardNum.setText(mhr.getData().getTicketCode());
                        tvHeXiaoP.setText(kouDataBean.getSiteusername());
                        tvHexiaoTime.setText(kouDataBean.getUsetime());
                    } else {
                        ToastUtils.showToast(CardDetailNewActivity.this, String.valueOf(mhr.getErrMsg()));
                    }
                },throwable -> ld.close()));
    }

    /**
     * Sends typeNum and listBean's ID as strings. Value 1 fills the JIUDIAN views; 0 and 2 fill
     * the shared llTuanGou views, each with its own state table. The loading dialog closes on both
     * success and error.
     */
    public void getIndustryInfo() {
        showDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("type", typeNum + "");
        map.put("id", listBean.getID() + "");
        APIRetrofit.getAPIService().getIndystryInfo(RXRequest.getParams(map, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((IndustryEntity mhr) -> {
                    ld.close();
                    if (mhr.getSuccess() == 1) {
                        if (typeNum == 1) {
                            tvJiudianContract.setText(mhr.getData().getTel());
                            tvJiudianOrderTime.setText(mhr.getData().getCreateTime());
                            tvCardNum.setText(mhr.getData().getOrderID());
                            tvHeXiaoP.setText(mhr.getData().getLinkMan());
                            tvHexiaoTime.setText(mhr.getData().getUsedTime());
                            tvJiudianType.setText("酒店");
                            tvJiuDianName.setText(mhr.getData().getTitle());
                            tvJiuDianMoney.setText(mhr.getData().getOrderMoney() + "元");
                            tvJiudianOrderTime.setText(mhr.getData().getCreateTime());
                            tvJiuDianOrderNum.setText(mhr.getData().getOrderID());
                            tvAboutContent.setText(mhr.getData().getExplain());

                            // The order state arrives as a string and is compared as text. Any
                            // value other than "0" to "3", including null, falls through to the
                            // last label.
                            if ("0".equals(mhr.getData().getOrderState())) {
                                tvJiuDianState.setText("未付款");
                            } else if ("1".equals(mhr.getData().getOrderState())) {
                                tvJiuDianState.setText("已支付");
                            } else if ("2".equals(mhr.getData().getOrderState())) {
                                tvJiuDianState.setText("已到店");
                            } else if ("3".equals(mhr.getData().getOrderState())) {
                                tvJiuDianState.setText("已离店");
                            } else {
                                tvJiuDianState.setText("已取消");
                            }
                        } else if (typeNum == 0) {
                            tvTuanGouOderTime.setText(mhr.getData().getCreateTime());
                            tvCardNum.setText(mhr.getData().getOrderID());
                            tvHeXiaoP.setText(mhr.getData().getLinkMan());
                            tvHexiaoTime.setText(mhr.getData().getUsedTime());
                            tvTuanGouName.setText(mhr.getData().getTitle());
                            tvTuGouOrderID.setText(mhr.getData().getOrderID());
                            tvTuanGouMoney.setText(mhr.getData().getOrderMoney() + "元");
                            tvAboutContent.setText(mhr.getData().getExplain());
                            // For typeNum 0 the state is an int, and codes 1 and 2 map to the same
                            // label. Any code above 3 falls to the last label.
                            if (mhr.getData().getState() == 0) {
                                tvTuanGouState.setText("待支付");
                            } else if (1 ==mhr.getData().getState()) {
                                tvTuanGouState.setText("已支付");
                            } else if (2 == mhr.getData().getState()) {
                                tvTuanGouState.setText("已支付");
                            } else if (3 == mhr.getData().getState()) {
                                tvTuanGouState.setText("已核销");
                            } else {
                                tvTuanGouState.setText("已取消");
                            }
                        } else if (typeNum == 2) {
                            tvTuanGouOderTime.setText(mhr.getData().getCreateTime());
                            tvCardNum.setText(mhr.getData().getOrderID());
                            tvHeXiaoP.setText(mhr.getData().getLinkMan());
                            tvHexiaoTime.setText(mhr.getData().getUsedTime());
                            tvTuanGouName.setText(mhr.getData().getTitle());
                            tvTuGouOrderID.setText(mhr.getData().getOrderID());
                            tvTuanGouMoney.setText(mhr.getData().getOrderMoney() + "元");
                            tvAboutContent.setText(mhr.getData().getExplain());
                            // Uses getTgState instead of getState, with a longer table. For
                            // example, code 4 sets its own label, while 6 or higher falls to the
                            // final else.
                            if (mhr.getData().getTgState() == 0) {
                                tvTuanGouState.setText("未支付");
                            } else if (1 == mhr.getData().getTgState()) {
                                tvTuanGouState.setText("已支付");
                            } else if (2 == mhr.getData().getTgState()) {
                                tvTuanGouState.setText("已发货");
                            } else if (3 == mhr.getData().getTgState()) {
                                tvTuanGouState.setText("已完成");
                            } else if (4 == mhr.getData().getTgState()) {
                                tvTuanGouState.setText("已失效");
                            } else if (5 == mhr.getData().getTgState()) {
                                tvTuanGouState.setText("申请退款");
                            } else {
                                tvTuanGouState.setText("已退款");
                            }
                        }

                    } else {
                        ToastUtils.showToast(CardDetailNewActivity.this, String.valueOf(mhr.getErrMsg()));
                    }
                },throwable -> ld.close());
    }

    /**
     * Fills the points cost, validity dates and operator for a gift. No loading dialog is shown,
     * and a network error is swallowed, so the fields keep their layout text. A success value
     * other than 1 shows the server's error message.
     */
    public void getMemberGiftDetail(String code) {
        Map<String, Object> map = new HashMap<>();
        map.put("code", code);
        APIRetrofit.getAPIService().getOtherCardDetail(RXRequest.getParams(map, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((OtherCardEntity mhr) -> {
                    if (mhr.getSuccess() == 1) {
                        // Appends the points suffix to the number, e.g. 200 becomes "200积分".
                        tvLiPinJifen.setText(mhr.getData().getNeedIntegral() + "积分");
                        // Same date trimming as the WX validity line: the part before the first
                        // space of each end, joined with "~".
                        tvLiPinTime.setText(mhr.getData().getBegtime().split(" ")[0] + "~" + mhr.getData().getEndtime().split(" ")[0]);
                        tvHeXiaoP.setText(mhr.getData().getUserName());
                    } else {
                        ToastUtils.showToast(CardDetailNewActivity.this, String.valueOf(mhr.getErrMsg()));
                    }
                }, throwable -> {
                });
    }
}
