/*
 * Loads a chapter list for a chosen source id and converts it into BookChapterBean entries. The
 * conversion matches the default chapter list but is keyed by source_site_id. Ids come from
 * MD5Utils.strToMd5By16 of each link, and each entry's book id is set to source_site_id. An
 * accepted response reaches the view first as the converted list through showgetChapters2, then as
 * the raw response through showgetChaptersBySourceId.
 */
package com.drabefen.xxxsh.view.a_presenter;

import com.drabefen.xxxsh.api.Api;
import com.drabefen.xxxsh.base.RxPresenter;
import com.drabefen.xxxsh.bean.GetDefaultChaptersBean;
import com.drabefen.xxxsh.util.MD5Utils;
import com.drabefen.xxxsh.view.a_contract.MuLuYuanContract;
import com.drabefen.xxxsh.view.readbook.bean.BookChapterBean;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MuLuYuanPresenter extends RxPresenter<MuLuYuanContract.View> implements MuLuYuanContract.Presenter<MuLuYuanContract.View> {

    private Api api;

    @Inject
    public MuLuYuanPresenter(Api api) {
        this.api = api;
    }

    @Override
    public void getChaptersBySourceId(String source_site_id) {
        Subscription rxSubscription = api.getChaptersBySourceId(source_site_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetDefaultChaptersBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    // A failed request calls showError; the exception is not passed on.
                    @Override
                    public void onError(Throwable e) {
                        mView.showError("");
                    }

                    @Override
                    public void onNext(GetDefaultChaptersBean data) {
                        // There is no else branch, so an unsuccessful response produces no view
                        // callback at all.
                        if (success(data)) {
                            // Entries follow the order of data.getData(); an empty response list
                            // gives an empty result that is still delivered.
                            List<BookChapterBean> bookChapterBeen = new ArrayList<>();
                            for (GetDefaultChaptersBean.DataBean dataBean : data.getData()) {
                                BookChapterBean bookChapter = new BookChapterBean();
                                bookChapter.setId(MD5Utils.strToMd5By16(dataBean.getLink()));
                                bookChapter.setTitle(dataBean.getTitle());
                                bookChapter.setLink(dataBean.getLink());
                                // The book id is the source id passed in, so the same chapter
                                // loaded from two different sources carries two different book
                                // ids.
                                bookChapter.setBookId(source_site_id);
                                bookChapterBeen.add(bookChapter);
                            }
                            // The converted list is delivered before the raw response.
                            mView.showgetChapters2(bookChapterBeen);
                            mView.showgetChaptersBySourceId(data);
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
