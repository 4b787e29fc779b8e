// Stand-in for PictureSelector 2.x (com.luck.picture.lib), not the real library: only the members this project calls.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Entry point: create(activity).openGallery(..)/openCamera(..)...forResult(code) starts the
 * system gallery or camera, and obtainMultipleResult(data) in onActivityResult turns the answer
 * into LocalMedia. With compress on, picked images are re-encoded as JPEG into
 * {@link PictureFileUtils#getCacheDir}.
 */
public final class PictureSelector {

    private static final String TAG = "PictureSelector";

    /** Settings of the last forResult, used when its answer comes back. */
    private static Context appContext;
    private static int lastMimeType;
    private static boolean lastCompress;
    private static int lastQuality;

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /**
     * Picks existing files of the given kind (PictureMimeType.ofImage / ofVideo).
     */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, mimeType, false);
    }

    /**
     * Takes a new picture or video.
     */
    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity, mimeType, true);
    }

    static void rememberRequest(Activity activity, int mimeType, boolean compress, int quality) {
        appContext = activity.getApplicationContext();
        lastMimeType = mimeType;
        lastCompress = compress;
        lastQuality = quality;
    }

    /**
     * The files in a gallery or camera answer; empty for a null answer.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        boolean compressImages = lastCompress && lastMimeType == PictureMimeType.ofImage();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                Uri uri = clip.getItemAt(i).getUri();
                result.add(new LocalMedia(uri.toString(), compressImages ? compress(uri) : null));
            }
        } else if (data.getData() != null) {
            Uri uri = data.getData();
            result.add(new LocalMedia(uri.toString(), compressImages ? compress(uri) : null));
        } else if (data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
            // A camera started without an output file answers with the picture as a bitmap.
            String path = save((Bitmap) data.getExtras().get("data"));
            result.add(new LocalMedia(path, path));
        }
        return result;
    }

    private static String compress(Uri uri) {
        Bitmap bitmap;
        try (InputStream in = appContext.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            Log.w(TAG, "cannot read " + uri, e);
            return null;
        }
        return bitmap == null ? null : save(bitmap);
    }

    private static String save(Bitmap bitmap) {
        File file = new File(PictureFileUtils.getCacheDir(appContext), "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, lastQuality, out);
        } catch (IOException e) {
            Log.w(TAG, "cannot write " + file, e);
            return null;
        }
        return file.getAbsolutePath();
    }
}
