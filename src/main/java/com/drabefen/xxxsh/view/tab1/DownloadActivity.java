/*
 * Shows the download tasks kept by DownloadService and lets the user pause or resume each one.
 * configViews builds the list and binds the service. Once the service connects, followService
 * copies its task list into mList, redraws the rows and registers this screen as the download
 * listener. The service then reports changes by row position through onDownloadChange and
 * onDownloadResponse, which edit that task in place and redraw. onRestart runs followService
 * again, and onDestroy drops the listener and unbinds.
 */
package com.drabefen.xxxsh.view.tab1;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drabefen.xxxsh.R;
import com.drabefen.xxxsh.base.BaseMainActivity;
import com.drabefen.xxxsh.component.AppComponent;
import com.drabefen.xxxsh.component.DaggerTab1Component;
import com.drabefen.xxxsh.view.book.BookDetailActivity;
import com.drabefen.xxxsh.view.readbook.adapter.DownLoadAdapter;
import com.drabefen.xxxsh.view.readbook.bean.DownloadTaskBean;
import com.drabefen.xxxsh.view.readbook.download.DownloadService;
import com.drabefen.xxxsh.viewutils.clickutils.ClickUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 已下载
 */
public class DownloadActivity extends BaseMainActivity implements DownloadService.OnDownloadListener {

    @BindView(R.id.ib_back)
    ImageButton ib_back;
    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;

    private ServiceConnection mConn;
    private BaseQuickAdapter mAdapter;
    /**
     * Null until onServiceConnected runs; every call into the service goes through it.
     */
    private DownloadService.IDownloadManager mService;
    /**
     * The adapter was handed this same list object, so it is only cleared and refilled, never
     * replaced. Callback positions index into it in the order copied from the service.
     */
    private List<DownloadTaskBean> mList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_download;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerTab1Component
                .builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initDatas() {

    }

    @Override
    public void configViews() {
        initList();
        mConn = new ServiceConnection() {

            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // The cast expects the binder that DownloadService returns to implement
                // IDownloadManager; any other binder throws ClassCastException here.
                mService = (DownloadService.IDownloadManager) service;
                followService();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {

            }
        };
        bindService(new Intent(this, DownloadService.class), mConn, BIND_AUTO_CREATE);
    }

    private void followService() {
        // The rows are emptied before the fresh copy is added, so a reload from onRestart replaces
        // the tasks instead of doubling them.
        mList.clear();
        mAdapter.notifyDataSetChanged();
        List<DownloadTaskBean> tempList = mService.getDownloadTaskList();
        mList.addAll(tempList);
        mAdapter.notifyDataSetChanged();
        // The listener is set after the rows are loaded, so the first callbacks already have rows
        // to land on.
        mService.setOnDownloadListener(DownloadActivity.this);
    }

    /**
     * The service keeps one listener, and a book's detail screen opened from a row takes it: back
     * on the list, the rows are reloaded and follow the service again.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        followService();
    }

    private void initList() {
        rv_recycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mAdapter = new DownLoadAdapter(R.layout.adapter_download, mList);
        rv_recycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Every handler here acts only when isFastClick returns true, so a click it rejects
            // does nothing.
            if (ClickUtils.isFastClick()) {
                BookDetailActivity.startActivity(getApplicationContext(), mList.get(position).getBookId());
            }
        });
        // Toggles a task between running/waiting (1, 2) and paused/failed (3, 4)
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (ClickUtils.isFastClick()) {
                DownloadTaskBean task = mList.get(position);
                // For example, a task at status 2 is sent 3 and one at 4 is sent 2, while a status
                // outside 1 to 4 is ignored. The row is not changed here; it changes when a
                // listener callback reports the new status.
                switch (task.getStatus()) {
                    case 1:
                        mService.setDownloadStatus(task.getTaskName(), 3);
                        break;
                    case 2:
                        mService.setDownloadStatus(task.getTaskName(), 3);
                        break;
                    case 3:
                        mService.setDownloadStatus(task.getTaskName(), 2);
                        break;
                    case 4:
                        mService.setDownloadStatus(task.getTaskName(), 2);
                        break;
                }
            }
        });
    }

    @OnClick({R.id.ib_back})
    public void onViewClicked(View view) {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
        }
    }

    @Override
    public void onDownloadChange(int pos, int status, String msg) {
        // A position at or past the end is dropped. For example, pos 5 with five tasks loaded does
        // nothing.
        if (mList.size() <= pos)
            return;
        DownloadTaskBean task = mList.get(pos);
        task.setStatus(status);
        // Only with status 1 does msg carry a number, the current chapter. For example, msg "12"
        // sets chapter 12, and text that is not a whole number makes Integer.valueOf throw
        // NumberFormatException.
        if (1 == status)
            task.setCurrentChapter(Integer.valueOf(msg));
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDownloadResponse(int pos, int status) {
        if (mList.size() <= pos)
            return;
        DownloadTaskBean task = mList.get(pos);
        task.setStatus(status);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the bindService call in configViews; mConn must be the same instance. The
        // service runs on after the unbind, so it is told to stop calling this screen.
        if (mService != null) {
            mService.removeOnDownloadListener(this);
        }
        unbindService(mConn);
    }
}
