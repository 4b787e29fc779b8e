package com.bravino.code.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.Charset;
import java.util.UUID;

/**
 * Per-install identifier: a random UUID written once to the file "INSTALLATION" in the app's
 * files folder and read back afterwards, so it stays the same until the app data is cleared or
 * the app is reinstalled. Sent to the server as "deviceID".
 */
public class Installation {

    private static final String INSTALLATION = "INSTALLATION";
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private static String sID = null;

    /**
     * The install id; created on first use and cached for the life of the process.
     */
    public static synchronized String id(Context context) {
        if (sID == null) {
            File installation = new File(context.getFilesDir(), INSTALLATION);
            try {
                if (!installation.exists())
                    writeInstallationFile(installation);
                sID = readInstallationFile(installation);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        return sID;
    }

    /**
     * The device id sent with every request; this is the install id.
     */
    public static String deviceId(Context context) {
        return id(context);
    }

    private static String readInstallationFile(File installation) throws IOException {
        RandomAccessFile f = new RandomAccessFile(installation, "r");
        try {
            byte[] bytes = new byte[(int) f.length()];
            f.readFully(bytes);
            return new String(bytes, UTF_8);
        } finally {
            f.close();
        }
    }

    private static void writeInstallationFile(File installation) throws IOException {
        FileOutputStream out = new FileOutputStream(installation);
        try {
            out.write(UUID.randomUUID().toString().getBytes(UTF_8));
        } finally {
            out.close();
        }
    }
}
