package com.bravino.code.util;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps an amount field to a number of digits before and after the decimal point: new
 * MyWatcher(-1, 2) allows any whole part and at most two decimals, so typing "12.345" leaves
 * "12.34". A negative limit means no limit. A leading point becomes "0.".
 */
public class MyWatcher implements TextWatcher {

    private final int integerDigits;
    private final int decimalDigits;

    public MyWatcher(int integerDigits, int decimalDigits) {
        this.integerDigits = integerDigits;
        this.decimalDigits = decimalDigits;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        if (text.startsWith(".")) {
            s.insert(0, "0");
            return;
        }
        int point = text.indexOf('.');
        String whole = point < 0 ? text : text.substring(0, point);
        if (integerDigits >= 0 && whole.length() > integerDigits) {
            s.delete(integerDigits, whole.length());
            return;
        }
        if (point >= 0 && decimalDigits >= 0 && text.length() - point - 1 > decimalDigits) {
            s.delete(point + 1 + decimalDigits, text.length());
        }
    }
}
