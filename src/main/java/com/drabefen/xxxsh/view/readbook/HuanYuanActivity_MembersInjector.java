/*
 * Sets the activity's presenter field from a provider. injectMembers asks the provider for a
 * presenter on each call and passes it to injectMPresenter. That method writes the package-visible
 * mPresenter field directly.
 */
package com.drabefen.xxxsh.view.readbook;

import com.drabefen.xxxsh.view.a_presenter.HuanYuanPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HuanYuanActivity_MembersInjector implements MembersInjector<HuanYuanActivity> {
    private final Provider<HuanYuanPresenter> mPresenterProvider;

    public HuanYuanActivity_MembersInjector(Provider<HuanYuanPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<HuanYuanActivity> create(Provider<HuanYuanPresenter> mPresenterProvider) {
        return new HuanYuanActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(HuanYuanActivity instance) {
        // Whether each call gets a fresh presenter or a shared one depends on the provider that
        // was passed in.
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(HuanYuanActivity instance, HuanYuanPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
