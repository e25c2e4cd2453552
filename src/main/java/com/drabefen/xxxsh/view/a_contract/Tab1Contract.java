/*
 * Pairs a Presenter request for a book case by int page with a View callback receiving the
 * GetBookCaseByMideBean result.
 */
package com.drabefen.xxxsh.view.a_contract;

import com.drabefen.xxxsh.base.BaseContract;
import com.drabefen.xxxsh.bean.GetBookCaseByMideBean;

public interface Tab1Contract {
    interface Presenter<T>extends BaseContract.BasePresenter<T>{
        void getBookCaseByMide(int page);
    }
    interface View extends BaseContract.BaseView{
        void showgetBookCaseByMide(GetBookCaseByMideBean bean);
    }
}
