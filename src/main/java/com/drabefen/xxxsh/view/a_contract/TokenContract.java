/*
 * Pairs a Presenter token request that takes no argument with a View callback receiving the
 * GetTokenBean result.
 */
package com.drabefen.xxxsh.view.a_contract;

import com.drabefen.xxxsh.base.BaseContract;
import com.drabefen.xxxsh.bean.GetTokenBean;

public interface TokenContract {
    interface Presenter<T>extends BaseContract.BasePresenter<T>{
        void getToken();
    }
    interface View extends BaseContract.BaseView{
        void showgetToken(GetTokenBean bean);
    }
}
