/*
 * Provides Tab1Presenter objects for Dagger. get() routes through provideInstance, which takes an
 * Api from the provider on every call and builds a new presenter. create returns a factory around
 * a provider, and newTab1Presenter constructs one straight from an Api.
 */
package com.drabefen.xxxsh.view.a_presenter;

import com.drabefen.xxxsh.api.Api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Tab1Presenter_Factory implements Factory<Tab1Presenter> {
  private final Provider<Api> apiProvider;

  public Tab1Presenter_Factory(Provider<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public Tab1Presenter get() {
    return provideInstance(apiProvider);
  }

  public static Tab1Presenter provideInstance(Provider<Api> apiProvider) {
    return new Tab1Presenter(apiProvider.get());
  }

  public static Tab1Presenter_Factory create(Provider<Api> apiProvider) {
    return new Tab1Presenter_Factory(apiProvider);
  }

  public static Tab1Presenter newTab1Presenter(Api api) {
    return new Tab1Presenter(api);
  }
}
