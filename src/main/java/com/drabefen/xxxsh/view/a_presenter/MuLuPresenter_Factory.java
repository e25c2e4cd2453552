/*
 * Supplies MuLuPresenter instances to Dagger from a Provider of Api.
 */
package com.drabefen.xxxsh.view.a_presenter;

import com.drabefen.xxxsh.api.Api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MuLuPresenter_Factory implements Factory<MuLuPresenter> {
  private final Provider<Api> apiProvider;

  public MuLuPresenter_Factory(Provider<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public MuLuPresenter get() {
    return provideInstance(apiProvider);
  }

  /**
   * Asks the Provider for an Api on each call and returns a newly constructed presenter.
   */
  public static MuLuPresenter provideInstance(Provider<Api> apiProvider) {
    return new MuLuPresenter(apiProvider.get());
  }

  public static MuLuPresenter_Factory create(Provider<Api> apiProvider) {
    return new MuLuPresenter_Factory(apiProvider);
  }

  /**
   * Builds a presenter directly from an Api, without a Provider.
   */
  public static MuLuPresenter newMuLuPresenter(Api api) {
    return new MuLuPresenter(api);
  }
}
