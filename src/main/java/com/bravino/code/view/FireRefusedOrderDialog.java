/*
 * Shows a dialog from dialog_fire_refused_order sized to 40% of the screen height and 90% of its
 * width, whose tv_no_cancel view only dismisses it and reports nothing back to the caller.
 */
package com.bravino.code.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.bravino.code.R;

public class FireRefusedOrderDialog extends Dialog {
    public FireRefusedOrderDialog(Context context) {
        super(context,R.style.dialog);
    }

    public FireRefusedOrderDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected FireRefusedOrderDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_fire_refused_order);
        Window mDialogWindow = this.getWindow();
        Display mDisplay = mDialogWindow.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams mParams = mDialogWindow.getAttributes();
        // E.g. 768 by 972 px on a 1920 by 1080 display.
        mParams.height = (int) (mDisplay.getHeight() * 0.40);
        mParams.width = (int) (mDisplay.getWidth() * 0.9);
        mDialogWindow.setAttributes(mParams);
        init();
    }
    public void init(){

        // This is the only view given a listener in this class; otherwise closing relies on the
        // dialog's default cancel behaviour.
        findViewById(R.id.tv_no_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

            }
        });
    }
}
