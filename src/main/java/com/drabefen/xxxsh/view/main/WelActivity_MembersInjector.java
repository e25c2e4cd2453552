/*
 * Sets the presenter field of a WelActivity from a Provider of RegPresenter. injectMembers fetches
 * one instance from the provider per call and hands it to the static injectMPresenter, which only
 * assigns the field.
 */
package com.drabefen.xxxsh.view.main;

import com.drabefen.xxxsh.view.a_presenter.RegPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelActivity_MembersInjector implements MembersInjector<WelActivity> {
  private final Provider<RegPresenter> mPresenterProvider;

  public WelActivity_MembersInjector(Provider<RegPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WelActivity> create(Provider<RegPresenter> mPresenterProvider) {
    return new WelActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WelActivity instance) {
    // Every injection calls get() again. Whether instances are shared depends on how the provider
    // was built.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(WelActivity instance, RegPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
