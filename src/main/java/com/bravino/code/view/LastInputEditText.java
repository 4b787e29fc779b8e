/*
 * An edit field that moves a collapsed cursor to the end of the text whenever the selection
 * changes.
 */
package com.bravino.code.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

public class LastInputEditText extends AppCompatEditText {
    public LastInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LastInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LastInputEditText(Context context) {
        super(context);
    }

    // 光标始终保持在文本末尾
    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart,selEnd);
        // Only a bare cursor is moved; a range selection, where selStart differs from selEnd, is
        // left alone so text can still be selected.
        if(selStart==selEnd){
            setSelection(getText().length());
        }
    }
}
