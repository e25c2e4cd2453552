/*
 * Dagger module supplying an OkHttpClient with a logging interceptor and an Api built from that
 * client. Neither method is scoped, so each injection calls it again; whether the Api is shared
 * depends on Api.getInstance.
 */
package com.drabefen.xxxsh.module;

import com.drabefen.xxxsh.api.Api;
import com.drabefen.xxxsh.api.support.Logger;
import com.drabefen.xxxsh.api.support.LoggingInterceptor;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;

@Module
public class ApiModule {

    @Provides
    public OkHttpClient provideOkHttpClient() {
        return new OkHttpClient.Builder()
                .addInterceptor(new LoggingInterceptor(new Logger()))
                .build();
    }

    @Provides
    public Api provideApiService(OkHttpClient okHttpClient) {
        return Api.getInstance(okHttpClient);
    }
}
