/*
 * Shows an 80%-wide dialog from kaquanhexiao_dailog with one button and one close icon, each wired
 * to a listener passed by the caller. The dialog never dismisses itself on a tap, though the back
 * key and outside touches can still close it.
 */
package com.bravino.code.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravino.code.R;

public class KaQuanHeXiaoChengGongDialog extends Dialog {
    Activity context;
    private ImageView topCancel;
    private ImageView cancle;
    private Button congzhi;
    private View.OnClickListener cancleClickListener;
    private View.OnClickListener congzhiClickListener;


    private TextView tvname, tvphone, tvlevelname, tvdiscount,banlance;

    /**
     * Leaves both listeners null, so neither view has a click handler.
     */
    public KaQuanHeXiaoChengGongDialog(Activity context) {
        super(context);
        this.context = context;
    }

    public KaQuanHeXiaoChengGongDialog(Activity context, int theme, View.OnClickListener cancleClickListener, View.OnClickListener congzhiClickListener){
        super(context,theme);
        this.context = context;
        this.cancleClickListener=cancleClickListener;
        this.congzhiClickListener=congzhiClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kaquanhexiao_dailog);
        Window dialogWindow = this.getWindow();
        Display d = context.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();

        // E.g. 864 px on a 1080 px wide display.
        p.width = (int) (d.getWidth() * 0.8);
        dialogWindow.setAttributes(p);
        congzhi=(Button)findViewById(R.id.btn_congzhi);
        cancle = (ImageView) findViewById(R.id.btn_cancle_chahao);
        // The close icon does only what the caller's first listener does; dismissing is up to that
        // listener.
        cancle.setOnClickListener(cancleClickListener);
        congzhi.setOnClickListener(congzhiClickListener);

        setCancelable(true);
    }


}
