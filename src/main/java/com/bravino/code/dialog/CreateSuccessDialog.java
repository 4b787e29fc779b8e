/*
 * Centered notice whose only action, onViewClicked, closes it; CreateSuccessDialog_ViewBinding
 * attaches that method to the confirm button.
 */
package com.bravino.code.dialog;

import android.support.v4.app.FragmentActivity;
import android.view.Gravity;

import com.bravino.code.R;
import com.bravino.code.mvp.base.BaseDialog;

public class CreateSuccessDialog extends BaseDialog {
    public CreateSuccessDialog(FragmentActivity activity) {
        super(activity);
        setContentView(R.layout.dialog_create_success, -2, -2, false);
        setGravity(Gravity.CENTER);
    }

    public void onViewClicked() {
        dismiss();
    }

}
