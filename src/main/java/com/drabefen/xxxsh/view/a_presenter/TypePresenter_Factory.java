/*
 * Supplies TypePresenter instances to Dagger: get() pulls an Api from the stored provider and
 * passes it to the constructor, and the static create and newTypePresenter methods build a factory
 * or a presenter directly.
 */
package com.drabefen.xxxsh.view.a_presenter;

import com.drabefen.xxxsh.api.Api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TypePresenter_Factory implements Factory<TypePresenter> {
  private final Provider<Api> apiProvider;

  public TypePresenter_Factory(Provider<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public TypePresenter get() {
    return provideInstance(apiProvider);
  }

  /**
   * Nothing is cached, so each call yields a new presenter.
   */
  public static TypePresenter provideInstance(Provider<Api> apiProvider) {
    return new TypePresenter(apiProvider.get());
  }

  public static TypePresenter_Factory create(Provider<Api> apiProvider) {
    return new TypePresenter_Factory(apiProvider);
  }

  public static TypePresenter newTypePresenter(Api api) {
    return new TypePresenter(api);
  }
}
