/*
 * Pairs a chapters-by-source-id request with two View callbacks: one for the
 * GetDefaultChaptersBean result and one for a BookChapterBean list, which no request of its own
 * matches.
 */
package com.drabefen.xxxsh.view.a_contract;

import com.drabefen.xxxsh.base.BaseContract;
import com.drabefen.xxxsh.bean.GetDefaultChaptersBean;
import com.drabefen.xxxsh.view.readbook.bean.BookChapterBean;

import java.util.List;

public interface MuLuYuanContract {
    interface Presenter<T>extends BaseContract.BasePresenter<T>{
        void getChaptersBySourceId(String id);
    }
    interface View extends BaseContract.BaseView{
        void showgetChaptersBySourceId(GetDefaultChaptersBean bean);
        void showgetChapters2(List<BookChapterBean> list);
    }
}
