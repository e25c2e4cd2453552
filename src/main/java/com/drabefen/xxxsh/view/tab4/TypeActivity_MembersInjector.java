/*
 * Dagger members injector for TypeActivity: injectMembers takes a value from the TypePresenter
 * provider on each call and writes it straight into the activity's mPresenter field.
 */
package com.drabefen.xxxsh.view.tab4;

import com.drabefen.xxxsh.view.a_presenter.TypePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TypeActivity_MembersInjector implements MembersInjector<TypeActivity> {
  private final Provider<TypePresenter> mPresenterProvider;

  public TypeActivity_MembersInjector(Provider<TypePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TypeActivity> create(Provider<TypePresenter> mPresenterProvider) {
    return new TypeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TypeActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * A direct field write, so mPresenter must not be private.
   */
  public static void injectMPresenter(TypeActivity instance, TypePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
