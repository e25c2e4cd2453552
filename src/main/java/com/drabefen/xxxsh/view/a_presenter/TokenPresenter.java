/*
 * Fetches a token from Api.getToken. On a successful reply it writes the token into the static
 * Constant.SUBMITTOKEN and then notifies the view. ShuJiaPresenter reads that static field when it
 * builds its add and remove requests, so those requests use the new token only if they start after
 * this reply.
 */
package com.drabefen.xxxsh.view.a_presenter;

import com.drabefen.xxxsh.api.Api;
import com.drabefen.xxxsh.base.Constant;
import com.drabefen.xxxsh.base.RxPresenter;
import com.drabefen.xxxsh.bean.GetTokenBean;
import com.drabefen.xxxsh.view.a_contract.TokenContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TokenPresenter extends RxPresenter<TokenContract.View> implements TokenContract.Presenter<TokenContract.View> {

    private Api api;

    @Inject
    public TokenPresenter(Api api) {
        this.api = api;
    }

    @Override
    public void getToken() {
        Subscription rxSubscription = api.getToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetTokenBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError("");
                    }

                    @Override
                    public void onNext(GetTokenBean data) {
                        if (success(data)) {
                            // The token is stored before showgetToken, so any request the view
                            // starts from that callback already carries it. On an error or a
                            // failed reply, SUBMITTOKEN keeps its old value.
                            Constant.SUBMITTOKEN = data.getData();
                            mView.showgetToken(data);
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
