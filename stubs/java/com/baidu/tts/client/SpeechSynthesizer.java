// Stand-in for the Baidu TTS SDK's SpeechSynthesizer, written from this app's calls; the SDK is not
// served here. A silent engine: on its own thread it takes the queued utterances in order and reports
// each to the listener as synthesized and spoken (start, data, finish, speech start, progress, speech
// finish), speaking for 1 ms a character; an empty text is reported through onError. stop() drops
// what is queued and nothing more is reported for it.
package com.baidu.tts.client;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.baidu.tts.chainofresponsibility.logger.LoggerProxy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpeechSynthesizer {

    public static final String PARAM_SPEAKER = "speaker";
    public static final String PARAM_VOLUME = "vol";
    public static final String PARAM_SPEED = "spd";
    public static final String PARAM_PITCH = "pit";
    public static final String PARAM_MIX_MODE = "mix_mode";
    public static final String MIX_MODE_HIGH_SPEED_NETWORK = "HIGH_SPEED_NETWORK";
    public static final String PARAM_TTS_TEXT_MODEL_FILE = "tts_text_model_file";
    public static final String PARAM_TTS_SPEECH_MODEL_FILE = "tts_speech_model_file";

    /** Returned by batchSpeak before initTts succeeded. */
    private static final int ERROR_NOT_INIT = -1;

    private static final String TAG = "SpeechSynthesizer";
    private static SpeechSynthesizer instance;

    private Context context;
    private SpeechSynthesizerListener listener;
    private String appId;
    private String apiKey;
    private String secretKey;
    private final Map<String, String> params = new HashMap<>();
    private HandlerThread thread;
    private Handler handler;
    /** Raised by stop(); an utterance queued under an older value reports nothing more. */
    private volatile int generation;

    public static synchronized SpeechSynthesizer getInstance() {
        if (instance == null) {
            instance = new SpeechSynthesizer();
        }
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public int setSpeechSynthesizerListener(SpeechSynthesizerListener listener) {
        this.listener = listener;
        return 0;
    }

    public int setAppId(String appId) {
        this.appId = appId;
        return 0;
    }

    public int setApiKey(String apiKey, String secretKey) {
        this.apiKey = apiKey;
        this.secretKey = secretKey;
        return 0;
    }

    public int setParam(String key, String value) {
        params.put(key, value);
        return 0;
    }

    /** 0 on success; -1 when the context, listener or credentials were not set first. */
    public synchronized int initTts(TtsMode mode) {
        if (context == null || listener == null || appId == null || apiKey == null || secretKey == null) {
            return -1;
        }
        if (thread == null) {
            thread = new HandlerThread("tts-engine");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        log("initTts " + mode + " " + params);
        return 0;
    }

    /** Queues the bags in order; 0 when queued, ERROR_NOT_INIT before initTts. */
    public synchronized int batchSpeak(List<SpeechSynthesizeBag> bags) {
        if (handler == null) {
            return ERROR_NOT_INIT;
        }
        final int queuedIn = generation;
        for (SpeechSynthesizeBag bag : bags) {
            final String text = bag.getText();
            final String id = bag.getUtteranceId();
            handler.post(() -> play(queuedIn, text, id));
        }
        return 0;
    }

    private void play(int queuedIn, String text, String id) {
        SpeechSynthesizerListener l = listener;
        int length = text == null ? 0 : text.length();
        if (queuedIn != generation) return;
        if (length == 0) {
            l.onError(id, new SpeechError(-2, "empty text"));
            return;
        }
        log("synthesize " + id);
        l.onSynthesizeStart(id);
        if (queuedIn != generation) return;
        l.onSynthesizeDataArrived(id, new byte[0], length);
        if (queuedIn != generation) return;
        l.onSynthesizeFinish(id);
        if (queuedIn != generation) return;
        l.onSpeechStart(id);
        if (queuedIn != generation) return;
        l.onSpeechProgressChanged(id, length);
        if (queuedIn != generation) return;
        try {
            // speaking takes a moment, 1 ms a character, so the reader does not race through the book
            Thread.sleep(length);
        } catch (InterruptedException e) {
            return;
        }
        if (queuedIn != generation) return;
        log("spoken " + id);
        l.onSpeechFinish(id);
    }

    /** Drops every queued utterance. */
    public synchronized int stop() {
        generation++;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        return 0;
    }

    /** Stops and ends the engine thread; getInstance() then gives a fresh engine. */
    public synchronized void release() {
        stop();
        if (thread != null) {
            thread.quitSafely();
            thread = null;
            handler = null;
        }
        synchronized (SpeechSynthesizer.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }

    private void log(String message) {
        if (LoggerProxy.isPrintable()) {
            Log.i(TAG, message);
        }
    }
}
