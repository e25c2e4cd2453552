/*
 * Loads the default chapter list for a book by site id and converts it into BookChapterBean
 * entries for the view. Each chapter's id comes from its link through MD5Utils.strToMd5By16, and
 * its book id is the requested siteId. On an accepted response the view first receives the
 * converted list, then the raw response. Otherwise the view gets an error message.
 */
package com.drabefen.xxxsh.view.a_presenter;

import com.drabefen.xxxsh.api.Api;
import com.drabefen.xxxsh.base.RxPresenter;
import com.drabefen.xxxsh.bean.GetDefaultChaptersBean;
import com.drabefen.xxxsh.util.MD5Utils;
import com.drabefen.xxxsh.view.a_contract.MuLuContract;
import com.drabefen.xxxsh.view.readbook.bean.BookChapterBean;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MuLuPresenter extends RxPresenter<MuLuContract.View> implements MuLuContract.Presenter<MuLuContract.View> {

    private Api api;

    @Inject
    public MuLuPresenter(Api api) {
        this.api = api;
    }

    @Override
    public void getDefaultChapters(String siteId) {
        Subscription rxSubscription = api.getDefaultChapters(siteId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetDefaultChaptersBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError("");
                    }

                    @Override
                    public void onNext(GetDefaultChaptersBean data) {
                        if (success(data)) {
                            // Holds one entry per element of data.getData(), in the same order; an
                            // empty data list yields an empty list that is still sent to the view.
                            List<BookChapterBean> bookChapterBeen = new ArrayList<>();
                            for (GetDefaultChaptersBean.DataBean dataBean : data.getData()) {
                                BookChapterBean bookChapter = new BookChapterBean();
                                // The id depends on the link alone, so two chapters sharing one
                                // link get the same id.
                                bookChapter.setId(MD5Utils.strToMd5By16(dataBean.getLink()));
                                bookChapter.setTitle(dataBean.getTitle());
                                bookChapter.setLink(dataBean.getLink());
                                bookChapter.setBookId(siteId);
                                bookChapterBeen.add(bookChapter);
                            }
                            // The converted list goes to showgetChapters before the raw response
                            // goes to showgetDefaultChapters.
                            mView.showgetChapters(bookChapterBeen);
                            mView.showgetDefaultChapters(data);
                         }else{
                            // An unsuccessful response shows this fixed not-yet-available message
                            // through showError.
                            mView.showError("暂未收录，敬请期待！");
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
