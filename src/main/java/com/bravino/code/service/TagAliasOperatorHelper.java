package com.bravino.code.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bravino.code.util.NetUtils;

import java.util.Set;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

/**
 * Sets or deletes this device's JPush alias (the logged-in user id, so pushes reach that user).
 * A set that fails with a timeout while the network is up is tried again a minute later.
 */
public class TagAliasOperatorHelper {
    private static final String TAG = "TagAliasOperatorHelper";

    public static final int ACTION_SET = 2;
    public static final int ACTION_DELETE = 3;

    /** JPush result codes: 0 success, 6002 timeout. */
    private static final int CODE_SUCCESS = 0;
    private static final int CODE_TIMEOUT = 6002;
    private static final long RETRY_DELAY_MS = 60 * 1000;

    /** Number of the next request; each handleAction call uses one and moves it on. */
    public static int sequence = 1;

    private static TagAliasOperatorHelper instance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * One alias operation. Only alias actions (isAliasAction true) are handled.
     */
    public static class TagAliasBean {
        public int action;
        public String alias;
        public boolean isAliasAction;
    }

    public static synchronized TagAliasOperatorHelper getInstance() {
        if (instance == null) {
            instance = new TagAliasOperatorHelper();
        }
        return instance;
    }

    public void handleAction(Context context, int sequence, TagAliasBean bean) {
        handler.removeCallbacksAndMessages(null);
        TagAliasOperatorHelper.sequence = sequence + 1;
        if (!bean.isAliasAction) {
            Log.w(TAG, "only alias actions are supported, request " + sequence + " ignored");
            return;
        }
        final Context appContext = context.getApplicationContext();
        switch (bean.action) {
            case ACTION_SET:
                JPushInterface.setAlias(appContext, bean.alias, new TagAliasCallback() {
                    @Override
                    public void gotResult(int code, String alias, Set<String> tags) {
                        onSetAliasResult(appContext, sequence, bean, code);
                    }
                });
                break;
            case ACTION_DELETE:
                JPushInterface.deleteAlias(appContext, sequence);
                break;
            default:
                Log.w(TAG, "unknown alias action " + bean.action + ", request " + sequence + " ignored");
                break;
        }
    }

    private void onSetAliasResult(Context context, int sequence, TagAliasBean bean, int code) {
        if (code == CODE_SUCCESS) {
            Log.i(TAG, "alias set: " + bean.alias);
        } else if (code == CODE_TIMEOUT && NetUtils.isNetworkAvailable(context)
                && TagAliasOperatorHelper.sequence == sequence + 1) {
            Log.w(TAG, "setting alias timed out, retrying in " + RETRY_DELAY_MS + " ms");
            handler.postDelayed(() -> handleAction(context, TagAliasOperatorHelper.sequence, bean), RETRY_DELAY_MS);
        } else {
            Log.e(TAG, "setting alias " + bean.alias + " failed, code " + code);
        }
    }
}
