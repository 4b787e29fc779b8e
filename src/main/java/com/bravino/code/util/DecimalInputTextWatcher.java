package com.bravino.code.util;

import android.widget.EditText;

/**
 * MyWatcher for a given field: new DecimalInputTextWatcher(editText, 1, 1) keeps one digit before
 * the point and one after, so a discount reads like "8.5".
 */
public class DecimalInputTextWatcher extends MyWatcher {

    public DecimalInputTextWatcher(EditText editText, int integerDigits, int decimalDigits) {
        super(integerDigits, decimalDigits);
    }
}
