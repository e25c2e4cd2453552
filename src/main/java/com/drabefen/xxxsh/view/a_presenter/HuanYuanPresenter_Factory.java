/*
 * Supplies HuanYuanPresenter instances to Dagger, taking the Api from a Provider.
 */
package com.drabefen.xxxsh.view.a_presenter;

import com.drabefen.xxxsh.api.Api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HuanYuanPresenter_Factory implements Factory<HuanYuanPresenter> {
  private final Provider<Api> apiProvider;

  public HuanYuanPresenter_Factory(Provider<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public HuanYuanPresenter get() {
    return provideInstance(apiProvider);
  }

  /**
   * Asks the Provider for an Api and builds a new presenter on each call, with no caching.
   */
  public static HuanYuanPresenter provideInstance(Provider<Api> apiProvider) {
    return new HuanYuanPresenter(apiProvider.get());
  }

  public static HuanYuanPresenter_Factory create(Provider<Api> apiProvider) {
    return new HuanYuanPresenter_Factory(apiProvider);
  }

  /**
   * Builds a presenter straight from a given Api.
   */
  public static HuanYuanPresenter newHuanYuanPresenter(Api api) {
    return new HuanYuanPresenter(api);
  }
}
