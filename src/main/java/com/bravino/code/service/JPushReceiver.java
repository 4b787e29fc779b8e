package com.bravino.code.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

/**
 * Custom messages JPush delivers to the signed-in user's alias, read aloud. A payment message
 * (content type "pay") goes on to VoiceToPlayReceiver, which speaks it while the payment voice
 * switch is on; any other message (orders to serve, deliver or check) is spoken when its own
 * order voice switch is on (WordstoVoice with filter).
 */
public class JPushReceiver extends BroadcastReceiver {

    /** Content type the server gives payment messages. */
    public static final String TYPE_PAY = "pay";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            return;
        }
        String message = intent.getStringExtra(JPushInterface.EXTRA_MESSAGE);
        if (message == null || message.isEmpty()) {
            return;
        }
        if (TYPE_PAY.equals(intent.getStringExtra(JPushInterface.EXTRA_CONTENT_TYPE))) {
            Intent payment = new Intent("com.bravino.code");
            payment.setPackage(context.getPackageName());
            payment.putExtra("data", message);
            context.sendBroadcast(payment);
        } else {
            WordstoVoice.toVoice(context, message, true);
        }
    }
}
