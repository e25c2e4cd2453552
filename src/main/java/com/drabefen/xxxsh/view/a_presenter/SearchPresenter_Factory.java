/*
 * Creates SearchPresenter objects for Dagger. get() and provideInstance pull an Api from the
 * provider on each call and construct a new presenter with it, so repeated get() calls never share
 * a presenter. newSearchPresenter does the same from a ready Api, and create wraps a provider.
 */
package com.drabefen.xxxsh.view.a_presenter;

import com.drabefen.xxxsh.api.Api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchPresenter_Factory implements Factory<SearchPresenter> {
  private final Provider<Api> apiProvider;

  public SearchPresenter_Factory(Provider<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public SearchPresenter get() {
    return provideInstance(apiProvider);
  }

  public static SearchPresenter provideInstance(Provider<Api> apiProvider) {
    return new SearchPresenter(apiProvider.get());
  }

  public static SearchPresenter_Factory create(Provider<Api> apiProvider) {
    return new SearchPresenter_Factory(apiProvider);
  }

  public static SearchPresenter newSearchPresenter(Api api) {
    return new SearchPresenter(api);
  }
}
