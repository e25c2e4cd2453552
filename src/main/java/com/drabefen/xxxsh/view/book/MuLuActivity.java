/*
 * Shows a book's chapter list and opens the reader at a tapped chapter. The chapters and the
 * book's metadata arrive as sticky EventBus events, not from the injected MuLuPresenter, whose
 * callbacks are all empty here. The two getDefaultChapters handlers store them in mListChapters
 * and mGetBooksBySiteIdBean. The text of tv_ni doubles as the order flag: when it reads "逆序" the
 * list is in posted order, and when it reads "正序" the list is reversed. The item click handler and
 * the toggle in onViewClicked both depend on keeping that text and the list order in step.
 */
package com.drabefen.xxxsh.view.book;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drabefen.xxxsh.R;
import com.drabefen.xxxsh.adapter.MuLudapter;
import com.drabefen.xxxsh.base.BaseMainActivity;
import com.drabefen.xxxsh.bean.GetBooksBySiteIdBean;
import com.drabefen.xxxsh.bean.GetDefaultChaptersBean;
import com.drabefen.xxxsh.component.AppComponent;
import com.drabefen.xxxsh.component.DaggerMainComponent;
import com.drabefen.xxxsh.view.a_contract.MuLuContract;
import com.drabefen.xxxsh.view.a_presenter.MuLuPresenter;
import com.drabefen.xxxsh.view.readbook.ReadActivity2;
import com.drabefen.xxxsh.view.readbook.bean.BookChapterBean;
import com.drabefen.xxxsh.view.readbook.bean.CollBookBean;
import com.drabefen.xxxsh.viewutils.clickutils.ClickUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MuLuActivity extends BaseMainActivity implements MuLuContract.View {

    /**
     * Extra keys shared by startActivity and initDatas.
     */
    public static final String INTENT_MULUACTIVITY_SITEID = "siteId";
    public static final String INTENT_MULUACTIVITY_NAME = "name";

    @BindView(R.id.ib_back)
    ImageButton ib_back;
    @BindView(R.id.tv_ni)
    TextView tv_ni;
    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;

    private String siteId;
    private BaseQuickAdapter mAdapter;
    private GetBooksBySiteIdBean mGetBooksBySiteIdBean;

    private List<BookChapterBean> mListChapters= new ArrayList<>();
    private String name;

    @Inject
    MuLuPresenter mPresenter;

    /**
     * @param context 上下文
     * @param name 书名
     * @param siteId   书ID
     */
    public static void startActivity(Context context, String name, String siteId) {
        Intent mIntent = new Intent(context, MuLuActivity.class)
                .putExtra(INTENT_MULUACTIVITY_SITEID,siteId)
                .putExtra(INTENT_MULUACTIVITY_NAME,name);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mIntent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_book_mulu;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initDatas() {
        siteId = getIntent().getStringExtra(INTENT_MULUACTIVITY_SITEID);
        name = getIntent().getStringExtra(INTENT_MULUACTIVITY_NAME);
    }

    @Override
    public void configViews() {
        initList();
        mPresenter.attachView(this);
        // Registering last matters: sticky events already posted are delivered right away on the
        // main thread. mAdapter and the chapter list must therefore exist before this call.
        EventBus.getDefault().register(this);
    }

    private void initList() {
        rv_recycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mAdapter = new MuLudapter(R.layout.adapter_book_mulu, mListChapters);
        rv_recycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if(ClickUtils.isFastClick()) {
                // Maps the tapped row back to its index in posted order. Example: with 10 chapters
                // and the list reversed (label "正序"), tapping row 2 gives 10 - 1 - 2 = 7, the
                // eighth chapter in posted order.
                int cliclPosition;
                if("逆序".equals(tv_ni.getText().toString())){
                    cliclPosition = position;
                }else{
                    cliclPosition = mListChapters.size()-1-position;
                }

                CollBookBean bean = new CollBookBean();
                // Needs the sticky GetBooksBySiteIdBean event to have arrived before any tap. The
                // reader's book record takes its metadata from that bean, and its chapter count
                // and last-chapter title from the list.
                GetBooksBySiteIdBean.DataBean dataBean = mGetBooksBySiteIdBean.getData();
                bean.set_id(siteId);
                bean.setTitle(dataBean.getTitle());
                bean.setAuthor(dataBean.getAuthor());
                bean.setShortIntro(dataBean.getLongIntro());
                bean.setCover(dataBean.getCover());
                bean.setUpdated(dataBean.getLastUpdateDate());
                int size = mListChapters.size();
                bean.setChaptersCount(size);
                // Reversed, the list holds the latest chapter first.
                bean.setLastChapter(mListChapters.get(
                        "逆序".equals(tv_ni.getText().toString()) ? size - 1 : 0).getTitle());

                ReadActivity2.startActivity(getApplicationContext(), bean, cliclPosition, true);//直接跳转书页

            }
        });
    }

    @OnClick({R.id.ib_back, R.id.tv_ni})
    public void onViewClicked(View view) {
        if(ClickUtils.isFastClick()) {
            switch (view.getId()) {
                case R.id.ib_back:
                    finish();
                    break;
                case R.id.tv_ni:
                    // Reversing an empty list changes nothing, but the label still flips. Chapters
                    // that arrive later are then put in the order the new label implies.
                    if(mListChapters!=null && mListChapters.size()>0) {
                        Collections.reverse(mListChapters);
                        mAdapter.notifyDataSetChanged();
                    }

                    // The label flips after the reversal, keeping the rule that "逆序" means the
                    // list is in posted order.
                    if("逆序".equals(tv_ni.getText().toString())){
                        tv_ni.setText("正序");
                    }else{
                        tv_ni.setText("逆序");
                    }
                    break;
            }
        }
    }

    @Override
    public void showgetDefaultChapters(GetDefaultChaptersBean result) {
    }

    @Override
    public void showgetChapters(List<BookChapterBean> result) {
    }

    @Override
    public void showError(String errorMsg) {
    }

    @Override
    public void complete() {
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getDefaultChapters(List<BookChapterBean> result) {
        // Each delivery replaces the chapters instead of appending, so a repeated sticky event
        // never duplicates rows.
        mListChapters.clear();
        mAdapter.notifyDataSetChanged();
        mListChapters.addAll(result);
        // The reader posts the list in reading order; the list keeps the order that tv_ni shows.
        if ("正序".equals(tv_ni.getText().toString())) {
            Collections.reverse(mListChapters);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getDefaultChapters(GetBooksBySiteIdBean bean) {
        mGetBooksBySiteIdBean = bean;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from delivering chapter or metadata events to a destroyed
        // activity; it pairs with the register call in configViews.
        EventBus.getDefault().unregister(this);
        if (mPresenter != null)
            mPresenter.detachView();
    }
}
