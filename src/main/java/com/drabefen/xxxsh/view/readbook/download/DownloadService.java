/*
 * Queues book caching tasks received on RxBus and caches them one at a time. startNext marks the
 * first waiting task as running, downloadChapter requests its next chapter through the presenter,
 * and the success callback saves the text and then either requests the following chapter or moves
 * on. mCurrentTask is the running task, and its status and currentChapter decide each step, so a
 * pause takes effect when the request in flight returns. Progress goes to EventBus and to the one
 * bound OnDownloadListener, whose positions are indexes in mDownloadTaskList.
 */
package com.drabefen.xxxsh.view.readbook.download;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.drabefen.xxxsh.App;
import com.drabefen.xxxsh.bean.GetContentByLinkBean;
import com.drabefen.xxxsh.bean.other.DownloadProgress;
import com.drabefen.xxxsh.manager.ShareManeger;
import com.drabefen.xxxsh.util.FileUtils;
import com.drabefen.xxxsh.view.a_contract.DownLoadContract;
import com.drabefen.xxxsh.view.a_presenter.DownLoadPresenter;
import com.drabefen.xxxsh.view.readbook.BookRepository;
import com.drabefen.xxxsh.view.readbook.bean.BookChapterBean;
import com.drabefen.xxxsh.view.readbook.bean.DownloadTaskBean;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Subscription;

/**
 * 书籍缓存：从 RxBus 接收 DownloadTaskBean 排队，一次缓存一本，逐章请求正文存入 BookRepository。
 * 所有回调都在主线程。
 */
public class DownloadService extends Service implements DownLoadContract.View {

    private final List<DownloadTaskBean> mDownloadTaskList = new ArrayList<>();
    private DownLoadPresenter mPresenter;
    private Subscription mSubscription;
    private OnDownloadListener mListener;
    /*** 正在请求正文的任务，空闲时为 null*/
    private DownloadTaskBean mCurrentTask;

    @Override
    public void onCreate() {
        super.onCreate();
        mPresenter = new DownLoadPresenter(App.getAppComponent().getApi());
        mPresenter.attachView(this);
        // Each DownloadTaskBean posted on RxBus while the service exists goes to addTask. The
        // subscription is released in onDestroy.
        mSubscription = RxBus.getInstance().toObservable(DownloadTaskBean.class).subscribe(this::addTask);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new DownloadBinder();
    }

    @Override
    public void onDestroy() {
        mSubscription.unsubscribe();
        mPresenter.detachView();
        super.onDestroy();
    }

    private void addTask(DownloadTaskBean task) {
        // 同名的书已在列表中时不重复添加
        for (DownloadTaskBean bean : mDownloadTaskList) {
            // Tasks are matched by taskName only, so a second post for the same book is ignored,
            // even after the first one has finished or failed.
            if (bean.getTaskName().equals(task.getTaskName())) {
                return;
            }
        }
        task.setStatus(2);
        mDownloadTaskList.add(task);
        notifyStatus(task);
        if (mCurrentTask == null) {
            // Starts only when idle; otherwise the new task waits with status 2 until the running
            // one ends.
            startNext();
        }
    }

    /*** 开始列表中第一个等待中的任务*/
    private void startNext() {
        // Cleared first so that, when no waiting task is left, the service counts as idle and
        // addTask or setDownloadStatus can start it again.
        mCurrentTask = null;
        for (DownloadTaskBean task : mDownloadTaskList) {
            if (task.getStatus() == 2) {
                mCurrentTask = task;
                task.setStatus(1);
                downloadChapter();
                return;
            }
        }
    }

    /*** 请求当前任务的下一章；章节都已缓存时标记完成*/
    private void downloadChapter() {
        DownloadTaskBean task = mCurrentTask;
        int chapter = task.getCurrentChapter();
        List<BookChapterBean> chapters = task.getBookChapters();
        if (chapter < chapters.size()) {
            // Example: chapter 3 of 8 gives 37.5, formatted as "37.50".
            String progress = new DecimalFormat("0.00").format((float) chapter / chapters.size() * 100);
            EventBus.getDefault().post(new DownloadProgress(task.getBookId(),
                    "正在缓存：" + chapter + "/" + chapters.size(), "缓存中：" + progress + "%", false));
            if (mListener != null) {
                // For status 1 the message is the number of chapters already cached.
                mListener.onDownloadChange(mDownloadTaskList.indexOf(task), 1, String.valueOf(chapter));
            }
            // One link per request. The chapter index is sent alongside and comes back in the
            // callback's list, which is how showgetContentByLink knows which chapter the body
            // belongs to.
            mPresenter.getContentByLink(new JSONArray().put(chapters.get(chapter).getLink()).toString(),
                    Collections.singletonList(chapter));
        } else {
            task.setStatus(5);
            ShareManeger.getInstance().setDownLoad(task.getBookId());
            EventBus.getDefault().post(new DownloadProgress(task.getBookId(), "缓存完成",
                    "已完成（" + FileUtils.getFileSize(task.getSize()) + "）", true));
            notifyStatus(task);
            startNext();
        }
    }

    private void notifyStatus(DownloadTaskBean task) {
        if (mListener != null) {
            mListener.onDownloadResponse(mDownloadTaskList.indexOf(task), task.getStatus());
        }
    }

    @Override
    public void showgetContentByLink(GetContentByLinkBean bean, List<Integer> list) {
        DownloadTaskBean task = mCurrentTask;
        // The chapter index comes from the callback rather than from the task, so the body is
        // stored under the chapter that was requested.
        int chapter = list.get(0);
        String body = bean.getData().get(0).getBody();
        BookRepository.getInstance().saveChapterInfo(task.getBookId(), task.getBookChapters().get(chapter).getTitle(), body);
        // Adds the body's byte count in the default charset; the completion message shows the
        // total.
        task.setSize(task.getSize() + body.getBytes().length);
        task.setCurrentChapter(chapter + 1);
        // 请求途中被暂停的任务停在这里，并报告已存的章节数
        if (task.getStatus() == 1) {
            downloadChapter();
        } else {
            notifyStatus(task);
            startNext();
        }
    }

    @Override
    public void showgetContentByLinkFail(List<Integer> list) {
        // The task is marked failed only if it was still running, so a task paused during the
        // request keeps its paused status. In both cases the next waiting task starts.
        if (mCurrentTask.getStatus() == 1) {
            mCurrentTask.setStatus(4);
            notifyStatus(mCurrentTask);
        }
        startNext();
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void complete() {

    }

    public interface IDownloadManager {
        /*** 服务自己的任务列表，回调里的 pos 是它的下标*/
        List<DownloadTaskBean> getDownloadTaskList();

        void setOnDownloadListener(OnDownloadListener listener);

        /*** 关闭的界面调用：只在它仍是当前监听时清掉*/
        void removeOnDownloadListener(OnDownloadListener listener);

        /*** 3 暂停，2 排队继续*/
        void setDownloadStatus(String taskName, int status);
    }

    public interface OnDownloadListener {
        /*** status 为 1 时 msg 是已缓存的章节数*/
        void onDownloadChange(int pos, int status, String msg);

        void onDownloadResponse(int pos, int status);
    }

    private class DownloadBinder extends Binder implements IDownloadManager {

        @Override
        public List<DownloadTaskBean> getDownloadTaskList() {
            // Returns the service's own list object, so listener positions index straight into it.
            return mDownloadTaskList;
        }

        @Override
        public void setOnDownloadListener(OnDownloadListener listener) {
            mListener = listener;
        }

        @Override
        public void removeOnDownloadListener(OnDownloadListener listener) {
            if (mListener == listener) {
                mListener = null;
            }
        }

        @Override
        public void setDownloadStatus(String taskName, int status) {
            for (DownloadTaskBean task : mDownloadTaskList) {
                // Every task with that name gets the status. Passing 2 queues a paused or failed
                // task again.
                if (task.getTaskName().equals(taskName)) {
                    task.setStatus(status);
                    notifyStatus(task);
                }
            }
            // A task queued again starts now only if nothing is running; otherwise it waits for
            // the current task to end.
            if (mCurrentTask == null) {
                startNext();
            }
        }
    }
}
