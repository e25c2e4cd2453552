/*
 * Forwards every HTTP logging interceptor message to Android's debug log.
 */
package com.drabefen.xxxsh.api.support;

import android.util.Log;

public class Logger implements LoggingInterceptor.Logger {


    @Override
    public void log(String message) {
        Log.d("http 接收: ", message);
    }
}
