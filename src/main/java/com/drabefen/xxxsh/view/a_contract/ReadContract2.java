/*
 * Pairs a Presenter request taking a book id and a TxtChapter list with a View callback,
 * finishChapter, that receives no data.
 */
package com.drabefen.xxxsh.view.a_contract;

import com.drabefen.xxxsh.base.BaseContract;
import com.drabefen.xxxsh.view.readbook.TxtChapter;

import java.util.List;

public interface ReadContract2 {
    interface Presenter<T>extends BaseContract.BasePresenter<T>{
        void getContentByLink(String bookId, List<TxtChapter> list);
    }
    interface View extends BaseContract.BaseView{
        void finishChapter();
    }
}
