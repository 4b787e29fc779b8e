/*
 * Lays a row of six equal-width grey boxes under a full-size EditText whose text, cursor and
 * background are transparent. Touches and typing go to the field, while the boxes show how far the
 * entry has got. The field accepts only numbers, at most six of them. After each change its
 * TextWatcher redraws every box and then notifies the listener: a text shorter than before the
 * edit counts as a delete, otherwise reaching six characters counts as complete.
 */
package com.bravino.code.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Six-box entry for an operator password: a row of six boxes, each showing a dot for a digit typed
 * so far, over an invisible number field that takes the typing. The listener hears when the sixth
 * digit is in and when a digit is deleted.
 */
public class SecurityCodeView extends RelativeLayout {

    /**
     * Sizes the box array, the length filter and the completion check, so changing it changes all
     * three.
     */
    private static final int LENGTH = 6;

    /**
     * Told when all six digits are in (inputComplete) and when one is deleted (deleteContent(true)).
     */
    public interface InputCompleteListener {
        void inputComplete();

        void deleteContent(boolean isDelete);
    }

    private final EditText editText;
    private final TextView[] boxes = new TextView[LENGTH];
    private InputCompleteListener inputCompleteListener;

    public SecurityCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < LENGTH; i++) {
            boxes[i] = new TextView(context);
            boxes[i].setGravity(Gravity.CENTER);
            boxes[i].setTextSize(24f);
            boxes[i].setTextColor(Color.BLACK);
            boxes[i].setBackgroundColor(Color.rgb(238, 238, 238));
            // A width of 0 with weight 1 splits the row's width evenly among the six boxes.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
            params.setMargins(4, 4, 4, 4);
            row.addView(boxes[i], params);
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The filter rejects a seventh character and cuts pasted text, so afterTextChanged never
        // sees more than six characters.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        editText.setCursorVisible(false);
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setTextColor(Color.TRANSPARENT);
        editText.setContentDescription("Operator password");
        // Added after the row so it is drawn on top and takes touches across the whole view.
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        editText.addTextChangedListener(new TextWatcher() {
            private int lengthBefore;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Saves the length before each edit, so afterTextChanged can tell that the text
                // got shorter.
                lengthBefore = s.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < LENGTH; i++) {
                    // Box i gets a dot once at least i+1 characters are typed; for example, a
                    // length of 3 fills boxes 0 to 2 and clears boxes 3 to 5, so a delete also
                    // empties its box.
                    boxes[i].setText(i < s.length() ? "●" : "");
                }
                if (inputCompleteListener == null) {
                    return;
                }
                // Going from 6 to 5 reports deleteContent(true) and going from 5 to 6 reports
                // inputComplete. An edit that keeps the length at six reports complete again.
                if (s.length() < lengthBefore) {
                    inputCompleteListener.deleteContent(true);
                } else if (s.length() == LENGTH) {
                    inputCompleteListener.inputComplete();
                }
            }
        });
    }

    /**
     * Passing null stops the callbacks, but the boxes keep updating.
     */
    public void setInputCompleteListener(InputCompleteListener listener) {
        inputCompleteListener = listener;
    }

    /**
     * The digits typed so far.
     */
    public String getEditContent() {
        return editText.getText().toString();
    }
}
