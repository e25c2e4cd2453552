package com.drabefen.xxxsh.view.a_contract;

import com.drabefen.xxxsh.base.BaseContract;
import com.drabefen.xxxsh.bean.GetArticleMastersBean;

/**
 * Takes the major and minor category ids as strings, and the novel status and page as ints.
 */
public interface TypeContract {
    interface Presenter<T>extends BaseContract.BasePresenter<T>{
        void getArticleMasters(String major,String minor,int novelStatus,int page);
    }
    interface View extends BaseContract.BaseView{
        void showgetArticleMasters(GetArticleMastersBean bean);
    }
}
