/*
 * Drives search with three independent Api requests: hot words, suggestions for typed keywords and
 * full results. Each method follows the same path. The request runs on Schedulers.io() and the
 * callbacks run on the Android main thread. A reply that passes success() goes to the matching
 * view method, and an error goes to showError. Besides the Api the presenter keeps no state, so
 * the three methods may be called in any order and may overlap. Every Subscription is handed to
 * the inherited addSubscrebe.
 */
package com.drabefen.xxxsh.view.a_presenter;

import com.drabefen.xxxsh.api.Api;
import com.drabefen.xxxsh.base.RxPresenter;
import com.drabefen.xxxsh.bean.AutoSuggestBean;
import com.drabefen.xxxsh.bean.GetHotWordBean;
import com.drabefen.xxxsh.bean.SerachBean;
import com.drabefen.xxxsh.view.a_contract.SearchContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchPresenter extends RxPresenter<SearchContract.View> implements SearchContract.Presenter<SearchContract.View> {

    private Api api;

    @Inject
    public SearchPresenter(Api api) {
        this.api = api;
    }

    @Override
    public void getHotWord() {
        // Takes no input. The view receives showgetHotWord only when success(data) holds;
        // otherwise it receives nothing.
        Subscription rxSubscription = api.getHotWord()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetHotWordBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error ends this request and the view gets showError with an empty
                        // message. No retry is made.
                        mView.showError("");
                    }

                    @Override
                    public void onNext(GetHotWordBean data) {
                        if (success(data)) {
                            mView.showgetHotWord(data);
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void autoSuggest(String keywords) {
        // keywords reaches the Api unchanged, with no trimming or empty check here, so an empty
        // string is sent as it is. Each call starts its own request.
        Subscription rxSubscription = api.autoSuggest(keywords)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AutoSuggestBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError("");
                    }

                    @Override
                    public void onNext(AutoSuggestBean data) {
                        if (success(data)) {
                            mView.showautoSuggest(data);
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void serach(String keywords) {
        // Follows the same flow as autoSuggest, but the reply is a SerachBean and goes to
        // showserach.
        Subscription rxSubscription = api.serach(keywords)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SerachBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError("");
                    }

                    @Override
                    public void onNext(SerachBean data) {
                        if (success(data)) {
                            mView.showserach(data);
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
