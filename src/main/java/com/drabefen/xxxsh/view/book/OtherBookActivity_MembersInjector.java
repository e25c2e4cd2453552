/*
 * Sets the presenter field of an OtherBookActivity from a Provider of BookDetailPresenter.
 * injectMembers asks the provider for an instance on every call and passes it to the static
 * injectMPresenter, which only assigns the field.
 */
package com.drabefen.xxxsh.view.book;

import com.drabefen.xxxsh.view.a_presenter.BookDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OtherBookActivity_MembersInjector
    implements MembersInjector<OtherBookActivity> {
  private final Provider<BookDetailPresenter> mPresenterProvider;

  public OtherBookActivity_MembersInjector(
      Provider<BookDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OtherBookActivity> create(
      Provider<BookDetailPresenter> mPresenterProvider) {
    return new OtherBookActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OtherBookActivity instance) {
    // A fresh get() is made per injection, so whether activities share one presenter is decided by
    // the provider, not here.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      OtherBookActivity instance, BookDetailPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
