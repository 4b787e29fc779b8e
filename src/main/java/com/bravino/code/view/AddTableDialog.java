/*
 * Dialog that collects a table name and a table serial number and hands both, trimmed, to an
 * AddTableDialogInterface callback. After onCreate sets the layout, ButterKnife binds the two text
 * fields and the two buttons and routes both button clicks to onClick. Confirming checks that both
 * fields are non-blank and that a callback was registered with setAddTableDialogInterface. Each
 * failed check shows a toast and leaves the dialog open. On success the dialog calls back,
 * dismisses and clears both fields, so a later show starts empty.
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
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ruffian.library.widget.RTextView;
import com.bravino.code.R;
import com.bravino.code.util.ToastUtils;

/**
 * 添加餐桌设置餐桌属性
 */
public class AddTableDialog extends Dialog {
    /**
     * Set by the constructors when given an Activity; the toasts read it.
     */
    Activity context;
    /**
     * Null until setAddTableDialogInterface is called; while it is null, onClick refuses to
     * confirm.
     */
    public AddTableDialogInterface mAddTableDialogInterface;
    @BindView(R.id.et_table_name)//餐桌名称
    EditText mEtTableName;
    @BindView(R.id.et_table_serial_number)//餐桌编号
    EditText mEtTableSerialNumber;
    @BindView(R.id.tv_cancel)//取消
    RTextView mTvCancel;
    @BindView(R.id.tv_determine)//确定
    RTextView mTvDetermine;


    public AddTableDialog(Context context, int themeResId){
        super(context, themeResId);
        if (context instanceof Activity) {
            this.context = (Activity) context;
        }
    }

    protected AddTableDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
    public AddTableDialog(Activity context) {
        super(context,R.style.dialog);
        this.context = context;
    }
    /**
     * 设置餐桌属性回调
     * @param addTableDialogInterface
     */
    public void setAddTableDialogInterface(final AddTableDialog.AddTableDialogInterface addTableDialogInterface) {
        this.mAddTableDialogInterface = addTableDialogInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_table);
        // Must come after setContentView, because binding looks up the views in the inflated
        // layout.
        ButterKnife.bind(this);
        //设置窗口的大小
        Window window = getWindow();
        // Takes the display from the dialog's own window, so sizing works even when context was
        // not set; a display 600 pixels wide and 1000 tall gives a window 540 wide and 500 tall.
        Display display = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = (int) (display.getHeight() * 0.5);
        lp.width = (int) (display.getWidth() * 0.9);//窗口宽度为屏幕宽度的90%
        window.setAttributes(lp);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_determine})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel://取消
                dismiss();
                break;
            case R.id.tv_determine://确定
                // Because of trim, whitespace-only input counts as empty: "  " gives length 0, a
                // toast, and the dialog stays open.
                if (mEtTableName.getText().toString().trim().length() == 0) {
                    ToastUtils.showToast(context,"餐桌名称不可为空");
                    return;
                }
                if (mEtTableSerialNumber.getText().toString().trim().length() == 0) {
                    ToastUtils.showToast(context,"餐桌编号不可为空");
                    return;
                }

                if (this.mAddTableDialogInterface == null) {
                    ToastUtils.showToast(context,"请实现接口");
                    return;
                }
                // Both values are trimmed again here, so input " A1 " reaches the callback as
                // "A1".
                mAddTableDialogInterface.setTableAttribute(mEtTableName.getText().toString().trim(),mEtTableSerialNumber.getText().toString().trim());
                dismiss();
                // Clearing after dismiss means that reopening the same instance shows blank
                // fields.
                mEtTableName.setText("");
                mEtTableSerialNumber.setText("");
                break;
        }
    }

    /**
     * Implemented by the caller to receive the entered values; it is called only after both values
     * pass the blank checks.
     */
    public interface AddTableDialogInterface {
        void setTableAttribute(String tableName, String tableSerialNumber);
    }
}
