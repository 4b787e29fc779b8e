package com.bravino.code.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.bravino.code.R;

/**
 * Small message dialog shown while a withdrawal is sent; setcontent replaces its text with the
 * outcome.
 */
public class ZhongYaDialog extends Dialog {

    private final TextView content;

    public ZhongYaDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.dialog_zhongya);
        setCancelable(false);
        content = (TextView) findViewById(R.id.tv_dialog_content);
    }

    public void setcontent(String text) {
        content.setText(text);
    }
}
