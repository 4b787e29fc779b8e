/*
 * Builds an 80%-wide dialog from input_money_dialog. onCreate binds the amount field, confirm
 * button and cancel icon, and runs the field's input through a MyWatcher. The text can be read
 * back only after onCreate has run.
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
import android.widget.EditText;
import android.widget.ImageView;

import com.bravino.code.R;
import com.bravino.code.util.MyWatcher;

/**
 * Amount input dialog: the caller's listener handles confirm and reads the entered text through
 * getEditContent; the cancel icon closes it.
 */
public class HexiaoInputMoneyDialog extends Dialog {
    Activity context;
    private ImageView topCancel;
    private ImageView cancle;
    private Button confrim;
    /**
     * Set as a field initializer, so both constructors keep this dismiss-only handler for the
     * cancel icon.
     */
    private View.OnClickListener cancleClickListener = v -> dismiss();
    private View.OnClickListener congzhiClickListener;

    private EditText add_content;

    /**
     * Leaves the confirm listener null, so the confirm button has no handler.
     */
    public HexiaoInputMoneyDialog(Activity context) {
        super(context);
        this.context = context;
    }

    public HexiaoInputMoneyDialog(Activity context, int theme, View.OnClickListener congzhiClickListener){
        super(context,theme);
        this.context = context;
        this.congzhiClickListener=congzhiClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.input_money_dialog);

        Window dialogWindow = this.getWindow();
        Display d = context.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();

        // E.g. 864 px wide on a 1080 px display; the height comes from the theme or layout.
        p.width = (int) (d.getWidth() * 0.8);
        dialogWindow.setAttributes(p);
        add_content=(EditText)findViewById(R.id.add_content);
        confrim=(Button)findViewById(R.id.btn_confrim);
        cancle = (ImageView) findViewById(R.id.btn_cancle);

        cancle.setOnClickListener(cancleClickListener);
        // Confirm does not dismiss; the caller's listener must read the amount and close the
        // dialog itself.
        confrim.setOnClickListener(congzhiClickListener);
        // The back key and outside touches also close it.
        setCancelable(true);
        add_content.addTextChangedListener(new MyWatcher(-1,2));
    }

    public String getEditContent() {
        // Prefixing "" yields a String of the field's current text; an empty field gives "".
        return "" + add_content.getText().toString();
    }
}
