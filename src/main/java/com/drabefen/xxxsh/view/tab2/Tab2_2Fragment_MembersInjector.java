/*
 * Sets Tab2_2Fragment's presenter field from a Dagger provider. Each injectMembers call takes one
 * presenter from provider.get() and writes it into the field directly. For that reason the field
 * must be visible within this package.
 */
package com.drabefen.xxxsh.view.tab2;

import com.drabefen.xxxsh.view.a_presenter.Tab2_2Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Tab2_2Fragment_MembersInjector implements MembersInjector<Tab2_2Fragment> {
  private final Provider<Tab2_2Presenter> mPresenterProvider;

  public Tab2_2Fragment_MembersInjector(Provider<Tab2_2Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<Tab2_2Fragment> create(Provider<Tab2_2Presenter> mPresenterProvider) {
    return new Tab2_2Fragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(Tab2_2Fragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(Tab2_2Fragment instance, Tab2_2Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
