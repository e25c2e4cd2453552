/*
 * Pairs a rank request by id with a View callback receiving the RankBean result.
 */
package com.drabefen.xxxsh.view.a_contract;

import com.drabefen.xxxsh.base.BaseContract;
import com.drabefen.xxxsh.bean.RankBean;

public interface Tab3Contract {
    interface Presenter<T>extends BaseContract.BasePresenter<T>{
        void rank(String id);
    }
    interface View extends BaseContract.BaseView{
        void showrank(RankBean bean);
    }
}
