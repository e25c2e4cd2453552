/*
 * Supplies TokenPresenter instances to Dagger: get() pulls an Api from the stored provider and
 * builds a presenter with it, while the static methods build a factory or a presenter without
 * going through get().
 */
package com.drabefen.xxxsh.view.a_presenter;

import com.drabefen.xxxsh.api.Api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TokenPresenter_Factory implements Factory<TokenPresenter> {
  private final Provider<Api> apiProvider;

  public TokenPresenter_Factory(Provider<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public TokenPresenter get() {
    return provideInstance(apiProvider);
  }

  /**
   * Each call asks the provider again and builds a new presenter.
   */
  public static TokenPresenter provideInstance(Provider<Api> apiProvider) {
    return new TokenPresenter(apiProvider.get());
  }

  public static TokenPresenter_Factory create(Provider<Api> apiProvider) {
    return new TokenPresenter_Factory(apiProvider);
  }

  public static TokenPresenter newTokenPresenter(Api api) {
    return new TokenPresenter(api);
  }
}
