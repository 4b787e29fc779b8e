/*
 * Speaks the text in the "data" extra of broadcasts with the action "com.bravino.code", unless
 * voice announcements are turned off in preferences.
 */
package com.bravino.code.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.orhanobut.hawk.Hawk;
import com.bravino.code.App;
import com.bravino.code.util.SharedPreferencesUtile;

/**
 * 判断是否在打印和语音播报
 */

public class VoiceToPlayReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the "com.bravino.code" action is handled, and the action must not be null.
        if (intent.getAction().equals("com.bravino.code")) {
            String applyFor = (String) intent.getSerializableExtra("data");
            // ischeck defaults to true, so speech plays until the setting is stored as false;
            // passing filter false sends the text down WordstoVoice's success-flag branch.
            boolean ischeck = SharedPreferencesUtile.getYUYINData(App.getApp(), "ischeck", true);
            if (ischeck) {
                Logger.e("123", "====>" + applyFor);
                WordstoVoice.toVoice(context, applyFor, false);
            }
        }
    }
}
