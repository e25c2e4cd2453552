/*
 * Fills the three Dagger-injected presenter fields of ReadActivity. injectMembers takes one
 * instance from each provider and assigns it through the matching static method, in this order:
 * ReadPresenter, MuLuPresenter, MuLuYuanPresenter. The static methods can also be called on their
 * own with presenters already at hand.
 */
package com.drabefen.xxxsh.view.read;

import com.drabefen.xxxsh.view.a_presenter.MuLuPresenter;
import com.drabefen.xxxsh.view.a_presenter.MuLuYuanPresenter;
import com.drabefen.xxxsh.view.a_presenter.ReadPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReadActivity_MembersInjector implements MembersInjector<ReadActivity> {
  private final Provider<ReadPresenter> mPresenterProvider;

  private final Provider<MuLuPresenter> mMuLuPresenterProvider;

  private final Provider<MuLuYuanPresenter> mMuLuYuanPresenterProvider;

  /**
   * The providers are only stored here and are asked for instances each time injectMembers runs,
   * so one injector can fill several activities.
   */
  public ReadActivity_MembersInjector(
      Provider<ReadPresenter> mPresenterProvider,
      Provider<MuLuPresenter> mMuLuPresenterProvider,
      Provider<MuLuYuanPresenter> mMuLuYuanPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mMuLuPresenterProvider = mMuLuPresenterProvider;
    this.mMuLuYuanPresenterProvider = mMuLuYuanPresenterProvider;
  }

  public static MembersInjector<ReadActivity> create(
      Provider<ReadPresenter> mPresenterProvider,
      Provider<MuLuPresenter> mMuLuPresenterProvider,
      Provider<MuLuYuanPresenter> mMuLuYuanPresenterProvider) {
    return new ReadActivity_MembersInjector(
        mPresenterProvider, mMuLuPresenterProvider, mMuLuYuanPresenterProvider);
  }

  @Override
  public void injectMembers(ReadActivity instance) {
    // Each get call may create a new presenter or return a shared one, depending on the provider's
    // scope.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMMuLuPresenter(instance, mMuLuPresenterProvider.get());
    injectMMuLuYuanPresenter(instance, mMuLuYuanPresenterProvider.get());
  }

  public static void injectMPresenter(ReadActivity instance, ReadPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMMuLuPresenter(ReadActivity instance, MuLuPresenter mMuLuPresenter) {
    instance.mMuLuPresenter = mMuLuPresenter;
  }

  public static void injectMMuLuYuanPresenter(ReadActivity instance,
      MuLuYuanPresenter mMuLuYuanPresenter) {
    instance.mMuLuYuanPresenter = mMuLuYuanPresenter;
  }
}
