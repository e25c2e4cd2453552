/*
 * Pairs a content-by-link Presenter request with View success and failure callbacks; the request
 * and both callbacks carry a List<Integer> that a presenter can pass back.
 */
package com.drabefen.xxxsh.view.a_contract;

import com.drabefen.xxxsh.base.BaseContract;
import com.drabefen.xxxsh.bean.GetContentByLinkBean;

import java.util.List;

public interface DownLoadContract {
    interface Presenter<T>extends BaseContract.BasePresenter<T>{
        void getContentByLink(String link, List<Integer> list);
    }
    interface View extends BaseContract.BaseView{
        void showgetContentByLink(GetContentByLinkBean bean,List<Integer> list);
        void showgetContentByLinkFail(List<Integer> list);
    }
}
