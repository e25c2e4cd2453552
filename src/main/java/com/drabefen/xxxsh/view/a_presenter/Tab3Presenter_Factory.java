/*
 * Supplies Tab3Presenter objects for Dagger. get() and provideInstance fetch an Api from the
 * provider on each call and construct a fresh presenter with it. create builds the factory from a
 * provider, and newTab3Presenter builds a presenter from an Api without one.
 */
package com.drabefen.xxxsh.view.a_presenter;

import com.drabefen.xxxsh.api.Api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Tab3Presenter_Factory implements Factory<Tab3Presenter> {
  private final Provider<Api> apiProvider;

  public Tab3Presenter_Factory(Provider<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public Tab3Presenter get() {
    return provideInstance(apiProvider);
  }

  public static Tab3Presenter provideInstance(Provider<Api> apiProvider) {
    return new Tab3Presenter(apiProvider.get());
  }

  public static Tab3Presenter_Factory create(Provider<Api> apiProvider) {
    return new Tab3Presenter_Factory(apiProvider);
  }

  public static Tab3Presenter newTab3Presenter(Api api) {
    return new Tab3Presenter(api);
  }
}
