/*
 * Runs a tap-only adding machine: one text view holds the typed expression of numbers joined by
 * "+", the other holds a running sum rounded to two decimals. onClick reads the expression again
 * at every tap into total_moneh. Digit taps then go through numberInput, which asks numberFirstBit
 * whether a zero must be refused, while "+", "=", delete, clear and point edit the expression or
 * the sum directly. The count of "+" signs already folded into the sum is kept in number across
 * taps, so that each new term is added to the sum only once.
 */
package com.bravino.code.mvp.new_activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.bravino.code.R;

import java.math.BigDecimal;

public class SageCalculatorActivity extends Activity implements View.OnClickListener {
    /**
     * detail_calculator shows the running sum as a decimal string; total_money_calculator shows
     * the expression being typed.
     */
    private TextView detail_calculator, total_money_calculator;
    private boolean tow;
    /**
     * Copy of the expression text taken at the start of each onClick; numberInput and
     * numberFirstBit read and extend it, so it is only meaningful during a tap.
     */
    private String total_moneh;
    /**
     * How many "+" separators the expression had when the sum was last updated; starts at 0 and is
     * compared with the current count so "=" and "+" add the newest term once.
     */
    private int number;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calculator_layouttwo);
        initview();
    }

    /**
     * Looks up both displays and routes each keypad button's taps to this activity's onClick; a
     * new key needs its listener set here to reach onClick.
     */
    private void initview() {
        total_money_calculator = (TextView) findViewById(R.id.tv_total_money_calculator);
        detail_calculator = (TextView) findViewById(R.id.tv_detail_calculator);


        Button btn = (Button) findViewById(R.id.btnNum0);
        btn.setOnClickListener(this);
        btn = (Button) findViewById(R.id.btnNum1);
        btn.setOnClickListener(this);
        btn = (Button) findViewById(R.id.btnNum2);
        btn.setOnClickListener(this);
        btn = (Button) findViewById(R.id.btnNum3);
        btn.setOnClickListener(this);
        btn = (Button) findViewById(R.id.btnNum4);
        btn.setOnClickListener(this);
        btn = (Button) findViewById(R.id.btnNum5);
        btn.setOnClickListener(this);
        btn = (Button) findViewById(R.id.btnNum6);
        btn.setOnClickListener(this);
        btn = (Button) findViewById(R.id.btnNum7);
        btn.setOnClickListener(this);
        btn = (Button) findViewById(R.id.btnNum8);
        btn.setOnClickListener(this);
        btn = (Button) findViewById(R.id.btnNum9);
        btn.setOnClickListener(this);
        btn = (Button) findViewById(R.id.btnNumequal);
        btn.setOnClickListener(this);
        btn = (Button) findViewById(R.id.btnNumdeleteOne);
        btn.setOnClickListener(this);
        btn = (Button) findViewById(R.id.btnNumclear);
        btn.setOnClickListener(this);
        btn = (Button) findViewById(R.id.btnNumpoint);
        btn.setOnClickListener(this);
        btn = (Button) findViewById(R.id.btnNumadd);
        btn.setOnClickListener(this);
    }

    /**
     * Result holder for numberFirstBit, reset to false at the start of each call.
     */
    boolean is = false;

    @Override
    public void onClick(View v) {
        // Read fresh on every tap so the next key sees edits made by delete or clear.
        total_moneh = (String) total_money_calculator.getText();
        String detail_string = "0";
        switch (v.getId()) {
            case R.id.btnNum0:
                numberInput("0");
                break;
            case R.id.btnNum1:
                numberInput("1");
                break;
            case R.id.btnNum2:
                numberInput("2");
                break;
            case R.id.btnNum3:
                numberInput("3");
                break;
            case R.id.btnNum4:
                numberInput("4");
                break;
            case R.id.btnNum5:
                numberInput("5");
                break;
            case R.id.btnNum6:
                numberInput("6");
                break;
            case R.id.btnNum7:
                numberInput("7");
                break;
            case R.id.btnNum8:
                numberInput("8");
                break;
            case R.id.btnNum9:
                numberInput("9");
                break;
            case R.id.btnNumequal: {
                //  计算   等于

                detail_string = detail_calculator.getText().toString();
                // An empty sum display is treated as 0, because Double.valueOf throws on an empty
                // string.
                if (detail_string.isEmpty()) {
                    detail_calculator.setText("0");
                    detail_string = "0";
                }
                Double detail_num = Double.valueOf(detail_string);
                // split drops trailing empty strings, so "12+5+" gives [12, 5] and "12+" gives
                // [12]; length - 1 is therefore the number of "+" between terms, ignoring a
                // trailing one.
                String[] split1 = total_moneh.split("\\+");
                // A new term has arrived since the last update, so only the last term is added to
                // the shown sum: with number 1, sum 17.0 and expression 12+5+3 this gives 3 + 17.0
                // = 20.0 and number becomes 2.
                if (number != 0 && split1.length - 1 != number) {
                    Double numberOne = Double.valueOf(split1[split1.length - 1]) + detail_num;
                    // new BigDecimal(double) then setScale(2, HALF_UP) trims float noise: 0.1 +
                    // 0.2 = 0.30000000000000004 becomes 0.30, shown as 0.3.
                    BigDecimal numberb = new BigDecimal(numberOne);
                    Double numberoneb = numberb.setScale(2, BigDecimal.ROUND_HALF_UP)
                            .doubleValue();
                    detail_calculator.setText(numberoneb.toString());
                    number = split1.length - 1;
                } else if (number == 0 && detail_string.equals("0")) {
                    Double numberOne = Double
                            .valueOf(split1[split1.length - 1]) + (split1.length > 1 ? Double
                            .valueOf(split1[0]) : 0d);
                    BigDecimal numberb = new BigDecimal(numberOne);
                    Double numberoneb = numberb.setScale(2,
                            BigDecimal.ROUND_HALF_UP).doubleValue();
                    detail_calculator.setText(numberoneb + "");
                    number = split1.length - 1;
                }
            }
            break;
            case R.id.btnNumdeleteOne:
                // 删除一个

                if (total_moneh.length() == 1 && !total_moneh.equals("0")) {
                    total_money_calculator.setText("0");
                } else if (total_moneh.length() > 1) {
                    total_money_calculator.setText(total_moneh.substring(0, total_moneh.length() - 1));
                }
                break;
            case R.id.btnNumclear:
                // 清除
                total_money_calculator.setText("0");
                detail_calculator.setText("0");
                break;
            case R.id.btnNumpoint:
                // 小数点符号
                if (total_moneh.length() > 0) {
                    // The point is appended only when the text does not end in "+" and the term
                    // after the last "+" has no point yet: "12+3" becomes "12+3.", while "12+" and
                    // "1.5" stay unchanged.
                    if (!total_moneh.substring(total_moneh.length() - 1, total_moneh.length()).equals("+")
                            && !total_moneh.substring(total_moneh.lastIndexOf("+") + 1).contains(".")) {
                        total_moneh = total_moneh + ".";
                        total_money_calculator.setText(total_moneh);
                    }
                }
                break;
            case R.id.btnNumadd: {
                // 加号
                if (!total_moneh.substring(total_moneh.length() - 1, total_moneh.length()).equals("+")) {
                    detail_string = detail_calculator.getText().toString();
                    if (detail_string.isEmpty()) {
                        detail_calculator.setText("0");
                        detail_string = "0";
                    }
                    Double detail_num = Double.valueOf(detail_string);
                    String[] split1 = total_moneh.split("\\+");
                    // Keeps the count from the last update before number is overwritten, so the
                    // test below can tell whether this "+" brings a new term.
                    int summed = number;
                    number = split1.length - 1;
                    // With two or more "+" signs the latest term is added to the shown sum, unless
                    // a sum already took it. With
                    // exactly one, the first two terms are added: "12+5" shows 17. With none, the
                    // shown sum is left alone.
                    if (number > 1 && number != summed) {
                        Double numberOne = Double.valueOf(split1[split1.length - 1].toString()) + detail_num;
                        BigDecimal numberb = new BigDecimal(numberOne);
                        Double numberoneb = numberb.setScale(2, BigDecimal.ROUND_HALF_UP)
                                .doubleValue();
                        detail_calculator.setText(numberoneb.toString());
                        number = split1.length - 1;
                    } else if (number == 1) {
                        Double numberOne = Double
                                .valueOf(split1[split1.length - 1]) + Double
                                .valueOf(split1[0]);
                        BigDecimal numberb = new BigDecimal(numberOne);
                        Double numberoneb = numberb.setScale(2,
                                BigDecimal.ROUND_HALF_UP).doubleValue();
                        detail_calculator.setText(numberoneb + "");
                        number = split1.length - 1;
                    }
                    // The sign is appended only after the sum is updated, so the split above never
                    // sees it.
                    total_moneh = total_moneh + "+";
                    total_money_calculator.setText(total_moneh);
                }
            }
            break;

            default:
                break;
        }
    }


    /**
     * Appends one digit to the expression. A lone "0" is replaced rather than extended, so typing
     * 5 on "0" gives "5", not "05".
     */
    private void numberInput(String name) {

        if (total_moneh.equals("0")) {
            total_money_calculator.setText("");
            total_moneh = "";
        }
        // A 0 is refused when the current term is already exactly "0": "12+0" stays "12+0", while
        // on "12+" the 0 is accepted.
        if (name.equals("0") && numberFirstBit() == true) {
            return;
        } else {
            total_moneh = total_moneh + name;
            total_money_calculator.setText(total_moneh);
        }
    }

    /**
     * Returns true after showing a long toast when the text after the last "+" is exactly "0", or
     * when there is no "+" and the whole text is "0".
     */
    private boolean numberFirstBit() {
        is = false;
        String[] split = total_moneh.split("\\+");
        if (total_moneh.indexOf("+") == -1) {
            if (total_moneh.equals("0")) {
                Toast.makeText(SageCalculatorActivity.this, "输入错误", Toast.LENGTH_LONG).show();
                is = true;
            }
        } else if (split[split.length - 1].equals("0")) {
            Toast.makeText(SageCalculatorActivity.this, "输入错误", Toast.LENGTH_LONG).show();
            is = true;
        }
        return is;
    }

}
