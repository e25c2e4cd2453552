/*
 * Supplies RegPresenter objects for Dagger injection. get() delegates to provideInstance, which
 * takes a fresh Api from the provider on each call and passes it to the constructor, so every
 * get() yields a new presenter. create wraps a provider, and newRegPresenter builds one from an
 * Api directly.
 */
package com.drabefen.xxxsh.view.a_presenter;

import com.drabefen.xxxsh.api.Api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegPresenter_Factory implements Factory<RegPresenter> {
  private final Provider<Api> apiProvider;

  public RegPresenter_Factory(Provider<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RegPresenter get() {
    return provideInstance(apiProvider);
  }

  public static RegPresenter provideInstance(Provider<Api> apiProvider) {
    return new RegPresenter(apiProvider.get());
  }

  public static RegPresenter_Factory create(Provider<Api> apiProvider) {
    return new RegPresenter_Factory(apiProvider);
  }

  public static RegPresenter newRegPresenter(Api api) {
    return new RegPresenter(api);
  }
}
