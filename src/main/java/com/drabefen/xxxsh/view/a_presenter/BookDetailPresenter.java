/*
 * Loads three kinds of book data: books for a site id, novels by an author within a site, and
 * recommendations for a site. Each public method starts one request through the injected Api and
 * runs it on the IO scheduler. The result is delivered on the Android main thread, and the
 * subscription is passed to addSubscrebe from RxPresenter. A response reaches the view only when
 * success(data) accepts it, while a thrown error always goes to showError.
 */
package com.drabefen.xxxsh.view.a_presenter;

import com.drabefen.xxxsh.api.Api;
import com.drabefen.xxxsh.base.RxPresenter;
import com.drabefen.xxxsh.bean.GetBooksBySiteIdBean;
import com.drabefen.xxxsh.bean.GetNovelByAuthorNameBean;
import com.drabefen.xxxsh.bean.GetRecommendBean;
import com.drabefen.xxxsh.view.a_contract.BookDetailContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BookDetailPresenter extends RxPresenter<BookDetailContract.View> implements BookDetailContract.Presenter<BookDetailContract.View> {

    /**
     * Request source for every call; set once in the constructor and never replaced.
     */
    private Api api;

    /**
     * Dagger calls this through the matching factory, which supplies the Api.
     */
    @Inject
    public BookDetailPresenter(Api api) {
        this.api = api;
    }

    @Override
    public void getBooksBySiteId(String siteId) {
        // The request runs on Schedulers.io() and its callbacks are moved to the main thread, so
        // mView is only called from the main thread.
        Subscription rxSubscription = api.getBooksBySiteId(siteId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetBooksBySiteIdBean>() {
                    // Nothing happens on completion; the view is updated only from onNext or
                    // onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError("");
                    }

                    @Override
                    public void onNext(GetBooksBySiteIdBean data) {
                        // When success(data) rejects the response, it is dropped: neither the
                        // view's data callback nor showError is invoked.
                        if (success(data)) {
                            mView.showgetBooksBySiteId(data);
                         }
                    }
                });
        // The subscription is handed to addSubscrebe from RxPresenter, like every other request
        // this presenter starts.
        addSubscrebe(rxSubscription);
    }

    @Override
    public void getNovelByAuthorName(String author, String siteId) {
        // Same flow as getBooksBySiteId, with author and siteId sent together as one query.
        Subscription rxSubscription = api.getNovelByAuthorName(author, siteId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetNovelByAuthorNameBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError("");
                    }

                    @Override
                    public void onNext(GetNovelByAuthorNameBean data) {
                        if (success(data)) {
                            mView.showgetNovelByAuthorName(data);
                         }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * Same flow again for the recommendation list, with results going to showgetRecommend.
     */
    @Override
    public void getRecommend(String siteId) {
        Subscription rxSubscription = api.getRecommend(siteId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetRecommendBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError("");
                    }

                    @Override
                    public void onNext(GetRecommendBean data) {
                        if (success(data)) {
                            mView.showgetRecommend(data);
                         }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
