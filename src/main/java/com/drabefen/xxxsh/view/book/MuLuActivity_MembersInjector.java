/*
 * Sets the MuLuPresenter field of a MuLuActivity from a Dagger provider. The provider is stored
 * once through create or the constructor. Each injectMembers call writes the result of get() into
 * the package-visible field through the static injectMPresenter.
 */
package com.drabefen.xxxsh.view.book;

import com.drabefen.xxxsh.view.a_presenter.MuLuPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MuLuActivity_MembersInjector implements MembersInjector<MuLuActivity> {
  private final Provider<MuLuPresenter> mPresenterProvider;

  public MuLuActivity_MembersInjector(Provider<MuLuPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MuLuActivity> create(Provider<MuLuPresenter> mPresenterProvider) {
    return new MuLuActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MuLuActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(MuLuActivity instance, MuLuPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
