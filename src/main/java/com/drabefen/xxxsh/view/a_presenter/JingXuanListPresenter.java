/*
 * Requests the choice list for a site id and passes an accepted response to the view's
 * showgetChoicesBySiteId. The work runs on the IO scheduler and callbacks run on the main thread,
 * and the subscription is handed to addSubscrebe.
 */
package com.drabefen.xxxsh.view.a_presenter;

import com.drabefen.xxxsh.api.Api;
import com.drabefen.xxxsh.base.RxPresenter;
import com.drabefen.xxxsh.bean.GetChoicesBySiteIdBean;
import com.drabefen.xxxsh.view.a_contract.JingXuanListContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class JingXuanListPresenter extends RxPresenter<JingXuanListContract.View> implements JingXuanListContract.Presenter<JingXuanListContract.View> {

    private Api api;

    @Inject
    public JingXuanListPresenter(Api api) {
        this.api = api;
    }

    @Override
    public void getChoicesBySiteId(String siteId) {
        Subscription rxSubscription = api.getChoicesBySiteId(siteId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetChoicesBySiteIdBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    // A failed request always ends in showError; the exception is not forwarded.
                    @Override
                    public void onError(Throwable e) {
                        mView.showError("");
                    }

                    @Override
                    public void onNext(GetChoicesBySiteIdBean data) {
                        // A response that success(data) rejects is ignored, so the view hears
                        // nothing for it.
                        if (success(data)) {
                            mView.showgetChoicesBySiteId(data);
                         }
                    }
                });
        // Tracked through the base presenter's addSubscrebe, as in the other request methods.
        addSubscrebe(rxSubscription);
    }
}
