/*
 * Shows a confirm-or-keep prompt for cancelling an order, sized to a share of the screen, and
 * reports a confirmed cancel through CancelOrderInterface. The caller registers the callback with
 * setCancelOrderInterface before the user can tap; onCreate inflates the layout, resizes the
 * window and wires both buttons, each of which dismisses the dialog.
 */
package com.bravino.code.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.bravino.code.R;

public class CancelOrderDialog extends Dialog {
    private Activity context;


    public CancelOrderDialog(Activity context) {
        super(context, R.style.dialog);
        this.context = context;
    }

    public CancelOrderDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected CancelOrderDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private CancelOrderInterface mCancelOrderInterface;

    /**
     * Callback run only when the confirm-cancel button is tapped; the keep-order button closes the
     * dialog without calling it.
     */
    public interface CancelOrderInterface {

        void setOrderCancel();

    }

    public void setCancelOrderInterface(CancelOrderInterface mCancelOrderInterface) {
        this.mCancelOrderInterface = mCancelOrderInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cancel_order);

        Window window = getWindow();
        // Reads the display from the dialog's own window manager.
        Display d = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        // Height is 30% and width 90% of the display, cut down by the int cast; a 1080 by 1920
        // display gives 972 wide and 576 high.
        p.height = (int) (d.getHeight() * 0.3);
        p.width = (int) (d.getWidth() * 0.9);
        window.setAttributes(p);

        findViewById(R.id.tv_confirm_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Dismisses first and then calls the callback, which has to be set by now because
                // it is used without a null check.
                mCancelOrderInterface.setOrderCancel();
            }
        });
        findViewById(R.id.tv_no_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
