/*
 * Fills the four presenter fields of a BookDetailActivity from Dagger providers. The providers are
 * stored once, through the constructor or create. Each injectMembers call then asks every provider
 * for an instance and hands it to the matching static setter, which writes the activity field
 * directly. The static setters can also be called alone to set one field. Because they assign
 * fields directly, those fields must stay visible to this package.
 */
package com.drabefen.xxxsh.view.book;

import com.drabefen.xxxsh.view.a_presenter.BookDetailPresenter;
import com.drabefen.xxxsh.view.a_presenter.MuLuPresenter;
import com.drabefen.xxxsh.view.a_presenter.ShuJiaPresenter;
import com.drabefen.xxxsh.view.a_presenter.TokenPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookDetailActivity_MembersInjector implements MembersInjector<BookDetailActivity> {
  private final Provider<BookDetailPresenter> mPresenterProvider;

  private final Provider<MuLuPresenter> mMuLuPresenterProvider;

  private final Provider<ShuJiaPresenter> mShuJiaPresenterProvider;

  private final Provider<TokenPresenter> mTokenPresenterProvider;

  public BookDetailActivity_MembersInjector(
      Provider<BookDetailPresenter> mPresenterProvider,
      Provider<MuLuPresenter> mMuLuPresenterProvider,
      Provider<ShuJiaPresenter> mShuJiaPresenterProvider,
      Provider<TokenPresenter> mTokenPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mMuLuPresenterProvider = mMuLuPresenterProvider;
    this.mShuJiaPresenterProvider = mShuJiaPresenterProvider;
    this.mTokenPresenterProvider = mTokenPresenterProvider;
  }

  public static MembersInjector<BookDetailActivity> create(
      Provider<BookDetailPresenter> mPresenterProvider,
      Provider<MuLuPresenter> mMuLuPresenterProvider,
      Provider<ShuJiaPresenter> mShuJiaPresenterProvider,
      Provider<TokenPresenter> mTokenPresenterProvider) {
    return new BookDetailActivity_MembersInjector(
        mPresenterProvider, mMuLuPresenterProvider, mShuJiaPresenterProvider, mTokenPresenterProvider);
  }

  /**
   * Runs in a fixed order: book detail, MuLu, ShuJia, then Token presenter. Whether get() returns
   * a new or a shared instance depends on each provider's Dagger binding, and nothing here assumes
   * either.
   */
  @Override
  public void injectMembers(BookDetailActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectMMuLuPresenter(instance, mMuLuPresenterProvider.get());
    injectMShuJiaPresenter(instance, mShuJiaPresenterProvider.get());
    injectMTokenPresenter(instance, mTokenPresenterProvider.get());
  }

  /**
   * No null check: whatever is passed, including null, replaces the field.
   */
  public static void injectMPresenter(BookDetailActivity instance, BookDetailPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMMuLuPresenter(BookDetailActivity instance,
      MuLuPresenter mMuLuPresenter) {
    instance.mMuLuPresenter = mMuLuPresenter;
  }

  public static void injectMShuJiaPresenter(BookDetailActivity instance,
      ShuJiaPresenter mShuJiaPresenter) {
    instance.mShuJiaPresenter = mShuJiaPresenter;
  }

  public static void injectMTokenPresenter(BookDetailActivity instance,
      TokenPresenter mTokenPresenter) {
    instance.mTokenPresenter = mTokenPresenter;
  }
}
