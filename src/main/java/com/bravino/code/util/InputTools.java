package com.bravino.code.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Shows and hides the soft keyboard for a given input field.
 */
public class InputTools {

    /** Delay so a field in a just-shown dialog is attached and focusable before the call. */
    private static final long KEYBOARD_DELAY_MS = 300;

    /**
     * Hides the soft keyboard if it is open for the window holding v.
     */
    public static void HideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive())
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
    }

    /**
     * status "open" focuses the field and shows the keyboard for it, any other value hides the
     * keyboard. Runs shortly after the call.
     */
    public static void KeyBoard(final EditText txtSearchKey, final String status) {
        txtSearchKey.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) txtSearchKey.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if ("open".equals(status)) {
                    txtSearchKey.requestFocus();
                    imm.showSoftInput(txtSearchKey, InputMethodManager.SHOW_IMPLICIT);
                } else {
                    imm.hideSoftInputFromWindow(txtSearchKey.getWindowToken(), 0);
                }
            }
        }, KEYBOARD_DELAY_MS);
    }
}
