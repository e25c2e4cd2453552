/*
 * Fetches the channel list for a gender through Api.getChannelMaster and hands successful replies
 * to showgetChannelMaster. The network call runs on Schedulers.io() and the callbacks run on the
 * Android main thread.
 */
package com.drabefen.xxxsh.view.a_presenter;

import com.drabefen.xxxsh.api.Api;
import com.drabefen.xxxsh.base.RxPresenter;
import com.drabefen.xxxsh.bean.GetChannelMasterBean;
import com.drabefen.xxxsh.view.a_contract.Tab2_2Contract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Tab2_2Presenter extends RxPresenter<Tab2_2Contract.View> implements Tab2_2Contract.Presenter<Tab2_2Contract.View> {

    private Api api;

    @Inject
    public Tab2_2Presenter(Api api) {
        this.api = api;
    }

    @Override
    public void getChannelMaster(String gender) {
        // gender is forwarded unchanged. Each call issues a new request, and its new Subscription
        // goes to addSubscrebe.
        Subscription rxSubscription = api.getChannelMaster(gender)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetChannelMasterBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request gives the view showError with an empty message and no
                        // data. A reply that fails success() produces no callback at all.
                        mView.showError("");
                    }

                    @Override
                    public void onNext(GetChannelMasterBean data) {
                        if (success(data)) {
                            mView.showgetChannelMaster(data);
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

}
