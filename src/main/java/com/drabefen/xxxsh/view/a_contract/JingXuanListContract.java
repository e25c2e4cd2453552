/*
 * Pairs a Presenter request for choices by choice id with a View callback receiving the
 * GetChoicesBySiteIdBean result.
 */
package com.drabefen.xxxsh.view.a_contract;

import com.drabefen.xxxsh.base.BaseContract;
import com.drabefen.xxxsh.bean.GetChoicesBySiteIdBean;

public interface JingXuanListContract {
    interface Presenter<T>extends BaseContract.BasePresenter<T>{
        void getChoicesBySiteId(String choiceId);
    }
    interface View extends BaseContract.BaseView{
        void showgetChoicesBySiteId(GetChoicesBySiteIdBean bean);
    }
}
