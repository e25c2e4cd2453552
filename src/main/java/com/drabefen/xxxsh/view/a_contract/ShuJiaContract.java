package com.drabefen.xxxsh.view.a_contract;

import com.drabefen.xxxsh.base.BaseContract;
import com.drabefen.xxxsh.bean.Base;
import com.drabefen.xxxsh.bean.IsexistBookCaseBean;

/**
 * Insert takes a site id and the last read chapter. Insert and remove report back with the plain Base
 * bean.
 */
public interface ShuJiaContract {
    interface Presenter<T>extends BaseContract.BasePresenter<T>{
        void isexistBookCase(String id);
        void insertBookCase(String siteId,String lastReadChapter);
        void removeBookCase(String id);
    }
    interface View extends BaseContract.BaseView{
        void showisexistBookCase(IsexistBookCaseBean bean);
        void showinsertBookCase(Base bean);
        void showremoveBookCase(Base bean);
    }
}
