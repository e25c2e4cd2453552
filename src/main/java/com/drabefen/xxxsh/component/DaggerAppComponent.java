/*
 * Implements AppComponent by holding one AppModule and one ApiModule, both filled in through the
 * nested Builder, and by calling static module proxy methods on each request. Builder.build
 * requires an AppModule but creates a default ApiModule when none was given. Nothing is cached
 * here, so every getContext or getApi call goes back to the modules.
 */
package com.drabefen.xxxsh.component;

import android.content.Context;

import com.drabefen.xxxsh.api.Api;
import com.drabefen.xxxsh.module.ApiModule;
import com.drabefen.xxxsh.module.ApiModule_ProvideApiServiceFactory;
import com.drabefen.xxxsh.module.ApiModule_ProvideOkHttpClientFactory;
import com.drabefen.xxxsh.module.AppModule;
import com.drabefen.xxxsh.module.AppModule_ProvideContextFactory;

import dagger.internal.Preconditions;

public final class DaggerAppComponent implements AppComponent {
  private AppModule appModule;

  private ApiModule apiModule;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.appModule = builder.appModule;
    this.apiModule = builder.apiModule;
  }

  @Override
  public Context getContext() {
    return AppModule_ProvideContextFactory.proxyProvideContext(appModule);
  }

  @Override
  public Api getApi() {
    // Gets the OkHttpClient from the same ApiModule first and passes it into the Api provider.
    // Both provider methods run again on every call.
    return ApiModule_ProvideApiServiceFactory.proxyProvideApiService(
      apiModule,
      ApiModule_ProvideOkHttpClientFactory.proxyProvideOkHttpClient(apiModule));
  }

  public static final class Builder {
    private AppModule appModule;

    private ApiModule apiModule;

    private Builder() {}

    public AppComponent build() {
      // A missing AppModule fails at build time with an IllegalStateException that names the
      // module class. A missing ApiModule is filled with a default instead.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }
  }
}
