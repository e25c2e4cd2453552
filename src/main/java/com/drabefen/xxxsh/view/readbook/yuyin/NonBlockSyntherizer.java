/*
 * Moves speech engine setup and teardown onto a dedicated HandlerThread. The constructor queues
 * init(initConfig) there, and release() queues the parent's release on that same queue before
 * stopping the thread.
 */
package com.drabefen.xxxsh.view.readbook.yuyin;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

/**
 * 在后台线程初始化和释放引擎，不阻塞主线程
 */
public class NonBlockSyntherizer extends MySyntherizer {
    private HandlerThread hThread;
    private Handler tHandler;

    public NonBlockSyntherizer(Context context, InitConfig initConfig, Handler mainHandler) {
        super(context, mainHandler);
        hThread = new HandlerThread("NonBlockSyntherizer-thread");
        hThread.start();
        tHandler = new Handler(hThread.getLooper());
        tHandler.post(() -> init(initConfig));
    }

    @Override
    public void release() {
        tHandler.post(super::release);
        // quitSafely still delivers messages that are already due, so the release queued just
        // above runs before the looper stops.
        hThread.quitSafely();
    }
}
