/*
 * Pairs a Presenter request for book sources by id with a View callback receiving the
 * GetBookSourcesBean result.
 */
package com.drabefen.xxxsh.view.a_contract;

import com.drabefen.xxxsh.base.BaseContract;
import com.drabefen.xxxsh.bean.GetBookSourcesBean;

public interface HuanYuanContract {
    interface Presenter<T>extends BaseContract.BasePresenter<T>{
        void getBookSources(String id);
    }
    interface View extends BaseContract.BaseView{
        void showgetBookSources(GetBookSourcesBean bean);
    }
}
