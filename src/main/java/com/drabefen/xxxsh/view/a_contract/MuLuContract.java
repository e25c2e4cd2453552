/*
 * Pairs a default-chapters request by id with two View callbacks: one for the raw bean and one for
 * a BookChapterBean list, which no request of its own matches.
 */
package com.drabefen.xxxsh.view.a_contract;

import com.drabefen.xxxsh.base.BaseContract;
import com.drabefen.xxxsh.bean.GetDefaultChaptersBean;
import com.drabefen.xxxsh.view.readbook.bean.BookChapterBean;

import java.util.List;

public interface MuLuContract {
    interface Presenter<T>extends BaseContract.BasePresenter<T>{
        void getDefaultChapters(String id);
    }
    interface View extends BaseContract.BaseView{
        void showgetDefaultChapters(GetDefaultChaptersBean bean);
        void showgetChapters(List<BookChapterBean> list);
    }
}
