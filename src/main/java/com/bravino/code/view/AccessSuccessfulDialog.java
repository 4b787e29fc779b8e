/*
 * A dialog sized to 90% of the screen width and 40% of its height whose remove button closes it
 * and then finishes activities through AppManager. onCreate reads the display size from the
 * Activity held in context, so the dialog must be built by a constructor that stores it.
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
import com.bravino.code.mvp.activity.AddDelivererActivity;
import com.bravino.code.util.AppManager;

public class AccessSuccessfulDialog extends Dialog {
    /**
     * Set only when the dialog is given an Activity; onCreate reads its window manager and the
     * click handler passes it to AppManager.
     */
    private Activity context;

    public AccessSuccessfulDialog(Context context, int themeResId){
        super(context, themeResId);
        if (context instanceof Activity) {
            this.context = (Activity) context;
        }
    }

    protected AccessSuccessfulDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
    /**
     * This constructor, like the context-and-theme one given an Activity, sets context, which
     * onCreate needs to read the display size.
     */
    public AccessSuccessfulDialog(Activity context) {
        super(context,R.style.dialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_access_successful);
        //设置窗口的大小
        Window window = getWindow();
        Display display = context.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        // For a display 1920 pixels tall and 1080 wide, this gives a window 768 pixels tall and
        // 972 wide.
        lp.height = (int) (display.getHeight() * 0.4);
        lp.width = (int) (display.getWidth() * 0.9);//窗口宽度为屏幕宽度的90%
        window.setAttributes(lp);

        RTextView tv_remove = (RTextView)findViewById(R.id.tv_remove);

        tv_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then finishes AddDelivererActivity and calls the no-argument
                // finishActivity; which activities these calls close is decided inside AppManager.
                dismiss();
                AppManager.getAppManager(context).finishActivity(AddDelivererActivity.class);
                AppManager.getAppManager(context).finishActivity();
            }
        });

    }
}
