/*
 * Fetches chapter content for a download task and reports success or failure to the view, carrying
 * along the chapter numbers the request covers. The request runs on the IO scheduler, and results
 * arrive on the main thread.
 */
package com.drabefen.xxxsh.view.a_presenter;

import com.drabefen.xxxsh.api.Api;
import com.drabefen.xxxsh.base.RxPresenter;
import com.drabefen.xxxsh.bean.GetContentByLinkBean;
import com.drabefen.xxxsh.view.a_contract.DownLoadContract;

import java.util.List;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DownLoadPresenter extends RxPresenter<DownLoadContract.View> implements DownLoadContract.Presenter<DownLoadContract.View> {

    private Api api;

    @Inject
    public DownLoadPresenter(Api api) {
        this.api = api;
    }

    /**
     * chapters is not sent to the server; it is handed back unchanged in whichever view callback
     * runs.
     */
    @Override
    public void getContentByLink(String links, List<Integer> chapters) {
        Subscription rxSubscription = api.getContentByLink(links)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetContentByLinkBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    // A thrown error and an unsuccessful response both end in
                    // showgetContentByLinkFail with the same chapters list, so the view gets the
                    // failure case either way.
                    @Override
                    public void onError(Throwable e) {
                        mView.showgetContentByLinkFail(chapters);
                    }

                    @Override
                    public void onNext(GetContentByLinkBean data) {
                        // Only a response accepted by success(data) reaches showgetContentByLink;
                        // any other response takes the failure callback below.
                        if (success(data)) {
                            mView.showgetContentByLink(data,chapters);
                         }else{
                            mView.showgetContentByLinkFail(chapters);
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
