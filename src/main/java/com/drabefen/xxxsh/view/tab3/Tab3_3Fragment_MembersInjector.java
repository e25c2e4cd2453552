/*
 * Sets Tab3_3Fragment.mPresenter from a Provider of Tab3Presenter. Each injectMembers call asks
 * the provider once and writes what it returns straight into the field.
 */
package com.drabefen.xxxsh.view.tab3;

import com.drabefen.xxxsh.view.a_presenter.Tab3Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Tab3_3Fragment_MembersInjector implements MembersInjector<Tab3_3Fragment> {
  private final Provider<Tab3Presenter> mPresenterProvider;

  public Tab3_3Fragment_MembersInjector(Provider<Tab3Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<Tab3_3Fragment> create(
      Provider<Tab3Presenter> mPresenterProvider) {
    return new Tab3_3Fragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(Tab3_3Fragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(Tab3_3Fragment instance, Tab3Presenter mPresenter) {
    // The field is written directly, so mPresenter must stay non-private and this class must stay
    // in the fragment's package.
    instance.mPresenter = mPresenter;
  }
}
