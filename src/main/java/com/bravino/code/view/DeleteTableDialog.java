/*
 * Presents a fixed-size delete confirmation. Cancel only dismisses the dialog. Confirm first calls
 * the DeleteConfirmDialogInterface registered through setDeleteConfirmDialogInterface, then
 * dismisses. That interface has to be registered before the user can tap confirm.
 */
package com.bravino.code.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.ruffian.library.widget.RTextView;
import com.bravino.code.R;

public class DeleteTableDialog extends Dialog {

    Activity context;
    RTextView mTvCancel;
    RTextView mTvConfirmDeletion;
    private DeleteConfirmDialogInterface mDeleteConfirmDialogInterface;

    /**
     * Invoked once per confirm tap, while the dialog is still showing.
     */
    public interface DeleteConfirmDialogInterface {
        void confirmdeleteItem();
    }

    public void setDeleteConfirmDialogInterface(DeleteConfirmDialogInterface deleteConfirmDialogInterface) {
        this.mDeleteConfirmDialogInterface = deleteConfirmDialogInterface;
    }

    /**
     * Stores the Activity that hosts this dialog.
     */
    public DeleteTableDialog(Activity context) {
        super(context, R.style.dialog);
        this.context = context;
    }

    /**
     * Unlike the Activity constructor, this one leaves context unset and uses the given theme
     * instead of R.style.dialog.
     */
    public DeleteTableDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected DeleteTableDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_delete_table);
        mTvCancel = findViewById(R.id.tv_cancel);
        mTvConfirmDeletion = findViewById(R.id.tv_confirm_deletion);

        Window dialogWindow = this.getWindow();
        Display d = dialogWindow.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();

        // The height is 30% and the width 90% of the default display, e.g. 576 by 972 px on a 1920
        // by 1080 screen.
        p.height = (int) (d.getHeight() * 0.30);
        p.width = (int) (d.getWidth() * 0.9);
        dialogWindow.setAttributes(p);

        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeleteTableDialog.this.dismiss();
            }
        });

        mTvConfirmDeletion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, so the caller's work happens while the dialog
                // is still visible.
                mDeleteConfirmDialogInterface.confirmdeleteItem();
                DeleteTableDialog.this.dismiss();
            }
        });
    }

}
