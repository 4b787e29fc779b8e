/*
 * Dialog for entering a note, with an edit box prefilled with any existing note and a title of
 * "备注" or "已备注" depending on whether a note was passed in. The caller supplies the close and
 * confirm click listeners through the full constructor and reads the typed text with
 * getEditContent. The dialog itself does not dismiss on these clicks.
 */
package com.bravino.code.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravino.code.R;

public class BeiZhuDialog extends Dialog {

    public static final String TAG = "BeiZhuDialog";

    private TextView tv_beizhu_title;
    private EditText add_content;
    private Button   congzhi;
    private TextView tvdiscount;
    private TextView tvphone;
    private TextView tvlevelname;
    private TextView tvname;
    private TextView banlance;
    private ImageView topCancel, cancle;
    private View.OnClickListener cancleClickListener;
    private View.OnClickListener congzhiClickListener;
    /**
     * Defaults to empty, so the one-argument constructor shows the "备注" title with an empty box.
     */
    private String beizhu = "";

    Activity context;


    public BeiZhuDialog(Activity context) {
        super(context);
        this.context = context;
    }

    /**
     * The listeners are attached in onCreate rather than here, because the buttons exist only
     * after setContentView.
     */
    public BeiZhuDialog(Activity context, int themeResId, View.OnClickListener cancleClickListener, View.OnClickListener congzhiClickListener, String beizhu) {
        super(context, themeResId);
        this.context = context;
        this.cancleClickListener = cancleClickListener;
        this.congzhiClickListener = congzhiClickListener;
        this.beizhu = beizhu;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.beizhu_dialog);
        Log.e(TAG, "onCreate: " + beizhu );
        //设置窗口的大小
        Window window = getWindow();
        Display display = context.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();

        lp.width = (int) (display.getWidth() * 0.8);//窗口宽度为屏幕宽度的80%
        window.setAttributes(lp);

        add_content = (EditText) findViewById(R.id.add_content);
        congzhi = (Button) findViewById(R.id.btn_congzhi);
        cancle = (ImageView) findViewById(R.id.btn_cancle);
        
        tv_beizhu_title = (TextView) findViewById(R.id.tv_beizhu_title);

        // TextUtils.isEmpty treats both null and "" as meaning there is no note.
        if(TextUtils.isEmpty(beizhu)) { //为空
            tv_beizhu_title.setText("备注");
        } else {
            add_content.setText(beizhu);
            tv_beizhu_title.setText("已备注");
        }

        // With the one-argument constructor both listeners are null, so the buttons do nothing
        // when tapped.
        cancle.setOnClickListener(cancleClickListener);
        congzhi.setOnClickListener(congzhiClickListener);

        setCancelable(true);
    }

    /**
     * Reads the box's current text, so it must be called after onCreate; the text is not trimmed,
     * and an empty box gives "".
     */
    public String getEditContent() {
        return add_content.getText().toString() + "";
    }

}
