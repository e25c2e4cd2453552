/*
 * Builds BookDetailPresenter instances for Dagger, taking the Api from a Provider.
 */
package com.drabefen.xxxsh.view.a_presenter;

import com.drabefen.xxxsh.api.Api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookDetailPresenter_Factory implements Factory<BookDetailPresenter> {
  private final Provider<Api> apiProvider;

  public BookDetailPresenter_Factory(Provider<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public BookDetailPresenter get() {
    return provideInstance(apiProvider);
  }

  /**
   * Asks the Provider for an Api and constructs a new presenter on each call; nothing is cached,
   * so every get() returns a separate instance.
   */
  public static BookDetailPresenter provideInstance(Provider<Api> apiProvider) {
    return new BookDetailPresenter(apiProvider.get());
  }

  public static BookDetailPresenter_Factory create(Provider<Api> apiProvider) {
    return new BookDetailPresenter_Factory(apiProvider);
  }

  /**
   * Builds a presenter directly from an Api, without a Provider.
   */
  public static BookDetailPresenter newBookDetailPresenter(Api api) {
    return new BookDetailPresenter(api);
  }
}
