/*
 * Supplies MuLuYuanPresenter instances to Dagger, taking the Api from a Provider.
 */
package com.drabefen.xxxsh.view.a_presenter;

import com.drabefen.xxxsh.api.Api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MuLuYuanPresenter_Factory implements Factory<MuLuYuanPresenter> {
  private final Provider<Api> apiProvider;

  public MuLuYuanPresenter_Factory(Provider<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public MuLuYuanPresenter get() {
    return provideInstance(apiProvider);
  }

  /**
   * Every call pulls an Api from the Provider and builds a new presenter; nothing is cached.
   */
  public static MuLuYuanPresenter provideInstance(Provider<Api> apiProvider) {
    return new MuLuYuanPresenter(apiProvider.get());
  }

  public static MuLuYuanPresenter_Factory create(Provider<Api> apiProvider) {
    return new MuLuYuanPresenter_Factory(apiProvider);
  }

  /**
   * Builds a presenter directly from an Api.
   */
  public static MuLuYuanPresenter newMuLuYuanPresenter(Api api) {
    return new MuLuYuanPresenter(api);
  }
}
