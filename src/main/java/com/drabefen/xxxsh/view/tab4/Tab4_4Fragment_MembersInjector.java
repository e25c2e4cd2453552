/*
 * Sets Tab4_4Fragment.mPresenter from a Provider of Tab4_4Presenter. Each injectMembers call asks
 * the provider once and writes what it returns straight into the field.
 */
package com.drabefen.xxxsh.view.tab4;

import com.drabefen.xxxsh.view.a_presenter.Tab4_4Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Tab4_4Fragment_MembersInjector implements MembersInjector<Tab4_4Fragment> {
  private final Provider<Tab4_4Presenter> mPresenterProvider;

  public Tab4_4Fragment_MembersInjector(Provider<Tab4_4Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<Tab4_4Fragment> create(
      Provider<Tab4_4Presenter> mPresenterProvider) {
    return new Tab4_4Fragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(Tab4_4Fragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(Tab4_4Fragment instance, Tab4_4Presenter mPresenter) {
    // The field is written directly, so mPresenter must stay non-private and this class must stay
    // in the fragment's package.
    instance.mPresenter = mPresenter;
  }
}
