package com.bravino.code.util;

import android.app.ProgressDialog;
import android.os.Environment;

import com.bravino.code.App;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the update package. Runs on the caller's worker thread and reports progress on the
 * given horizontal ProgressDialog.
 */
public class DownloadUtil {

    private static final String APK_NAME = "update.apk";

    /**
     * Downloads url into the app's external download folder (overwriting an earlier package) and
     * returns the file. The dialog's maximum is the content length and its progress the bytes
     * read so far. Any network or storage failure is thrown to the caller.
     */
    public static File getFileFromServer(String path, ProgressDialog pd) throws Exception {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
            throw new IOException("external storage not mounted");
        HttpURLConnection conn = (HttpURLConnection) new URL(path).openConnection();
        conn.setConnectTimeout(5000);
        conn.setReadTimeout(15000);
        try {
            int code = conn.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK)
                throw new IOException("HTTP " + code + " for " + path);
            pd.setMax(conn.getContentLength());
            File dir = App.getApp().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            if (dir == null)
                throw new IOException("no external files dir");
            File file = new File(dir, APK_NAME);
            InputStream is = conn.getInputStream();
            FileOutputStream fos = new FileOutputStream(file);
            BufferedInputStream bis = new BufferedInputStream(is);
            try {
                byte[] buffer = new byte[4096];
                int len;
                int total = 0;
                while ((len = bis.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                    total += len;
                    pd.setProgress(total);
                }
            } finally {
                fos.close();
                bis.close();
            }
            return file;
        } finally {
            conn.disconnect();
        }
    }
}
