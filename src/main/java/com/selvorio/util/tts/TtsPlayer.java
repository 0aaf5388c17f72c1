/*
 * Lazily creates one application-wide TextToSpeech engine and tracks whether it is ready and
 * whether an utterance is in progress. getInstance returns the singleton, init starts the engine
 * once, and speak replaces any queued speech. Readiness arrives later through the init callback,
 * so a call made right after init may find the engine not yet ready.
 */
package com.selvorio.util.tts;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.util.Locale;

/**
 * Speaks navigation prompts with the platform's TextToSpeech. getInitState() is -1 until the engine
 * is ready (or when it failed) and 0 once it is.
 */
public class TtsPlayer {

    private static TtsPlayer instance;

    private final Context context;
    private TextToSpeech textToSpeech;
    private int initState = -1;
    private boolean active;

    private TtsPlayer(Context context) {
        // Keeps the application context so that the singleton holds no activity.
        this.context = context.getApplicationContext();
    }

    public static synchronized TtsPlayer getInstance(Context context) {
        if (instance == null) {
            instance = new TtsPlayer(context);
        }
        return instance;
    }

    public void init() {
        // Repeat calls keep the first engine, even when its start failed.
        if (textToSpeech != null) {
            return;
        }
        textToSpeech = new TextToSpeech(context, status -> {
            if (status == TextToSpeech.SUCCESS) {
                textToSpeech.setLanguage(Locale.CHINA);
                initState = 0;
            } else {
                initState = -1;
            }
        });
        textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
                active = true;
            }

            @Override
            public void onDone(String utteranceId) {
                active = false;
            }

            @Override
            public void onError(String utteranceId) {
                active = false;
            }
        });
    }

    public void speak(String text) {
        if (textToSpeech == null) {
            return;
        }
        // Marked active before the engine's onStart arrives, so isActive is true from this call
        // on; QUEUE_FLUSH drops anything still queued.
        active = true;
        textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, "tts");
    }

    /**
     * Asks the engine itself, while isActive follows speak and the progress listener.
     */
    public boolean isSpeaking() {
        return textToSpeech != null && textToSpeech.isSpeaking();
    }

    public boolean isActive() {
        return active;
    }

    public int getInitState() {
        return initState;
    }
}
