package com.drabefen.xxxsh.base;

/**
 *
 * 基础契约类，包含 {@link BaseView} 接口和 {@link BasePresenter} 接口
 *
 */
public interface BaseContract {

    /**
     * Generic over the view type T passed to attachView; detachView releases it.
     */
    interface BasePresenter<T> {
        void attachView(T view);
        void detachView();
    }

    interface BaseView {
        void showError(String msg);
        void complete();
    }

}
