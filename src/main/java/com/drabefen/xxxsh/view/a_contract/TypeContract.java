package com.drabefen.xxxsh.view.a_contract;

import com.drabefen.xxxsh.base.BaseContract;
import com.drabefen.xxxsh.bean.GetArticleMastersBean;

/**
 * Takes the sort key as a string, and the page and max count as ints.
 */
public interface TypeContract {
    interface Presenter<T>extends BaseContract.BasePresenter<T>{
        void getArticleMasters(String id,String sort,int page,int max);
    }
    interface View extends BaseContract.BaseView{
        void showgetArticleMasters(GetArticleMastersBean bean);
    }
}
