/*
 * Downloads the bodies of several chapters in one request and stores each one through
 * BookRepository, then tells the view the batch is done. The chapter links are packed into a JSON
 * array string for the request, and the titles are kept in a parallel list in the same order. On
 * an accepted response, element i of data.getData() is saved under titles.get(i) for the given
 * bookId. After that, finishChapter is called.
 */
package com.drabefen.xxxsh.view.a_presenter;

import com.drabefen.xxxsh.api.Api;
import com.drabefen.xxxsh.base.RxPresenter;
import com.drabefen.xxxsh.bean.GetContentByLinkBean;
import com.drabefen.xxxsh.view.a_contract.ReadContract2;
import com.drabefen.xxxsh.view.readbook.BookRepository;
import com.drabefen.xxxsh.view.readbook.TxtChapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReadPresenter2 extends RxPresenter<ReadContract2.View> implements ReadContract2.Presenter<ReadContract2.View> {

    private Api api;

    @Inject
    public ReadPresenter2(Api api) {
        this.api = api;
    }

    @Override
    public void getContentByLink(String bookId, List<TxtChapter> bookChapters) {
        // size is fixed before the request, and the response loop indexes by it, so data.getData()
        // must hold at least size elements in the order the links were sent.
        final int size = bookChapters.size();
        JSONArray array = new JSONArray();
        String url;
        final List<String> titles = new ArrayList<>();
        // Example: chapters A and B with links la and lb produce the array [la, lb] and titles [A,
        // B], and response element 0 is then saved under A and element 1 under B. An empty list
        // sends an empty array; on success, finishChapter is still called with nothing saved.
        for (int i = 0; i < size; i++) {
            url = bookChapters.get(i).getLink();
            array.put(url);
            titles.add(bookChapters.get(i).getTitle());
        }
        Subscription rxSubscription = api.getContentByLink(array.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetContentByLinkBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request calls showError, and nothing is saved.
                        mView.showError("");
                    }

                    @Override
                    public void onNext(GetContentByLinkBean data) {
                        if (success(data)) {
                            // Bodies are matched to titles by position only, so the server must
                            // return them in request order.
                            for (int i = 0; i < size; i++) {
                                BookRepository.getInstance()
                                        .saveChapterInfo(bookId, titles.get(i),
                                                data.getData().get(i).getBody());
                            }
                            // finishChapter runs only after every body in the batch has been
                            // saved.
                            mView.finishChapter();
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
