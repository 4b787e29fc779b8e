package com.bravino.code.util.exception;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.bravino.code.util.PackageUtil;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * App-wide crash catcher. init installs it as the default UncaughtExceptionHandler; a crash is
 * logged and written to files/crash/&lt;tag&gt;.log in the app's private files dir, then handed on
 * to the handler that was installed before (normally the system one, which ends the process).
 */
public class CarshHandler implements Thread.UncaughtExceptionHandler {
    private static CarshHandler instance;

    private final Context context;
    private final String tag;
    private final Thread.UncaughtExceptionHandler previous;
    /** Add each crash to the end of the log file (true) or replace the file (false). */
    private boolean append;
    /** Write only the stack trace (true) or also time, app version and device data (false). */
    private boolean simple;

    private CarshHandler(Context context, String tag) {
        this.context = context.getApplicationContext();
        this.tag = tag;
        this.previous = Thread.getDefaultUncaughtExceptionHandler();
    }

    /**
     * Installs the handler once per process; later calls return the installed one.
     */
    public static synchronized CarshHandler init(Context context, String tag) {
        if (instance == null) {
            instance = new CarshHandler(context, tag);
            Thread.setDefaultUncaughtExceptionHandler(instance);
        }
        return instance;
    }

    public CarshHandler setAppend(boolean append) {
        this.append = append;
        return this;
    }

    public CarshHandler setSimple(boolean simple) {
        this.simple = simple;
        return this;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e(tag, "uncaught exception in thread " + thread.getName(), throwable);
        try {
            writeLog(thread, throwable);
        } catch (IOException | RuntimeException e) {
            Log.e(tag, "could not write crash log", e);
        }
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        } else {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(10);
        }
    }

    private void writeLog(Thread thread, Throwable throwable) throws IOException {
        File dir = new File(context.getFilesDir(), "crash");
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        try (PrintWriter out = new PrintWriter(new FileWriter(new File(dir, tag + ".log"), append))) {
            if (!simple) {
                out.println("==== " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
                out.println("version: " + PackageUtil.getPackageInfo(context).versionName);
                out.println("device: " + Build.MANUFACTURER + " " + Build.MODEL
                        + ", Android " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")");
                out.println("thread: " + thread.getName());
            }
            throwable.printStackTrace(out);
            out.println();
        }
    }
}
