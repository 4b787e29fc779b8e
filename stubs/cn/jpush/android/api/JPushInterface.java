// Stand-in for JPush (cn.jpush.android.api), not the real library: only the members this project calls.
package cn.jpush.android.api;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bravino.code.http.ServerSetting;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Push client without the JPush service. The alias the app registers is kept in this app's shared
 * preferences, and alias callbacks report success on the main thread. Once init has run, a
 * background thread asks the push server every {@value #POLL_MS} ms for the messages waiting for
 * that alias (GET {@value #POLL_ADDRESS}ALIAS, through the server setting; the merchant server
 * stand-in answers it) and hands each to the app's receivers as JPush does: a broadcast
 * {@value #ACTION_MESSAGE_RECEIVED} to this package, with the text in {@value #EXTRA_MESSAGE} and
 * the sender's content type in {@value #EXTRA_CONTENT_TYPE}.
 */
public final class JPushInterface {

    /** Broadcast of a custom message the push server sent to this device. */
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    /** Text of the custom message. */
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    /** Content type the sender gave the custom message. */
    public static final String EXTRA_CONTENT_TYPE = "cn.jpush.android.CONTENT_TYPE";

    private static final String TAG = "JPush";
    private static final String PREFS = "jpush_stand_in";
    private static final String KEY_ALIAS = "alias";
    private static final String POLL_ADDRESS = "https://push.example/push/poll?alias=";
    private static final long POLL_MS = 1000;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static boolean debugMode;
    /** Application context of the last init; messages go to its receivers. */
    private static volatile Context appContext;
    private static Thread poller;

    private JPushInterface() {
    }

    /**
     * Turns debug logging on or off.
     */
    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /**
     * Starts the push client: from now on messages for the stored alias reach this app.
     */
    public static synchronized void init(Context context) {
        appContext = context.getApplicationContext();
        log("init, alias=" + prefs(context).getString(KEY_ALIAS, ""));
        if (poller == null) {
            poller = new Thread(JPushInterface::poll, "jpush-stand-in");
            poller.setDaemon(true);
            poller.start();
        }
    }

    /**
     * Sets the alias of this device; an empty alias removes it. The callback gets code 0.
     */
    public static void setAlias(Context context, final String alias, final TagAliasCallback callback) {
        storeAlias(context, alias);
        MAIN.post(() -> callback.gotResult(0, alias, null));
    }

    /**
     * Removes the alias of this device; sequence identifies the request in the push receiver.
     */
    public static void deleteAlias(Context context, int sequence) {
        log("deleteAlias sequence=" + sequence);
        storeAlias(context, "");
    }

    /**
     * Removes every notification this app shows.
     */
    public static void clearAllNotifications(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancelAll();
    }

    private static void poll() {
        while (true) {
            try {
                Thread.sleep(POLL_MS);
            } catch (InterruptedException e) {
                return;
            }
            Context context = appContext;
            String alias = prefs(context).getString(KEY_ALIAS, "");
            if (alias.isEmpty()) {
                continue;
            }
            try {
                JSONArray messages = new JSONObject(fetch(alias)).optJSONArray("Data");
                for (int i = 0; messages != null && i < messages.length(); i++) {
                    JSONObject message = messages.getJSONObject(i);
                    deliver(context, message.getString("Message"), message.optString("ContentType"));
                }
            } catch (IOException | JSONException e) {
                log("poll failed: " + e);
            }
        }
    }

    private static String fetch(String alias) throws IOException {
        URL url = new URL(ServerSetting.address(POLL_ADDRESS + URLEncoder.encode(alias, "UTF-8")));
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }

    /**
     * Broadcasts the message on the main thread, unless the app was started anew meanwhile (a
     * new application context), whose receivers it was not fetched for.
     */
    private static void deliver(Context context, String message, String contentType) {
        MAIN.post(() -> {
            if (context != appContext) {
                return;
            }
            Intent intent = new Intent(ACTION_MESSAGE_RECEIVED);
            intent.addCategory(context.getPackageName());
            intent.setPackage(context.getPackageName());
            intent.putExtra(EXTRA_MESSAGE, message);
            intent.putExtra(EXTRA_CONTENT_TYPE, contentType);
            context.sendBroadcast(intent);
        });
    }

    private static void storeAlias(Context context, String alias) {
        prefs(context).edit().putString(KEY_ALIAS, alias).apply();
        log("alias=" + alias);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static void log(String message) {
        if (debugMode) {
            Log.d(TAG, message);
        }
    }
}
