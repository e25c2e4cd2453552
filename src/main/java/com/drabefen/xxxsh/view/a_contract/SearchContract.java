/*
 * Pairs three Presenter requests (a search by key, hot words with no argument, and suggestions by
 * key) with three View callbacks, each receiving the bean of the matching request.
 */
package com.drabefen.xxxsh.view.a_contract;

import com.drabefen.xxxsh.base.BaseContract;
import com.drabefen.xxxsh.bean.AutoSuggestBean;
import com.drabefen.xxxsh.bean.GetHotWordBean;
import com.drabefen.xxxsh.bean.SerachBean;

public interface SearchContract {
    interface Presenter<T>extends BaseContract.BasePresenter<T>{
        void  serach(String key);
        void  getHotWord();
        void  autoSuggest(String key);
    }
    interface View extends BaseContract.BaseView{
        void showserach(SerachBean bean);
        void showgetHotWord(GetHotWordBean bean);
        void showautoSuggest(AutoSuggestBean bean);
    }
}
