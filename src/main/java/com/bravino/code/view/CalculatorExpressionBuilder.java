package com.bravino.code.view;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

/**
 * Editable behind the calculator's formula field. Text appended at the end is checked so the
 * formula stays well formed: a second decimal point in one number is dropped, an expression
 * cannot start with "+", "×" or "÷", and an operator typed after another operator replaces it
 * (a "−" may follow "×" or "÷" as a sign). While the builder is not yet edited (it holds a
 * result that was just shown), typing a digit starts a new formula instead of appending to the
 * result, whereas an operator continues calculating with the result.
 */
public class CalculatorExpressionBuilder extends SpannableStringBuilder {

    private static final String OPERATORS = "+-*/";

    private final CalculatorExpressionTokenizer mTokenizer;
    private boolean mIsEdited;

    public CalculatorExpressionBuilder(CharSequence text, CalculatorExpressionTokenizer tokenizer, boolean isEdited) {
        super(text);
        mTokenizer = tokenizer;
        mIsEdited = isEdited;
    }

    @Override
    public SpannableStringBuilder replace(int start, int end, CharSequence tb, int tbstart, int tbend) {
        // Anything other than an append at the end (deleting, clearing, inserting in the middle)
        // is taken as it is and counts as an edit.
        if (start != length() || end != length()) {
            mIsEdited = true;
            return super.replace(start, end, tb, tbstart, tbend);
        }

        String appendExpr = mTokenizer.getNormalizedExpression(tb.subSequence(tbstart, tbend).toString());
        if (appendExpr.length() == 1) {
            final String expr = mTokenizer.getNormalizedExpression(toString());
            switch (appendExpr.charAt(0)) {
                case '.':
                    // No second decimal point in the number being typed.
                    final int index = expr.lastIndexOf('.');
                    if (index != -1 && TextUtils.isDigitsOnly(expr.substring(index + 1, start))) {
                        appendExpr = "";
                    }
                    break;
                case '+':
                case '*':
                case '/':
                    // No leading operator.
                    if (start == 0) {
                        appendExpr = "";
                        break;
                    }
                    // Operators typed in a row: the new one replaces all of them.
                    while (start > 0 && OPERATORS.indexOf(expr.charAt(start - 1)) != -1) {
                        --start;
                    }
                    if (start == 0) {
                        start = end;
                        appendExpr = "";
                        break;
                    }
                    // fall through
                case '-':
                    // "+-" and "--" collapse into the new operator.
                    if (start > 0 && "+-".indexOf(expr.charAt(start - 1)) != -1) {
                        --start;
                    }
                    // An operator continues from what is shown, so the text counts as edited.
                    mIsEdited = true;
                    break;
                default:
                    break;
            }
        }

        // The first input after a shown result replaces the whole text.
        if (!mIsEdited && appendExpr.length() > 0) {
            start = 0;
            mIsEdited = true;
        }

        appendExpr = mTokenizer.getLocalizedExpression(appendExpr);
        return super.replace(start, end, appendExpr, 0, appendExpr.length());
    }
}
