package com.bravino.code.mvp.interfaces;

import java.io.File;

/**
 * Result of service.DownLoadImageService.
 */
public interface ImageDownLoadCallBack {

    /** The image is in this local file. */
    void onDownLoadSuccess(File file);

    void onDownLoadFailed();
}
