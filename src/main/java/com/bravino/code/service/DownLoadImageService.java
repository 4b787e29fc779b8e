package com.bravino.code.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bravino.code.mvp.interfaces.ImageDownLoadCallBack;
import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Runnable that downloads an image URL into Glide's disk cache and reports the file. Run it on a
 * worker thread. Success is reported on that thread, so the file can be processed there; failure
 * is reported on the main thread, where callers show a message.
 */
public class DownLoadImageService implements Runnable {
    private static final String TAG = "DownLoadImageService";
    private final Context context;
    private final String url;
    private final ImageDownLoadCallBack callBack;

    public DownLoadImageService(Context context, String url, ImageDownLoadCallBack callBack) {
        this.context = context.getApplicationContext();
        this.url = url;
        this.callBack = callBack;
    }

    @Override
    public void run() {
        File file = null;
        try {
            file = Glide.with(context).downloadOnly().load(url).submit().get();
        } catch (Exception e) {
            Log.e(TAG, "download of " + url + " failed", e);
        }
        if (file != null && file.exists()) {
            callBack.onDownLoadSuccess(file);
        } else {
            new Handler(Looper.getMainLooper()).post(callBack::onDownLoadFailed);
        }
    }
}
