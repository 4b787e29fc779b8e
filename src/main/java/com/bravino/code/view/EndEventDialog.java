/*
 * One layout serves two modes, chosen by the state string. "0" asks to end an activity early and
 * calls EndEventDialogInterface on confirm. "1" shows a contract field and hands a validated
 * number to SearchDialogInterface. onCreate sizes the window and calls init, which binds the
 * views, sets the mode-specific texts and wires both buttons. Any other state keeps the layout's
 * default texts but still runs the contract check on confirm.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ruffian.library.widget.RTextView;
import com.bravino.code.R;
import com.bravino.code.util.ToastUtils;

public class EndEventDialog extends Dialog {

    private Context mContext;
    /**
     * Compared with "0" and "1" in init and again on each confirm tap.
     */
    private String mState;
    private EndEventDialogInterface mEndEventDialogInterface;
    private SearchDialogInterface mSearchDialogInterface;
    private EditText mEditContract;
    private RTextView mDetermine;
    private TextView mTitle;
    private TextView mTextViewActivity;
    private LinearLayout mLinearContract;

    public interface SearchDialogInterface {
        void setSearchDialog(String contract);
    }

    public void setSearchDialogInterface(SearchDialogInterface searchDialogInterface) {
        this.mSearchDialogInterface = searchDialogInterface;
    }

    public interface EndEventDialogInterface {
        void setEndEventDialog();
    }

    public void setEndEventDialogInterface(EndEventDialogInterface endEventDialogInterface) {
        this.mEndEventDialogInterface = endEventDialogInterface;
    }

    public EndEventDialog(Context context, String state) {
        super(context, R.style.dialog);
        this.mContext = context;
        this.mState = state;
    }

    public EndEventDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        // An empty state matches neither mode, so confirm takes the contract-search path and needs
        // SearchDialogInterface set.
        this.mState = "";
    }

    protected EndEventDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_end_event);
        ButterKnife.bind(this);

        Window mDialogWindow = this.getWindow();
        Display mDisplay = mDialogWindow.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams mParams = mDialogWindow.getAttributes();
        // The height is 30% and the width 90% of the display, e.g. 576 by 972 px on a 1920 by 1080
        // screen.
        mParams.height = (int) (mDisplay.getHeight() * 0.30);
        mParams.width = (int) (mDisplay.getWidth() * 0.9);
        mDialogWindow.setAttributes(mParams);
        init();
    }

    public void init() {
        mLinearContract = findViewById(R.id.linear_contract);
        mTextViewActivity = findViewById(R.id.tv_activity);
        mDetermine = findViewById(R.id.tv_determine);
        mTitle = findViewById(R.id.tv_title);
        mEditContract = findViewById(R.id.edit_contract);
        // Only the views for the chosen mode are made visible; the rest stay as the layout defines
        // them.
        if (mState.equals("0")) {
            mTitle.setText("确认提前结束活动？");
            mTextViewActivity.setVisibility(View.VISIBLE);
            mDetermine.setText("确认结束");
        } else if (mState.equals("1")) {
            mTitle.setText("搜索合约号");
            mDetermine.setText("搜索");
            mLinearContract.setVisibility(View.VISIBLE);
        }

        findViewById(R.id.tv_determine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mState.equals("0")) {
                    // Mode "0" needs setEndEventDialogInterface called before this tap.
                    mEndEventDialogInterface.setEndEventDialog();
                    dismiss();
                } else {
                    // Input is trimmed before each check, so "  12345  " counts as 5 characters
                    // and raises the 18-digit toast without closing the dialog.
                    if (mEditContract.getText().toString().trim().isEmpty()) {
                        ToastUtils.showToast(mContext, "请输入合约号");
                    } else if (mEditContract.getText().toString().trim().length() != 18) {
                        ToastUtils.showToast(mContext, "请输入正确的18位合约号");
                    } else {
                        // The trimmed value goes to the callback, then the field is cleared so a
                        // reused dialog opens empty.
                        mSearchDialogInterface.setSearchDialog(mEditContract.getText().toString().trim());
                        mEditContract.setText("");
                        dismiss();
                    }
                }
            }
        });

        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the field so a later show of the same instance starts without the old
                // entry.
                mEditContract.setText("");
                dismiss();
            }
        });
    }
}
