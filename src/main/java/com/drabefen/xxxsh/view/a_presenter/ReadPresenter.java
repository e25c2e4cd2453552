/*
 * Fetches the content for a link string and hands an accepted response to the view, together with
 * the chapter index it was requested for. The call runs on the IO scheduler with callbacks on the
 * main thread, and the subscription goes to addSubscrebe.
 */
package com.drabefen.xxxsh.view.a_presenter;

import com.drabefen.xxxsh.api.Api;
import com.drabefen.xxxsh.base.RxPresenter;
import com.drabefen.xxxsh.bean.GetContentByLinkBean;
import com.drabefen.xxxsh.view.a_contract.ReadContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReadPresenter extends RxPresenter<ReadContract.View> implements ReadContract.Presenter<ReadContract.View> {

    private Api api;

    @Inject
    public ReadPresenter(Api api) {
        this.api = api;
    }

    /**
     * chapter is not sent with the request; the observer captures it and passes it to
     * showgetContentByLink along with the response.
     */
    @Override
    public void getContentByLink(String links, int chapter) {
        Subscription rxSubscription = api.getContentByLink(links)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetContentByLinkBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure is reported through showError, without the chapter index.
                        mView.showError("");
                    }

                    @Override
                    public void onNext(GetContentByLinkBean data) {
                        // An unsuccessful response is dropped without any view callback.
                        if (success(data)) {
                            mView.showgetContentByLink(data,chapter);
                         }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
