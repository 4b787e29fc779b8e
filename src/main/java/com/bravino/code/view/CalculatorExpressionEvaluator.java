package com.bravino.code.view;

import com.bravino.code.R;

import java.math.BigDecimal;
import java.math.MathContext;

/**
 * Evaluates the calculator's formula. The displayed text is normalized through the tokenizer and
 * computed in decimal arithmetic (no binary rounding noise on money amounts), with "×" and "÷"
 * binding tighter than "+" and "−" and a leading sign allowed on each number.
 * <p>
 * The result goes to the {@link EvaluateCallback}:
 * <ul>
 * <li>an empty formula or one that is just a number (after dropping trailing operators, so
 * "12+" counts as "12") reports a null result: there is nothing to compute;</li>
 * <li>a computable formula reports its value as plain decimal text ("-", "." and no exponent,
 * e.g. "15", "0.5", "-2"), which the caller can parse with Double.parseDouble;</li>
 * <li>a malformed formula or a division by zero reports a null result and the id of a string
 * resource describing the error.</li>
 * </ul>
 */
public class CalculatorExpressionEvaluator {

    /** Error id passed when there is no error; same value as CalculatorActivity.INVALID_RES_ID. */
    public static final int INVALID_RES_ID = -1;

    /** Precision used for division, e.g. 1÷3 gives 0.3333333333333333. */
    private static final MathContext DIVISION_CONTEXT = MathContext.DECIMAL64;

    private final CalculatorExpressionTokenizer mTokenizer;

    public CalculatorExpressionEvaluator(CalculatorExpressionTokenizer tokenizer) {
        mTokenizer = tokenizer;
    }

    /**
     * Evaluates the displayed formula and reports it to the callback synchronously.
     */
    public void evaluate(CharSequence expr, EvaluateCallback callback) {
        String normalized = mTokenizer.getNormalizedExpression(expr.toString());

        // A trailing operator is ignored while the user is still typing the next number.
        while (normalized.length() > 0 && "+-*/".indexOf(normalized.charAt(normalized.length() - 1)) != -1) {
            normalized = normalized.substring(0, normalized.length() - 1);
        }

        if (normalized.length() == 0 || isPlainNumber(normalized)) {
            callback.onEvaluate(normalized, null, INVALID_RES_ID);
            return;
        }

        try {
            BigDecimal result = new Parser(normalized).parse();
            callback.onEvaluate(normalized, format(result), INVALID_RES_ID);
        } catch (ArithmeticException e) {
            callback.onEvaluate(normalized, null, R.string.widget_calc_error_div_zero);
        } catch (IllegalArgumentException e) {
            callback.onEvaluate(normalized, null, R.string.widget_calc_error_syntax);
        }
    }

    /**
     * True for a single number with an optional sign, like "12", "-3.5" or "0.".
     */
    private static boolean isPlainNumber(String expr) {
        return expr.matches("[+-]?(\\d+\\.?\\d*|\\.\\d+)");
    }

    /**
     * Plain text of a value without trailing zeros or exponent: 2.50 gives "2.5", 1E+3 "1000".
     */
    private static String format(BigDecimal value) {
        if (value.signum() == 0) {
            return "0";
        }
        return value.stripTrailingZeros().toPlainString();
    }

    /**
     * Recursive-descent parser over the normalized expression:
     * expression = term { ("+" | "-") term }; term = factor { ("*" | "/") factor };
     * factor = ("+" | "-") factor | number. Throws IllegalArgumentException on malformed input
     * and ArithmeticException on division by zero.
     */
    private static final class Parser {
        private final String mText;
        private int mPos;

        Parser(String text) {
            mText = text;
        }

        BigDecimal parse() {
            BigDecimal value = expression();
            if (mPos != mText.length()) {
                throw new IllegalArgumentException("Unexpected '" + mText.charAt(mPos) + "' at " + mPos);
            }
            return value;
        }

        private BigDecimal expression() {
            BigDecimal value = term();
            while (mPos < mText.length()) {
                char op = mText.charAt(mPos);
                if (op == '+') {
                    mPos++;
                    value = value.add(term());
                } else if (op == '-') {
                    mPos++;
                    value = value.subtract(term());
                } else {
                    break;
                }
            }
            return value;
        }

        private BigDecimal term() {
            BigDecimal value = factor();
            while (mPos < mText.length()) {
                char op = mText.charAt(mPos);
                if (op == '*') {
                    mPos++;
                    value = value.multiply(factor());
                } else if (op == '/') {
                    mPos++;
                    // BigDecimal throws ArithmeticException for a zero divisor.
                    value = value.divide(factor(), DIVISION_CONTEXT);
                } else {
                    break;
                }
            }
            return value;
        }

        private BigDecimal factor() {
            if (mPos < mText.length()) {
                char c = mText.charAt(mPos);
                if (c == '-') {
                    mPos++;
                    return factor().negate();
                }
                if (c == '+') {
                    mPos++;
                    return factor();
                }
            }
            return number();
        }

        private BigDecimal number() {
            int start = mPos;
            boolean digits = false;
            boolean point = false;
            while (mPos < mText.length()) {
                char c = mText.charAt(mPos);
                if (c >= '0' && c <= '9') {
                    digits = true;
                } else if (c == '.' && !point) {
                    point = true;
                } else {
                    break;
                }
                mPos++;
            }
            if (!digits) {
                throw new IllegalArgumentException("Number expected at " + start);
            }
            String number = mText.substring(start, mPos);
            // "5." and ".5" are complete numbers on the keypad; BigDecimal wants digits on the
            // side of the point that has none.
            if (number.endsWith(".")) {
                number = number + "0";
            }
            if (number.startsWith(".")) {
                number = "0" + number;
            }
            return new BigDecimal(number);
        }
    }

    /**
     * Receives the outcome of {@link #evaluate}.
     */
    public interface EvaluateCallback {
        /**
         * @param expr            the normalized expression that was evaluated
         * @param result          the value as plain decimal text, or null when there is none
         * @param errorResourceId string resource id of the error, or {@link #INVALID_RES_ID}
         */
        void onEvaluate(String expr, String result, int errorResourceId);
    }
}
