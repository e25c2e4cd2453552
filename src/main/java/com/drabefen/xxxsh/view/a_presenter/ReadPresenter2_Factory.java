/*
 * Supplies ReadPresenter2 instances to Dagger, building each from an Api taken from a Provider.
 */
package com.drabefen.xxxsh.view.a_presenter;

import com.drabefen.xxxsh.api.Api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReadPresenter2_Factory implements Factory<ReadPresenter2> {
  private final Provider<Api> apiProvider;

  public ReadPresenter2_Factory(Provider<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ReadPresenter2 get() {
    return provideInstance(apiProvider);
  }

  /**
   * Each call asks the Provider for an Api and returns a new presenter.
   */
  public static ReadPresenter2 provideInstance(Provider<Api> apiProvider) {
    return new ReadPresenter2(apiProvider.get());
  }

  public static ReadPresenter2_Factory create(Provider<Api> apiProvider) {
    return new ReadPresenter2_Factory(apiProvider);
  }

  /**
   * Builds a presenter directly from an Api, without a Provider.
   */
  public static ReadPresenter2 newReadPresenter2(Api api) {
    return new ReadPresenter2(api);
  }
}
