/*
 * Dagger component interface that exposes the application Context and the Api, built from
 * AppModule and ApiModule.
 */
package com.drabefen.xxxsh.component;

import android.content.Context;

import com.drabefen.xxxsh.api.Api;
import com.drabefen.xxxsh.module.ApiModule;
import com.drabefen.xxxsh.module.AppModule;

import dagger.Component;

@Component(modules = {AppModule.class, ApiModule.class})
public interface AppComponent {
    Context getContext();
    Api getApi();
}
