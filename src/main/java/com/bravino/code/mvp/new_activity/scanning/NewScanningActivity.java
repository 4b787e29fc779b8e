/*
 * Runs a camera scan screen and sends each decoded string down one flow, chosen by the integer
 * extra "qrcode_caputer" that is read into captureType. onCreate binds the views and sets the
 * scanner library's static options, initVoid reads the other extras and starts the scan line, and
 * onResume starts the camera with resultCallback and labels the screen for the same captureType
 * that setProcessingResults later switches on. Each flow returns a result to the caller, posts an
 * EventBus event, opens another screen, or calls the server and shows a popup or dialog. The two
 * payment flows submit a charge, record startDate, then poll the order status every 2000 ms
 * through myHandler until it succeeds or more than looperTime has passed; the polls are held in
 * mPollDisposables, which onDestroy disposes while also clearing the handler. loadingDialog,
 * mDilogB and memberInfoEntity are shared between request callbacks, and getMemberInfo must fill
 * memberInfoEntity before showLessDialog reads it.
 */
package com.bravino.code.mvp.new_activity.scanning;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bertsir.zbar.CameraPreview;
import cn.bertsir.zbar.Qr.Symbol;
import cn.bertsir.zbar.ScanCallback;
import cn.bertsir.zbar.view.ScanView;

import com.orhanobut.hawk.Hawk;
import com.bravino.code.R;
import com.bravino.code.common.Constants;
import com.bravino.code.common.OrderRouterConstant;
import com.bravino.code.entity.AcquirePayEntity;
import com.bravino.code.entity.CardType;
import com.bravino.code.entity.KaQuanXiangQingEntity;
import com.bravino.code.entity.MemberInfoEntity;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.mvp.activity.ContentActivity;
import com.bravino.code.mvp.activity.HandinputNumberActivity;
import com.bravino.code.mvp.activity.HexiaoJiluActivity;
import com.bravino.code.mvp.activity.KaQuanDetailNewActivity;
import com.bravino.code.mvp.activity.MemberPayStateActivity;
import com.bravino.code.mvp.activity.PayStateActivity;
import com.bravino.code.mvp.new_activity.BingingsActivity;
import com.bravino.code.mvp.new_activity.OrderDetailActivity;
import com.bravino.code.mvp.new_entity.BaseBean;
import com.bravino.code.mvp.new_entity.KouBeiTicktEntity;
import com.bravino.code.popu.BindingCodePopu;
import com.bravino.code.popu.BingingServicePopu;
import com.bravino.code.util.AppManager;
import com.bravino.code.util.ToastUtils;
import com.bravino.code.util.Tools;
import com.bravino.code.view.BasedDialog;
import com.bravino.code.view.LoadingDialog;
import com.zhy.autolayout.AutoRelativeLayout;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * Single activity behind every scan mode. Which mode runs is fixed at launch by captureType, and
 * the same value drives both the labels set in onResume and the dispatch in setProcessingResults.
 * onClick reacts to the ll_back and iv_make_fukuanma_capture ids.
 */
public class NewScanningActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * 备注
     */
    private String beizhu;
    /**
     * 会员信息
     */
    private MemberInfoEntity memberInfoEntity;
    @BindView(R.id.rl_capture)
    RelativeLayout mRlCapture;
    @BindView(R.id.capture_crop_view)
    RelativeLayout mCaptureCropView;
    @BindView(R.id.capture_container)
    RelativeLayout mCaptureContainer;
    @BindView(R.id.capture_scan_line)
    ImageView mCaptureScanLine;
    @BindView(R.id.ll_back)
    LinearLayout mLlBack;
    @BindView(R.id.tv_realmoney_capture)
    TextView mTvRealmoneyCapture;
    @BindView(R.id.tv_describe_capture)
    TextView mTvDescribe;
    @BindView(R.id.iv_make_fukuanma_capture)
    ImageView mIvMakeFukuanmaCapture;
    @BindView(R.id.tv_make_shoukuanma)
    TextView mTvMakeShoukuanma;
    @BindView(R.id.ll_add_erweima)
    LinearLayout mLlAddErweima;
    @BindView(R.id.ll_huiyuan_code)
    LinearLayout mLlHuiyuanCode;
    @BindView(R.id.capture_mask_top)
    ImageView mCaptureMaskTop;
    @BindView(R.id.capture_mask_left)
    ImageView mCaptureMaskLeft;
    @BindView(R.id.capture_mask_right)
    ImageView mCaptureMaskRight;
    @BindView(R.id.capture_mask_bottom)
    ImageView mCaptureMaskBottom;
    @BindView(R.id.shurulajuanma)
    AutoRelativeLayout mShurulajuanma;
    /**
     * Scan frame overlay. Its onPause and onResume are forwarded from the activity's own, and
     * initVoid sets its type, colours and line speed and starts it.
     */
    @BindView(R.id.sv_scanning)
    ScanView mSvScanning;
    @BindView(R.id.btn_shurulajuanma)
    Button mBtnShurulajuanma;
    @BindView(R.id.btn_binging)
    Button mBtnBinging;
    @BindView(R.id.arl_binding)
    AutoRelativeLayout mArlBinding;
    @BindView(R.id.btn_back)
    ImageView mBtnBack;
    /**
     * Camera preview that delivers decoded strings. onResume attaches resultCallback and starts
     * it, onPause stops it, and onDestroy turns the flash off and stops it again. Every use is
     * null-checked, so the callbacks still run once unbind has cleared the field.
     */
    @BindView(R.id.cp_scanning)
    CameraPreview mCpScanning;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_ok)
    TextView mTvOk;
    /**
     * Delay in milliseconds for the what=1 message sent to myHandler after a failed lookup, a
     * failed payment submission or a closed member dialog: 3000 ms.
     */
    public int timeDelay = 3000;
    /**
     * Built lazily by the first payment request's onSubscribe and reused by later ones. It is
     * closed on a submission failure, a request error, a poll success or timeout, back press and
     * destroy.
     */
    private LoadingDialog loadingDialog;
    /**
     * Time the server accepted the charge. The payment flows set it just before their first poll,
     * and every poll measures elapsed time against it, so it must be set before payState or
     * payStateFlowswer runs.
     */
    private Date startDate;
    private Date endDate;
    /**
     * Polling limit in milliseconds: 60 * 1000 = 60000. A poll that fails after more than 60000 ms
     * since startDate ends the loop; with 2000 ms between retries, plus request time, that allows
     * at most about 30 retries.
     */
    private long looperTime = 60 * 1000;
    /**
     * Order id from the "FromOrderID" extra. toMemberScanPayMoney refuses to submit without it,
     * while the payState success and timeout paths read the same extra straight from getIntent().
     */
    private String fromOrderID;
    private String realMoney;
    /**
     * Scan mode taken from the "qrcode_caputer" extra, with SCANCODECOLLECTION_QR as the default.
     * A value that matches no case leaves the default labels and makes scans do nothing.
     */
    private int captureType;
    /**
     * Value of the "hua_bei_qi_shu" extra. A non-null value changes the payment description in
     * onResume, a non-empty one adds CheckLaterNm to the scan payment, and it is forwarded
     * unchanged to the QR payment page.
     */
    private String mPeriods;
    /**
     * Builder of whichever member dialog was built last. Both dialog methods overwrite it, and
     * their listeners read the field rather than a local, so a click always acts on the most
     * recently built dialog.
     */
    private BasedDialog.Builder mDilogB;
    private Unbinder mUnbinder;
    /**
     * Value of the "write_off_type" extra. It is only forwarded to the manual coupon-code entry
     * screen.
     */
    private String mWriteOffType;
    /**
     * Created with no Looper argument while the activity is constructed, so it runs on the UI
     * thread. It carries the poll retries posted with postDelayed and the what=1 messages;
     * handleMessage only defers to super for those messages. onDestroy removes everything still
     * queued.
     */
    private Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {//此方法在ui线程运行
            super.handleMessage(msg);
        }
    };
    /**
     * 扫码成功音效
     */
    private SoundPool soundPool;
    /**
     * Value of the "bing_type" extra, used only in SERVICE_BINGING_QR mode. "code", "product" and
     * "yanhuo" each pick their own scan result handling and labels; any other value, null
     * included, falls back to device binding.
     */
    private String bingType;
    /**
     * Holds the payment status polls so onDestroy can dispose them.
     */
    private CompositeDisposable mPollDisposables = new CompositeDisposable();

    /**
     * Set on the camera in every onResume. For each decoded string it plays the scan sound, turns
     * the flash off, then hands the string to setProcessingResults.
     */
    private ScanCallback resultCallback = new ScanCallback() {
        @Override
        public void onScanResult(String result) {
            Log.d("扫码啊", result);
            // Plays sample 1, the only sound loaded in initVoid, at full left and right volume,
            // priority 0, no loop and normal rate.
            soundPool.play(1, 1, 1, 0, 0, 1);
            if (mCpScanning != null) {
                mCpScanning.setFlash(false);
            }
            setProcessingResults(result);
        }

    };

    /**
     * Dispatches a scanned string by captureType. An empty or null string shows the scan-failed
     * toast and stops before any branch, so no flow below ever sees an empty code.
     */
    public void setProcessingResults(String code) {
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast(this, getResources().getString(R.string.text_member_recharge_saomashibai));
            return;
        }

        switch (captureType) {
            // Table-code mode sends the code back to the caller under "code" and finishes through
            // AppManager, without any request.
            case Constants.ER_HOT_CODE:
                /**
                 * 扫描桌边码
                 */
                Intent resultIntent = new Intent();
                resultIntent.putExtra("code", code);
                // OrderRouterConstant.RESULT_CODE rather than RESULT_OK; the caller must match on
                // it to read the "code" extra.
                setResult(OrderRouterConstant.RESULT_CODE, resultIntent);
                AppManager.getAppManager(getApplicationContext()).finishActivity();
                break;
            // Member payment: looks the member up, then shows the member dialog. getMemberInfo
            // ignores the scan when realMoney is empty.
            case Constants.MEMBER_PAYMENT_QR:
                /**
                 * 获取会员 ---> 充值
                 */
                getMemberInfo(code);
                break;
            // Scan payment tied to an order. It is ignored unless both realMoney and fromOrderID
            // are non-empty.
            case Constants.MEMBER_SCANCODECOLLECTION_QR:
                /**
                 * 微信--支付宝
                 */
                toMemberScanPayMoney(code);
                break;
            // Points and plain recharge both use toScanMemberInfor. The type passed in only
            // decides which fragment opens afterwards.
            case Constants.MEMBER_SCANCODEJIFEN_QR:
                /**
                 * 获取会员
                 */
                toScanMemberInfor(code, Constants.MEMBER_SCANCODEJIFEN_QR);
                break;
            case Constants.MEMBER_RECHARGE_QR:
                /**
                 * 获取会员
                 */
                toScanMemberInfor(code, Constants.MEMBER_RECHARGE_QR);
                break;
            // Plain scan payment. It is ignored when realMoney is empty and, unlike the
            // order-bound payment, needs no FromOrderID.
            case Constants.SCANCODECOLLECTION_QR:
                /**
                 * 微信'支付宝
                 */
                toScanPayMoney(code);
                break;
            case Constants.REFUND_QR:
                /**
                 * 退款单
                 */
                toTuikuanDetail(code);
                break;
            // Coupon lookup. Which service is called depends on the "tag" extra, which must be
            // present.
            case Constants.CARD_COUPONS_VERIFY_QR:
                /**
                 * 卡券详情
                 */
                toKaQuanDetail(code);
                break;
            // Posts the raw code under the key "WIFI_BINDING" for an EventBus subscriber, then
            // closes. Nothing here checks the code's content.
            case Constants.WIFI_BINDING:
                /**
                 * 绑定wifi信息
                 */
                EventBus.getDefault().post(new BaseBean("WIFI_BINDING", code));
                finish();
                break;
            case Constants.SERVICE_BINGING_QR:
                /**
                 * 绑定二维码
                 */
                if (code.contains("&employ")) {
                    if ("code".equals(bingType)) {
                        // userCode gives "" for a code without a usercode parameter, so the
                        // request is still sent, with an empty usercode.
                        getCodeInfo(userCode(code));
                    } else if ("product".equals(bingType)) {
                        Intent intent = new Intent();
                        intent.putExtra("tiaoma", code);
                        // Product mode returns the whole scanned string under "tiaoma" with
                        // RESULT_OK and does no lookup.
                        setResult(RESULT_OK, intent);
                        finish();
                        Log.e("=========>", code);
                    } else if ("yanhuo".equals(bingType)) {
                        Intent intent = new Intent(this, OrderDetailActivity.class);
                        Bundle bundle1 = new Bundle();
                        // Inspection mode passes on the caller's "shopId" extra together with the
                        // scanned code, then closes this screen.
                        bundle1.putString("shopId", getIntent().getStringExtra("shopId"));
                        bundle1.putString("productCode", code);
                        intent.putExtras(bundle1);
                        startActivity(intent);
                        finish();
                    } else {
                        getServiceInfo(userCode(code));
                    }
                } else {
                    if ("code".equals(bingType)) {
                        getCodeInfo(userCode(code));
                    } else if ("product".equals(bingType)) {
                        Intent intent = new Intent();
                        intent.putExtra("tiaoma", code);
                        setResult(RESULT_OK, intent);
                        finish();
                        Log.e("=========>", code);
                    } else if ("yanhuo".equals(bingType)) {
                        Intent intent = new Intent(this, OrderDetailActivity.class);
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("shopId", getIntent().getStringExtra("shopId"));
                        bundle1.putString("productCode", code);
                        intent.putExtras(bundle1);
                        startActivity(intent);
                        finish();
                    } else {
                        getServiceInfo(userCode(code));
                    }
                }
                break;

        }

    }

    /**
     * The usercode value of a scanned binding code, lower-cased: "a?UserCode=AB12&employ=1"
     * lowercases to "usercode=ab12&employ=1", splits on '&' and gives "ab12". The match is by
     * substring, so the first part containing "usercode=" wins. A code without a '?', without such
     * a part, or with no value after it gives "".
     */
    private static String userCode(String code) {
        // String.split takes a regex, so '?' is escaped. Only the text after the first '?' is
        // searched, because index 1 holds it and anything after a second '?' is dropped.
        String[] parts = code.split("\\?");
        String codex = parts.length > 1 ? parts[1] : "";
        for (String s : codex.toLowerCase().split("&")) {
            if (s.contains("usercode=")) {
                String[] item = s.split("=");
                return item.length > 1 ? item[1] : "";
            }
        }
        return "";
    }

    /**
     * 获取店员码
     *
     * @param columnName
     */
    private void getServiceInfo(String columnName) {
        // Service-code lookup: sends the extracted usercode with type "1". getCodeInfo sends the
        // same usercode without a type, and the two differ only in that field and in the popup
        // shown.
        HashMap<String, String> params = new HashMap<>();
        params.put("usercode", columnName);
        params.put("type", "1");
        APIRetrofit.getAPIService()
                .getQrcodeInfo(RXRequest.getParams(params, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // When Tools.isAvailable returns true the response is dropped without a popup.
                    // A request error shows a toast.
                    if (Tools.isAvailable(result)) {
                        return;
                    }
                    BingingServicePopu bindingCodePopu = new BingingServicePopu(this, result, columnName);
                    // The popup is anchored to the root layout's bottom edge with zero offset. It
                    // receives the full response and the usercode.
                    bindingCodePopu.showAtLocation((View) findViewById(R.id.rl_capture), Gravity.BOTTOM, 0, 0);
                }, error -> {
                    ToastUtils.showToast(this, "网络异常，请重试");
                });
    }

    /**
     * 获取二维码
     */
    private void getCodeInfo(String columnName) {
        // Collection-code lookup for bingType "code". On a shown result it opens BindingCodePopu
        // instead of BingingServicePopu.
        HashMap<String, String> params = new HashMap<>();
        params.put("usercode", columnName);
        APIRetrofit.getAPIService()
                .getQrcodeInfo(RXRequest.getParams(params, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // As in getServiceInfo, a true Tools.isAvailable result shows nothing. A
                    // request error shows a toast.
                    if (Tools.isAvailable(result)) {
                        return;
                    }
                    BindingCodePopu bindingCodePopu = new BindingCodePopu(this, result, columnName);
                    bindingCodePopu.showAtLocation((View) findViewById(R.id.rl_capture), Gravity.BOTTOM, 0, 0);
                }, error -> {
                    ToastUtils.showToast(this, "网络异常，请重试");
                });
    }

    /**
     * Order matters: setContentView must come before ButterKnife.bind so the views exist, and the
     * Symbol settings must be in place before initVoid starts the scanner.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_scanning);
        AppManager.getAppManager(getApplication()).addActivity(this);
        mUnbinder = ButterKnife.bind(this);
        // Symbol fields are static, so these scan type, format and centre-only settings apply to
        // every scanner in the process, not just this screen.
        Symbol.scanType = 3; //扫码种类
        Symbol.scanFormat = 13;
        Symbol.is_only_scan_center = false;
        initVoid();
    }

    /**
     * Loads the scan sound, starts the scan frame, copies the launch extras into fields and starts
     * the scan-line animation. onResume later depends on captureType, bingType, realMoney and
     * mPeriods being read here.
     */
    public void initVoid() {
        // Up to 10 streams on the system stream. The sound is loaded asynchronously, and
        // resultCallback later plays it by the id the first load receives.
        soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
        soundPool.load(this, R.raw.qrcode, 1);
        mSvScanning.setType(1);
        mSvScanning.startScan();
        Intent intent = getIntent();
        String extra = intent.getStringExtra("beizhu");
        // beizhu stays null when the extra is absent; the request and intent code turns null into
        // "".
        if (extra != null) {
            beizhu = extra;
        }
        fromOrderID = intent.getStringExtra("FromOrderID");
        realMoney = intent.getStringExtra("realMoney");
        // Without the "qrcode_caputer" extra the screen runs as a plain scan payment.
        captureType = intent.getIntExtra("qrcode_caputer", Constants.SCANCODECOLLECTION_QR);
        mPeriods = intent.getStringExtra("hua_bei_qi_shu");

        bingType = intent.getStringExtra("bing_type");
        mWriteOffType = intent.getStringExtra("write_off_type");
        // 扫描线纵向移动动画
        TranslateAnimation xAnim = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.9f);
        // One pass takes 2500 ms. The line moves from the parent's top to 0.9 of its height, with
        // no horizontal movement. A repeat count of -1 is Animation.INFINITE, and RESTART jumps
        // back to the top each pass.
        xAnim.setDuration(2500);
        xAnim.setRepeatCount(-1);
        xAnim.setRepeatMode(Animation.RESTART);

        mCaptureScanLine.startAnimation(xAnim);
        initlisner();
        // Sets the scan frame's line and corner colour and its line speed; the scan-line image
        // above is animated separately.
        mSvScanning.setLineColor(Color.parseColor("#0094ED"));
        mSvScanning.setCornerColor(Color.parseColor("#0094ED"));
        mSvScanning.setLineSpeed(3000);
    }

    /**
     * The manual-entry button does different things depending on its current text. The texts set
     * in onResume must exactly match the literals compared here, or a click does nothing.
     */
    private void initlisner() {
        mBtnShurulajuanma.setOnClickListener(view -> {
            Button btn = (Button) view;
            if (btn.getText().equals("输入卡券核销码")) {
                Intent intent = new Intent(NewScanningActivity.this, HandinputNumberActivity.class);
                // Coupon manual entry forwards a type marker, mWriteOffType and the caller's
                // "tag", then closes this screen.
                intent.putExtra("type", "123321");
                intent.putExtra("write_off_type", mWriteOffType);
                intent.putExtra("tag", getIntent().getStringExtra("tag"));
                startActivity(intent);
                finish();
            } else if (btn.getText().equals("输入订单号")) {
                Intent intent = new Intent(NewScanningActivity.this, HandinputNumberActivity.class);
                intent.putExtra("type", "123322");
                startActivity(intent);
                finish();
            } else if (btn.getText().equals("手动输入编号")) {
                // Manual Wi-Fi entry posts the "WIFI_BINDING_NULL" key with an empty payload
                // instead of a scanned code, then closes.
                EventBus.getDefault().post(new BaseBean("WIFI_BINDING_NULL", ""));
                finish();
            }
        });
        mTvOk.setOnClickListener(v -> {
            Intent intent = new Intent(NewScanningActivity.this, HexiaoJiluActivity.class);
            // Requires the "tag" extra; without it equals is called on null and throws. "xianxia"
            // opens the write-off records, and "koubei" opens the Koubei records and finishes this
            // screen.
            if (getIntent().getStringExtra("tag").equals("xianxia")) {
                intent.putExtra("tag", "xianxia");
                startActivity(intent);
            }
            // The two tag checks are independent ifs. Only "koubei" finishes this screen;
            // "xianxia" leaves it open beneath the records screen.
            if (getIntent().getStringExtra("tag").equals("koubei")) {
                Intent intent2 = new Intent(NewScanningActivity.this, ContentActivity.class);
                intent2.putExtra("key_fragment", Constants.KOUBEIHEXIAO);
                startActivity(intent2);
                finish();
            }

        });
        // The binding button passes the current bingType to BingingsActivity.
        mBtnBinging.setOnClickListener(view -> {
            transferValue(bingType);
        });
    }

    /**
     * postSticky keeps bingType as the latest sticky event of its type, so BingingsActivity can
     * read it after it subscribes, even though it is posted before that activity starts.
     */
    private void transferValue(String bingType) {
        EventBus.getDefault().postSticky(bingType);
        Intent intent = new Intent(NewScanningActivity.this, BingingsActivity.class);
        startActivity(intent);
    }

    /**
     * Tear-down order: the camera stops first so no scan arrives during clean-up, the polls are
     * disposed and the handler is cleared so no retry runs afterwards, then the sound, dialog and
     * bindings are released before super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        if (mCpScanning != null) {
            mCpScanning.setFlash(false);
            mCpScanning.stop();
        }
        // Disposing the composite cancels any in-flight status request. Any disposable added later
        // is disposed at once.
        mPollDisposables.dispose();
        // Removes the pending payState and payStateFlowswer retries posted with postDelayed, as
        // well as the queued what=1 messages.
        myHandler.removeCallbacksAndMessages(null);
        soundPool.release();
        if (loadingDialog != null) {
            if (loadingDialog.isShow()) {
                loadingDialog.close();
            }
        }
        startDate = endDate;
        // After unbind the bound view fields are cleared, so nothing may touch them once this has
        // run.
        mUnbinder.unbind();
        AppManager.getAppManager(getApplicationContext()).removeActivity(this);
        super.onDestroy();
    }

    /**
     * super.onBackPressed is not called. Closing goes through finishAndAnimExit so the custom exit
     * animation and AppManager finish are used.
     */
    @Override
    public void onBackPressed() {
        if (loadingDialog != null) {
            if (loadingDialog.isShow()) {
                loadingDialog.close();
            }
        }
        startDate = endDate;
        finishAndAnimExit();
    }

    /**
     * Stops the camera while the screen is hidden. onResume starts it again and re-attaches the
     * callback.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mCpScanning != null) {
            mCpScanning.stop();
        }
        mSvScanning.onPause();
    }

    /**
     * Runs on every resume, so the camera restarts and the mode's labels and visibility are
     * reapplied each time the screen returns to the front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mCpScanning != null) {
            mCpScanning.setScanCallback(resultCallback);
            mCpScanning.start();
        }
        mSvScanning.onResume();

        // Each case configures the title, description, amount text and which extra controls are
        // shown. Cases that show mShurulajuanma set button texts that initlisner matches on.
        switch (captureType) {
            case Constants.ER_HOT_CODE:
                /**
                 * 扫描桌边码
                 */
                mTvTitle.setText("餐桌");
                mTvTitle.setTextColor(ContextCompat.getColor(this, R.color.white));
                mTvDescribe.setText("请扫描桌位条形码");
                mTvRealmoneyCapture.setText("");
                mIvMakeFukuanmaCapture.setVisibility(View.INVISIBLE);
                mTvMakeShoukuanma.setVisibility(View.INVISIBLE);
                mShurulajuanma.setVisibility(View.VISIBLE);
                // Table-code mode shows the manual-entry row but hides its button.
                mBtnShurulajuanma.setVisibility(View.GONE);
                break;
            case Constants.MEMBER_PAYMENT_QR:
                /**
                 * 获取会员 ---> 充值
                 */
                mLlHuiyuanCode.setVisibility(View.VISIBLE);
                mTvDescribe.setVisibility(View.GONE);
                mTvTitle.setText(this.getResources().getString(R.string.text_huiyuan_pay));
                mTvTitle.setTextColor(ContextCompat.getColor(this, R.color.white));
                mTvRealmoneyCapture.setText(com.bravino.code.util.TextUtils.caveTwo(realMoney));
                mIvMakeFukuanmaCapture.setVisibility(View.INVISIBLE);
                mTvMakeShoukuanma.setVisibility(View.INVISIBLE);
                break;
            // This and MEMBER_RECHARGE_QR show the same screen. They differ only in the fragment
            // opened after the lookup.
            case Constants.MEMBER_SCANCODEJIFEN_QR:
                /**
                 * 获取会员
                 */
                mLlHuiyuanCode.setVisibility(View.VISIBLE);
                mTvTitle.setText("获取会员");
                mTvDescribe.setVisibility(View.GONE);
                mTvTitle.setTextColor(ContextCompat.getColor(this, R.color.white));
                mTvRealmoneyCapture.setText("");
                mIvMakeFukuanmaCapture.setVisibility(View.INVISIBLE);
                mTvMakeShoukuanma.setVisibility(View.INVISIBLE);
                break;
            case Constants.MEMBER_RECHARGE_QR:
                /**
                 * 获取会员
                 */
                mLlHuiyuanCode.setVisibility(View.VISIBLE);
                mTvTitle.setText("获取会员");
                mTvDescribe.setVisibility(View.GONE);
                mTvTitle.setTextColor(ContextCompat.getColor(this, R.color.white));
                mTvRealmoneyCapture.setText("");
                mIvMakeFukuanmaCapture.setVisibility(View.INVISIBLE);
                mTvMakeShoukuanma.setVisibility(View.INVISIBLE);
                break;
            case Constants.SCANCODECOLLECTION_QR:
                /**
                 * 微信'支付宝
                 */
                mTvTitle.setText(this.getResources().getString(R.string.text_saoma_pay));
                // A non-null periods value, even an empty string, switches the description to the
                // instalment text.
                if (mPeriods != null) {
                    mTvDescribe.setText(this.getResources().getString(R.string.text_describe_saoflowers));
                }
                // The make-payment-code button and label stay visible only when Hawk holds a
                // non-zero int under "IS_OPEN"; a missing key or 0 hides them.
                if (Hawk.get("IS_OPEN") == null || (int) Hawk.get("IS_OPEN") == 0) {
                    mIvMakeFukuanmaCapture.setVisibility(View.INVISIBLE);
                    mTvMakeShoukuanma.setVisibility(View.INVISIBLE);
                }
                mTvTitle.setTextColor(ContextCompat.getColor(this, R.color.white));
                mTvRealmoneyCapture.setText(com.bravino.code.util.TextUtils.caveTwo(realMoney));
                break;
            // Order-bound payment shows the title and amount but changes no visibility, unlike the
            // plain payment case above.
            case Constants.MEMBER_SCANCODECOLLECTION_QR:
                /**
                 * 微信'支付宝  --》  必须输入会员
                 */
                mTvTitle.setText(this.getResources().getString(R.string.text_saoma_pay));
                mTvTitle.setTextColor(ContextCompat.getColor(this, R.color.white));
                mTvRealmoneyCapture.setText(com.bravino.code.util.TextUtils.caveTwo(realMoney));
                break;
            case Constants.REFUND_QR:
                /**
                 * 退款单
                 */
                mTvTitle.setText(this.getResources().getString(R.string.tuikuan));
                mTvDescribe.setText("请扫描订单条形码");
                mTvTitle.setTextColor(ContextCompat.getColor(this, R.color.white));
                mTvRealmoneyCapture.setText("");
                mIvMakeFukuanmaCapture.setVisibility(View.INVISIBLE);
                mTvMakeShoukuanma.setVisibility(View.INVISIBLE);
                mShurulajuanma.setVisibility(View.VISIBLE);
                // Must match the "输入订单号" check in initlisner, which opens manual order-number
                // entry.
                mBtnShurulajuanma.setText("输入订单号");
                break;
            case Constants.CARD_COUPONS_VERIFY_QR:
                /**
                 * 卡券详情
                 */
                mTvDescribe.setText("请扫描卡劵二维码");
                mTvTitle.setText(this.getResources().getString(R.string.kaquanhexiao));
                // The records link appears only in coupon mode, and its click handler reads the
                // "tag" extra.
                mTvOk.setVisibility(View.VISIBLE);
                mTvOk.setText("核销记录");
                mTvOk.setTextColor(getResources().getColor(R.color.common_blue_0090FF));
                mTvTitle.setTextColor(ContextCompat.getColor(this, R.color.white));
                mTvRealmoneyCapture.setText("");
                mIvMakeFukuanmaCapture.setVisibility(View.INVISIBLE);
                mTvMakeShoukuanma.setVisibility(View.INVISIBLE);
                mShurulajuanma.setVisibility(View.VISIBLE);
                // Must match the "输入卡券核销码" check in initlisner.
                mBtnShurulajuanma.setText("输入卡券核销码");
                break;
            case Constants.WIFI_BINDING:
                /**
                 * 绑定wifibsid
                 */
                mTvOk.setVisibility(View.VISIBLE);
                // mTvOk is made visible with empty text in Wi-Fi mode.
                mTvOk.setText("");
                mTvDescribe.setText("请扫描设备二维码");
                mTvTitle.setText("扫码绑定");
                mTvTitle.setTextColor(ContextCompat.getColor(this, R.color.white));
                mTvRealmoneyCapture.setText("");
                mIvMakeFukuanmaCapture.setVisibility(View.INVISIBLE);
                mTvMakeShoukuanma.setVisibility(View.INVISIBLE);
                mShurulajuanma.setVisibility(View.VISIBLE);
                // Must match the "手动输入编号" check in initlisner, which posts the empty Wi-Fi event.
                mBtnShurulajuanma.setText("手动输入编号");
                break;
            case Constants.SERVICE_BINGING_QR:
                /**
                 * 绑定二维码
                 */
                mArlBinding.setVisibility(View.VISIBLE);
                if ("code".equals(bingType)) {
                    mTvTitle.setText("绑定收款码");
                    mBtnBinging.setText("输入收款码编号");
                    mTvDescribe.setText("请扫描收款码");
                } else if ("product".equals(bingType)) {
                    mTvTitle.setText("识别商品条码");
                    mBtnBinging.setText("下一步，填写商品信息");
                    mTvDescribe.setText("");
                    mBtnBinging.setVisibility(View.GONE);
                } else if ("yanhuo".equals(bingType)) {
                    mTvTitle.setText("扫码验货");
                    mTvDescribe.setText("用识别框对准条形码进行验证");
                    mTvDescribe.setVisibility(View.VISIBLE);
                    mBtnBinging.setVisibility(View.GONE);
                } else {
                    mTvTitle.setText("绑定设备");
                    mBtnBinging.setText("输入设备编号");
                    mTvDescribe.setText("");
                }

                mTvTitle.setTextColor(ContextCompat.getColor(this, R.color.white));
                mTvRealmoneyCapture.setText("");
                mIvMakeFukuanmaCapture.setVisibility(View.INVISIBLE);
                mTvMakeShoukuanma.setVisibility(View.INVISIBLE);
                break;
        }

    }

    /**
     * The transition is set before finishing so it applies to the exit; the finish itself goes
     * through AppManager.
     */
    private void finishAndAnimExit() {
        overridePendingTransition(R.anim.anim_exit, R.anim.from_left_toright);
        AppManager.getAppManager(getApplicationContext()).finishActivity();
    }

    /**
     * Both the OK button and cancelling the dialog close this screen.
     */
    private void displayFrameworkBugMessageAndExit() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.app_name));
        builder.setMessage("去设置开启Camera权限");
        builder.setPositiveButton("OK", (dialog, which) -> finish());
        builder.setOnCancelListener(dialog -> finish());
        builder.show();
    }

    /**
     * 获取状态栏高度
     *
     * @return
     */
    private int getStatusBarHeight() {
        Class<?> c = null;
        Object obj = null;
        Field field = null;
        int x = 0, statusBarHeight = 0;
        // Reads the hidden status_bar_height dimension id by reflection, then asks resources for
        // its pixel size. Any failure is printed and leaves the result at 0.
        try {
            c = Class.forName("com.android.internal.R$dimen");
            obj = c.newInstance();
            field = c.getField("status_bar_height");
            x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = getResources().getDimensionPixelSize(x);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return statusBarHeight;
    }

    /**
     * 扫码获取卡券详情信息
     *
     * @param erWeiMaResult
     */
    private void toKaQuanDetail(String erWeiMaResult) {
        // "xianxia" selects the offline coupon services by code prefix; any other tag value uses
        // the koubei service.
        if (getIntent().getStringExtra("tag").equals("xianxia")) {// 线下卡券
            // Prefix decides the service and the card type: WLSL21 gives JIUDIAN, WLSL34 and
            // WLSL25 give MENPIAOANDTUANGOU, and WLSL8 gives LIPIN. For example "WLSL8123" matches
            // only WLSL8 and opens as LIPIN. Codes with any other prefix go to the ticket service
            // below.
            if (erWeiMaResult.startsWith("WLSL21") ||
                    erWeiMaResult.startsWith("WLSL34") ||
                    erWeiMaResult.startsWith("WLSL8") ||
                    erWeiMaResult.startsWith("WLSL25")) {// 酒店或团购或礼品
                HashMap<String, String> params = new HashMap<>();
                params.put("code", erWeiMaResult);
                APIRetrofit.getAPIService()
                        .getOtherCardDetail(RXRequest.getParams(params, this))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(entity -> {
                            // Success 1 opens the detail screen and closes this one, -4 shows the
                            // server message, and other success values and request errors show
                            // nothing.
                            int success = entity.getSuccess();
                            if (success == 1) {
                                if (entity != null) {
                                    Intent cardDetail = new Intent(this, KaQuanDetailNewActivity.class);
                                    if (erWeiMaResult.startsWith("WLSL21")) {
                                        cardDetail.putExtra("type", CardType.JIUDIAN.name());
                                    } else if (erWeiMaResult.startsWith("WLSL34")) {
                                        cardDetail.putExtra("type", CardType.MENPIAOANDTUANGOU.name());
                                    } else if (erWeiMaResult.startsWith("WLSL25")) {
                                        cardDetail.putExtra("type", CardType.MENPIAOANDTUANGOU.name());
                                    } else {
                                        cardDetail.putExtra("type", CardType.LIPIN.name());
                                    }
                                    cardDetail.putExtra("tag", "xianxia");
                                    cardDetail.putExtra("Data", entity);
                                    cardDetail.putExtra("erWeiMaResult", erWeiMaResult);
                                    startActivity(cardDetail);
                                    finish();
                                } else {
                                    myHandler.sendEmptyMessageDelayed(1, timeDelay);
                                    ToastUtils.showToast(this, entity.getErrMsg());
                                }
                            } else if (success == -4) {
                                ToastUtils.showToast(this, entity.getErrMsg() + "");
                            }
                        }, error -> {
                        });
            } else {
                /**
                 * 微信卡券
                 */
                HashMap<String, String> params = new HashMap<>();
                // Codes without one of the prefixes above are looked up as scanned ticket numbers.
                params.put("scanTicketNo", erWeiMaResult);
                APIRetrofit.getAPIService()
                        .getKaQuanXiangQingDetail(RXRequest.getParams(params, this))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(entity -> {
                            int success = entity.getSuccess();
                            // Uses the first list entry of the first data item; an empty data list
                            // falls through to the invalid-code toast.
                            if (success == 1 && entity.getData().size() != 0) {
                                List<KaQuanXiangQingEntity.DataBean> data = entity.getData();
                                if (data.size() > 0) {
                                    KaQuanXiangQingEntity.DataBean.ListBean listBean = data.get(0).getList().get(0);
                                    Intent cardDetail = new Intent(this, KaQuanDetailNewActivity.class);
                                    // The list entry's type string is parsed as an int, and both
                                    // outcomes pass CardType.WX.
                                    int type = Integer.parseInt(listBean.getType());
                                    if (type == 0) {
                                        cardDetail.putExtra("type", CardType.WX.name());
                                    } else {
                                        cardDetail.putExtra("type", CardType.WX.name());
                                    }
                                    cardDetail.putExtra("tag", "xianxia");
                                    cardDetail.putExtra("Data", listBean);
                                    cardDetail.putExtra("erWeiMaResult", erWeiMaResult);
                                    startActivity(cardDetail);
                                    finish();
                                } else {
                                    myHandler.sendEmptyMessageDelayed(1, timeDelay);
                                    ToastUtils.showToast(this, "" + entity.getErrMsg());
                                }
                            } else if (success == -4) {
                                ToastUtils.showToast(this, entity.getErrMsg() + "");
                            } else {
                                ToastUtils.showToast(this, "无效卡券码");
                            }
                        }, error -> {
                        });
            }
        } else {//口碑卡券
            // The code is sent as TicketID. Only success 1 with non-null data opens the detail
            // page, tagged "koubei".
            HashMap<String, String> params = new HashMap<>();
            params.put("TicketID", erWeiMaResult);
            APIRetrofit.getAPIService()
                    .getKouBeiquanDetail(RXRequest.getParams(params, this))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(entity -> {
                        int success = entity.getSuccess();
                        if (success == 1) {
                            KouBeiTicktEntity.DataBean data = entity.getData();
                            if (data != null) {
                                Intent cardDetail = new Intent(this, KaQuanDetailNewActivity.class);
                                cardDetail.putExtra("type", CardType.KOUBEI.name());
                                cardDetail.putExtra("tag", "koubei");
                                cardDetail.putExtra("Data", data);
                                cardDetail.putExtra("erWeiMaResult", erWeiMaResult);
                                startActivity(cardDetail);
                                finish();
                            } else {
                                ToastUtils.showToast(this, "没有该卡券码");
                            }
                        } else if (success == -4) {
                            ToastUtils.showToast(this, entity.getErrMsg() + "");
                        } else {
                            ToastUtils.showToast(this, entity.getErrMsg() + "");
                        }
                    }, error -> {
                    });
        }
    }

    /**
     * 退款
     *
     * @param erWeiMaResult
     */
    private void toTuikuanDetail(String erWeiMaResult) {
        // Looks up the order by the scanned code as orderid and hands the whole response to the
        // number-input fragment.
        HashMap<String, String> params = new HashMap<>();
        params.put("orderid", erWeiMaResult);
        APIRetrofit.getAPIService()
                .orderGetPosOrderL(RXRequest.getParams(params, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (Tools.isAvailable(result)) {
                        return;
                    }
                    // An empty data list is reported before the success flag is checked, so an
                    // empty result always shows the empty-order toast.
                    if (result.getData().size() == 0) {
                        ToastUtils.showToast(this, this.getResources().getString(R.string.text_dingdanis_empty));
                        return;
                    }
                    if (result.getSuccess() == 1) {
                        Intent intent = new Intent(NewScanningActivity.this, ContentActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("orderGetPosOrderLEntity", result);
                        intent.putExtras(bundle);
                        intent.putExtra("key_fragment", Constants.NUMBERINPUT_FRAGMENT);
                        startActivity(intent);
                        finish();
                    } else {
                        // A non-1 success with data present only queues the what=1 message; the
                        // screen stays open for another scan.
                        myHandler.sendEmptyMessageDelayed(1, timeDelay);
                    }
                }, error -> {
                });
    }

    /**
     * 支付宝微信扫码支付
     *
     * @param scanPayNo
     */
    private void toMemberScanPayMoney(String scanPayNo) {
        // Both realMoney and fromOrderID must be non-empty; otherwise the scan is dropped with no
        // message.
        if (TextUtils.isEmpty(realMoney)) {
            return;
        }
        if (TextUtils.isEmpty(fromOrderID)) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("FromOrderID", fromOrderID);
        params.put("payMoney", realMoney);
        // PayType "2" is sent by both payment flows. This one also sends FromOrderID and never
        // sends CheckLaterNm.
        params.put("PayType", "2");
        // A missing note is sent as an empty string. beizhu is only assigned when the
        // "beizhu" extra is present.
        params.put("bz", beizhu == null ? "" : beizhu);
        params.put("scanPayNo", scanPayNo);

        APIRetrofit.getAPIService()
                .questAcquirePay(RXRequest.getParams(params, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AcquirePayEntity>() {
                    // onSubscribe runs on the subscribing thread, here the UI thread, so the
                    // loading dialog is showing before the request leaves.
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (loadingDialog == null) {
                            loadingDialog = new LoadingDialog(NewScanningActivity.this, "正在付款中");
                        }
                        loadingDialog.show();
                    }

                    @Override
                    public void onNext(AcquirePayEntity result) {
                        Log.e("response==", "paramssage");
                        if (Tools.isAvailable(result)) {
                            return;
                        }
                        // startDate is set before the first poll because payState measures its
                        // timeout from it.
                        if (result.getSuccess() == 1) {
                            String orderId = result.getData().getOrderid();
                            startDate = new Date(System.currentTimeMillis());
                            payState(orderId);
                        } else {
                            // A refused charge closes the loading dialog, queues the what=1
                            // message and shows the server message.
                            if (loadingDialog != null) {
                                if (loadingDialog.isShow()) {
                                    loadingDialog.close();
                                }
                            }
                            myHandler.sendEmptyMessageDelayed(1, timeDelay);
                            ToastUtils.showToast(NewScanningActivity.this, result.getErrMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (loadingDialog != null) {
                            if (loadingDialog.isShow()) {
                                loadingDialog.close();
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 从扫码中得到会员码
     *
     * @param scanMemberNo
     */
    private void getMemberInfo(String scanMemberNo) {
        // The member dialog leads to payment with realMoney, so no lookup is made without an
        // amount.
        if (TextUtils.isEmpty(realMoney)) {
            return;
        }
        /**
         * 扫描用户码获取会员信息
         */
        HashMap<String, String> params = new HashMap<>();
        params.put("scanMemberNo", scanMemberNo);
        APIRetrofit.getAPIService()
                .memberGetMemberInfo(RXRequest.getParams(params, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (Tools.isAvailable(result)) {
                        return;
                    }
                    if (result.getSuccess() == 1) {
                        /**
                         * 弹出选择会员进行支付
                         */
                        memberInfoEntity = result;
                        showMemberInfoDialog(result, scanMemberNo);
                    } else {
                        // A non-1 result shows the member-not-found toast and queues the what=1
                        // message.
                        ToastUtils.showToast(this, "会员不存在，重新扫描");
                        myHandler.sendEmptyMessageDelayed(1, timeDelay);
                    }
                }, error -> {
                });

    }

    /**
     * 判断是否是数字
     *
     * @param string
     * @return
     */
    public boolean isNumeric(String string) {
        // "[0-9]*" with matches must cover the whole string: "123" gives true, "12a" false, and ""
        // true because * allows zero digits.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(string);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }

    /**
     * 显示真实会员信息
     *
     * @param entity
     */
    public void showMemberInfoDialog(MemberInfoEntity entity, String scanMemberNo) {

        // Member dialog sized to wrap its content in height and to 0.8 of the display width, e.g.
        // 1080 px gives 864 px. It cannot be dismissed by touching outside.
        mDilogB = new BasedDialog.Builder(this, R.style.dialog, R.layout.dialog_member_info);
        mDilogB.create().show();
        mDilogB.getDialog().setCanceledOnTouchOutside(false);
        Window window = mDilogB.getDialog().getWindow();
        Display d = this.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        android.view.WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
        window.setAttributes(p); // 设置生效
        ImageView iv_close = mDilogB.getDialog().findViewById(R.id.iv_close);
        TextView tv_money = mDilogB.getDialog().findViewById(R.id.tv_money);
        TextView tv_name = mDilogB.getDialog().findViewById(R.id.tv_name);
        TextView tv_level = mDilogB.getDialog().findViewById(R.id.tv_level);
        TextView tv_discount = mDilogB.getDialog().findViewById(R.id.tv_discount);
        TextView tv_phone = mDilogB.getDialog().findViewById(R.id.tv_phone);
        TextView tv_discountcharge = mDilogB.getDialog().findViewById(R.id.tv_discountcharge);
        TextView tv_zhifu_yue = mDilogB.getDialog().findViewById(R.id.tv_zhifu_yue);
        iv_close.setOnClickListener(v -> {
            mDilogB.getDialog().dismiss();
        });
        tv_money.setText(entity.getData().getBalance());
        tv_name.setText(entity.getData().getName());
        tv_level.setText(entity.getData().getLevelname());
        tv_discount.setText("会员" + entity.getData().getDiscount() + "折");
        tv_phone.setText(entity.getData().getPhone());
        // This replaces the close listener set above, so closing also queues the what=1 message.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDilogB.getDialog().dismiss();
                myHandler.sendEmptyMessageDelayed(1, timeDelay);
            }
        });
        // Recharge reuses the scanned member number.
        tv_discountcharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reopens the same member on the recharge page, then closes the dialog.
                toScanMemberInfor(scanMemberNo, Constants.MEMBER_RECHARGE_QR);
                mDilogB.getDialog().dismiss();
            }
        });
        // Pays realMoney from the member balance. toHuiyuanMoney returns without a request when
        // realMoney is empty.
        tv_zhifu_yue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toHuiyuanMoney(scanMemberNo);
                mDilogB.getDialog().dismiss();
            }
        });
    }

    /**
     * 展示会员信息
     *
     * @param scanMemberNo 扫描进来的会员编号
     * @param type         -1024 进入页面 2，其他进入页面 19
     */
    private void toScanMemberInfor(String scanMemberNo, int type) {
        /**
         * 扫描用户码获取会员信息
         */
        HashMap<String, String> params = new HashMap<>();
        // Each call fetches the member again, even when getMemberInfo has already fetched it.
        params.put("scanMemberNo", scanMemberNo);
        APIRetrofit.getAPIService()
                .memberGetMemberInfo(RXRequest.getParams(params, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Unlike most other callbacks, a true Tools.isAvailable result also queues the
                    // what=1 message here.
                    if (Tools.isAvailable(result)) {
                        myHandler.sendEmptyMessageDelayed(1, timeDelay);
                        return;
                    }
                    if (result.getSuccess() == 1) {

                        Intent intent = new Intent(NewScanningActivity.this, ContentActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("memberInfoEntity", result);
                        intent.putExtras(bundle);
                        // MEMBER_RECHARGE_QR opens the recharge page and any other type the points
                        // recharge page. The same scanMemberNo is forwarded in both cases.
                        if (type == Constants.MEMBER_RECHARGE_QR) {
                            intent.putExtra("key_fragment", Constants.MEMBERRECHARGE_FRAGMENT);
                        } else {
                            intent.putExtra("key_fragment", Constants.HUIYUNJIFEN_CHONGZHIFRAGMENT);
                        }
                        intent.putExtra("scanMemberNo", scanMemberNo);
                        startActivity(intent);
                        finish();
                    } else {
                        ToastUtils.showToast(this, result.getErrMsg() + "");
                        myHandler.sendEmptyMessageDelayed(1, timeDelay);
                    }
                }, error -> {
                });
    }

    /**
     * 会员支付
     *
     * @param scanMemberNo
     */
    private void toHuiyuanMoney(String scanMemberNo) {
        // Without an amount nothing is charged and nothing is shown.
        if (TextUtils.isEmpty(realMoney)) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("scanMemberNo", scanMemberNo);
        // The amount is sent negated: realMoney "25.00" becomes payMoney "-25.00".
        params.put("payMoney", "-" + realMoney);
        APIRetrofit.getAPIService()
                .memberToPayAndConsume(RXRequest.getParams(params, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    if (Tools.isAvailable(entity)) {
                        return;
                    }
                    // -1 means the balance is short and opens the top-up dialog; every other
                    // success value opens the payment state screen.
                    if (entity.getSuccess() == -1) {
                        /**
                         * 余额不足,跳转去充值
                         */
                        showLessDialog(scanMemberNo);
                    } else {
                        Intent intent = new Intent(this, PayStateActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("memberInfoEntity", entity);
                        intent.putExtras(bundle);
                        intent.putExtra("goto_paystate_type", Constants.MEMBER_PAYMENT_TO_STATE);
                        // The changed amount is shown without its sign: "-25.00" becomes "25.00",
                        // and a value with no '-' is passed on as is.
                        if (entity.getData().getChangemoney().contains("-")) {
                            intent.putExtra("realMoney", entity.getData().getChangemoney().replace("-", ""));
                        } else {
                            intent.putExtra("realMoney", entity.getData().getChangemoney());
                        }
                        intent.putExtra("paystate", true);
                        intent.putExtra("type", "xiaofei");
                        startActivity(intent);
                        finish();
                    }
                }, error -> {
                    ToastUtils.showToast(this, "网络异常，请确认支付结果");
                });
    }

    /**
     * 余额不足 -- 立即充值
     *
     * @param scanMemberNo
     */
    public void showLessDialog(String scanMemberNo) {

        // Top-up dialog sized to 0.8 of both display width and height. It reads memberInfoEntity,
        // which in this class is set only by getMemberInfo before the dialogs that lead here.
        mDilogB = new BasedDialog.Builder(this, R.style.dialog, R.layout.dialog_member_less);
        mDilogB.create().show();
        mDilogB.getDialog().setCanceledOnTouchOutside(false);
        Window window = mDilogB.getDialog().getWindow();
        Display d = this.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        android.view.WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
        p.height = (int) (d.getHeight() * 0.8); // 高度设置为屏幕的0.8
        p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
        window.setAttributes(p); // 设置生效
        ImageView iv_close = mDilogB.getDialog().findViewById(R.id.iv_close);
        TextView tv_money = mDilogB.getDialog().findViewById(R.id.tv_money);
        TextView tv_name = mDilogB.getDialog().findViewById(R.id.tv_name);
        TextView tv_level = mDilogB.getDialog().findViewById(R.id.tv_level);
        TextView tv_discount = mDilogB.getDialog().findViewById(R.id.tv_discount);
        TextView tv_phone = mDilogB.getDialog().findViewById(R.id.tv_phone);
        TextView tv_cancel = mDilogB.getDialog().findViewById(R.id.tv_cancel);
        TextView tv_charge = mDilogB.getDialog().findViewById(R.id.tv_charge);
        // No listener replaces this one, so closing here dismisses the dialog without queueing a
        // message, unlike the cancel button below.
        iv_close.setOnClickListener(v -> {
            mDilogB.getDialog().dismiss();
        });
        tv_money.setText(memberInfoEntity.getData().getBalance());
        tv_name.setText(memberInfoEntity.getData().getName());
        tv_level.setText(memberInfoEntity.getData().getLevelname());
        tv_discount.setText("会员" + memberInfoEntity.getData().getDiscount() + "折");
        tv_phone.setText(memberInfoEntity.getData().getPhone());

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDilogB.getDialog().dismiss();
                myHandler.sendEmptyMessageDelayed(1, timeDelay);
            }
        });
        tv_charge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recharge goes through a fresh member lookup opening the recharge fragment.
                toScanMemberInfor(scanMemberNo, Constants.MEMBER_RECHARGE_QR);
                mDilogB.getDialog().dismiss();
            }
        });
    }

    /**
     * 线下收款之后查询线下收款状态
     *
     * @param orderID
     */
    final void payState(final String orderID) {
        // One status poll for an order-bound payment. An empty id stops the loop before any
        // request.
        if (TextUtils.isEmpty(orderID)) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("orderid", orderID);
        // Each poll's subscription is added so that onDestroy can cancel an in-flight request.
        mPollDisposables.add(APIRetrofit.getAPIService()
                .payState(RXRequest.getParams(params, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (Tools.isAvailable(result)) {
                        return;
                    }
                    if (result.getSuccess() == 1) {
                        /**
                         *  线下收款成功
                         */
                        Intent intent = new Intent(this, MemberPayStateActivity.class);
                        // The success screen gets the caller's FromOrderID extra, not the orderID
                        // being polled.
                        intent.putExtra("orderid", getIntent().getStringExtra("FromOrderID"));
                        intent.putExtra("tag", "congzhi");
                        startActivity(intent);
                        finish();
                        // finish does not destroy the activity at once, so the loading dialog is
                        // still open here and is closed after the new screen starts.
                        if (loadingDialog != null) {
                            if (loadingDialog.isShow()) {
                                loadingDialog.close();
                            }
                        }
                    } else {
                        endDate = new Date(System.currentTimeMillis());
                        // Timeout check with startDate at t=0: a failed poll ending at 61000 ms
                        // gives 61000 > 60000 and stops; one ending at exactly 60000 ms is not
                        // greater, so one more retry is scheduled.
                        if (((endDate.getTime() - startDate.getTime()) > looperTime)) {
                            if (loadingDialog != null) {
                                if (loadingDialog.isShow()) {
                                    loadingDialog.close();
                                }
                            }
                            if (looperTime == 0) {
                                return;
                            }
                            ToastUtils.showToast(this, this.getResources().getString(R.string.text_pay_overtime));
                            // On timeout the same result screen opens as on success, after the
                            // overtime toast.
                            Intent intent = new Intent(this, MemberPayStateActivity.class);
                            intent.putExtra("orderid", getIntent().getStringExtra("FromOrderID"));
                            intent.putExtra("tag", "congzhi");
                            startActivity(intent);
                            finish();
                        } else {
                            // Each retry is posted to myHandler and runs on the UI thread
                            // after 2000 ms.
                            myHandler.postDelayed(() -> payState(orderID), 2000);
                        }
                    }

                }, error -> {
                    if (loadingDialog != null) {
                        if (loadingDialog.isShow()) {
                            loadingDialog.close();
                        }
                    }
                }));

    }

    /**
     * Plain scan payment: amount, pay type, note and scan code are sent, plus CheckLaterNm when
     * mPeriods is non-empty. Polling continues in payStateFlowswer.
     */
    private void toScanPayMoney(String scanPayNo) {
        if (TextUtils.isEmpty(realMoney)) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("payMoney", realMoney);
        params.put("PayType", "2");
        params.put("bz", beizhu == null ? "" : beizhu);
        params.put("scanPayNo", scanPayNo);
        if (!TextUtils.isEmpty(mPeriods)) {
            params.put("CheckLaterNm", mPeriods);
        }
        APIRetrofit.getAPIService()
                .questAcquirePay(RXRequest.getParams(params, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AcquirePayEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (loadingDialog == null) {
                            loadingDialog = new LoadingDialog(NewScanningActivity.this, "正在付款中");
                        }
                        loadingDialog.show();
                    }

                    @Override
                    public void onNext(AcquirePayEntity result) {
                        // Unlike toMemberScanPayMoney, onNext has no Tools.isAvailable check and
                        // goes straight to the success flag.
                        if (result.getSuccess() == 1) {
                            String orderId = result.getData().getOrderid();
                            startDate = new Date(System.currentTimeMillis());
                            payStateFlowswer(orderId);
                        } else {
                            if (loadingDialog != null) {
                                if (loadingDialog.isShow()) {
                                    loadingDialog.close();
                                }
                            }
                            ToastUtils.showToast(NewScanningActivity.this, result.getErrMsg());
                            // A refused charge queues the what=1 message after the toast, and the
                            // screen stays open.
                            myHandler.sendEmptyMessageDelayed(1, timeDelay);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (loadingDialog != null) {
                            if (loadingDialog.isShow()) {
                                loadingDialog.close();
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 线下弗吾查询线下收款状态
     */
    final void payStateFlowswer(final String orderID) {
        // Polling for the plain scan payment. It uses the same timing rules as payState but opens
        // PayStateActivity instead.
        if (TextUtils.isEmpty(orderID)) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("orderid", orderID);
        mPollDisposables.add(APIRetrofit.getAPIService()
                .payState(RXRequest.getParams(params, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (Tools.isAvailable(result)) {
                        return;
                    }
                    // Success passes the status response, this screen's realMoney and paystate
                    // true to the result screen.
                    if (result.getSuccess() == 1) {
                        Intent intent = new Intent(this, PayStateActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("payStateEntity", result);
                        intent.putExtras(bundle);
                        intent.putExtra("goto_paystate_type", Constants.SCANCODECOLLECTION_TO_STATE);
                        intent.putExtra("realMoney", realMoney);
                        intent.putExtra("paystate", true);
                        startActivity(intent);
                        finish();
                        if (loadingDialog != null) {
                            if (loadingDialog.isShow()) {
                                loadingDialog.close();
                            }
                        }
                    } else {
                        endDate = new Date(System.currentTimeMillis());
                        if (((endDate.getTime() - startDate.getTime()) > looperTime)) {
                            if (loadingDialog != null) {
                                if (loadingDialog.isShow()) {
                                    loadingDialog.close();
                                }
                            }
                            if (looperTime == 0) {
                                return;
                            }
                            ToastUtils.showToast(this, this.getResources().getString(R.string.text_pay_overtime));
                            // On timeout the result screen gets paystate false and the note, but
                            // no status entity.
                            Intent intent = new Intent(this, PayStateActivity.class);
                            intent.putExtra("goto_paystate_type", Constants.SCANCODECOLLECTION_TO_STATE);
                            intent.putExtra("realMoney", realMoney);
                            intent.putExtra("paystate", false);
                            intent.putExtra("beizhu", beizhu);
                            startActivity(intent);
                            finish();
                        } else {
                            // Same 2000 ms retry as payState, posted to myHandler so onDestroy can
                            // remove it.
                            myHandler.postDelayed(() -> payStateFlowswer(orderID), 2000);
                        }
                    }

                }, error -> {
                    if (loadingDialog != null) {
                        if (loadingDialog.isShow()) {
                            loadingDialog.close();
                        }
                    }
                }));

    }

    @Override
    public void onClick(View v) {
        // Back finishes through AppManager. The payment-code id opens the QR payment page without
        // finishing this screen.
        switch (v.getId()) {
            case R.id.ll_back:
                /**
                 * 返回
                 */
                AppManager.getAppManager(getApplicationContext()).finishActivity();
                break;
            case R.id.iv_make_fukuanma_capture:
                // Opens the QR payment page with the amount, periods and note. FromOrderID is
                // forwarded only when present.
                Intent intent = new Intent(this, ContentActivity.class);
                // The amount, periods and note go to the QR payment fragment, with a null note
                // sent as "".
                intent.putExtra("key_fragment", Constants.MAKEQRCODEPAY_FRAGMENT);
                intent.putExtra("realMoney", realMoney);
                intent.putExtra("hua_bei_qi_shu", mPeriods);
                intent.putExtra("beizhu", beizhu == null ? "" : beizhu);
                if (!TextUtils.isEmpty(getIntent().getStringExtra("FromOrderID"))) {
                    intent.putExtra("FromOrderID", getIntent().getStringExtra("FromOrderID"));
                }
                startActivity(intent);
                break;
        }
    }
}
