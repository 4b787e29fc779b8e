package com.bravino.code.dialog;

import android.content.Context;

import com.bravino.code.R;

/**
 * Bottom sheet asking where a video for the web page's file upload comes from: "拍摄视频"
 * (camera), "从相册选择视频" (album) or "取消". Posts the same EventBus messages as
 * {@link PhotoChooseDialog}; the caller has already switched its picker to video mode.
 */
public class VideoChooseDialog extends PhotoChooseDialog {

    public VideoChooseDialog(Context context) {
        super(context, R.string.widget_choose_video_camera, R.string.widget_choose_video_album);
    }
}
