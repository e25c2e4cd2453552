/*
 * OkHttp interceptor that logs the method and URL before sending, then reads the whole response
 * body as text, logs it with the status code and returns a rebuilt response around that text,
 * because a body can be consumed only once.
 */
package com.drabefen.xxxsh.api.support;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 把每个请求的地址和返回内容交给 Logger 输出
 */
public class LoggingInterceptor implements Interceptor {

    public interface Logger {
        void log(String message);
    }

    private final Logger logger;

    public LoggingInterceptor(Logger logger) {
        this.logger = logger;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        logger.log(request.method() + " " + request.url());
        Response response = chain.proceed(request);
        ResponseBody body = response.body();
        // A response with no body goes back untouched and only the request line is logged.
        if (body == null) {
            return response;
        }
        MediaType type = body.contentType();
        String text = body.string();
        logger.log(response.code() + " " + text);
        return response.newBuilder().body(ResponseBody.create(type, text)).build();
    }
}
