/*
 * Creates Tab4_4Presenter objects for Dagger injection. get() calls provideInstance, which asks
 * the Api provider for an instance every time and wraps it in a new presenter. create makes the
 * factory from a provider, and newTab4_4Presenter builds a presenter from a given Api.
 */
package com.drabefen.xxxsh.view.a_presenter;

import com.drabefen.xxxsh.api.Api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Tab4_4Presenter_Factory implements Factory<Tab4_4Presenter> {
  private final Provider<Api> apiProvider;

  public Tab4_4Presenter_Factory(Provider<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public Tab4_4Presenter get() {
    return provideInstance(apiProvider);
  }

  public static Tab4_4Presenter provideInstance(Provider<Api> apiProvider) {
    return new Tab4_4Presenter(apiProvider.get());
  }

  public static Tab4_4Presenter_Factory create(Provider<Api> apiProvider) {
    return new Tab4_4Presenter_Factory(apiProvider);
  }

  public static Tab4_4Presenter newTab4_4Presenter(Api api) {
    return new Tab4_4Presenter(api);
  }
}
