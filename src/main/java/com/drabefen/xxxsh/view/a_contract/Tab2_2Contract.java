/*
 * Pairs a Presenter request for a channel master by id with a View callback receiving the
 * GetChannelMasterBean result.
 */
package com.drabefen.xxxsh.view.a_contract;

import com.drabefen.xxxsh.base.BaseContract;
import com.drabefen.xxxsh.bean.GetChannelMasterBean;

public interface Tab2_2Contract {
    interface Presenter<T>extends BaseContract.BasePresenter<T>{
        void getChannelMaster(String id);
    }
    interface View extends BaseContract.BaseView{
        void showgetChannelMaster(GetChannelMasterBean bean);
    }
}
