/*
 * Supplies DownLoadPresenter instances to Dagger, each built from an Api taken from the Provider.
 */
package com.drabefen.xxxsh.view.a_presenter;

import com.drabefen.xxxsh.api.Api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownLoadPresenter_Factory implements Factory<DownLoadPresenter> {
  private final Provider<Api> apiProvider;

  public DownLoadPresenter_Factory(Provider<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public DownLoadPresenter get() {
    return provideInstance(apiProvider);
  }

  /**
   * Each call fetches a fresh Api from the Provider and returns a new presenter; no instance is
   * reused.
   */
  public static DownLoadPresenter provideInstance(Provider<Api> apiProvider) {
    return new DownLoadPresenter(apiProvider.get());
  }

  public static DownLoadPresenter_Factory create(Provider<Api> apiProvider) {
    return new DownLoadPresenter_Factory(apiProvider);
  }

  /**
   * Direct construction path that takes an Api already in hand.
   */
  public static DownLoadPresenter newDownLoadPresenter(Api api) {
    return new DownLoadPresenter(api);
  }
}
