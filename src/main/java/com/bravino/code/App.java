/*
 * Sets up the application process. Below API 21, attachBaseContext installs MultiDex, but first it
 * may launch LoadingActivity and block until a digest of classes.dex, read from the APK manifest,
 * matches the copy saved in SharedPreferences. installFinish writes that saved copy, which ends
 * the wait. Processes whose name contains ":mini" skip the MultiDex step and most of onCreate, so
 * the static context, the App instance and the Dagger component stay null there. In other
 * processes onCreate wires up the network receiver, layout scaling, Hawk storage, Dagger, JPush
 * and the crash handler.
 */
package com.bravino.code;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.support.multidex.MultiDex;
import android.view.WindowManager;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.utils.Utils;
import com.orhanobut.hawk.Hawk;
import com.bravino.code.di.component.AppComponent;
import com.bravino.code.di.component.DaggerAppComponent;
import com.bravino.code.di.module.AppModule;
import com.bravino.code.mvp.activity.LoadingActivity;
import com.bravino.code.mvp.receiver.NetStateReceiver;
import com.bravino.code.service.Logger;
import com.bravino.code.util.LogUtils;
import com.bravino.code.util.PackageUtil;
import com.bravino.code.util.exception.CarshHandler;
import com.zhy.autolayout.config.AutoLayoutConifg;

import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

public class App extends Application {
    private WindowManager windowManager;

    /**
     * Set in onCreate, so getContext returns null before then and in ":mini" processes.
     */
    private static Context mContext;
    /**
     * Assigned as the last step of onCreate, so getApp returns null until all setup has run.
     */
    private static App app;
    public static final String TAG = "App";

    public static void i(String tag, String msg) {
        int maxLength = 2001 - tag.length();
        // skips over the message in blocks of maxLength characters
        while (msg.length() > maxLength) {
            msg = msg.substring(maxLength);
        }
    }
    public static Context getContext() {
        return mContext;
    }
    public static App getApp() {
        return app;
    }
    /**
     * Scans the running processes for the entry whose pid matches this one. It returns null if
     * there is no match or the lookup throws.
     */
    public static String getCurProcessName(Context context) {
        try {
            int pid = android.os.Process.myPid();
            ActivityManager am = (ActivityManager) context
                    .getSystemService(Context.ACTIVITY_SERVICE);
            for (ActivityManager.RunningAppProcessInfo r : am
                    .getRunningAppProcesses()) {
                if (r.pid == pid) {
                    return r.processName;
                }
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        LogUtils.d("loadDex","App attachBaseContext ");
        // The ":mini" process and API 21+ devices skip this block, so only the other processes on
        // older devices wait and install MultiDex.
        if (!quickStart() && Build.VERSION.SDK_INT < 21) {
            if(needWait(base)){
                // The wait comes before MultiDex.install, so the install runs only once the digest
                // matches or the timeout has passed.
                waitForDexopt(base);
            }
            MultiDex.install(this);
        }

    }
    public static final String KEY_DEX2_SHA1 = "dex2-SHA1-Digest";

    public boolean quickStart() {
        String processName = getCurProcessName(this);
        if (processName.contains(":mini")) {
            return true;
        }
        return false;
    }
    /**
     * Compares the current digest with the one saved under KEY_DEX2_SHA1. The preferences file is
     * named after the versionName, so a new version starts from an empty store and returns true.
     */
    private boolean needWait(Context context){
        String flag = get2thDexSHA1(context);
        Logger.d("loadDex","dex2-sha1 "+flag );
        SharedPreferences sp = context.getSharedPreferences(PackageUtil.getPackageInfo(context).versionName, Context.MODE_MULTI_PROCESS);
        String saveValue = sp.getString(KEY_DEX2_SHA1, "");
        return !flag.equals(saveValue);
    }
    /**
     * Shows LoadingActivity in a new task, since base is not an Activity. It then polls needWait
     * every 200 ms for up to 10 s, or 20 s below API 12, and returns on a match or on timeout.
     */
    public void waitForDexopt(Context base) {
        Intent intent = new Intent();
        ComponentName componentName = new ComponentName(
                base.getPackageName(), LoadingActivity.class.getName());
        intent.setComponent(componentName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        base.startActivity(intent);
        long startWait = System.currentTimeMillis();
        long waitTime = 10 * 1000;
        if (Build.VERSION.SDK_INT < 12) {
            waitTime = 20 * 1000;
        }
        while (needWait(base)) {
            try {
                long nowWait = System.currentTimeMillis() - startWait;
                Logger.d("loadDex","wait ms :" + nowWait);
                if (nowWait >= waitTime) {
                    return;
                }
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the manifest entry for classes.dex and prefers SHA-256-Digest, falling back to
     * SHA1-Digest. Any exception is printed and gives null.
     */
    private String get2thDexSHA1(Context context) {
        ApplicationInfo ai = context.getApplicationInfo();
        String source = ai.sourceDir;
        try (JarFile jar = new JarFile(source)) {
            Manifest mf = jar.getManifest();
            Attributes attributes1= (Attributes) mf.getEntries().get("classes.dex");
            if (attributes1.getValue("SHA-256-Digest") ==null){
                return attributes1.getValue("SHA1-Digest");
            }
            return  attributes1.getValue("SHA-256-Digest") ;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Saves the current digest in the same version-named file that needWait reads. commit writes
     * synchronously, so a loop polling from waitForDexopt sees the new value on its next check.
     */
    public void installFinish(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PackageUtil.getPackageInfo(context).versionName, Context.MODE_MULTI_PROCESS);
        sp.edit().putString(KEY_DEX2_SHA1,get2thDexSHA1(context)).commit();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //初始化工具类
        Utils.init(this);
        // Utils.init runs before this return, so it is the only setup a ":mini" process gets.
        if (quickStart()) {
            return;
        }
        mContext=getApplicationContext();
        NetStateReceiver.registerNetworkStateReceiver(this);
        //配置整体框架
        AutoLayoutConifg.getInstance().useDeviceSize();
        //初始化 Hawk
        Hawk.init(this).build();
        // Builds the Dagger graph once per process; getAppCommponent hands out this instance.
        mAppComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this, "https://api.example"))
                .build();
        //调试模式
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        //app全局异常捕获
        CarshHandler.init(this, "CarshHandler").setAppend(true).setSimple(false);
        app = this;

    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Unregisters the receiver before killing its own process on a low-memory callback.
        NetStateReceiver.unRegisterNetworkStateReceiver(this);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    private AppComponent mAppComponent;

    public AppComponent getAppCommponent() {
        return mAppComponent;
    }
}
