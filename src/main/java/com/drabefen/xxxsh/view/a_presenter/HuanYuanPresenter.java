/*
 * Requests the list of book sources for a site id and hands an accepted response to the view's
 * showgetBookSources. The call runs on the IO scheduler, its callbacks run on the main thread, and
 * the subscription is passed to addSubscrebe.
 */
package com.drabefen.xxxsh.view.a_presenter;

import com.drabefen.xxxsh.api.Api;
import com.drabefen.xxxsh.base.RxPresenter;
import com.drabefen.xxxsh.bean.GetBookSourcesBean;
import com.drabefen.xxxsh.view.a_contract.HuanYuanContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HuanYuanPresenter extends RxPresenter<HuanYuanContract.View> implements HuanYuanContract.Presenter<HuanYuanContract.View> {

    private Api api;

    @Inject
    public HuanYuanPresenter(Api api) {
        this.api = api;
    }

    @Override
    public void getBookSources(String siteId) {
        Subscription rxSubscription = api.getBookSources(siteId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetBookSourcesBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Any request failure is reported through showError, and the exception itself
                    // is not passed on.
                    @Override
                    public void onError(Throwable e) {
                        mView.showError("");
                    }

                    @Override
                    public void onNext(GetBookSourcesBean data) {
                        // When success(data) rejects the response, the view gets no callback at
                        // all.
                        if (success(data)) {
                            mView.showgetBookSources(data);
                         }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
