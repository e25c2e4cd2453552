/*
 * Loads one page of the user's bookcase through Api.getBookCaseByMide. The request is keyed by the
 * user_id stored in ReadSettingManager and the page number the view supplies. It runs on an IO
 * thread and the reply is handled on the main thread. The reply reaches showgetBookCaseByMide only
 * when success() accepts it.
 */
package com.drabefen.xxxsh.view.a_presenter;

import com.drabefen.xxxsh.api.Api;
import com.drabefen.xxxsh.base.RxPresenter;
import com.drabefen.xxxsh.bean.GetBookCaseByMideBean;
import com.drabefen.xxxsh.view.a_contract.Tab1Contract;
import com.drabefen.xxxsh.view.readbook.ReadSettingManager;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Tab1Presenter extends RxPresenter<Tab1Contract.View> implements Tab1Contract.Presenter<Tab1Contract.View> {

    private Api api;

    @Inject
    public Tab1Presenter(Api api) {
        this.api = api;
    }

    @Override
    public void getBookCaseByMide(int PageIndex) {
        // PageIndex goes to the Api as given, with no range check. user_id is read at call time,
        // so if insertMerchant stores a new id, the next page request uses it.
        Subscription rxSubscription = api.getBookCaseByMide(ReadSettingManager.getInstance().getuser_id(), PageIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetBookCaseByMideBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError("");
                    }

                    @Override
                    public void onNext(GetBookCaseByMideBean data) {
                        if (success(data)) {
                            mView.showgetBookCaseByMide(data);
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
