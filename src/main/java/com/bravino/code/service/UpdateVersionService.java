/*
 * Checks a stored app version against the installed one and offers an update through a dialog,
 * then downloads and installs the package. A Handler created in the constructor receives message
 * 10 to save the pending version and URL and decide whether to prompt, and message 21 to report a
 * failed download. showNewVersionDialog reads the version and URL back from the "SP" preferences,
 * so they must be saved before it runs. The download runs on a plain thread through DownloadUtil,
 * and installApk launches the installer only after the package name and signatures match the
 * running app.
 */
package com.bravino.code.service;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

import com.blankj.utilcode.utils.ToastUtils;
import com.orhanobut.hawk.Hawk;
import com.bravino.code.App;
import com.bravino.code.util.DownloadUtil;
import com.bravino.code.util.UtilsVersion;

import java.io.File;
import java.util.Arrays;

public class UpdateVersionService {
    private final int CHECK_VERSION_INTERVAL = 1000 * 300;
    static final String TAG = "UpdateVersionService";
    private Runnable runVersion;
    private Context context;
    /**
     * Static, so a prompt opened by any instance is dismissed before a new one is shown, keeping
     * one update dialog from this class on screen at a time.
     */
    private static AlertDialog showVersionDialog;
    /**
     * versionUrl and version must be set before message 10 is handled; showNewVersionDialog
     * reloads both from preferences, and version is also the value written as skipped.
     */
    private String versionUrl;
    private String version;
    @SuppressLint("HandlerLeak")
    public UpdateVersionService(Activity context) {
        // The no-argument Handler binds to the looper of the thread running this constructor, so
        // the dialogs for messages 10 and 21 appear on that thread even when the message is sent
        // from the download thread.
        msgHandler = new Handler() {
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 21:
                        new AlertDialog.Builder(UpdateVersionService.this.context)
                                .setMessage("下载失败").setPositiveButton("确定", null).show();
                        break;
                    case 10:
                        String v =UtilsVersion.getVersionName(App.getApp());
                        // The fields are written to preferences first because showNewVersionDialog
                        // reads them back from there rather than using the fields directly.
                        saveVersionCurrent();
                        saveVersionUrl();
                        // Compares the pending version to the installed version name as plain
                        // strings, so any difference, even an older pending version, counts as an
                        // update. Example: pending "1.2.0" against installed "1.1.9" prompts,
                        // while equal strings show the up-to-date toast.
                        if (!(version.equals(v))) {
                            String versionSkip = getVersionSkip();
                            // No prompt appears only when a non-empty stored skip value equals the
                            // new version.
                            boolean isNewVersion = versionSkip != null && versionSkip.length() != 0 && versionSkip.equals(version);
                            if (!isNewVersion) {
                                showNewVersionDialog(UpdateVersionService.this.context);
                            }
                        } else {
                            ToastUtils.showShortToast("当前版本已是最新版本");
                        }
                        break;
                }
            }
        };
        runVersion = new Runnable() {
            public void run() {
            }
        };
        this.context = context;
    }

    /**启动版本检查线程*/
    public void start() {
        new Thread(runVersion).start();
    }

    /**显示是否更新的提示框*/
    public void showNewVersionDialog(Context context) {
        // With nothing stored, both values are empty strings, and the dialog then shows an empty
        // latest version.
        versionUrl = getVersionUrl();
        version = getVersionCurrent();
        String appV = UtilsVersion.getVersionName(context);
        if( showVersionDialog!=null && showVersionDialog.isShowing()) {
            showVersionDialog.dismiss();
        }
        TextView textView = new TextView(context);
        textView.setText(String.format("当前版本:%s\n最新版本:%s",appV,version));
        textView.setPadding(10,10, 10, 10);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(18);
        showVersionDialog = new AlertDialog.Builder(context).setTitle("版本更新")
                .setView(textView).setIcon(android.R.drawable.ic_dialog_info)
                .setCancelable(false)
                .setPositiveButton("稍后再说", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface paramDialogInterface,
                                        int paramInt) {
                        // The positive button stores the shown version as skipped, so message 10
                        // stays silent for that same version and prompts again once a different
                        // version arrives.
                        saveNewVersionSkip();
                    }
                }).setNegativeButton("立即下载", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface paramDialogInterface,
                                        int paramInt) {
                        // The dialog is not cancellable, so one of the two buttons always closes
                        // it; this one starts the download.
                        downloadApk(context);
                    }
                }).show();
    }

    private void downloadApk(Context context) {
        final ProgressDialog pd; // 进度条对话框
        pd = new ProgressDialog(context);
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pd.setMessage("正在下载更新");
        pd.show();
        // Download and install run off the main thread; any exception, including the signature
        // mismatch thrown by installApk, dismisses the progress dialog and sends message 21 so
        // msgHandler shows the failure dialog.
        new Thread() {
            @Override
            public void run() {
                try {
                    // versionUrl here is the value reloaded from preferences in
                    // showNewVersionDialog.
                    File file = DownloadUtil.getFileFromServer(versionUrl, pd);
                    installApk(context,file);
                    pd.dismiss(); // 结束掉进度条对话框
                } catch (Exception e) {
                    Log.e("Update", String.valueOf(e.getMessage()));
                    Message msg = new Message();
                    msg.what = 21;
                    msgHandler.sendMessage(msg);
                    pd.dismiss();
                    e.printStackTrace();
                }
            }
        }.start();
    }

    // 安装apk
    protected void installApk(Context context,File file) {
        // Throws instead of returning, so when called from downloadApk a mismatch takes the same
        // failure path as a download error.
        if (!hasSameSigner(context, file)) {
            throw new SecurityException("安装包签名与当前应用不一致");
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT>=24) {//判读版本是否在7.0以上
            String authority = "com.bravino.code.fileProvider";
            Uri contentUri = FileProvider.getUriForFile(context, authority, file);
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file),"application/vnd.android.package-archive");
        }
        // Clears the stored islogin entry before the installer starts; after the put and the
        // delete, the key is absent rather than false.
        Hawk.put("islogin", false);
        Hawk.delete("islogin");
        context.startActivity(intent);
    }

    /**
     * Returns true only when the archive parses, carries at least one signature, declares this
     * app's package name, and has a signature array equal to the installed app's, element by
     * element in the same order; a failed lookup returns false.
     */
    private static boolean hasSameSigner(Context context, File file) {
        PackageManager pm = context.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !context.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo own = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            return Arrays.equals(own.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler msgHandler;

    private void saveNewVersionSkip() {
        // Every preference helper uses the same "SP" file; App.getApp() and the stored context
        // resolve to the same per-app file by name.
        SharedPreferences sp = App.getApp().getSharedPreferences("SP", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("version_skip", version);
        editor.apply();
    }

    private String getVersionSkip() {
        SharedPreferences sp = App.getApp().getSharedPreferences("SP", Context.MODE_PRIVATE);
        // Defaults to an empty string, which the check in message 10 treats as no skip recorded.
        return sp.getString("version_skip", "");
    }

    private void saveVersionCurrent() {
        SharedPreferences sp = context.getSharedPreferences("SP", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("version_current", version);
        editor.apply();
    }

    private String getVersionCurrent() {
        SharedPreferences sp = context.getSharedPreferences("SP", Context.MODE_PRIVATE);
        return sp.getString("version_current", "");
    }

    private void saveVersionUrl() {
        SharedPreferences sp = App.getApp().getSharedPreferences("SP", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("version_url", versionUrl);
        editor.apply();
    }

    private String getVersionUrl() {
        SharedPreferences sp = context.getSharedPreferences("SP", Context.MODE_PRIVATE);
        return sp.getString("version_url", "");
    }
}
