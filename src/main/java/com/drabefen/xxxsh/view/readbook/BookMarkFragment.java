/*
 * Lists the bookmarks saved for one book and acts on them. The site id comes from the arguments,
 * and the marks are loaded from SettingManager into mMarkList. The adapter shows that same list,
 * so every reload changes it in place. Tapping a mark saves a reading record for its chapter and
 * page and posts RefressBean(5), and a child-view click deletes that mark. A RefressBean of type 4
 * reloads the list. The fragment registers with EventBus in configViews and unregisters in
 * onDestroy.
 */
package com.drabefen.xxxsh.view.readbook;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.drabefen.xxxsh.R;
import com.drabefen.xxxsh.adapter.MarkAdapter;
import com.drabefen.xxxsh.base.BaseFragment;
import com.drabefen.xxxsh.bean.other.BookMark;
import com.drabefen.xxxsh.bean.other.RefressBean;
import com.drabefen.xxxsh.component.AppComponent;
import com.drabefen.xxxsh.component.DaggerMainComponent;
import com.drabefen.xxxsh.manager.SettingManager;
import com.drabefen.xxxsh.view.readbook.bean.BookRecordBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BookMarkFragment extends BaseFragment {

    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;

    /**
     * 书签列表
     */
    private ArrayList<BookMark> mMarkList = new ArrayList<>();

    /**
     * 书籍ID
     */
    private String SiteId;

    /**
     * 书签List适配器
     */
    private BaseQuickAdapter mAdapter;


    /**
     * The id is put in the arguments, which a fragment that the system re-creates gets back.
     */
    public static BookMarkFragment getInstance(String SiteId) {
        BookMarkFragment mBookMarkFragment = new BookMarkFragment();
        Bundle bundle = new Bundle();
        // The id is stored under the same key that initDatas reads back.
        bundle.putString("SiteId", SiteId);
        mBookMarkFragment.setArguments(bundle);
        return mBookMarkFragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_mark;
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
        SiteId = getArguments().getString("SiteId");
        // A null result leaves the list empty instead of failing.
        List<BookMark> mList = SettingManager.getInstance().getBookMarks(SiteId);
        if (mList != null) {
            mMarkList.addAll(mList);
        }
    }

    @Override
    public void configViews() {
        initList();
        // Registration comes after initList, so mAdapter already exists when a RefressBean
        // arrives.
        EventBus.getDefault().register(this);
    }

    private void initList() {
        rv_recycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // The adapter keeps a reference to mMarkList. Later reloads must therefore clear and
        // refill this list rather than assign a new one.
        mAdapter = new MarkAdapter(R.layout.adapter_mark, mMarkList);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        rv_recycler.setAdapter(mAdapter);
        rv_recycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The tapped mark is turned into a reading position made of the book id plus the
                // mark's chapter and page.
                BookRecordBean mBookRecord =new BookRecordBean();
                mBookRecord.setBookId(SiteId);
                mBookRecord.setChapter(mMarkList.get(position).chapter);
                mBookRecord.setPagePos(mMarkList.get(position).page);

                BookRepository.getInstance().saveBookRecord(mBookRecord);

                // This click broadcasts type 5; this fragment itself reacts only to type 4.
                EventBus.getDefault().post(new RefressBean(5));
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // The mark is deleted by row index. This relies on mMarkList holding the stored
                // marks in the same order, which each full reload from SettingManager keeps.
                SettingManager.getInstance().delBookMark(SiteId, position);
                // The list is emptied and refilled from storage so that the rows match the marks
                // left after the delete.
                mMarkList.clear();
                mAdapter.notifyDataSetChanged();
                mMarkList.addAll(SettingManager.getInstance().getBookMarks(SiteId));
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRefressBean(RefressBean mRefressBean) {
        // Only type 4 triggers a reload; any other type is ignored here.
        switch (mRefressBean.getType()) {
            case 4:
                mMarkList.clear();
                mAdapter.notifyDataSetChanged();
                mMarkList.addAll(SettingManager.getInstance().getBookMarks(SiteId));
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in configViews, so the destroyed fragment receives no
        // more events.
        EventBus.getDefault().unregister(this);
    }
}
