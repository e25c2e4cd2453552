/*
 * Presenter base for the contract pattern: attachView stores the view, addSubscrebe collects each
 * request's Subscription in a lazily created CompositeSubscription, and detachView unsubscribes
 * them all and clears the view, so results arriving later find mView null.
 */
package com.drabefen.xxxsh.base;

import com.drabefen.xxxsh.bean.Base;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * 持有 View 并管理请求的订阅；detachView 时取消全部订阅
 */
public class RxPresenter<T> implements BaseContract.BasePresenter<T> {

    protected T mView;
    protected CompositeSubscription mCompositeSubscription;

    protected void addSubscrebe(Subscription subscription) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void attachView(T view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
        this.mView = null;
    }

    /**
     * 只看状态码，不看 data：false、null 和空列表都算成功
     */
    protected boolean success(Base data) {
        // A response with code 200 passes; code 500 or a null response fails.
        return data != null && data.getCode() == Base.OK;
    }
}
