/*
 * Engine callback that ignores synthesis and playback progress and acts on only two events. A
 * finished utterance becomes an EventBus DuFinishBean, and an error becomes a PRINT message for
 * the main handler.
 */
package com.drabefen.xxxsh.view.readbook.yuyin;

import android.os.Handler;

import com.baidu.tts.client.SpeechError;
import com.baidu.tts.client.SpeechSynthesizerListener;
import com.drabefen.xxxsh.view.readbook.MainHandlerConstant;
import com.drabefen.xxxsh.view.readbook.bean.DuFinishBean;

import org.greenrobot.eventbus.EventBus;

/**
 * 引擎回调：每段播放完成时发 DuFinishBean(utteranceId)，出错时给 mainHandler 发 PRINT。
 * 不发 what == 2 的消息，那只表示引擎初始化成功。
 */
public class UiMessageListener implements SpeechSynthesizerListener, MainHandlerConstant {
    private Handler mainHandler;

    public UiMessageListener(Handler mainHandler) {
        this.mainHandler = mainHandler;
    }

    @Override
    public void onSynthesizeStart(String utteranceId) {
    }

    @Override
    public void onSynthesizeDataArrived(String utteranceId, byte[] audioData, int progress) {
    }

    @Override
    public void onSynthesizeFinish(String utteranceId) {
    }

    @Override
    public void onSpeechStart(String utteranceId) {
    }

    @Override
    public void onSpeechProgressChanged(String utteranceId, int progress) {
    }

    @Override
    public void onSpeechFinish(String utteranceId) {
        // Posts on the default EventBus, so any subscriber registered for DuFinishBean gets the
        // utteranceId of the segment that just finished playing.
        EventBus.getDefault().post(new DuFinishBean(utteranceId));
    }

    @Override
    public void onError(String utteranceId, SpeechError speechError) {
        // The message carries the error's description as obj and is handled on the thread of
        // mainHandler's looper.
        mainHandler.obtainMessage(PRINT, speechError.description).sendToTarget();
    }
}
