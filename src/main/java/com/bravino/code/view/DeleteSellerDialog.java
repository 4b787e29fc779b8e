/*
 * Shows a confirmation dialog whose two buttons are enabled only after a three-second countdown
 * shown in the tv_time view. The caller passes in both click listeners and shows the dialog, which
 * lets onCreate bind the views. The caller then calls beginCountdown. From there a Handler posts
 * message 1 once a second and decrements secondtime each time. At zero it enables the buttons and
 * sends message 2 to hide the counter. The dialog never dismisses itself, so closing it is left to
 * the caller's listeners.
 */
package com.bravino.code.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bravino.code.R;

public class DeleteSellerDialog extends Dialog {
    Activity context;

    private TextView time;
    private TextView cancel;
    private TextView confirm;
    private TextView tv_content;


    private View.OnClickListener cancleClickListener;
    private View.OnClickListener congzhiClickListener;

    /**
     * Leaves both listeners null, so the two buttons get no click handling.
     */
    public DeleteSellerDialog(Activity context) {
        super(context);
        this.context = context;
    }

    public DeleteSellerDialog(Activity context,int theme,View.OnClickListener cancleClickListener,View.OnClickListener congzhiClickListener){
        super(context,theme);
        this.context = context;
        this.cancleClickListener=cancleClickListener;
        this.congzhiClickListener=congzhiClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.deleteseller_dialog);
        Window dialogWindow = this.getWindow();
        Display d = context.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();

        // Sets the window to 80% of the screen width, e.g. 864 px on a 1080 px display; the height
        // stays as the theme sets it.
        p.width = (int) (d.getWidth() * 0.8);
        dialogWindow.setAttributes(p);
        tv_content=(TextView)findViewById(R.id.tv_content);
        time=(TextView)findViewById(R.id.tv_time);
        cancel=(TextView)findViewById(R.id.tv_cancle);
        confirm=(TextView)findViewById(R.id.tv_confirm);

        cancel.setOnClickListener(cancleClickListener);
        confirm.setOnClickListener(congzhiClickListener);
        // The back key and outside touches cannot close it, so it stays open until a caller
        // listener acts.
        setCancelable(false);
    }

    /**
     * Starts at 3 and is never reset, so a second countdown after it reaches 0 goes straight to
     * enabling the buttons.
     */
    private int secondtime = 3;
    //开始倒计时
    public void beginCountdown(){
        // Needs onCreate to have run, because the handler writes to views bound there.
        handler.sendEmptyMessage(1);
    }

    /**
     * Valid only after the dialog has been shown, because tv_content is bound in onCreate.
     */
    public void setContent(String content){
        tv_content.setText(content);
    }
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            switch (what) {
                case 1:
                    // With secondtime at 3, the counter reads (3s), (2s) and (1s) one second
                    // apart; the fourth message finds 0, then enables and recolors both buttons.
                    if (secondtime > 0) {
                        time.setText("(" + secondtime + "s)");
                        secondtime--;
                        handler.sendEmptyMessageDelayed(1, 1000);
                    } else {
                        handler.sendEmptyMessage(2);
                        cancel.setTextColor(context.getResources().getColor(R.color.bg_black));
                        confirm.setTextColor(context.getResources().getColor(R.color.delete_red));
                        cancel.setEnabled(true);
                        confirm.setEnabled(true);
                    }
                    break;
                case 2:
                    secondtime = 0;
                    time.setVisibility(View.INVISIBLE);
                    break;

            }


        }
    };
}
