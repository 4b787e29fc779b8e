/*
 * Shows an image in a dialog of 70% screen height and 90% width, loaded with Glide from the
 * address that ServerSetting.address builds from the constructor's string. A round cancel icon
 * dismisses it.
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
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bravino.code.R;
import com.bravino.code.http.ServerSetting;

public class QrCodeDialog extends Dialog {

    private String mStringUrl;
    private Context mContext;

    /**
     * The only constructor that sets mContext and mStringUrl, both of which onCreate needs for the
     * image load.
     */
    public QrCodeDialog(Context context, String stringUrl) {
        super(context, R.style.dialog);
        mContext = context;
        mStringUrl = stringUrl;
    }

    public QrCodeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected QrCodeDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_qr_code);

        Window mDialogWindow = this.getWindow();
        Display mDisplay = mDialogWindow.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams mParams = mDialogWindow.getAttributes();
        // E.g. 1344 by 972 px on a 1920 by 1080 display.
        mParams.height = (int) (mDisplay.getHeight() * 0.7);
        mParams.width = (int) (mDisplay.getWidth() * 0.9);
        mDialogWindow.setAttributes(mParams);

        findViewById(R.id.iv_round_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QrCodeDialog.this.dismiss();
            }
        });

        ImageView qrCode = findViewById(R.id.iv_qr_code);
        // Glide loads asynchronously, so the dialog can appear before the image does; the request
        // is tied to the lifecycle of mContext.
        Glide.with(mContext).load(ServerSetting.address(mStringUrl)).into(qrCode);
    }
}
