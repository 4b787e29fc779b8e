/*
 * Downloads an update package in a started Service and installs it once the package passes a
 * signature check. onStartCommand takes the URL and version extras and calls DownloadFile, which
 * builds the target paths and an ongoing notification with a custom layout, then starts an
 * AsyncTask that streams the URL into a temporary file. While it runs, a Timer posts message 1
 * each second to handler, whose updateLoad reads the shared fileSzie and fileCache fields to
 * redraw the progress bar. onPostExecute renames the temporary file to the URL's file name, shows
 * the finished state, and one second later removes the notification, launches the installer and
 * stops the service.
 */
package com.bravino.code.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.widget.RemoteViews;

import com.bravino.code.R;
import com.bravino.code.util.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 更新应用程序的服务
 */
public class VersionUpdateService extends Service {

	// 初始化变量
	protected static final String TAG = "LLL::";
	/**
	 * Computed once when the class loads, from the primary external storage directory plus a
	 * separator.
	 */
	protected static final String fileRootPath = android.os.Environment
			.getExternalStorageDirectory()
			+ File.separator;// 根目录名称
	protected static final String fileDownloadPath = "sunrise/download/";// download路径
	/** 下载到本地后的执行文件 */
	protected File downloadfile;
	/**
	 * Bytes are written here first, so the file under the final name only appears after
	 * onPostExecute renames it.
	 */
	protected File downloadfiletemp;
	/** 文件下载保存的目录名 */
	protected File downloaddir;
	/** 准备要下载的文件的文件名 */
	protected String fileName = "";
	protected String fileNametemp = "";

	/** 程序通知BUILDER */
	protected NotificationCompat.Builder mBuilder;
	/** 通知栏管理工具 */
	protected NotificationManager mNotifyManager;
	/** 通知栏的ID */
	protected static final int notifiID = 0;

	/** 文件的大小 */
	protected double fileSzie;
	/** 判断文件的下载的大小. 用于显示下载文件的进度 */
	protected double fileCache;

	private Notification notification;
	private RemoteViews mRemoteViews;
	private String versionUrl;
	private String version;

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Log.e(TAG, "onStartCommand");
		// The system can restart the service with a null intent; without a URL there is nothing to
		// download, so this start is stopped and not redelivered.
		if (intent == null) {
			stopSelf(startId);
			return START_NOT_STICKY;
		}
		versionUrl = (String) intent.getExtras().get("versionUrl");
		version= (String) intent.getExtras().get("version");
		Log.e(TAG, "urlStr = " + versionUrl);
		DownloadFile(versionUrl);
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public void onDestroy() {
		Log.e(TAG, "onDestroy");
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	/**
	 * 下载更新文件的操作。 传递地址一个参数
	 */
	protected void DownloadFile(String url) {
		// 检测是否有安装卡
		if (!android.os.Environment.MEDIA_MOUNTED.equals(android.os.Environment
				.getExternalStorageState())) {
			// Without mounted external storage the download path cannot be written, so the service
			// stops before any notification is created.
			ToastUtils.showToast(this,"没有安装存储卡，无法下载更新");
			this.stopSelf();
			return;
		}
		ToastUtils.showToast(this,"正在下载...");
		// 初始化变量
		fileName = url.substring(url.lastIndexOf("/") + 1);
		// Every download uses this fixed temporary name, so a later run overwrites an earlier
		// partial file.
		fileNametemp = "download.tmp";
		downloaddir = new File(fileRootPath + fileDownloadPath);
		downloadfile = new File(fileRootPath + fileDownloadPath + fileName);
		downloadfiletemp = new File(fileRootPath + fileDownloadPath + fileNametemp);

		if (!downloaddir.exists()) {
			downloaddir.mkdirs();
		}

		mNotifyManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		String ContentTitle = "下载 " + getString(R.string.app_name);
		// The custom layout supplies logo, titleTv, updateProsTv and upadteBar, which updateLoad
		// and onPostExecute fill in; assigning it to contentView replaces the standard layout
		// built by mBuilder.
		mRemoteViews = new RemoteViews(getPackageName(), R.layout.view_updateversion);
		mRemoteViews.setImageViewResource(R.id.logo, R.drawable.ic_laobanlai_logo);
		mRemoteViews.setTextViewText(R.id.titleTv, ContentTitle);
		Intent nullIntent = new Intent();
		PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
				nullIntent, 0);
		mBuilder = new NotificationCompat.Builder(this);
		mBuilder.setContentIntent(pendingIntent);
		mBuilder.setSmallIcon(R.drawable.ic_laobanlai_logo);
		mBuilder.setContentTitle(ContentTitle);
		mBuilder.setContentText(ContentTitle);
		mBuilder.setTicker(ContentTitle);
		notification = mBuilder.build();
		notification.contentView = mRemoteViews;
		// FLAG_ONGOING_EVENT keeps the notification from being swiped away, and it is set again
		// after every contentView change.
		notification.flags = Notification.FLAG_ONGOING_EVENT;

		// 启动下载进程
		AsyncTask<String, Integer, String> at = new AsyncTask<String, Integer, String>() {

			// Fires first after 50 ms and then every 1000 ms on its own thread, so it only posts
			// message 1 and leaves the RemoteViews update to handler.
			private final Timer progressTimer = new Timer();

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				// 启动计时器
				progressTimer.schedule(new TimerTask() {
					@Override
					public void run() {
						handler.sendEmptyMessage(1);
					}
				}, 50, 1000);
			}

			@Override
			protected void onProgressUpdate(Integer... values) {
				super.onProgressUpdate(values);
			}

			@Override
			protected String doInBackground(String... params) {
				InputStream is = null;
				FileOutputStream fos = null;
				try {
					// 获取文件名
					fileName = params[0].substring(params[0].lastIndexOf("/") + 1);

					// params[0] is the same url, so fileName matches the one built in
					// DownloadFile: the text after the last slash, e.g. "a/b/app.apk" gives
					// "app.apk", and a URL with no slash gives index -1 + 1 = 0, the whole string.
					URL myURL = new URL(params[0]);
					URLConnection conn = myURL.openConnection();
					conn.setDoInput(true);
					conn.connect();

					is = conn.getInputStream();
					// getContentLength returns -1 when the server sends no length; a non-positive
					// size aborts the download because the progress math divides by it.
					fileSzie = conn.getContentLength();

					if (fileSzie <= 0) {
						throw new RuntimeException("无法获知文件大小 ");
					}
					if (is == null) {
						throw new RuntimeException("stream is null");
					}

					if (!downloaddir.exists())
						downloaddir.mkdirs();
					fos = new FileOutputStream(downloadfiletemp);

					// Reads in 1 KB chunks and adds each count to fileCache, which the
					// timer-driven updateLoad reads from another thread.
					byte[] buf = new byte[1024];
					int ch = -1;
					fileCache=0.0;
					while ((ch = is.read(buf)) != -1) {
						fos.write(buf, 0, ch);
						fileCache += ch;
					}
				} catch (IOException | RuntimeException e) {
					e.printStackTrace();
				} finally {
					try {
						if (is != null) {
							is.close();
						}
						if(fos!=null){
							fos.close();
						}
					} catch (Exception e) {
						Log.e("tag", "error: " + e.getMessage());
					}
				}
				return "下载成功";
			}

			@Override
			protected void onPostExecute(String result) {

				// The result of renameTo is not checked; the install path below is built from the
				// final fileName.
				if (downloadfiletemp.exists()) {
					downloadfiletemp.renameTo(downloadfile);

				}
				progressTimer.cancel();
				mRemoteViews.setProgressBar(R.id.upadteBar, 100, 100, false);
				mRemoteViews.setTextViewText(R.id.updateProsTv, "下载完成");
				notification.contentView = mRemoteViews;
				notification.flags = Notification.FLAG_ONGOING_EVENT;
				mNotifyManager.notify(notifiID, notification);
				// onPostExecute runs on the main thread, and this Handler delays removal and
				// install by one second so the completed state is visible first.
				Handler handler = new Handler();
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						mNotifyManager.cancel(notifiID);
						installApp(fileRootPath + fileDownloadPath + fileName);
						stopSelf();
					}
				}, 1000);

				super.onPostExecute(result);
			}
		};
		at.execute(new String[] { url });
	}

	private void updateLoad() {
		int progress;
		// fileSzie is 0 before doInBackground reads the header and negative when the length is
		// unknown; either case shows the unknown-size text with an empty bar.
		if (fileSzie <= 0) {
			mRemoteViews.setTextViewText(R.id.updateProsTv, "文件大小未知");
			progress = 0;
		} else {
			// Adds one byte before dividing and caps the result at 99, so 100% is shown only by
			// onPostExecute. Example: fileCache 999,999 of fileSzie 2,000,000 gives (1,000,000 /
			// 2,000,000) * 100 = 50, shown as "下载 50%".
			progress = (int) (((fileCache + 1) / fileSzie) * 100);
			if( progress >= 100){
				progress = 99;
			}
			String result="下载 ";
			if( progress == 100){
				result = "下载完成";
			}else{
				result+=""+(progress)+"%";
			}
			mRemoteViews.setTextViewText(R.id.updateProsTv,result );
		}
		mRemoteViews.setProgressBar(R.id.upadteBar, 100, progress, false);
		notification.contentView = mRemoteViews;
		notification.flags = Notification.FLAG_ONGOING_EVENT;
		mNotifyManager.notify(notifiID, notification);
	}

	/**
	 * Created when the service instance is constructed, so it handles messages on the main looper,
	 * where the RemoteViews and notification updates are made.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				updateLoad();
			}
			super.handleMessage(msg);
		}
	};

	/** 运行下载后的文件 */
	public void installApp(String t_filePath) {
		// 下载完成，安装新的版本
		File file = new File(t_filePath);
		try {
			// A mismatch only shows a toast and returns, leaving the downloaded file in place.
			if (!hasSameSigner(this, file)) {
				ToastUtils.showToast(this, "安装包签名与当前应用不一致");
				return;
			}

			Intent intent = new Intent(Intent.ACTION_VIEW);
			// A Service has no activity task, so FLAG_ACTIVITY_NEW_TASK is required to start the
			// installer; addFlags below keeps it.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			if (Build.VERSION.SDK_INT >= 24) {
				// FileProvider throws IllegalArgumentException when the file lies outside the
				// provider's configured paths; the catch below shows that message as a toast.
				Uri uri = FileProvider.getUriForFile(this,
						"com.bravino.code.fileProvider", file);

				intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				intent.setDataAndType(uri, "application/vnd.android.package-archive");
			} else {
				intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
			}
			startActivity(intent);


		} catch (Exception e) {
			ToastUtils.showToast(this,e.getMessage());
		}
	}

	/**
	 * The archive must parse, be signed and use this package name, and its signature array must
	 * equal the installed one in count and order; otherwise the result is false.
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
}
