package com.bravino.code.util.screenshots;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import com.bravino.code.util.SystemUtils;

/**
 * Screenshot of an on-screen view and saving it to the gallery, for the activity poster dialog.
 */
public class SimpleUtils {

    /**
     * Copy of what the laid-out view currently shows, at its own size.
     */
    public static Bitmap getCacheBitmapFromView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Saves the bitmap to the gallery as &lt;fileName&gt;.jpg and tells the user whether it
     * worked. May be called from a background thread; the message is shown on the main thread.
     */
    public static void saveBitmapToSdCard(Context context, Bitmap bitmap, String fileName) {
        final Context appContext = context.getApplicationContext();
        final boolean saved = SystemUtils.saveImageToGallery(appContext, bitmap, fileName);
        new Handler(Looper.getMainLooper()).post(() ->
                Toast.makeText(appContext, saved ? "保存成功" : "保存失败", Toast.LENGTH_SHORT).show());
    }
}
