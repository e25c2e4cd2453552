/*
 * Handler bound to the main looper that refers to its Activity only through a WeakReference, so
 * queued messages do not keep the Activity from being garbage collected.
 */
package com.drabefen.xxxsh.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 只弱引用 Activity 的 Handler
 */
public class NoLeakHandler extends Handler {

    private WeakReference<Activity> mActivity;

    public NoLeakHandler(Activity activity) {
        // Binding to the main looper lets it be created on any thread while handling messages on
        // the UI thread.
        super(Looper.getMainLooper());
        mActivity = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
    }
}
