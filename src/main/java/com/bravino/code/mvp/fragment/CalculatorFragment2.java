/*
 * Drives a keypad that builds a '+'-joined sum of amounts in the text of tvDetailCalculator, which
 * is the only state the key handlers share: each one reads that text, edits it, and writes it
 * back. onViewClicked routes digits, point, plus, delete and clear to the Input* helpers, which
 * edit only the expression. The equal key goes to writeEqual, which shows the two-decimal sum from
 * CalculatorFragment.sumOf in tvTotalMoneyCalculator. The write* helpers also copy their result
 * into the total. ButterKnife binds the views in onCreateView and unbinds them in onDestroyView.
 */
package com.bravino.code.mvp.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bravino.code.R;
import com.bravino.code.mvp.base.BaseFragment;
import com.bravino.code.mvp.base.BasePresenter;
import com.bravino.code.mvp.base.BaseView;
import com.zhy.autolayout.AutoLinearLayout;

import java.text.DecimalFormat;

public class CalculatorFragment2 extends BaseFragment<BaseView, BasePresenter<BaseView>> {

    @BindView(R.id.textView4)
    TextView textView4;
    @BindView(R.id.tv_beizhu_calculator)
    TextView tvBeizhuCalculator;
    @BindView(R.id.tv_total_money_calculator)
    TextView tvTotalMoneyCalculator;
    @BindView(R.id.textView6)
    TextView textView6;
    @BindView(R.id.textView7)
    TextView textView7;
    @BindView(R.id.tv_detail_calculator)
    TextView tvDetailCalculator;
    @BindView(R.id.tv_cal_saoma_pay)
    TextView tvCalSaomaPay;
    @BindView(R.id.btnNum0)
    Button btnNum0;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.btnNum1)
    Button btnNum1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.btnNum2)
    Button btnNum2;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.btnNum3)
    Button btnNum3;
    @BindView(R.id.cal_top_ll)
    AutoLinearLayout calTopLl;
    @BindView(R.id.btnNum4)
    Button btnNum4;
    @BindView(R.id.autoLinearLayout)
    AutoLinearLayout autoLinearLayout;
    @BindView(R.id.btnNum5)
    Button btnNum5;
    @BindView(R.id.autoLinearLayout2)
    AutoLinearLayout autoLinearLayout2;
    @BindView(R.id.btnNum6)
    Button btnNum6;
    @BindView(R.id.cal_top2_ll)
    AutoLinearLayout calTop2Ll;
    @BindView(R.id.btnNum7)
    Button btnNum7;
    @BindView(R.id.cal_top3_ll)
    AutoLinearLayout calTop3Ll;
    @BindView(R.id.btnNum8)
    Button btnNum8;
    @BindView(R.id.cal_top4_ll)
    AutoLinearLayout calTop4Ll;
    @BindView(R.id.btnNum9)
    Button btnNum9;
    @BindView(R.id.cal_top5_ll)
    AutoLinearLayout calTop5Ll;
    @BindView(R.id.btnNumadd)
    Button btnNumadd;
    @BindView(R.id.cal_top6_ll)
    AutoLinearLayout calTop6Ll;
    @BindView(R.id.btnNumpoint)
    Button btnNumpoint;
    @BindView(R.id.btnNumclear)
    Button btnNumclear;
    @BindView(R.id.btnNumdeleteOne)
    Button btnNumdeleteOne;
    @BindView(R.id.tv_cal_xianjin_shoukuan)
    TextView tvCalXianjinShoukuan;
    @BindView(R.id.tv_cal_huiyuan_pay)
    TextView tvCalHuiyuanPay;
    @BindView(R.id.btn_numequal)
    Button btnNumequal;
    @BindView(R.id.iv_finish_calculator)
    ImageView ivFinishCalculator;
    /**
     * Held from onCreateView until onDestroyView uses it to release the bindings.
     */
    Unbinder unbinder;
    /**
     * Set by the first back press and not cleared anywhere in this class.
     */
    private boolean hadIntercept;
    /**
     * Running operands for wirteAdd: num takes the term before the first '+' and num2 the term
     * after it. num2 is left as it was when that term is empty or holds another '+'.
     */
    Double num = 0.0;
    Double num2 = 0.0;
    private String totalNumber = "";
    private String detailNumber = "";
    private String addNumber = "";

    /**
     * Sets an empty Bundle as arguments; nothing is passed in.
     */
    public static CalculatorFragment2 newInstance() {
        Bundle args = new Bundle();
        CalculatorFragment2 fragment = new CalculatorFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<>(getApp());
    }

    /**
     * todo 处理本页面的返回按钮点击事件
     */
    @Override
    public boolean onBackPressed() {
        // The first back press is taken here with a toast and a return of true; from then on false
        // is returned.
        if (hadIntercept) {
            return false;
        } else {
            Toast.makeText(getActivity(), "Click From CalculatorFragment2", Toast.LENGTH_SHORT).show();
            hadIntercept = true;
            return true;
        }
    }

    @Override
    public int getRootViewId() {
        return R.layout.calculator_layouttwo;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife binds against the view returned by super.onCreateView, so it has to run
        // after it.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound views, so no key handler may run after this.
        unbinder.unbind();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initUI() {

    }


    @OnClick({R.id.btnNum0, R.id.btnNum1, R.id.btnNum2, R.id.btnNum3, R.id.btnNum4, R.id.btnNum5, R.id.btnNum6, R.id.btnNum7, R.id.btnNum8, R.id.btnNum9, R.id.btnNumadd, R.id.btnNumpoint, R.id.btnNumclear, R.id.btnNumdeleteOne, R.id.iv_finish_calculator, R.id.btnNumequal})
    public void onViewClicked(View view) {
        // The equal key is routed here along with the digit, point, plus, clear, delete and finish
        // keys.
        switch (view.getId()) {
            case R.id.btnNumpoint:
                Inputpoint();
                break;
            case R.id.btnNum0:
                InputNumber(0);
                break;
            case R.id.btnNum1:
                InputNumber(1);
                break;
            case R.id.btnNum2:
                InputNumber(2);
                break;
            case R.id.btnNum3:
                InputNumber(3);
                break;
            case R.id.btnNum4:
                InputNumber(4);
                break;
            case R.id.btnNum5:
                InputNumber(5);
                break;
            case R.id.btnNum6:
                InputNumber(6);
                break;
            case R.id.btnNum7:
                InputNumber(7);
                break;
            case R.id.btnNum8:
                InputNumber(8);
                break;
            case R.id.btnNum9:
                InputNumber(9);
                break;
            case R.id.btnNumclear:
                InPutclear();
                break;
            case R.id.btnNumadd:
                Inputadd();
                break;
            case R.id.btnNumdeleteOne:
                InputBack();
                break;
            case R.id.iv_finish_calculator:
                finish();
                break;
            case R.id.btnNumequal:
                writeEqual();
                break;
        }
    }

    /**
     * 处理小数点输入到总金额
     */
    private void writePoint() {
        // Adds a point to the term being typed if it has none and copies the result to the total:
        // "8+2" gives "8+2.", and "8.1" is unchanged.
        String detailNumber = tvDetailCalculator.getText().toString();
        if (!detailNumber.contains("+")) {
            String pointFront = detailNumber;
            if (pointFront.indexOf('.') == -1) {
                pointFront = pointFront + ".";
            }
            detailNumber = pointFront;
        } else {
            //如果该数字包含+号,则仅对+好后面的数字进行操作
            String substring = detailNumber.substring(detailNumber.indexOf("+") + 1, detailNumber.length());
            // The operand is everything after the first '+', so any later '+' stays inside it.
            if (substring.indexOf('.') == -1) {
                detailNumber = detailNumber + ".";
            }
        }
        tvDetailCalculator.setText(detailNumber);
        tvTotalMoneyCalculator.setText(detailNumber);
    }

    /**
     * todo 把数字写入到总金额
     */
    private void writeNum(int writeNum) {
        // Works on the term after the first '+' (twoitem) and keeps the left term (oneitem) aside
        // to glue back on at the end.
        String detailNumber = tvDetailCalculator.getText().toString();
        boolean contains = detailNumber.contains("+");
        String oneitem = "";
        String twoitem = "";

        if (contains) {
            oneitem = detailNumber.substring(0, detailNumber.indexOf("+"));
            twoitem = detailNumber.substring(detailNumber.indexOf("+") + 1, detailNumber.length());
        } else {
            twoitem = detailNumber;
        }

        // Once two decimals are typed, the digit is dropped: "0.25" plus 9 stays "0.25".
        int i = twoitem.indexOf('.');
        //判断小数点后是否已有两位小数
        if (i != -1 && twoitem.substring(i + 1, twoitem.length()).length() >= 2) {
            //直接跳过,不需要再输入
            if (!contains) {
                tvDetailCalculator.setText(twoitem);
            }
            tvTotalMoneyCalculator.setText(twoitem);
            return;
        }

        switch (writeNum) {
            case 0:
                // Another zero after a lone "0" is ignored; otherwise the zero is appended,
                // whichever branch is taken.
                if (twoitem.equals("0")) {
                    return;
                } else if (oneitem.equals("0")) {
                    twoitem = twoitem + String.valueOf(writeNum);
                } else if (!contains && twoitem.equals("")) {
                    twoitem = twoitem + String.valueOf(writeNum);
                } else {
                    twoitem = twoitem + String.valueOf(writeNum);
                }
                // Terms without a point stop at ten characters, and an eleventh digit is
                // discarded.
                if (!twoitem.contains(".") && twoitem.length() > 10) {
                    return;
                }
                break;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                // Replacing a lone "0" keeps a leading zero out: "0" plus 4 gives "4".
                if (twoitem.equals("0")) {
                    twoitem = String.valueOf(writeNum);
                } else {
                    twoitem = twoitem + String.valueOf(writeNum);
                }
                if (!twoitem.contains(".") && twoitem.length() > 10) {
                    return;
                }
                break;
            default:
                break;
        }
        // A left term of "0" is dropped when rejoining, so "0+3" plus 1 gives "31", while "2+3"
        // plus 1 gives "2+31".
        if (!oneitem.equals("0") && !twoitem.contains("+") && contains) {
            twoitem = oneitem + "+" + twoitem;
        }

        tvDetailCalculator.setText(twoitem);
        tvTotalMoneyCalculator.setText(twoitem);
    }

    /**
     * 清除金额,
     */
    private void writeClear() {
        // Resets both views to "0".
        tvDetailCalculator.setText("0");
        tvTotalMoneyCalculator.setText("0");
    }

    /**
     * 回退一个金额,
     */
    private void writeBackup() {
        String detailNumber = tvDetailCalculator.getText().toString();
        String backNumber = "";
        // Removes the last character, and a one-character text becomes "0": "9" gives "0", and
        // "4+" gives "4".
        backNumber = detailNumber.length() == 1 ? "0" : backNumber + detailNumber.substring(0, detailNumber.length() - 1);
        tvDetailCalculator.setText(backNumber);
        tvTotalMoneyCalculator.setText(backNumber);

    }


    /**
     * 输入加号输入
     */
    private void wirteAdd() {
        String detailNumber = tvDetailCalculator.getText().toString();
        // Nothing happens while the text ends in a point.
        if (!detailNumber.subSequence(detailNumber.length() - 1, detailNumber.length()).equals(".")) {

            // The first press appends '+'; a later press with a term after it adds both and leaves
            // the sum followed by '+': "2+0.5" gives "2.50+".
            if (!detailNumber.contains("+")) {
                detailNumber += "+";

            } else if (!detailNumber.substring(detailNumber.indexOf("+") + 1, detailNumber.length()).equals("")) {
                //取加号前的数字输入到num
                num = Double.parseDouble(detailNumber.substring(0, detailNumber.indexOf("+")));

                //取加号后面的字符串
                String substring = detailNumber.substring(detailNumber.indexOf("+") + 1, detailNumber.length());
                //当加号后面的数字不为空,且不包含加号产生运算,并重置 num2
                if (!substring.contains("+") && !TextUtils.isEmpty(substring)) {
                    num2 = Double.parseDouble(substring);
                }
                // Two decimals and at least one integer digit: a sum of 0.5 prints as "0.50".
                detailNumber = new DecimalFormat("##0.00").format(num + num2) + "+";
            }
            tvDetailCalculator.setText(detailNumber);
            tvTotalMoneyCalculator.setText(detailNumber);
        }

    }





    private void Inputpoint(){
        String detailNumber = tvDetailCalculator.getText().toString();
        if (detailNumber.length()<1){
            return;
        }
        // A point already in the current number blocks another point. A trailing '+' gets "0.", so
        // "5+" gives "5+0.".
        String substring = detailNumber.substring(detailNumber.length() - 1, detailNumber.length());
        if (substring.contains(".") || detailNumber.substring(detailNumber.lastIndexOf('+') + 1).contains(".")){
            return;
        }else {
            if (substring.contains("+")){
                detailNumber+="0.";
            }else {
                detailNumber+=".";
            }
        }
        // The total is not touched here; writeEqual updates it.
        tvDetailCalculator.setText(detailNumber);

    }


    /**
     * Refuses '+' after '+' or '.': "7" gives "7+", while "7+" and "7." stay put.
     */
    private void Inputadd() {
        String detailNumber = tvDetailCalculator.getText().toString();
        if (detailNumber.subSequence(detailNumber.length()-1,detailNumber.length()).equals("+")){
            return;
        }

        if (!detailNumber.subSequence(detailNumber.length() - 1, detailNumber.length()).equals(".")) {
            detailNumber += "+";
            tvDetailCalculator.setText(detailNumber);
        }
    }

    /**
     * Matches writeClear: both views read "0".
     */
    private void InPutclear(){
        tvDetailCalculator.setText("0");
        tvTotalMoneyCalculator.setText("0");
    }


    /**
     * Deletes one character from the expression only, with a single character turning into "0".
     */
    private void InputBack(){
        String detailNumber = tvDetailCalculator.getText().toString();
        String backNumber = "";
        backNumber = detailNumber.length() == 1 ? "0" : backNumber + detailNumber.substring(0, detailNumber.length() - 1);
        tvDetailCalculator.setText(backNumber);
    }

    /**
     * Appends the digit to the full expression with no decimal or length limit, and ignores empty
     * text. Only a text that is exactly "0" is replaced, so "3+0" plus 2 gives "3+02".
     */
    private void InputNumber(int writeNum){
        String detailNumber = tvDetailCalculator.getText().toString();
        if (detailNumber.length()<1){
            return;
        }
        switch (writeNum) {
            case 0:
                if (detailNumber.equals("0")) {
                   return;
                } else {
                    detailNumber = detailNumber + String.valueOf(writeNum);
                }
                break;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                if (detailNumber.equals("0")) {
                    detailNumber = String.valueOf(writeNum);
                } else {
                    detailNumber = detailNumber + String.valueOf(writeNum);
                }
                break;
            default:
                break;
        }
        tvDetailCalculator.setText(detailNumber);
    }

    private void writePointDetail(){

    }

    /**
     * Shows the sum of the expression in the total, so "4+0.5" gives "4.50", without changing the
     * expression.
     */
    private void writeEqual() {
        tvTotalMoneyCalculator.setText(CalculatorFragment.sumOf(tvDetailCalculator.getText().toString()));
    }

}
