/*
 * Dagger module that exposes the Context it was constructed with, so a component needs an
 * AppModule instance to be built.
 */
package com.drabefen.xxxsh.module;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public class AppModule {
    private Context context;

    public AppModule(Context context) {
        this.context = context;
    }

    @Provides
    public Context provideContext() {
        return context;
    }
}
