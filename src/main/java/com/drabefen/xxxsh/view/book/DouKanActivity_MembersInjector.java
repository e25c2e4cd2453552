/*
 * Sets the BookDetailPresenter field of a DouKanActivity from a Dagger provider. The provider is
 * stored once through create or the constructor. Each injectMembers call writes the result of
 * get() through the static injectMPresenter, which assigns the package-visible field directly.
 */
package com.drabefen.xxxsh.view.book;

import com.drabefen.xxxsh.view.a_presenter.BookDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DouKanActivity_MembersInjector implements MembersInjector<DouKanActivity> {
  private final Provider<BookDetailPresenter> mPresenterProvider;

  public DouKanActivity_MembersInjector(Provider<BookDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DouKanActivity> create(
      Provider<BookDetailPresenter> mPresenterProvider) {
    return new DouKanActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DouKanActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(DouKanActivity instance, BookDetailPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
