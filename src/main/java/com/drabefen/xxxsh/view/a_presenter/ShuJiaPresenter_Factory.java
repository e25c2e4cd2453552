/*
 * Makes ShuJiaPresenter objects for Dagger injection. get() calls provideInstance, which asks the
 * Api provider for an Api each time and constructs a new presenter around it. create builds this
 * factory from a provider, and newShuJiaPresenter skips the provider by taking an Api.
 */
package com.drabefen.xxxsh.view.a_presenter;

import com.drabefen.xxxsh.api.Api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShuJiaPresenter_Factory implements Factory<ShuJiaPresenter> {
  private final Provider<Api> apiProvider;

  public ShuJiaPresenter_Factory(Provider<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ShuJiaPresenter get() {
    return provideInstance(apiProvider);
  }

  public static ShuJiaPresenter provideInstance(Provider<Api> apiProvider) {
    return new ShuJiaPresenter(apiProvider.get());
  }

  public static ShuJiaPresenter_Factory create(Provider<Api> apiProvider) {
    return new ShuJiaPresenter_Factory(apiProvider);
  }

  public static ShuJiaPresenter newShuJiaPresenter(Api api) {
    return new ShuJiaPresenter(api);
  }
}
