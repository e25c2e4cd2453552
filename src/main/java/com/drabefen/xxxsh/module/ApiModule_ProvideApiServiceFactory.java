/*
 * Dagger factory that supplies Api to the object graph. get() takes an OkHttpClient from its
 * provider and passes it to ApiModule.provideApiService. The static provideInstance and
 * proxyProvideApiService let a component follow the same path without a factory instance. A null
 * result from the module method stops with a NullPointerException.
 */
package com.drabefen.xxxsh.module;

import com.drabefen.xxxsh.api.Api;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class ApiModule_ProvideApiServiceFactory implements Factory<Api> {
  private final ApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvideApiServiceFactory(
      ApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Api get() {
    return provideInstance(module, okHttpClientProvider);
  }

  public static Api provideInstance(ApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    // The provider is asked on every call, so each Api request also requests a client, new unless
    // the provider is scoped.
    return proxyProvideApiService(module, okHttpClientProvider.get());
  }

  public static ApiModule_ProvideApiServiceFactory create(
      ApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvideApiServiceFactory(module, okHttpClientProvider);
  }

  public static Api proxyProvideApiService(ApiModule instance, OkHttpClient okHttpClient) {
    // checkNotNull throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(
        instance.provideApiService(okHttpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
