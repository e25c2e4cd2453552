/*
 * Builds Tab2_2Presenter objects for Dagger injection. get() delegates to provideInstance, which
 * obtains an Api from the provider on each call and passes it to the constructor, so each get()
 * gives a separate presenter. create wraps a provider, and newTab2_2Presenter takes an Api
 * directly.
 */
package com.drabefen.xxxsh.view.a_presenter;

import com.drabefen.xxxsh.api.Api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Tab2_2Presenter_Factory implements Factory<Tab2_2Presenter> {
  private final Provider<Api> apiProvider;

  public Tab2_2Presenter_Factory(Provider<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public Tab2_2Presenter get() {
    return provideInstance(apiProvider);
  }

  public static Tab2_2Presenter provideInstance(Provider<Api> apiProvider) {
    return new Tab2_2Presenter(apiProvider.get());
  }

  public static Tab2_2Presenter_Factory create(Provider<Api> apiProvider) {
    return new Tab2_2Presenter_Factory(apiProvider);
  }

  public static Tab2_2Presenter newTab2_2Presenter(Api api) {
    return new Tab2_2Presenter(api);
  }
}
