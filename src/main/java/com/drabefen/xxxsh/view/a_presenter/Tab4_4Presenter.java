/*
 * Loads categories for a gender through Api.getCategory and shows successful replies through
 * showgetCategory. The network call runs on Schedulers.io() and its callbacks run on the main
 * thread. The Subscription is handed to the inherited addSubscrebe.
 */
package com.drabefen.xxxsh.view.a_presenter;

import com.drabefen.xxxsh.api.Api;
import com.drabefen.xxxsh.base.RxPresenter;
import com.drabefen.xxxsh.bean.GetCategoryBean;
import com.drabefen.xxxsh.view.a_contract.Tab4_4Contract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Tab4_4Presenter extends RxPresenter<Tab4_4Contract.View> implements Tab4_4Contract.Presenter<Tab4_4Contract.View> {

    private Api api;

    @Inject
    public Tab4_4Presenter(Api api) {
        this.api = api;
    }

    @Override
    public void getCategory(String gender) {
        // gender is sent unchanged and results are not cached, so each call makes a new request.
        // The view can therefore receive showgetCategory once for each call.
        Subscription rxSubscription = api.getCategory(gender)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetCategoryBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError("");
                    }

                    @Override
                    public void onNext(GetCategoryBean data) {
                        // A reply that fails success() is ignored without any callback, so the
                        // view keeps its previous state.
                        if (success(data)) {
                            mView.showgetCategory(data);
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
