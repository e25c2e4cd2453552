/*
 * Loads article master lists for a view: getArticleMasters runs the Api request on an io thread,
 * delivers results on the Android main thread, and passes each response that passes the inherited
 * success check to the view, or reports an error when the request fails.
 */
package com.drabefen.xxxsh.view.a_presenter;

import com.drabefen.xxxsh.api.Api;
import com.drabefen.xxxsh.base.RxPresenter;
import com.drabefen.xxxsh.bean.GetArticleMastersBean;
import com.drabefen.xxxsh.view.a_contract.TypeContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TypePresenter extends RxPresenter<TypeContract.View> implements TypeContract.Presenter<TypeContract.View> {

    private Api api;


    @Inject
    public TypePresenter(Api api){
        this.api=api;
    }

    @Override
    public void getArticleMasters(String major, String minor, int novelStatus, int page) {
        // Subscribing starts the request, and observing on the main thread means the callbacks
        // that call mView run on the UI thread.
        Subscription rxSubscription = api.getArticleMasters(major, minor, novelStatus, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetArticleMastersBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError("");
                    }

                    @Override
                    public void onNext(GetArticleMastersBean getArticleMastersBean) {
                        // A response that fails the success check is dropped and the view is not
                        // told.
                        if (success(getArticleMastersBean)) {
                            mView.showgetArticleMasters(getArticleMastersBean);
                        }
                    }
                });
        // The subscription is handed to the inherited addSubscrebe rather than discarded.
        addSubscrebe(rxSubscription);
    }
}
