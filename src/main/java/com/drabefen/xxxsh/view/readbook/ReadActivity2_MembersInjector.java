/*
 * Dagger member injector that fills the five presenter fields of a ReadActivity2. It keeps one
 * Provider per field; injectMembers asks each provider for an instance and passes it to the
 * matching static inject method, which assigns the field directly. Because every injectMembers
 * call invokes get() again, whether the activity receives a new or a shared presenter depends on
 * how each provider is scoped. The static inject methods can also be called on their own to set a
 * single field without a provider. Fields are written by plain assignment, so they must stay
 * visible to this package.
 */
package com.drabefen.xxxsh.view.readbook;

import com.drabefen.xxxsh.view.a_presenter.MuLuPresenter;
import com.drabefen.xxxsh.view.a_presenter.MuLuYuanPresenter;
import com.drabefen.xxxsh.view.a_presenter.ReadPresenter2;
import com.drabefen.xxxsh.view.a_presenter.ShuJiaPresenter;
import com.drabefen.xxxsh.view.a_presenter.TokenPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReadActivity2_MembersInjector implements MembersInjector<ReadActivity2> {
    /**
     * Providers are only stored here; get() is not called until injectMembers runs, so building
     * the injector creates no presenters.
     */
    private final Provider<ReadPresenter2> mPresenterProvider;

    private final Provider<MuLuPresenter> mMuLuPresenterProvider;

    private final Provider<MuLuYuanPresenter> mMuLuYuanPresenterProvider;

    private final Provider<ShuJiaPresenter> mShuJiaPresenterProvider;

    private final Provider<TokenPresenter> mTokenPresenterProvider;

    public ReadActivity2_MembersInjector(Provider<ReadPresenter2> mPresenterProvider,
                                         Provider<MuLuPresenter> mMuLuPresenterProvider,
                                         Provider<MuLuYuanPresenter> mMuLuYuanPresenterProvider,
                                         Provider<ShuJiaPresenter> mShuJiaPresenterProvider,
                                         Provider<TokenPresenter> mTokenPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.mMuLuPresenterProvider = mMuLuPresenterProvider;
        this.mMuLuYuanPresenterProvider = mMuLuYuanPresenterProvider;
        this.mShuJiaPresenterProvider = mShuJiaPresenterProvider;
        this.mTokenPresenterProvider = mTokenPresenterProvider;
    }

    /**
     * Static factory that only forwards to the constructor. The argument order must match the
     * field order, because all five parameters are Provider types and a swap would only be caught
     * at the inject call.
     */
    public static MembersInjector<ReadActivity2> create(Provider<ReadPresenter2> mPresenterProvider,
                                                        Provider<MuLuPresenter> mMuLuPresenterProvider,
                                                        Provider<MuLuYuanPresenter> mMuLuYuanPresenterProvider,
                                                        Provider<ShuJiaPresenter> mShuJiaPresenterProvider,
                                                        Provider<TokenPresenter> mTokenPresenterProvider) {
        return new ReadActivity2_MembersInjector(mPresenterProvider, mMuLuPresenterProvider,
                mMuLuYuanPresenterProvider, mShuJiaPresenterProvider, mTokenPresenterProvider);
    }

    /**
     * Fields are filled in a fixed order. If one provider's get() throws, the fields before it are
     * already set and the ones after it keep their old values.
     */
    @Override
    public void injectMembers(ReadActivity2 instance) {
        injectMPresenter(instance, mPresenterProvider.get());
        injectMMuLuPresenter(instance, mMuLuPresenterProvider.get());
        injectMMuLuYuanPresenter(instance, mMuLuYuanPresenterProvider.get());
        injectMShuJiaPresenter(instance, mShuJiaPresenterProvider.get());
        injectMTokenPresenter(instance, mTokenPresenterProvider.get());
    }

    /**
     * Assigns without a null check, so a null presenter is stored as is and the field is
     * overwritten on every call.
     */
    public static void injectMPresenter(ReadActivity2 instance, ReadPresenter2 mPresenter) {
        instance.mPresenter = mPresenter;
    }

    public static void injectMMuLuPresenter(ReadActivity2 instance, MuLuPresenter mMuLuPresenter) {
        instance.mMuLuPresenter = mMuLuPresenter;
    }

    public static void injectMMuLuYuanPresenter(ReadActivity2 instance, MuLuYuanPresenter mMuLuYuanPresenter) {
        instance.mMuLuYuanPresenter = mMuLuYuanPresenter;
    }

    public static void injectMShuJiaPresenter(ReadActivity2 instance, ShuJiaPresenter mShuJiaPresenter) {
        instance.mShuJiaPresenter = mShuJiaPresenter;
    }

    public static void injectMTokenPresenter(ReadActivity2 instance, TokenPresenter mTokenPresenter) {
        instance.mTokenPresenter = mTokenPresenter;
    }
}
