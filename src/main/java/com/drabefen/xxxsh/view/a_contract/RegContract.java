/*
 * Pairs a Presenter request to insert a merchant by id with a View callback receiving the
 * InsertMerchantBean result.
 */
package com.drabefen.xxxsh.view.a_contract;

import com.drabefen.xxxsh.base.BaseContract;
import com.drabefen.xxxsh.bean.InsertMerchantBean;

public interface RegContract {
    interface Presenter<T>extends BaseContract.BasePresenter<T>{
        void insertMerchant(String id);
    }
    interface View extends BaseContract.BaseView{
        void showinsertMerchant(InsertMerchantBean bean);
    }
}
