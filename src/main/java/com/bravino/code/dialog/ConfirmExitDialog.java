/*
 * Centered yes/no dialog. onViewClicked, attached to the cancel and confirm views, dismisses it in
 * both cases, and on confirm it also finishes the AddCommodityActivity instance that AppManager
 * returns.
 */
package com.bravino.code.dialog;

import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;

import com.bravino.code.R;
import com.bravino.code.mvp.base.BaseDialog;
import com.bravino.code.mvp.new_activity.AddCommodityActivity;
import com.bravino.code.util.AppManager;

public class ConfirmExitDialog extends BaseDialog {
    public ConfirmExitDialog(FragmentActivity activity) {
        super(activity);
        setContentView(R.layout.dialog_confirm_exit, -1, -2, true);
        setGravity(Gravity.CENTER);
    }

    public void onViewClicked(View view) {
        // Dismissal happens on every click, before the id is checked.
        dismiss();
        switch (view.getId()) {
            case R.id.cancelTv:
                break;
            case R.id.confirmTv:
                AppManager.getActivity(AddCommodityActivity.class).finish();
                break;
        }
    }
}
