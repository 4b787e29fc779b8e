package com.bravino.code.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.bravino.code.R;

/**
 * Small modal spinner with a message ("加载中..." unless another text is given), shown while a
 * request runs. Touching outside does not close it; the back key does. {@link #close()} closes
 * it, {@link #isShow()} tells whether it is on screen.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        this(context, context.getString(R.string.widget_loading));
    }

    public LoadingDialog(Context context, String message) {
        super(context, R.style.widget_LoadingDialog);
        setContentView(R.layout.widget_loading_dialog);
        TextView messageView = (TextView) findViewById(R.id.widget_loading_message);
        messageView.setText(message);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Closes the dialog if it is showing.
     */
    public void close() {
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * True while the dialog is on screen.
     */
    public boolean isShow() {
        return isShowing();
    }
}
