package com.bravino.code.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bravino.code.R;

/**
 * Confirmation dialog: a message and two buttons. The positive button reports confirm == true and
 * the negative button confirm == false to the OnCloseListener; either click then closes the
 * dialog. Without setters the positive button reads "取消" and the negative one "确定", so by
 * default the negative button carries out the action.
 */
public class CommomDialog extends Dialog implements View.OnClickListener {

    private final String content;
    private final OnCloseListener listener;
    private String positiveName;
    private String negativeName;

    private TextView tvPositive;
    private TextView tvNegative;

    public CommomDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId);
        this.content = content;
        this.listener = listener;
    }

    /**
     * Label of the button that reports confirm == true. Call before show().
     */
    public CommomDialog setPositiveButton(String name) {
        this.positiveName = name;
        return this;
    }

    /**
     * Label of the button that reports confirm == false. Call before show().
     */
    public CommomDialog setNegativeButton(String name) {
        this.negativeName = name;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commom);
        // Only the buttons (or the back key) close it.
        setCanceledOnTouchOutside(false);

        TextView tvContent = findViewById(R.id.tv_content);
        tvPositive = findViewById(R.id.tv_positive);
        tvNegative = findViewById(R.id.tv_negative);

        tvContent.setText(content);
        if (positiveName != null) {
            tvPositive.setText(positiveName);
        }
        if (negativeName != null) {
            tvNegative.setText(negativeName);
        }
        tvPositive.setOnClickListener(this);
        tvNegative.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        listener.onClick(this, v == tvPositive);
        dismiss();
    }

    /**
     * Told which button was clicked.
     */
    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}
