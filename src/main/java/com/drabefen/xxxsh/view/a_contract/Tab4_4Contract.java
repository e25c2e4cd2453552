/*
 * Pairs a Presenter request for categories by id with a View callback receiving the
 * GetCategoryBean result.
 */
package com.drabefen.xxxsh.view.a_contract;

import com.drabefen.xxxsh.base.BaseContract;
import com.drabefen.xxxsh.bean.GetCategoryBean;

public interface Tab4_4Contract {
    interface Presenter<T>extends BaseContract.BasePresenter<T>{
        void getCategory(String id);
    }
    interface View extends BaseContract.BaseView{
        void showgetCategory(GetCategoryBean bean);
    }
}
