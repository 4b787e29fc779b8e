package com.bravino.code.service;

import android.content.Context;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Speaks payment and order announcements in Chinese through android.speech.tts.TextToSpeech.
 * initTTS binds the engine once (MainActivity); texts given to paly before the engine is ready
 * are kept and spoken as soon as it is. If the engine cannot start, the next initTTS tries again.
 */
public class TTsPlay {
    private static final String TAG = "TTsPlay";
    private static TextToSpeech tts;
    /** Status from OnInitListener; it may arrive before the constructor has returned. */
    private static Integer initStatus;
    private static boolean ready;
    private static final List<String> pending = new ArrayList<>();
    private static int utteranceCount;

    /**
     * Binds the TTS engine with the application context; later calls keep a working engine.
     */
    public static synchronized void initTTS(Context context) {
        if (tts != null) {
            return;
        }
        initStatus = null;
        tts = new TextToSpeech(context.getApplicationContext(), TTsPlay::onInit);
        if (initStatus != null) {
            finishInit();
        }
    }

    private static synchronized void onInit(int status) {
        initStatus = status;
        if (tts != null) {
            finishInit();
        }
    }

    private static void finishInit() {
        if (initStatus != TextToSpeech.SUCCESS) {
            Log.e(TAG, "TTS engine failed to start: " + initStatus);
            tts.shutdown();
            tts = null;
            return;
        }
        int result = tts.setLanguage(Locale.CHINA);
        if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
            Log.w(TAG, "Chinese voice not available, the engine's default voice is used");
        }
        ready = true;
        for (String text : pending) {
            speak(text);
        }
        pending.clear();
    }

    /**
     * Queues the text behind anything still being spoken.
     */
    public static synchronized void paly(String text) {
        if (ready) {
            speak(text);
        } else {
            pending.add(text);
        }
    }

    @SuppressWarnings("deprecation")
    private static void speak(String text) {
        if (Build.VERSION.SDK_INT >= 21) {
            tts.speak(text, TextToSpeech.QUEUE_ADD, null, TAG + (utteranceCount++));
        } else {
            tts.speak(text, TextToSpeech.QUEUE_ADD, null);
        }
    }
}
