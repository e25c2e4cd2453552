/*
 * Pairs a content-by-link request with a View callback for its bean; the request and the callback
 * both carry an int index.
 */
package com.drabefen.xxxsh.view.a_contract;

import com.drabefen.xxxsh.base.BaseContract;
import com.drabefen.xxxsh.bean.GetContentByLinkBean;

public interface ReadContract {
    interface Presenter<T>extends BaseContract.BasePresenter<T>{
        void getContentByLink(String link,int index);
    }
    interface View extends BaseContract.BaseView{
        void showgetContentByLink(GetContentByLinkBean bean,int index);
    }
}
