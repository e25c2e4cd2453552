/*
 * Injects Tab1Fragment's dependencies through Dagger: on each injectMembers call it takes one
 * Tab1Presenter from the held provider and stores it in the fragment's mPresenter field.
 */
package com.drabefen.xxxsh.view.tab1;

import com.drabefen.xxxsh.view.a_presenter.Tab1Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class Tab1Fragment_MembersInjector implements MembersInjector<Tab1Fragment> {
  private final Provider<Tab1Presenter> mPresenterProvider;

  public Tab1Fragment_MembersInjector(Provider<Tab1Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<Tab1Fragment> create(Provider<Tab1Presenter> mPresenterProvider) {
    return new Tab1Fragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(Tab1Fragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Assigns the package-private field directly, which only works from inside the fragment's
   * package.
   */
  public static void injectMPresenter(Tab1Fragment instance, Tab1Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
