/*
 * Wraps a SpeechSynthesizer. init sets the context, listener, credentials and parameters, then
 * starts the engine and tells mainHandler on success. Speaking, stopping and release then go
 * straight to the same engine object obtained in the constructor.
 */
package com.drabefen.xxxsh.view.readbook.yuyin;

import android.content.Context;
import android.os.Handler;
import android.util.Pair;

import com.baidu.tts.client.SpeechSynthesizeBag;
import com.baidu.tts.client.SpeechSynthesizer;
import com.drabefen.xxxsh.view.readbook.MainHandlerConstant;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 对 SpeechSynthesizer 的封装：初始化成功后给 mainHandler 发 INIT_SUCCESS
 */
public class MySyntherizer implements MainHandlerConstant {
    protected SpeechSynthesizer mSpeechSynthesizer;
    protected Context context;
    protected Handler mainHandler;

    protected MySyntherizer(Context context, Handler mainHandler) {
        // Stores the application context rather than the one passed in.
        this.context = context.getApplicationContext();
        this.mainHandler = mainHandler;
        mSpeechSynthesizer = SpeechSynthesizer.getInstance();
    }

    /**
     * 鉴权、设参数并初始化引擎，成功时通知 mainHandler
     */
    protected boolean init(InitConfig config) {
        mSpeechSynthesizer.setContext(context);
        mSpeechSynthesizer.setSpeechSynthesizerListener(config.getListener());
        mSpeechSynthesizer.setAppId(config.getAppId());
        mSpeechSynthesizer.setApiKey(config.getAppKey(), config.getSecretKey());
        setParams(config.getParams());
        // Everything is configured before initTts. A non-zero result means failure, and
        // INIT_SUCCESS is then not sent.
        if (mSpeechSynthesizer.initTts(config.getTtsMode()) != 0) {
            return false;
        }
        mainHandler.sendEmptyMessage(INIT_SUCCESS);
        return true;
    }

    /**
     * 依次朗读，每段为 (文字, utteranceId)
     */
    public int batchSpeak(List<Pair<String, String>> texts) {
        List<SpeechSynthesizeBag> bags = new ArrayList<>();
        // Pairs become bags in list order, so the engine receives the segments in that order, each
        // tagged with its utterance id.
        for (Pair<String, String> pair : texts) {
            SpeechSynthesizeBag bag = new SpeechSynthesizeBag();
            bag.setText(pair.first);
            bag.setUtteranceId(pair.second);
            bags.add(bag);
        }
        // Returns the engine's result code unchanged.
        return mSpeechSynthesizer.batchSpeak(bags);
    }

    public void setParams(Map<String, String> params) {
        // Each entry goes to setParam as it is; a null map throws here.
        for (Map.Entry<String, String> e : params.entrySet()) {
            mSpeechSynthesizer.setParam(e.getKey(), e.getValue());
        }
    }

    public int stop() {
        return mSpeechSynthesizer.stop();
    }

    public void release() {
        // Playback is stopped before the engine is released.
        mSpeechSynthesizer.stop();
        mSpeechSynthesizer.release();
    }
}
