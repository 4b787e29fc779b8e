/*
 * A payment calculator screen. Digit and operator buttons build a formula in the formula field,
 * and every edit is evaluated again. The evaluator reports back through onEvaluate, which shows a
 * rounded preview in the result field. Enter instead runs onEquals, which animates the result into
 * the formula. The pay buttons take the amount (the result, or the formula with '+' removed when
 * there is no result), check it, and then either send a cash collection request or open the
 * scanning screen. Other private helpers send member consume or top-up requests. CalculatorState
 * decides whether the delete or the clear button is visible and which text colors are used. The
 * state is saved and restored together with the normalized expression. The num field holds the
 * number currently being typed, so decimal places and leading zeros can be limited.
 */
package com.bravino.code.mvp.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.orhanobut.hawk.Hawk;
import com.bravino.code.R;
import com.bravino.code.common.Constants;
import com.bravino.code.entity.AcquirePayEntity;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.mvp.base.MyBaseActivity;
import com.bravino.code.mvp.new_activity.scanning.NewScanningActivity;
import com.bravino.code.popu.FlowersPopu;
import com.bravino.code.util.Jarvis;
import com.bravino.code.util.LogUtils;
import com.bravino.code.util.NetUtils;
import com.bravino.code.util.NumUtil;
import com.bravino.code.util.ToastUtils;
import com.bravino.code.util.Tools;
import com.bravino.code.view.CalculatorEditText;
import com.bravino.code.view.CalculatorExpressionBuilder;
import com.bravino.code.view.CalculatorExpressionEvaluator;
import com.bravino.code.view.CalculatorExpressionTokenizer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Map;

/**
 * The activity is its own listener for four callbacks: text size changes of the formula field,
 * evaluation results, long clicks (the delete button) and clicks (the close icon).
 */
public class CalculatorActivity extends MyBaseActivity implements CalculatorEditText.OnTextSizeChangeListener, CalculatorExpressionEvaluator.EvaluateCallback, View.OnLongClickListener, View.OnClickListener {
    public  final  static String TAG = "CalculatorActivity";
    /**
     * 用于保存和恢复状态的常量。
     */
    private static final String NAME = CalculatorActivity.class.getName();//得到包名+类名
    /**
     * The state is stored as an enum ordinal and read back through CalculatorState.values().
     * Reordering or inserting constants therefore changes what an already saved state restores to.
     */
    private static final String KEY_CURRENT_STATE = NAME + "_currentState";
    private static final String KEY_CURRENT_EXPRESSION = NAME + "_currentExpression";

    /**
     * 代表任何无效类型的常量。
     */
    public static final int INVALID_RES_ID = -1;

    /**
     * 表达式计算器可能处于的不同状态的常量。
     */
    private enum CalculatorState {
        INPUT, EVALUATE, RESULT, ERROR
    }

    private TextView tvTitlecalculator;
    /**
     * The entry mode comes from the launching intent. onResume chooses the title from it, and in
     * member recharge mode it also hides the member pay button.
     */
    private int intoCalculatorType;
    private View mDisplayView;
    private CalculatorEditText mFormulaEditText;
    private CalculatorEditText mResultEditText;
    ImageView mIvCalculator;
    private View mDeleteButton;
    private View mClearButton;
    /**
     * Starts as null, so the first setState call always applies its button visibility and colors.
     */
    private CalculatorState mCurrentState;
    private CalculatorExpressionTokenizer mTokenizer;
    private CalculatorExpressionEvaluator mEvaluator;
    /**
     * Only onResult assigns this, and it holds only the result transition. It is ended on any user
     * interaction and before state is saved, so its end listener runs and the views return to
     * their resting state.
     */
    private Animator mCurrentAnimator;
    private ImageView ivFinishCalculator;
    private TextView tvCalHuiyuanPay;

    /**
     * Editable的工厂构建了CalculatorExpressionBuilder的实例
     */
    private final Editable.Factory mFormulaEditableFactory = new Editable.Factory() {
        // The EditText calls this each time setText builds a new Editable. Wrapping the text in
        // CalculatorExpressionBuilder lets the tokenizer handle edits.
        @Override
        public Editable newEditable(CharSequence source) {
            // The builder gets true only in the INPUT or ERROR state. After EVALUATE or RESULT it
            // gets false.
            final boolean isEdited = mCurrentState == CalculatorState.INPUT || mCurrentState == CalculatorState.ERROR;
            return new CalculatorExpressionBuilder(source, mTokenizer, isEdited);
        }
    };
    /**
     * 根据当前公式计算结果更新文本监视器。
     */
    private final TextWatcher mFormulaTextWatcher = new TextWatcher() {
        // (不需要实施)
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        // (不需要实施)
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        // Every change to the formula first goes back to INPUT. onEvaluate therefore treats the
        // answer as a live preview, not as a final result that should be animated.
        @Override
        public void afterTextChanged(Editable s) {
            setState(CalculatorState.INPUT);
            mEvaluator.evaluate(s, CalculatorActivity.this);
        }
    };


    /**
     * 处理键盘事件，并在用户按下“equal”时开始计算。
     */
    private final View.OnKeyListener mFormulaOnKeyListener = (v, keyCode, event) -> {
        // Enter on both the main keyboard and the numeric keypad calls onEquals, but only on key
        // release. Both the down and the up events are consumed, so the field never sees Enter
        // itself.
        switch (keyCode) {
            case KeyEvent.KEYCODE_NUMPAD_ENTER:
            case KeyEvent.KEYCODE_ENTER:
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    onEquals();
                }
                return true;
        }
        return false;
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calculator_layout_new);
        // Binding runs before initView, which looks up most of its views with findViewById.
        ButterKnife.bind(this);

        initView(savedInstanceState);
    }

    private boolean memberincharge = false;
    private String scanmemberno;

    private void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // True when the screen was opened for a member payment. In that case the note label is
        // hidden below.
        memberincharge = intent.getBooleanExtra("memberincharge", false);
        // The scanned member number. Both member requests send it as scanMemberNo and send nothing
        // when it is empty.
        scanmemberno = intent.getStringExtra("scanMemberNo");
        Log.e(TAG, "initView: "+scanmemberno );
        // When the intent has no goto_calculator_type extra, the scan collection mode is used.
        intoCalculatorType = intent.getIntExtra("goto_calculator_type", Constants.FROMMAINHOME_TO_RECHARGE_CALCULATOR);
        tvTitlecalculator = (TextView) findViewById(R.id.tv_title_calculator);
        mDisplayView = findViewById(R.id.display);
        mFormulaEditText = (CalculatorEditText) findViewById(R.id.formula);
        Jarvis.setDrawableColor(mIvCalculator,ColorStateList.valueOf(getResources().getColor(R.color.color_7)));
        mResultEditText = (CalculatorEditText) findViewById(R.id.result);
        mDeleteButton = findViewById(R.id.del);
        mClearButton = findViewById(R.id.clr);
        ivFinishCalculator = (ImageView) findViewById(R.id.iv_finish_calculator);
        tvCalHuiyuanPay = (TextView) findViewById(R.id.tv_cal_huiyuan_pay);
        mTokenizer = new CalculatorExpressionTokenizer(this);
        mEvaluator = new CalculatorExpressionEvaluator(mTokenizer);
        // With the empty bundle, the restore steps below fall back to their defaults on a fresh
        // start: the INPUT state and an empty expression.
        if (savedInstanceState == null) {
            savedInstanceState = Bundle.EMPTY;
        }

        // 恢复保存的状态
        setState(CalculatorState.values()[savedInstanceState.getInt(KEY_CURRENT_STATE, CalculatorState.INPUT.ordinal())]);
        // The saved expression is in normalized form, so the tokenizer converts it back to display
        // form. This setText runs before the formula watcher is attached, so restoring does not
        // force the state back to INPUT.
        mFormulaEditText.setText(mTokenizer.getLocalizedExpression(savedInstanceState.getString(KEY_CURRENT_EXPRESSION, "")));
        // The formula is evaluated once by hand here, because the watcher that normally does it is
        // not attached yet.
        mEvaluator.evaluate(mFormulaEditText.getText(), this);

        // 将必要的自定义行为附加到编辑字段
        mFormulaEditText.setEditableFactory(mFormulaEditableFactory);
        mFormulaEditText.addTextChangedListener(mFormulaTextWatcher);
        mFormulaEditText.setOnKeyListener(mFormulaOnKeyListener);
        mFormulaEditText.setOnTextSizeChangeListener(this);
        mDeleteButton.setOnLongClickListener(this);
        ivFinishCalculator.setOnClickListener(this);
        tvBeizhuCalculator = (TextView) findViewById(R.id.tv_beizhu_calculator);
        // In member payment mode the note is hidden. Otherwise a tap on the note row replaces it
        // with the editable note field.
        if (memberincharge) {
            /**
             * 会员收款进入计算器，备注不显示
             */
            tvBeizhuCalculator.setVisibility(View.INVISIBLE);
        } else {
            // Swaps the read-only note row for the input row and makes the input focusable, so the
            // user can type a note.
            llNotify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    llNotify.setVisibility(View.GONE);
                    llEdtNotify.setVisibility(View.VISIBLE);
                    etNotify.setFocusable(true);
                    etNotify.setFocusableInTouchMode(true);
                }
            });

        }
//      设置金额上限为250000
        mResultEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Caps the amount at 250000. For example, a result of 300000 rewrites both fields
                // to 250000. Setting the result to 250000 fires this watcher again, but 250000 is
                // not above the cap, so it stops there. The formula setText runs a new evaluation
                // through the formula watcher.
                if (s.length() > 0) {
                    if (Double.parseDouble(s.toString()) > 250000) {
                        mResultEditText.setText("250000");
                        mFormulaEditText.setText("250000");
                    }

                }

            }
        });
        // Limits the note to 40 units, measured on the trimmed text. For example, 20 Chinese
        // characters use exactly 40 units, and a 21st brings the count to 42, so the text is cut
        // back to the first 20.
        etNotify.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //限制备注长度
                Editable text = etNotify.getText();
                String editable1 = text.toString();
                editable1 = editable1.trim();//去除了字符串左右的空格
                //获取光标的位置
                int editStart = Selection.getSelectionEnd(text);//返回被选择的末端索引，如果没有选择即为光标的索引，没有光标返回-1
                int chnLength = 0;
                for (int i = 0; i < editable1.length(); i++) {
                    char c = editable1.charAt(i);
                    // Characters from ' ' to 'z' (digits, Latin letters and most ASCII
                    // punctuation) count as one unit. Every other character, such as a Chinese
                    // character, counts as two.
                    if (c >= ' ' && c <= 'z') {
                        chnLength++;
                    } else {
                        chnLength += 2;
                    }
                    if (chnLength > 40) {
                        // substring(0, i) drops the character that went over the limit and
                        // everything after it. The setText call fires this watcher again with the
                        // shorter text.
                        String subString = editable1.substring(0, i);
                        etNotify.setText(subString);
                        // 新字符串的长度
                        CharSequence newCharSequence = etNotify.getText();
                        // The old cursor position can lie past the end of the cut text, so it is
                        // clamped to the new length before being restored.
                        if (editStart > newCharSequence.length()) {
                            editStart = newCharSequence.length();
                        }
                        Selection.setSelection(etNotify.getText(), editStart);
                        ToastUtils.showToast(CalculatorActivity.this,"最大长度为40个字符或20个汉字!");
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }});
        // Before the popup is shown, the amount and the formula are copied into the static money
        // and note fields. When the result field is empty, money falls back to the formula with
        // '+' signs removed, so "50+" becomes "50". A still-empty amount only shows a toast.
        ivFlowers.setOnClickListener(v -> {
            money = mResultEditText.getText().toString().trim();
            note  = mFormulaEditText.getText().toString().trim();
            if (money.equals("")) {
                money = note.replace("+", "");
            }
            if (money.equals("")) {
                com.blankj.utilcode.utils.ToastUtils.showShortToast( "请输入收款金额");
            }else {
                new FlowersPopu(this).showAtLocation((View) findViewById(R.id.ll_mid_number_calculator), Gravity.BOTTOM, 0, 0);
            }
        });

        // The stored isopenhb flag controls the flower button: 0 hides it and any other value
        // shows it. The cast unboxes the stored Object, so the key must hold an Integer.
        int isopenhb = (int) Hawk.get("isopenhb");
        if (isopenhb==0){
            ivFlowers.setVisibility(View.GONE);
        }else {
            ivFlowers.setVisibility(View.VISIBLE);
        }

    }

    /**
     * These fields are static, so they are shared by all instances of this activity and keep their
     * values after the activity finishes.
     */
    public static String money = "";
    public static String note="";
    /**
     * 备注
     */
    LinearLayout llNotify;
    EditText etNotify;
    LinearLayout llEdtNotify;
    ImageView ivFlowers;
    private TextView tvBeizhuCalculator;

    @Override
    protected void onResume() {
        super.onResume();
        // Modes other than the two listed here keep whatever title the layout gives. Member
        // recharge mode also hides the member pay button.
        switch (intoCalculatorType) {
            case Constants.FROMMAINHOME_TO_RECHARGE_CALCULATOR://扫码收款
                tvTitlecalculator.setText(getResources().getString(R.string.scan_shoukuan));
                break;
            case Constants.FROMMEMBER_TO_RECHARGE_CALCULATOR://会员充值
                tvTitlecalculator.setText(getResources().getString(R.string.huiyuanchognzhi));

                tvCalHuiyuanPay.setVisibility(View.INVISIBLE);

                break;
        }

    }


    /**
     * Ending the animation runs onResult's end listener first. That listener writes the result
     * into the formula and sets RESULT, so the state and expression saved below are the final
     * ones.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        //在保存状态之前结束正在进行的动画
        if (mCurrentAnimator != null) {
            mCurrentAnimator.end();
        }

        super.onSaveInstanceState(outState);
        // 保存当前状态
        outState.putInt(KEY_CURRENT_STATE, mCurrentState.ordinal());
        // The expression is stored in normalized form and localized again by the tokenizer in
        // initView.
        outState.putString(KEY_CURRENT_EXPRESSION, mTokenizer.getNormalizedExpression(mFormulaEditText.getText().toString()));
    }

    /**
     * 为给定的计算器操作设置相应的按钮可见性和字符串替换的目标
     *
     * @param state
     */
    private void setState(CalculatorState state) {
        // Nothing happens unless the state actually changes. The formula watcher calls this with
        // INPUT on every keystroke, so without the check the colors would be reapplied each time.
        if (mCurrentState != state) {
            mCurrentState = state;

            // After a result or an error only the clear button is shown. In INPUT and EVALUATE
            // only the delete button is shown.
            if (state == CalculatorState.RESULT || state == CalculatorState.ERROR) {
                mDeleteButton.setVisibility(View.GONE);
                mClearButton.setVisibility(View.VISIBLE);
            } else {
                mDeleteButton.setVisibility(View.VISIBLE);
                mClearButton.setVisibility(View.GONE);
            }

            if (state == CalculatorState.ERROR) {
                final int errorColor = getResources().getColor(R.color.calculator_error_color);
                mFormulaEditText.setTextColor(errorColor);
                mResultEditText.setTextColor(errorColor);

            } else {
                mFormulaEditText.setTextColor(getResources().getColor(R.color.display_formula_text_color));
                mResultEditText.setTextColor(getResources().getColor(R.color.display_result_text_color));
            }
        }
    }


    @Override
    public void onBackPressed() {
        finishAndAnimExit();
    }

    /**
     * overridePendingTransition is called right after finish, so this screen leaves with the given
     * exit animation instead of the default one.
     */
    private void finishAndAnimExit() {
        finish();
        overridePendingTransition(R.anim.anim_exit, R.anim.from_left_toright);

    }

    /**
     * 用户发起任何交互时结束当前正在播放的动画。
     */

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Ending the animation jumps straight to its final values and runs the end listener. A tap
        // during the result transition therefore completes it at once.
        if (mCurrentAnimator != null) {
            mCurrentAnimator.end();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_finish_calculator:
                finishAndAnimExit();
                break;
        }
    }


    /**
     * 会员收款
     */
    private void gotoMemberCashPay() {

        // Both fields are read as they are. The live result is preferred, and the formula is used
        // only when the result is empty.
        String result = mResultEditText.getText().toString();
        String expression = mFormulaEditText.getText().toString();
        /**
         * 获取 价格 和 会员ID 参数
         * 判断价格
         * 计算结果为 0. 返回
         */

        String payMoney = "";
        // An empty formula means nothing was entered, so the user is asked for an amount.
        if (TextUtils.isEmpty(expression)) {
            ToastUtils.showToast(this, "请输入金额");
            return;
        }

        // With no result, the formula text becomes the amount with its '+' signs removed, so "88+"
        // gives "88".
        if (TextUtils.isEmpty(result)) {
            if (expression.contains("+")) {
                payMoney = expression.replace("+", "");
            } else {
                payMoney = expression;
            }
        } else {
            payMoney = result;
        }
        // A result containing 'E' is in exponent notation, such as "1.0E10", and is rejected as an
        // amount.
        if (result.contains("E")) {
            ToastUtils.showToast(this, "请输入正确的金额");
            return;
        }
        // More than two digits after the point is rejected. For example, "12.345" splits into "12"
        // and "345", and 3 digits is more than 2.
        if (result.contains(".") && result.split("[.]")[1].length() > 2) {
            ToastUtils.showToast(this, "输入金额只能精确到分");
            return;
        }

        Double p = Double.parseDouble(payMoney);
        // The non-short-circuit | evaluates both comparisons. An amount of zero or less is
        // refused, so "0.00" parses to 0 and stops here.
        if (p < 0 | p == 0) {
            ToastUtils.showToast(this, "输入金额必须大于0");
            return;
        }
        // Charges the member identified by the scanned number from the intent.
        toCashMoneymember(payMoney, scanmemberno);


    }

    private void toCashMoneymember(String payMoney, String memberId) {
        // Returns without any message when either value is empty, so a screen opened without
        // scanMemberNo sends nothing.
        if (TextUtils.isEmpty(payMoney)) {
            return;
        }
        if (TextUtils.isEmpty(memberId)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("scanMemberNo", memberId);
        map.put("payMoney", payMoney);
        Log.e(TAG, "toCashMoneymember: "+memberId );
        // The request runs on the IO scheduler and its result is handled on the main thread, so
        // the callback can start activities and show toasts.
        APIRetrofit.getAPIService().memberToPayAndConsume(RXRequest.getParams(map, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(memberRechargeAndConsumeEntity -> {
                            // When Tools.isAvailable returns true, handling stops here. Otherwise
                            // the whole response goes to PayStateActivity as a Serializable extra,
                            // and this screen closes.
                            if (Tools.isAvailable(memberRechargeAndConsumeEntity)) return;
                            Intent intent = new Intent(CalculatorActivity.this, PayStateActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("memberInfoEntity", memberRechargeAndConsumeEntity);
                            intent.putExtras(bundle);

                            intent.putExtra("goto_paystate_type", Constants.MEMBER_PAYMENT_TO_STATE);
                            intent.putExtra("realMoney", payMoney);
                            intent.putExtra("paystate", true);
                            startActivity(intent);
                            finish();
                        }
                        , throwable -> {

                        });

    }

    /**
     * 会员充值扫码支付
     */
    private void goToMemberSaomapay() {
        // Applies the same amount checks as gotoMemberCashPay, then asks the server to top up the
        // balance of the scanned member.
        String result = mResultEditText.getText().toString();
        String expression = mFormulaEditText.getText().toString();
        /**
         * 获取 价格 和 会员ID 参数
         * 判断价格
         * 计算结果为 0. 返回
         */

        String payMoney = "";
        if (TextUtils.isEmpty(expression)) {
            ToastUtils.showToast(this, "请输入金额");
            return;
        }

        if (TextUtils.isEmpty(result)) {
            if (expression.contains("+")) {
                payMoney = expression.replace("+", "");
            } else {
                payMoney = expression;
            }
        } else {
            payMoney = result;
        }
        if (result.contains("E")) {
            ToastUtils.showToast(this, "请输入正确的金额");
            return;
        }
        if (result.contains(".") && result.split("[.]")[1].length() > 2) {
            ToastUtils.showToast(this, "输入金额只能精确到分");
            return;
        }

        Double p = Double.parseDouble(payMoney);
        if (p < 0 | p == 0) {
            ToastUtils.showToast(this, "输入金额必须大于0");
            return;
        }

        toMemberAddBalance(payMoney, scanmemberno);
    }

    private void toMemberAddBalance(String payMoney, String memberNo) {
        // As in toCashMoneymember, an empty amount or member number ends the call without a
        // request.
        if (TextUtils.isEmpty(payMoney)) {
            return;
        }
        if (TextUtils.isEmpty(memberNo)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("scanMemberNo", memberNo);
        map.put("payMoney", payMoney);
        APIRetrofit.getAPIService().memberAddBalance(RXRequest.getParams(map, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(memberAddBalanceEntity -> {
                            // On a usable response the scanner opens in member top-up QR mode. The
                            // order id returned by the server goes with the amount, so the scan
                            // can be matched to this top-up.
                            if (Tools.isAvailable(memberAddBalanceEntity)) return;
                            Intent intent = new Intent(CalculatorActivity.this, NewScanningActivity.class);
                            intent.putExtra("qrcode_caputer", Constants.MEMBER_SCANCODECOLLECTION_QR);
                            intent.putExtra("realMoney", payMoney);
                            intent.putExtra("FromOrderID", memberAddBalanceEntity.getData().getOrderid());
                            startActivity(intent);
                            finish();
                        }
                        , throwable -> {

                        });

    }

    /**
     * 扫码支付
     */
    private void goTosaomapay() {
        // Scan collection: the amount is checked as in the other pay helpers, but no request is
        // sent here. The scanning screen receives the amount and handles the payment.
        String result = mResultEditText.getText().toString();
        String expression = mFormulaEditText.getText().toString();
        /**
         * 获取 价格 参数
         * 判断价格
         * 计算结果为 0. 返回
         */

        String payMoney = "";
        if (TextUtils.isEmpty(expression)) {
            ToastUtils.showToast(this, "请输入金额");
            return;
        }

        if (TextUtils.isEmpty(result)) {
            if (expression.contains("+")) {
                payMoney = expression.replace("+", "");
            } else {
                payMoney = expression;
            }
        } else {
            payMoney = result;
        }
        if (result.contains("E")) {
            ToastUtils.showToast(this, "请输入正确的金额");
            return;
        }
        if (result.contains(".") && result.split("[.]")[1].length() > 2) {
            ToastUtils.showToast(this, "输入金额只能精确到分");
            return;
        }

        // parseAmount has already shown a toast when it returns null, so a formula that is still
        // not a plain number just returns.
        Double p = parseAmount(payMoney);
        if (p == null) {
            return;
        }
        if (p < 0 | p == 0) {
            ToastUtils.showToast(this, "输入金额必须大于0");
            return;
        }
        Intent intent = new Intent(CalculatorActivity.this, NewScanningActivity.class);
        // The note is passed to the scanning screen only when it is not empty.
        beizhu = etNotify.getText().toString();
        if (!"".equals(beizhu)){
            intent.putExtra("beizhu",beizhu);
            Log.e(TAG, beizhu);
        }
        // The collection QR mode tells the scanning screen which kind of payment to start with
        // realMoney.
        intent.putExtra("qrcode_caputer", Constants.SCANCODECOLLECTION_QR);
        intent.putExtra("realMoney", payMoney);

        startActivity(intent);
        finish();
    }


    /**
     * 收款操作
     */
    private void gotoCashPay() {
        // Reached only through the confirmation dialog in onButtonClick. The amount checks are the
        // same as in goTosaomapay.
        String result = mResultEditText.getText().toString();
        String expression = mFormulaEditText.getText().toString();
        /**
         * 获取 价格 参数
         * 判断价格
         * 计算结果为 0. 返回
         */
        String payMoney = "";
        if (TextUtils.isEmpty(expression)) {
            ToastUtils.showToast(this, "请输入金额");
            return;
        }

        if (TextUtils.isEmpty(result)) {
            if (expression.contains("+")) {
                payMoney = expression.replace("+", "");
            } else {
                payMoney = expression;
            }
        } else {
            payMoney = result;
        }

        if (result.contains("E")) {
            ToastUtils.showToast(this, "请输入正确的金额");
            return;
        }

        if (result.contains(".") && result.split("[.]")[1].length() > 2) {
            ToastUtils.showToast(this, "输入金额只能精确到分");
            return;
        }

        Double p = parseAmount(payMoney);
        if (p == null) {
            return;
        }

        if (p < 0d | p == 0d) {
            ToastUtils.showToast(this, "输入金额必须大于0");
            return;
        }

        final Map<String, Object> map = new HashMap<>();
        // getText().toString() does not return null, so bz is always sent, as an empty string when
        // there is no note.
        beizhu = etNotify.getText().toString();
        if (beizhu != null) {
            map.put("bz", beizhu);
        }
        map.put("payMoney", payMoney);
        map.put("PayType", "0");
        // payMoney is assigned more than once, so it is not effectively final. This final copy is
        // what the lambda below captures.
        final String realmoney = payMoney;
        APIRetrofit.getAPIService().questAcquirePay(RXRequest.getParams(map, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(acquirePayEntity -> {
                    // As in the other requests, a true result from Tools.isAvailable ends handling
                    // before the success flag is read.
                    if (Tools.isAvailable(acquirePayEntity)) return;
                    //跳转到支付结果页面
                    if (acquirePayEntity.getSuccess() == 1) {
                        AcquirePayEntity.DataBean data = acquirePayEntity.getData();
                        if (data != null) {
                            String orderid = data.getOrderid();
                            Intent intent = new Intent(CalculatorActivity.this, PayStateActivity.class);
                            intent.putExtra("goto_paystate_type", Constants.CASH_TO_STATE);
                            intent.putExtra("realMoney", realmoney);
                            intent.putExtra("paystate", true);
                            intent.putExtra("orderid", orderid);
                            startActivity(intent);
                            finish();
                        }

                    } else {
                        // Any other success value shows the server's error message.
                        ToastUtils.showToast(getApplicationContext(), "" + acquirePayEntity.getErrMsg());
                    }
                }, throwable -> {
                    // A failed request is reported with a toast asking the user to check the
                    // collection records before trying again.
                    ToastUtils.showToast(getApplicationContext(), "收款请求失败,请核对收款记录后再试");
                });

    }

    /**
     * 会员充值
     */
    private void gotoHuiyuanpay() {
        // Member payment by scan: it checks the amount, then opens the scanner in member payment
        // QR mode with the amount and the note.
        String result = mResultEditText.getText().toString();
        String expression = mFormulaEditText.getText().toString();
        /**
         * 获取 价格 和 扫码结果 参数
         * 判断价格
         * 计算结果为 0. 返回
         */

        String payMoney = "";
        if (TextUtils.isEmpty(expression)) {
            ToastUtils.showToast(this, "请输入金额");
            return;
        }

        if (TextUtils.isEmpty(result)) {
            if (expression.contains("+")) {
                payMoney = expression.replace("+", "");
            } else {
                payMoney = expression;
            }
        } else {
            payMoney = result;
        }

        if (result.contains("E")) {
            ToastUtils.showToast(this, "请输入正确的金额");
            return;
        }

        if (result.contains(".") && result.split("[.]")[1].length() > 2) {
            ToastUtils.showToast(this, "输入金额只能精确到分");
            return;
        }

        Double p = parseAmount(payMoney);
        if (p == null) {
            return;
        }
        if (p < 0 | p == 0) {
            ToastUtils.showToast(this, "输入金额必须大于0");
            return;
        }

        Intent intent = new Intent(CalculatorActivity.this, NewScanningActivity.class);
        beizhu = etNotify.getText().toString();
        if (beizhu != null) {
            intent.putExtra("beizhu", beizhu);
        }
        intent.putExtra("qrcode_caputer", Constants.MEMBER_PAYMENT_QR);
        intent.putExtra("realMoney", payMoney);
        startActivity(intent);
        // overridePendingTransition has to come right after startActivity to animate that
        // transition, and it comes before finish.
        startActivityWithAnim();
        finish();


    }

    /**
     * The amount as a number, or null with a toast when it is not one (for example a formula
     * that still holds an operator).
     */
    private Double parseAmount(String payMoney) {
        // Failure is returned as null rather than as an exception, so callers only need to check
        // for null and return. The toast has already been shown here.
        try {
            return Double.parseDouble(payMoney);
        } catch (NumberFormatException e) {
            ToastUtils.showToast(this, "请输入正确的金额");
            return null;
        }
    }

    // 页面切换动画
    private void startActivityWithAnim() {
        // The new screen enters from the right and this one plays the exit animation.
        overridePendingTransition(R.anim.from_right_toleft, R.anim.anim_exit);
    }

    /**
     * 备注文字
     */
    private String beizhu = "";

    // 记录键盘输入的数字
    private String num = "";

    /**
     * 处理所有按钮单击事件。
     *
     * @param view
     */
    public void onButtonClick(View view) {
        String str = mFormulaEditText.getText().toString();
        // Index of the last formula character, or -1 when the formula is empty. The operator
        // checks below compare lastIndexOf results with it.
        int len = str.length() - 1;

        switch (view.getId()) {
            case R.id.clr:
                // Clearing also forgets the number being typed, so the decimal and zero rules
                // start fresh.
                num = "";
                onClear();
                break;

            case R.id.del:
                // num first loses its last character. If the formula ends with an operator,
                // removing it makes the previous number current again, so num is rebuilt from the
                // text after the last ×, + or −. For example, "12+3×" becomes "12+3", and the text
                // after the last "+" gives "3".
                if (num.length() > 0) {
                    num = num.substring(0, num.length() - 1);
                }
                if (len > -1) {
                    if (str.lastIndexOf("+") == len || str.lastIndexOf("−") == len || str.lastIndexOf("×") == len) { // 判断最后一位是否是运算符号
                        num = str.substring(0, len); // 删除
                        //判断被删运算符号的上一个运算符号在那
                        if(num.lastIndexOf("×")>-1){
                            num = num.substring(num.lastIndexOf("×")+1);
                        }
                        if (num.lastIndexOf("+") > -1) {
                            num = num.substring(num.lastIndexOf("+") + 1);
                        }
                        if (num.lastIndexOf("−") > -1) {
                            num = num.substring(num.lastIndexOf("−") + 1);
                        }
                    }
                }
                onDelete();
                break;

            // These operator cases have no break and fall through into default, which appends the
            // operator's own label after the checks below.
            case R.id.op_add:
            case R.id.op_mul:
            case R.id.op_sub:
                // A formula cannot start with a minus sign, so "−" is ignored while the formula is
                // empty.
                if (view.getId() == R.id.op_sub && len == -1) { // 公式为空时不能输入减号
                    break;
                }

                // A minus sign right after × replaces it, so "5×" becomes "5" before "−" is
                // appended.
                if (view.getId() == R.id.op_sub) {
                    // 减号不能紧跟在乘号后面
                    if (str.lastIndexOf("×") == len && len > -1) {
                        mFormulaEditText.setText(str.substring(0, len));
                    }
                }
                // An operator ends the current number, so the next digits start a new one.
                num = "";

                // 运算符前不能以小数点结尾
                if (str.lastIndexOf(".") == len && len > -1) {
                    mFormulaEditText.setText(str.substring(0, len));
                }
            default:
                // Whatever the pressed view shows as its label is appended, so every button that
                // reaches this case must be a TextView whose text is the character to add.
                String s = ((TextView) view).getText().toString();
                // Operators have already cleared num above, so these limits only block digits and
                // the point. If num is "1.25", its length 4 minus the point index 1 is 3, which is
                // more than 2, so further digits are ignored. A second point is ignored too.
                if (num.indexOf(".")>-1){
                    if (s.equals(".")){//小数点连续输入拦截
                        break;
                    }else if (num.length()-num.indexOf(".")>2){//小数点后位数不能超过两位
                        break;
                    }
                }
                // A point pressed at the start of a number becomes "0.".
                if (s.equals(".") && num.equals("")) {//第一个输入的为小数点时
                    s = "0.";
                }
                // A further "0" is ignored while the current number is a zero with no point. So
                // "0" followed by "0" stays "0", but "0." accepts more zeros.
                if (s.equals("0")){//判断第一个输入的为0时
                    if (num.indexOf(".")==-1&&!num.equals("")&&Double.parseDouble(num)==0){
                        break;
                    }
                }

                if(!s.equals("+")&&!s.equals("−")&&!s.equals("×")){//加减乘除不算入数字统计
                    num += s;
                }

                // append fires the formula watcher, which sets INPUT and evaluates the new
                // formula.
                mFormulaEditText.append(s);
                break;

            case R.id.tv_cal_huiyuan_pay:
                gotoHuiyuanpay();
                break;

            case R.id.tv_cal_saoma_pay:
                goTosaomapay();
                break;

            case R.id.tv_cal_xianjin_shoukuan:
                // Cash collection cannot be refunded, so an empty formula is refused here and a
                // non-empty one asks for confirmation before gotoCashPay runs.
                if (TextUtils.isEmpty(mFormulaEditText.getText().toString())) {
                    ToastUtils.showToast(this, "请输入金额");
                    return;
                }
                new AlertDialog.Builder(this)
                        .setTitle("温馨提示")
                        .setMessage("现金收款成功后无法退款,确定收款?")
                        .setPositiveButton("确定", (dialog, which) -> gotoCashPay())
                        .setNegativeButton("取消", null)
                        .show();
                break;
        }
    }


    /**
     * 长按删除按钮时清空计算器
     *
     * @param view
     * @return
     */
    @Override
    public boolean onLongClick(View view) {
        // A long press on delete clears the whole formula and resets num, like the clear button.
        switch (view.getId()) {
            case R.id.del:
                num = "";
                onClear();
                return true;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        num = "";
    }

    @Override
    public void onEvaluate(String expr, String result, int errorResourceId) {
        // In INPUT the result is only a preview. A result longer than 10 characters shows its
        // first 9, so "12345678901" shows "123456789". Decimals are rounded half-up to two places,
        // so "3.14159" shows 3.14. A null result empties the field.
        if (mCurrentState == CalculatorState.INPUT) {
            // 直接更新计算结果
            if (result == null){
                mResultEditText.setText(result);
            }else if (result.length() > 10) {
                mResultEditText.setText(result.substring(0, 9));

            }else if (result.contains(".")){
                // BigDecimal is built from the string, so rounding works on the exact decimal
                // digits: "2.005" becomes 2.01. The double is then printed as it is, so "2.50"
                // shows as 2.5.
                double v1 = new BigDecimal(result).setScale(2, RoundingMode.HALF_UP).doubleValue();
                LogUtils.e("result1","v1="+v1+"");
                mResultEditText.setText(v1+"");
            }else {
                mResultEditText.setText(result);
            }


        } else if (errorResourceId != INVALID_RES_ID) {
            onError(errorResourceId);

        } else if (!TextUtils.isEmpty(result)) {
            onResult(result);

        } else if (mCurrentState == CalculatorState.EVALUATE) {
            // 没有计算结果,回到输入状态
            setState(CalculatorState.INPUT);
        }

        // Focus goes back to the formula, so key input, including Enter, keeps reaching
        // mFormulaOnKeyListener.
        mFormulaEditText.requestFocus();
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    public void onTextSizeChanged(final TextView textView, float newTextSize) {
        // Only INPUT animates a size change. In other states the new size is applied without
        // animation.
        if (mCurrentState != CalculatorState.INPUT) {
            // 只有输入状态需要制作动画,目的是垂直更改文本大小
            return;
        }

        float oldTextSize = textView.getTextSize();
        // For example, an old size of 48px and a new size of 36px give a ratio of 0.75.
        float textSizeRatio = newTextSize / oldTextSize; // 新旧文字大小的比率

        // 由于公式对齐是右对齐,我们只需要右边缘的偏移量(因为textView的宽度是可变的)
        float offsetX = (textView.getWidth() / 2.0f - textView.getPaddingEnd()) * (1 - textSizeRatio);

        // 确保结果显示框底部对齐的水平中心在过渡期间保持底部对齐
        float offsetY = (textView.getHeight() / 2.0f - textView.getPaddingBottom()) * (1 - textSizeRatio);

        // With a width of 400, a paddingEnd of 16 and a ratio of 0.75, offsetX = (200 − 16) × 0.25
        // = 46. The set scales from the ratio up to 1 and moves from the offsets back to 0, all at
        // the same time.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(textView, View.SCALE_X, textSizeRatio, 1.0f),
                ObjectAnimator.ofFloat(textView, View.SCALE_Y, textSizeRatio, 1.0f),
                ObjectAnimator.ofFloat(textView, View.TRANSLATION_X, offsetX, 0.0f),
                ObjectAnimator.ofFloat(textView, View.TRANSLATION_Y, offsetY, 0.0f)
        );

        // Uses the platform's medium animation duration.
        animatorSet.setDuration(getResources().getInteger(android.R.integer.config_mediumAnimTime));
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.start();
    }

    /**
     * 等同于单击等号按钮。
     */

    private void onEquals() {
        // Acts only in INPUT. EVALUATE is set before evaluating, so onEvaluate takes the
        // error/result branch instead of the preview branch.
        if (mCurrentState == CalculatorState.INPUT) {
            setState(CalculatorState.EVALUATE);
            mEvaluator.evaluate(mFormulaEditText.getText(), this);
        }
    }

    /**
     * 执行退格按钮运算的实际逻辑。
     */

    private void onDelete() {
        // 删除最后一个字符
        final Editable editable = mFormulaEditText.getEditableText();
        // Deleting from an empty formula does nothing. Otherwise the deletion fires the formula
        // watcher and a new evaluation.
        int length = editable.length();
        if (length > 0) {
            editable.delete(length - 1, length);
        }
    }

    /**
     * 清除所有按钮执行的实际逻辑。
     */
    private void onClear() {
        // Returning early on an empty formula avoids a text change, and with it a needless INPUT
        // reset and evaluation.
        if (TextUtils.isEmpty(mFormulaEditText.getText())) {
            return;
        }

        final Editable editable = mFormulaEditText.getEditableText();
        // Clearing the Editable fires the formula watcher, which sets INPUT and evaluates the
        // now-empty formula.
        editable.clear();
    }

    /**
     * 更新显示屏以显示指定的错误消息。
     *
     * @param resourceId 字符串资源的资源ID，其中包含显示的错误消息的内容。
     */
    private void onError(final int resourceId) {
        if (mCurrentState == CalculatorState.EVALUATE) {
            // setText(int) loads the string resource, so the error message appears in the result
            // field.
            mResultEditText.setText(resourceId);
        } else {
            mResultEditText.setText(resourceId);
        }
    }

    /**
     * 如果公式的计算结果没有错误就运行
     */
    private void onResult(final String result) {
        // 根据公式和结果文本视图之间的文字大小比率

        float textSizeRatio = mFormulaEditText.getVariableTextSize(result) / mResultEditText.getTextSize();

        // 确保在过渡期间文本的最右点保持到位
        float offsetX = (mResultEditText.getWidth() / 2f - mResultEditText.getPaddingEnd()) * (1 - textSizeRatio);

        // 结果文本在过渡期间移动到公式的位置
        float offsetY = (mResultEditText.getHeight() / 2f - mResultEditText.getPaddingBottom()) * (1 - textSizeRatio) +
                (mFormulaEditText.getBottom() - mResultEditText.getBottom()) +
                (mResultEditText.getPaddingBottom() - mFormulaEditText.getPaddingBottom());

        // 确保公式在过渡期间与结果框架一致移动
        float formulaTranslationY = -mFormulaEditText.getBottom();

        // 缩小结果文字大小并改变它的颜色
        final int initColor = mResultEditText.getCurrentTextColor();
        // The result text fades from its own color to the formula's color while it moves into the
        // formula's place.
        final int finalColor = mFormulaEditText.getCurrentTextColor();
        ValueAnimator textColorAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), initColor, finalColor);
        textColorAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                mResultEditText.setTextColor((int) animator.getAnimatedValue());
            }
        });

        // The result field scales and moves to the formula's position. At the same time the
        // formula moves up by its own bottom, which takes it above the display.
        AnimatorSet resultTransitionAnimatorSet = new AnimatorSet();
        resultTransitionAnimatorSet.playTogether(
                textColorAnimator,
                ObjectAnimator.ofFloat(mResultEditText, View.SCALE_X, textSizeRatio),
                ObjectAnimator.ofFloat(mResultEditText, View.SCALE_Y, textSizeRatio),
                ObjectAnimator.ofFloat(mResultEditText, View.TRANSLATION_X, offsetX),
                ObjectAnimator.ofFloat(mResultEditText, View.TRANSLATION_Y, offsetY),
                ObjectAnimator.ofFloat(mFormulaEditText, View.TRANSLATION_Y, formulaTranslationY)
        );

        // Uses the platform's long animation duration.
        resultTransitionAnimatorSet.setDuration(getResources().getInteger(android.R.integer.config_longAnimTime));
        resultTransitionAnimatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        resultTransitionAnimatorSet.addListener(new AnimatorListenerAdapter() {
            // The result is written when the animation starts, so the moving view shows the final
            // value.
            @Override
            public void onAnimationStart(Animator animation) {
                // 动画开始时先显示结果文本
                mResultEditText.setText(result);
            }

            // All transforms and the result color are reset before the formula takes the result.
            // Setting the formula text fires the watcher, which sets INPUT, so RESULT has to be
            // set after setText.
            @Override
            public void onAnimationEnd(Animator animation) {
                //重置所有的转换和动画设置
                mResultEditText.setTextColor(initColor);
                mResultEditText.setScaleX(1.0f);
                mResultEditText.setScaleY(1.0f);
                mResultEditText.setTranslationX(0.0f);
                mResultEditText.setTranslationY(0.0f);
                mFormulaEditText.setTranslationY(0.0f);

                //将公式文本直接设置为结果
                mFormulaEditText.setText(result);
                setState(CalculatorState.RESULT);
                // Dropping the reference means later calls from onUserInteraction or
                // onSaveInstanceState have nothing to end.
                mCurrentAnimator = null;
            }
        });



        // Kept so that user interaction or saving state can end the transition early.
        mCurrentAnimator = resultTransitionAnimatorSet;
        resultTransitionAnimatorSet.start();
    }
}
