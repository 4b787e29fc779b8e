package com.bravino.code.view;

import android.content.Context;

import com.bravino.code.R;

/**
 * Translates calculator expressions between the form shown on screen (localized operator
 * symbols such as "×", "÷" and "−") and the plain ASCII form the evaluator works on
 * ("*", "/", "-"). Every mapping is one character to one character, so positions in both forms
 * line up.
 */
public class CalculatorExpressionTokenizer {

    /** Plain operators, index-aligned with {@link #mLocalized}. */
    private static final String[] NORMALIZED = {"*", "/", "-", "+", "."};

    private final String[] mLocalized;

    public CalculatorExpressionTokenizer(Context context) {
        mLocalized = new String[]{
                context.getString(R.string.widget_calc_op_mul),
                context.getString(R.string.widget_calc_op_div),
                context.getString(R.string.widget_calc_op_sub),
                context.getString(R.string.widget_calc_op_add),
                context.getString(R.string.widget_calc_dec_point)
        };
    }

    /**
     * Turns a displayed expression into the plain form, e.g. "12×3−4" into "12*3-4".
     */
    public String getNormalizedExpression(String expr) {
        for (int i = 0; i < NORMALIZED.length; i++) {
            expr = expr.replace(mLocalized[i], NORMALIZED[i]);
        }
        return expr;
    }

    /**
     * Turns a plain expression into its displayed form, e.g. "12*3-4" into "12×3−4".
     */
    public String getLocalizedExpression(String expr) {
        for (int i = 0; i < NORMALIZED.length; i++) {
            expr = expr.replace(NORMALIZED[i], mLocalized[i]);
        }
        return expr;
    }
}
