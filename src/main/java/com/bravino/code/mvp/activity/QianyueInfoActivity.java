/*
 * Shows whether WeChat and Alipay payment collection is active for the account, and opens a notice
 * dialog for a channel that is not. onCreate binds the views, registers with AppManager, starts
 * the rate request and reads three stored flags from Hawk. The response, delivered on the main
 * thread, restyles each channel's card and texts either as active (with or without its rate) or as
 * "申请开通". A tap on a rate text that still reads 申请开通 opens the dialog, sized to 80% of the display
 * width. onDestroy disposes the request and unregisters from AppManager.
 */
package com.bravino.code.mvp.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.bravino.code.R;
import com.bravino.code.entity.GetFeiLvEntity;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.util.AppManager;
import com.bravino.code.util.ToastUtils;
import com.bravino.code.util.Tools;
import com.bravino.code.view.BasedDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class QianyueInfoActivity extends AppCompatActivity {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.iv_weicahrt)
    ImageView ivWeicahrt;
    @BindView(R.id.tv_tv_state_weicart)
    TextView tvTvStateWeicart;
    @BindView(R.id.tv_feilv_weicart)
    TextView tvFeilvWeicart;
    @BindView(R.id.rl_weichart_bg)
    RelativeLayout rlWeichartBg;
    @BindView(R.id.iv_zhifubao)
    ImageView ivZhifubao;
    @BindView(R.id.tv_tv_state_zhifubao)
    TextView tvTvStateZhifubao;
    @BindView(R.id.tv_feilv_zhifubao)
    TextView tvFeilvZhifubao;
    @BindView(R.id.rl_zhifubao_bg)
    RelativeLayout rlZhifubaoBg;
    @BindView(R.id.tv_weichart_qianyue)
    TextView tvWeichartQianyue;
    @BindView(R.id.tv_alipay_qianyue)
    TextView tvAlipayQianyue;
    /**
     * Replaced on each shouDiaolog call; the dialog button's listener reaches the dialog through
     * this field.
     */
    BasedDialog.Builder builder;
    /**
     * Flags read from Hawk in onCreate under the keys wxstate, alipaystate and qqstate. For an
     * active WeChat or Alipay channel, 0 puts 使用中 in the rate text and hides the state label. Any
     * other value shows the state label with 使用中 and the rate text with the rate.
     */
    private int mWxState;
    private int mAlplayState;
    private int MQqState;
    /**
     * Kept so onDestroy can dispose the request and its callback cannot run against a destroyed
     * activity.
     */
    private Disposable mDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qianyue_info);
        ButterKnife.bind(this);
        AppManager.getAppManager(getApplicationContext()).addActivity(this);
        tvTitle.setText("签约状态");
        // The request starts before the Hawk flags are read. Its result is delivered through the
        // main-thread scheduler, so the callback runs after onCreate returns and sees the flags
        // set below.
        initdate();

        mWxState = (Integer) Hawk.get("wxstate");
        mAlplayState = (Integer) Hawk.get("alipaystate");
        MQqState = (Integer) Hawk.get("qqstate");
        tvOk.setVisibility(View.GONE);
    }

    private void initdate() {
        HashMap<String, String> params = new HashMap<>();
        // Sends an empty parameter map, wrapped by RXRequest.getParams, on the io scheduler and
        // handles the reply on the main thread. Request failures go to the empty error handler,
        // leaving the views as laid out.
        mDisposable = APIRetrofit.getAPIService().GetFeiLv(RXRequest.getParams(params, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        entity -> {
                            // When Tools.isAvailable returns true, the response is dropped and the
                            // views keep their layout defaults.
                            if (Tools.isAvailable(entity)) return;
                            // Only success == 1 with non-null data updates the views; either other
                            // case toasts the server's errMsg.
                            if (entity.getSuccess() == 1) {
                                GetFeiLvEntity.DataBean dataBean = entity.getData();
                                if (dataBean != null) {
                                    int weiXinState = dataBean.getWeiXinState();//微信	微信状态（0:未开通，1:使用中）
                                    double weiXinFeilv = dataBean.getWeiXinFeilv();//微信	微信费率
                                    int alipayState = dataBean.getAlipayState();//支付宝	支付宝状态（0:未开通，1:使用中）
                                    double alipayFeilv = dataBean.getAlipayFeilv();//支付宝	支付宝费率
                                    int qqState = dataBean.getQQState();//QQ	QQ状态（0:未开通，1:使用中）
                                    double qqFeilv = dataBean.getQQFeilv();//QQ	QQ费率


                                    // Only a state of exactly 1 counts as active; 0 or any other
                                    // value takes the apply branch.
                                    if (weiXinState == 1) {
                                        // 开启使用中
                                        if (mWxState == 0) {
                                            tvFeilvWeicart.setText("使用中");
                                            tvTvStateWeicart.setVisibility(View.GONE);
                                        } else {
                                            tvTvStateWeicart.setText("使用中");
                                            // The double is printed in its default string form
                                            // with a per-mille sign: 3.8 gives 费率:3.8‰ and 6.0
                                            // gives 费率:6.0‰.
                                            tvFeilvWeicart.setText("费率:" + weiXinFeilv + "‰");

                                        }

                                        rlWeichartBg.setBackgroundResource(R.drawable.qinyue_weichart);
                                        tvWeichartQianyue.setTextColor(getResources().getColor(R.color.text_contract_open));
                                        tvTvStateWeicart.setTextColor(getResources().getColor(R.color.text_contract_open));
                                        tvFeilvWeicart.setTextColor(getResources().getColor(R.color.text_contract_open));
                                        // Reapplies the visibility chosen above: GONE when the
                                        // stored flag is 0, VISIBLE otherwise.
                                        tvTvStateWeicart.setVisibility(mWxState == 0 ? View.GONE : View.VISIBLE);
                                    } else {
                                        // 申请开通
                                        tvFeilvWeicart.setText("申请开通");
                                        tvFeilvWeicart.setTextColor(getResources().getColor(R.color.common_blue_0090FF));

                                        rlWeichartBg.setBackgroundResource(R.drawable.qinyue_weichart_nomal);
                                        ivWeicahrt.setImageDrawable(getResources().getDrawable(R.drawable.img_weicart_normal));
                                        tvWeichartQianyue.setTextColor(getResources().getColor(R.color.text_gray));
                                        tvTvStateWeicart.setTextColor(getResources().getColor(R.color.text_gray));
                                        // INVISIBLE, unlike GONE, keeps the label's space in the
                                        // card layout.
                                        tvTvStateWeicart.setVisibility(View.INVISIBLE);

                                    }

                                    // Alipay follows the same rules as WeChat, using mAlplayState
                                    // and the Alipay views.
                                    if (alipayState == 1) {
                                        // 开启使用中
                                        if (mAlplayState == 0) {
                                            tvTvStateZhifubao.setVisibility(View.GONE);
                                            tvFeilvZhifubao.setText("使用中");
                                        } else {
                                            tvFeilvZhifubao.setText("费率:" + alipayFeilv + "‰");
                                            tvTvStateZhifubao.setText("使用中");

                                        }
                                        tvAlipayQianyue.setTextColor(getResources().getColor(R.color.text_contract_open));
                                        tvTvStateZhifubao.setTextColor(getResources().getColor(R.color.text_contract_open));
                                        tvFeilvZhifubao.setTextColor(getResources().getColor(R.color.text_contract_open));

                                        rlZhifubaoBg.setBackgroundResource(R.drawable.qinyue_zhifubao);
                                        tvTvStateZhifubao.setVisibility(mAlplayState == 0 ? View.GONE : View.VISIBLE);
                                    } else {
                                        // 申请开通
                                        rlZhifubaoBg.setBackgroundResource(R.drawable.qinyue_zhifubao_nomal);
                                        tvFeilvZhifubao.setText("申请开通");
                                        tvFeilvZhifubao.setTextColor(getResources().getColor(R.color.common_blue_0090FF));
                                        tvTvStateZhifubao.setVisibility(View.INVISIBLE);
                                        tvAlipayQianyue.setTextColor(getResources().getColor(R.color.text_gray));
                                        tvTvStateZhifubao.setTextColor(getResources().getColor(R.color.text_gray));
                                        ivZhifubao.setImageDrawable(getResources().getDrawable(R.drawable.img_zhifuba_normal));
                                    }
                                } else {
                                    ToastUtils.showToast(this, "" + entity.getErrMsg());
                                }

                            } else {
                                // A failed response shows errMsg; request errors show nothing.
                                ToastUtils.showToast(this, "" + entity.getErrMsg());
                            }

                        }, throwable -> {
                        }
                );
    }

    /**
     * tv_feilv_qq is registered for clicks but has no case, so its taps reach default and do
     * nothing. The rate texts react only while they read 申请开通, that is, while their channel is not
     * active.
     */
    @OnClick({R.id.btn_back, R.id.tv_feilv_weicart, R.id.tv_feilv_zhifubao, R.id.tv_feilv_qq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_feilv_weicart:
                if ("申请开通".equals(tvFeilvWeicart.getText())) {
                    shouDiaolog();
                }
                break;
            case R.id.tv_feilv_zhifubao:
                if ("申请开通".equals(tvFeilvZhifubao.getText())) {
                    shouDiaolog();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds and shows a new dialog on every call. It then makes the dialog cancelable by an
     * outside touch and sets its window to wrap-content height and 80% of the display width. The
     * dialog's button only dismisses it.
     */
    public void shouDiaolog() {
        builder = new BasedDialog.Builder(this, R.style.dialog, R.layout.dialog_qianyue_notify);
        builder.create().show();
        builder.getDialog().setCanceledOnTouchOutside(true);
        Window window = builder.getDialog().getWindow();
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The cast truncates: a 1081 px wide display gives 0.8 × 1081 = 864.8, stored as 864.
        params.width = (int) (d.getWidth() * 0.8);
        window.setAttributes(params);

        Button btnDialog = (Button) builder.getDialog().findViewById(R.id.btn_dialog);
        // At click time the builder field refers to the builder of the most recently opened
        // dialog.
        btnDialog.setOnClickListener((view) -> {
            builder.getDialog().dismiss();
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        // Pairs with the addActivity call in onCreate.
        AppManager.getAppManager(getApplicationContext()).removeActivity(this);
    }
}
