/*
 * Supplies JingXuanListPresenter instances to Dagger, reading the Api from a Provider.
 */
package com.drabefen.xxxsh.view.a_presenter;

import com.drabefen.xxxsh.api.Api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JingXuanListPresenter_Factory implements Factory<JingXuanListPresenter> {
  private final Provider<Api> apiProvider;

  public JingXuanListPresenter_Factory(Provider<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public JingXuanListPresenter get() {
    return provideInstance(apiProvider);
  }

  /**
   * A fresh Api is taken from the Provider and a new presenter is built on every call, so separate
   * get() calls never share an instance.
   */
  public static JingXuanListPresenter provideInstance(Provider<Api> apiProvider) {
    return new JingXuanListPresenter(apiProvider.get());
  }

  public static JingXuanListPresenter_Factory create(Provider<Api> apiProvider) {
    return new JingXuanListPresenter_Factory(apiProvider);
  }

  /**
   * Builds a presenter from an Api passed in directly.
   */
  public static JingXuanListPresenter newJingXuanListPresenter(Api api) {
    return new JingXuanListPresenter(api);
  }
}
