/*
 * Regroups the field's text after every edit. All spaces are removed, then one space is put before
 * every fourth remaining character, whatever those characters are. The text is replaced only when
 * the result differs.
 */
package com.bravino.code.util;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Text field for a bank card number that shows the digits in groups of four ("6222 0212 3456"),
 * as the card's own print does. getText() returns the spaced text; callers remove the spaces.
 */
public class ContentWithSpaceEditText extends EditText {

    public ContentWithSpaceEditText(Context context) {
        // Chains to the two-argument constructor, so a field created in code gets the same
        // listener as one inflated from XML.
        this(context, null);
    }

    public ContentWithSpaceEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            private boolean formatting;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // s.replace below fires afterTextChanged again, and this flag makes that nested
                // call return at once instead of reformatting its own output.
                if (formatting) {
                    return;
                }
                String digits = s.toString().replace(" ", "");
                StringBuilder grouped = new StringBuilder();
                for (int i = 0; i < digits.length(); i++) {
                    // Example: "123456789" becomes "1234 5678 9", with spaces before indices 4 and
                    // 8.
                    if (i > 0 && i % 4 == 0) {
                        grouped.append(' ');
                    }
                    grouped.append(digits.charAt(i));
                }
                // When the text is already grouped, it is left untouched, so no edit is made.
                if (!grouped.toString().equals(s.toString())) {
                    formatting = true;
                    s.replace(0, s.length(), grouped);
                    formatting = false;
                }
            }
        });
    }
}
