/*
 * Requests ranking data for a gender through Api.rank and passes replies that pass success() to
 * showrank. The request is subscribed on Schedulers.io() and observed on the Android main thread,
 * so the view is touched only from the UI thread.
 */
package com.drabefen.xxxsh.view.a_presenter;

import com.drabefen.xxxsh.api.Api;
import com.drabefen.xxxsh.base.RxPresenter;
import com.drabefen.xxxsh.bean.RankBean;
import com.drabefen.xxxsh.view.a_contract.Tab3Contract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Tab3Presenter extends RxPresenter<Tab3Contract.View> implements Tab3Contract.Presenter<Tab3Contract.View> {

    private Api api;

    @Inject
    public Tab3Presenter(Api api) {
        this.api = api;
    }

    @Override
    public void rank(String gender) {
        // Nothing is cached: every call to rank makes a new Api request, even for the same gender.
        Subscription rxSubscription = api.rank(gender)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RankBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error ends the request with showError and an empty message. No retry
                        // is made.
                        mView.showError("");
                    }

                    @Override
                    public void onNext(RankBean data) {
                        if (success(data)) {
                            mView.showrank(data);
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
