/*
 * Builds ReadPresenter objects for Dagger injection from a Provider of Api. get() goes through
 * provideInstance, which asks the provider for an Api on every call, so each get() returns a new
 * presenter. newReadPresenter takes an Api directly and skips the provider.
 */
package com.drabefen.xxxsh.view.a_presenter;

import com.drabefen.xxxsh.api.Api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReadPresenter_Factory implements Factory<ReadPresenter> {
  private final Provider<Api> apiProvider;

  public ReadPresenter_Factory(Provider<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ReadPresenter get() {
    return provideInstance(apiProvider);
  }

  public static ReadPresenter provideInstance(Provider<Api> apiProvider) {
    return new ReadPresenter(apiProvider.get());
  }

  public static ReadPresenter_Factory create(Provider<Api> apiProvider) {
    return new ReadPresenter_Factory(apiProvider);
  }

  public static ReadPresenter newReadPresenter(Api api) {
    return new ReadPresenter(api);
  }
}
