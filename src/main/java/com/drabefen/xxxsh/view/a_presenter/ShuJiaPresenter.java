/*
 * Checks, adds and removes a book in the user's bookcase through three Api requests. Each request
 * is keyed by the user_id that ReadSettingManager holds at call time. Adding and removing also
 * send Constant.SUBMITTOKEN, which TokenPresenter.getToken sets on a successful reply. That value
 * is read when the request is built, so a later token change does not alter a request already
 * started. Every request runs on an IO thread, answers on the main thread and forwards only
 * replies that pass success() to the view.
 */
package com.drabefen.xxxsh.view.a_presenter;

import com.drabefen.xxxsh.api.Api;
import com.drabefen.xxxsh.base.Constant;
import com.drabefen.xxxsh.base.RxPresenter;
import com.drabefen.xxxsh.bean.Base;
import com.drabefen.xxxsh.bean.IsexistBookCaseBean;
import com.drabefen.xxxsh.view.a_contract.ShuJiaContract;
import com.drabefen.xxxsh.view.readbook.ReadSettingManager;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShuJiaPresenter extends RxPresenter<ShuJiaContract.View> implements ShuJiaContract.Presenter<ShuJiaContract.View> {

    private Api api;

    @Inject
    public ShuJiaPresenter(Api api) {
        this.api = api;
    }

    @Override
    public void isexistBookCase(String NovelSiteId) {
        // user_id is read from ReadSettingManager when this line runs. RegPresenter.insertMerchant
        // is the shown writer of that value, so before insertMerchant succeeds, whatever
        // ReadSettingManager currently holds is sent.
        Subscription rxSubscription = api.isexistBookCase(ReadSettingManager.getInstance().getuser_id(), NovelSiteId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IsexistBookCaseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError("");
                    }

                    @Override
                    public void onNext(IsexistBookCaseBean data) {
                        if (success(data)) {
                            mView.showisexistBookCase(data);
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void insertBookCase(String NovelSiteId, String LastReadChapter) {
        // LastReadChapter is passed through unchanged, together with the current token. The reply
        // is only a Base, so the view learns that the call succeeded but gets no bookcase contents
        // back.
        Subscription rxSubscription = api.insertBookCase(ReadSettingManager.getInstance().getuser_id(), NovelSiteId, LastReadChapter, Constant.SUBMITTOKEN)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Base>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError("");
                    }

                    @Override
                    public void onNext(Base data) {
                        if (success(data)) {
                            mView.showinsertBookCase(data);
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void removeBookCase(String NovelSiteId) {
        // Removal sends no chapter. Errors and replies that fail success() are handled as in the
        // other two requests.
        Subscription rxSubscription = api.removeBookCase(ReadSettingManager.getInstance().getuser_id(), NovelSiteId, Constant.SUBMITTOKEN)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Base>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError("");
                    }

                    @Override
                    public void onNext(Base data) {
                        if (success(data)) {
                            mView.showremoveBookCase(data);
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
