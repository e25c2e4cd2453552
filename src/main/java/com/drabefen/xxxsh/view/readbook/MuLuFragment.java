/*
 * Shows a book's chapter list with a chapter count and a button that reverses the order. The
 * chapters arrive as a sticky EventBus list, and each is tagged with its original index. This lets
 * a tap post SkipChapterBean with the right chapter even when the list is reversed. A
 * CurChapterBean updates the static current chapter and scrolls to its row, using the first row's
 * index to tell whether the list is reversed. The fragment registers in configViews and
 * unregisters in onDestroy.
 */
package com.drabefen.xxxsh.view.readbook;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.drabefen.xxxsh.R;
import com.drabefen.xxxsh.adapter.MuLuAdapter;
import com.drabefen.xxxsh.base.BaseFragment;
import com.drabefen.xxxsh.component.AppComponent;
import com.drabefen.xxxsh.component.DaggerMainComponent;
import com.drabefen.xxxsh.view.readbook.bean.BookChapterBean;
import com.drabefen.xxxsh.view.readbook.bean.CurChapterBean;
import com.drabefen.xxxsh.view.readbook.bean.SkipChapterBean;
import com.drabefen.xxxsh.viewutils.clickutils.ClickUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MuLuFragment extends BaseFragment {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_pai)
    TextView tv_pai;
    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;

    /**
     * 书籍目录
     */
    private List<BookChapterBean> mChapterList = new ArrayList<>();

    /**
     * 当前章节
     */
    public static int currentChapter;

    /**
     * 书籍ID
     */
    private String SiteId;

    /**
     * 目录List适配器
     */
    private BaseQuickAdapter mAdapter;

    /**
     * 书籍目录标题
     */
    private String title;

    /**
     * Both are put in the arguments, which a fragment that the system re-creates gets back.
     */
    public static MuLuFragment getInstance(String title, String SiteId) {
        MuLuFragment mMuLuFragment = new MuLuFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("SiteId", SiteId);
        mMuLuFragment.setArguments(bundle);
        return mMuLuFragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_mulu;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void attachView() {
    }

    @Override
    public void initDatas() {
        title = getArguments().getString("title");
        SiteId = getArguments().getString("SiteId");
        // tv_title is set here, so the views must already be bound when initDatas runs.
        tv_title.setText(title);
    }

    @Override
    public void configViews() {
        initList();
        // Registration comes after initList because the sticky chapter list is delivered on
        // registration, and its handler needs mAdapter.
        EventBus.getDefault().register(this);
    }

    private void initList() {
        rv_recycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mAdapter = new MuLuAdapter(R.layout.adapter_read_mulu, mChapterList, SiteId);
        rv_recycler.setAdapter(mAdapter);
        rv_recycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The stored original index is posted, not the row position. In a reversed list of
                // 10 chapters, tapping row 0 posts index 9.
                EventBus.getDefault().post(new SkipChapterBean(mChapterList.get(position).getPos()));
            }
        });
    }

    @OnClick({R.id.tv_pai})
    public void onViewClicked(View view) {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_pai:
                if (mChapterList != null && mChapterList.size() > 0) {
                    // Reversing a second time restores the original order; the stored indexes
                    // never change.
                    Collections.reverse(mChapterList);
                    mAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getDefaultChapters(List<BookChapterBean> bookChapters) {
        mChapterList.clear();
        mAdapter.notifyDataSetChanged();
        int i = 0;
        for (BookChapterBean dataBean : bookChapters) {
            // Each chapter's original index is recorded before any reversing happens.
            dataBean.setPos(i);
            mChapterList.add(dataBean);
            mAdapter.notifyDataSetChanged();
            i++;
        }
        // String.valueOf keeps MessageFormat from adding digit grouping, so 1200 chapters show as
        // 1200 rather than 1,200.
        tv_num.setText(MessageFormat.format("共{0}章", String.valueOf(mChapterList.size())));
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCurChapterBean(CurChapterBean mCurChapterBean) {
        currentChapter = mCurChapterBean.getChapter();
        // Every row is rebound after the static value changes.
        mAdapter.notifyDataSetChanged();
        // In a reversed list the chapter's row is size - 1 - index.
        int row = mChapterList.isEmpty() || mChapterList.get(0).getPos() == 0 ? currentChapter : mChapterList.size() - 1 - currentChapter;
        // With 10 chapters in reversed order, chapter 3 sits at row 10 - 1 - 3 = 6. With an empty
        // list or the original order, the row equals the chapter index.
        rv_recycler.scrollToPosition(row);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in configViews.
        EventBus.getDefault().unregister(this);
    }
}
