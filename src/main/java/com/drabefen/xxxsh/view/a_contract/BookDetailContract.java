/*
 * Pairs three Presenter requests (novels by author and site id, recommendations by book id, and
 * books by site id) with three View callbacks, each taking the bean of the matching request; both
 * sides extend the BaseContract base interfaces.
 */
package com.drabefen.xxxsh.view.a_contract;

import com.drabefen.xxxsh.base.BaseContract;
import com.drabefen.xxxsh.bean.GetBooksBySiteIdBean;
import com.drabefen.xxxsh.bean.GetNovelByAuthorNameBean;
import com.drabefen.xxxsh.bean.GetRecommendBean;

public interface BookDetailContract {
    interface Presenter<T>extends BaseContract.BasePresenter<T>{
        /**
         * Here author and siteId are passed as strings.
         */
        void getNovelByAuthorName(String author,String siteId);
        void getRecommend(String bookId);
        void getBooksBySiteId (String id);
    }
    interface View extends BaseContract.BaseView{
        void showgetNovelByAuthorName(GetNovelByAuthorNameBean bean);
        void showgetRecommend(GetRecommendBean bean);
        void showgetBooksBySiteId(GetBooksBySiteIdBean bean);
    }
}
