/*
 * Shows a list of recommended books for the book id passed in the launch intent, and opens the
 * detail screen for a tapped entry. initDatas reads the id. configViews builds the list and
 * adapter, attaches this view to the injected BookDetailPresenter and asks it for recommendations.
 * The answer comes back through showgetRecommend, which refills the shared mList that the adapter
 * displays. The other BookDetailContract callbacks are empty, and onDestroy detaches the presenter
 * again.
 */
package com.drabefen.xxxsh.view.book;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drabefen.xxxsh.R;
import com.drabefen.xxxsh.adapter.DoukanAdapter;
import com.drabefen.xxxsh.base.BaseMainActivity;
import com.drabefen.xxxsh.bean.GetBooksBySiteIdBean;
import com.drabefen.xxxsh.bean.GetNovelByAuthorNameBean;
import com.drabefen.xxxsh.bean.GetRecommendBean;
import com.drabefen.xxxsh.component.AppComponent;
import com.drabefen.xxxsh.component.DaggerMainComponent;
import com.drabefen.xxxsh.view.a_contract.BookDetailContract;
import com.drabefen.xxxsh.view.a_presenter.BookDetailPresenter;
import com.drabefen.xxxsh.viewutils.clickutils.ClickUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DouKanActivity extends BaseMainActivity implements BookDetailContract.View {

    /**
     * Extra key shared by startActivity and initDatas; if they disagree, siteId arrives as null.
     */
    public static final String INTENT_DOUKANACTIVITY_SITEID = "siteId";

    @BindView(R.id.ib_back)
    ImageButton ib_back;

    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;

    private BaseQuickAdapter mAdapter;
    private String siteId;

    private List<GetRecommendBean.DataBean> mList = new ArrayList<>();

    @Inject
    BookDetailPresenter mPresenter;

    /**
     * @param context 上下文
     * @param siteId   书ID
     */
    public static void startActivity(Context context, String siteId) {
        Intent mIntent = new Intent(context, DouKanActivity.class)
                .putExtra(INTENT_DOUKANACTIVITY_SITEID,siteId);
        // Android needs a new task when an activity is started from a context that is not an
        // activity. Setting the flag here lets callers pass any context, such as the application
        // context the list click handlers in this package use.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mIntent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_book_doukan;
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
        siteId = getIntent().getStringExtra(INTENT_DOUKANACTIVITY_SITEID);
    }

    @Override
    public void configViews() {
        // initList must run first, because the presenter answers into showgetRecommend, which uses
        // mAdapter and notDataView.
        initList();
        mPresenter.attachView(this);
        mPresenter.getRecommend(siteId);
    }

    private View notDataView;
    private void initList() {
        // Inflated against the list's parent only to get matching layout params (attachToRoot is
        // false). It is shown later through setEmptyView when a response has no items.
        notDataView = getLayoutInflater().inflate(R.layout.nodata_common, (ViewGroup) rv_recycler.getParent(), false);

        rv_recycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mAdapter = new DoukanAdapter(R.layout.adapter_tab4_type3, mList);
        rv_recycler.setAdapter(mAdapter);
        // position indexes mList directly, because the adapter was built over that same list
        // object.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if(ClickUtils.isFastClick()) {
                //书籍详情页
                BookDetailActivity.startActivity(getApplicationContext(), mList.get(position).getSiteId());
            }
        });
    }

    @OnClick(R.id.ib_back)
    public void onViewClicked(View view) {
        if(ClickUtils.isFastClick()) {
            switch (view.getId()) {
                case R.id.ib_back:
                    finish();
                    break;
            }
        }
    }

    @Override
    public void showgetBooksBySiteId(GetBooksBySiteIdBean data) {
    }

    @Override
    public void showgetNovelByAuthorName(GetNovelByAuthorNameBean data) {
    }

    @Override
    public void showgetRecommend(GetRecommendBean data) {
        // Old rows are cleared and the adapter is notified before the null check. A null or empty
        // data list therefore leaves notDataView showing rather than stale rows.
        mList.clear();
        mAdapter.notifyDataSetChanged();
        if(data.getData()!=null && data.getData().size() != 0){
            mList.addAll(data.getData());
            mAdapter.notifyDataSetChanged();
        }else{
            mAdapter.setEmptyView(notDataView);
        }
    }

    @Override
    public void showError(String msg) {
    }

    @Override
    public void complete() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Skipped when no presenter was injected; detachView pairs with the attachView call in
        // configViews.
        if (mPresenter != null)
            mPresenter.detachView();
    }
}
