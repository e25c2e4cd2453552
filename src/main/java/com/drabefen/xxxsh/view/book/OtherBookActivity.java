/*
 * Lists other books by the author passed in the launch intent, and opens the detail screen for a
 * tapped book. initDatas reads the book id and the author. configViews builds the list, attaches
 * this view to the injected BookDetailPresenter and requests the author's novels with both values.
 * The result comes back through showgetNovelByAuthorName, which refills mList. The other
 * BookDetailContract callbacks are empty, and onDestroy detaches the presenter.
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
import com.drabefen.xxxsh.adapter.OtherBookAdapter;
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

public class OtherBookActivity extends BaseMainActivity implements BookDetailContract.View {

    public static final String INTENT_OTHERBOOKACTIVITY_SITEID = "siteId";
    /**
     * Keys must match between startActivity and initDatas. A missing extra leaves the matching
     * field null, and that null is passed to the presenter unchanged.
     */
    public static final String INTENT_OTHERBOOKACTIVITY_AUTHOR = "Author";

    @BindView(R.id.ib_back)
    ImageButton ib_back;

    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;

    private BaseQuickAdapter mAdapter;
    private String siteId;

    private String Author;

    private List<GetNovelByAuthorNameBean.DataBean> mList = new ArrayList<>();

    @Inject
    BookDetailPresenter mPresenter;

    /**
     * @param context 上下文
     * @param siteId   书ID
     * @param Author   书作者
     */
    public static void startActivity(Context context, String siteId, String Author) {
        Intent mIntent = new Intent(context, OtherBookActivity.class)
                .putExtra(INTENT_OTHERBOOKACTIVITY_SITEID,siteId)
                .putExtra(INTENT_OTHERBOOKACTIVITY_AUTHOR,Author);
        // Android needs a new task when an activity is started from a context that is not an
        // activity; setting the flag lets any context be passed in.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mIntent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_book_otherbook;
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
        siteId = getIntent().getStringExtra(INTENT_OTHERBOOKACTIVITY_SITEID);
        Author = getIntent().getStringExtra(INTENT_OTHERBOOKACTIVITY_AUTHOR);
    }

    @Override
    public void configViews() {
        // initList runs before the request, so the adapter and empty view exist when the answer
        // arrives.
        initList();
        mPresenter.attachView(this);
        mPresenter.getNovelByAuthorName(Author,siteId);
    }

    private View notDataView;
    private void initList() {
        // Kept in a field so showgetNovelByAuthorName can set it as the empty view without
        // inflating it again for each response.
        notDataView = getLayoutInflater().inflate(R.layout.nodata_common, (ViewGroup) rv_recycler.getParent(), false);

        rv_recycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mAdapter = new OtherBookAdapter(R.layout.adapter_tab4_type3, mList);
        rv_recycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if(ClickUtils.isFastClick()) {
                // Opens the detail page for the tapped book's own siteId, not the id this screen
                // was started with.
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
        // Clears first so that each response replaces the list. With a null or empty data list the
        // rows stay cleared and notDataView is shown.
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
    public void showgetRecommend(GetRecommendBean data) {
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
