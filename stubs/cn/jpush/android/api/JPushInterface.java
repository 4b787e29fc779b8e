// Stand-in for JPush (cn.jpush.android.api), not the real library: only the members this project calls.
package cn.jpush.android.api;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Push client without a push service: nothing goes over the network and no push ever arrives.
 * The alias the app registers is kept in this app's shared preferences, as the push server would
 * keep it, and alias callbacks report success on the main thread.
 */
public final class JPushInterface {

    private static final String TAG = "JPush";
    private static final String PREFS = "jpush_stand_in";
    private static final String KEY_ALIAS = "alias";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static boolean debugMode;

    private JPushInterface() {
    }

    /**
     * Turns debug logging on or off.
     */
    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /**
     * Starts the push client; here it only logs the alias stored from earlier runs.
     */
    public static void init(Context context) {
        log("init, alias=" + prefs(context).getString(KEY_ALIAS, ""));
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
