package com.bravino.code.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.bravino.code.R;
import com.bravino.code.entity.MessageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Bottom sheet asking where a picture for the web page's file upload comes from: "拍照"
 * (camera), "从相册选择" (album) or "取消". The choice is posted on EventBus as a
 * {@link MessageEvent} with message "ADUER_CAMERA", "ADUER_ALBUM" or "ADUER_CANCEL"; closing the
 * sheet with the back key or a tap outside counts as "ADUER_CANCEL", so the page's upload request
 * is always answered.
 */
public class PhotoChooseDialog extends Dialog {

    public PhotoChooseDialog(Context context) {
        this(context, R.string.widget_choose_photo_camera, R.string.widget_choose_photo_album);
    }

    /**
     * @param cameraText text of the camera choice
     * @param albumText  text of the album choice
     */
    protected PhotoChooseDialog(Context context, int cameraText, int albumText) {
        super(context, R.style.widget_Dialog);
        setContentView(R.layout.widget_media_choose_dialog);

        TextView camera = (TextView) findViewById(R.id.widget_choose_camera);
        TextView album = (TextView) findViewById(R.id.widget_choose_album);
        TextView cancel = (TextView) findViewById(R.id.widget_choose_cancel);
        camera.setText(cameraText);
        album.setText(albumText);
        camera.setOnClickListener(v -> choose("ADUER_CAMERA"));
        album.setOnClickListener(v -> choose("ADUER_ALBUM"));
        cancel.setOnClickListener(v -> choose("ADUER_CANCEL"));
        setOnCancelListener(dialog -> EventBus.getDefault().post(new MessageEvent("ADUER_CANCEL")));

        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    private void choose(String message) {
        dismiss();
        EventBus.getDefault().post(new MessageEvent(message));
    }
}
