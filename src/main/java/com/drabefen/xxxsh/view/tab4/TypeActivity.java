/*
 * Shows one category's article masters as a paged list that can be filtered by a sub-category grid
 * and a status grid. initDatas reads the category from the intent and builds both filter lists,
 * each with a leading checked "全部" entry. configViews attaches the presenter and wires the three
 * RecyclerViews and the refresh and load-more listeners. Every filter tap, refresh or load-more
 * first sets minor, novelStatus and page, then calls getData. Results arrive in
 * showgetArticleMasters, which replaces the list for page 1 and appends for later pages.
 */
package com.drabefen.xxxsh.view.tab4;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drabefen.xxxsh.R;
import com.drabefen.xxxsh.adapter.Tab4Type1Adapter;
import com.drabefen.xxxsh.adapter.Tab4Type2Adapter;
import com.drabefen.xxxsh.adapter.Tab4Type3Adapter;
import com.drabefen.xxxsh.base.BaseMainActivity;
import com.drabefen.xxxsh.bean.GetArticleMastersBean;
import com.drabefen.xxxsh.bean.GetCategoryBean;
import com.drabefen.xxxsh.bean.other.Tab4TypeBean;
import com.drabefen.xxxsh.component.AppComponent;
import com.drabefen.xxxsh.component.DaggerTab4Component;
import com.drabefen.xxxsh.component.Tab4Component;
import com.drabefen.xxxsh.util.NoLeakHandler;
import com.drabefen.xxxsh.view.a_contract.TypeContract;
import com.drabefen.xxxsh.view.a_presenter.TypePresenter;
import com.drabefen.xxxsh.view.book.BookDetailActivity;
import com.drabefen.xxxsh.viewutils.clickutils.ClickUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 列表
 */
public class TypeActivity extends BaseMainActivity implements TypeContract.View {

    /**
     * Extra key shared by startActivity, which writes the category, and initDatas, which reads it
     * back.
     */
    public static final String INTENT_TYPEACTIVITY_GETCATEGORYBEAN = "GetCategoryBean";

    @BindView(R.id.ib_back)
    ImageButton ib_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_shai)
    TextView tv_shai;
    @BindView(R.id.rv_recycler1)
    RecyclerView rv_recycler1;
    @BindView(R.id.rv_recycler2)
    RecyclerView rv_recycler2;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;

    /**
     * mAdapter1 and mAdapter2 drive the two filter grids and mAdapter drives the article list;
     * each is built over the matching list below, so list edits show after a notify call.
     */
    private BaseQuickAdapter mAdapter1, mAdapter2, mAdapter;
    private List<GetCategoryBean.DataBean.ChildsBean> mList1 = new ArrayList<>();
    private List<Tab4TypeBean> mList2 = new ArrayList<>();
    private List<GetArticleMastersBean.DataBean.ArticleMastersBean> mList = new ArrayList<>();
    private GetCategoryBean.DataBean mGetCategoryBean;//点击的那个对象
    /**
     * page is the 1-based page last requested and page_total is the last page reported by the
     * latest response; minor is the selected sub-category id, 0 for the "全部" entry.
     */
    private int page, page_total,minor=0;
    /**
     * Holds the tapped position in mList2 (0 全部, 1 连载, 2 完结), which is passed unchanged to the
     * presenter.
     */
    private int novelStatus = 0;
    private NoLeakHandler mHandler;
    private View notDataView;//空布局

    @Inject
    TypePresenter mPresenter;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start this screen; the bean travels as a
     * Serializable extra.
     */
    public static void startActivity(Context context, GetCategoryBean.DataBean mGetCategoryBean) {
        Intent mIntent = new Intent(context, TypeActivity.class);
        mIntent.putExtra(INTENT_TYPEACTIVITY_GETCATEGORYBEAN, mGetCategoryBean);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mIntent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab4_type;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // mPresenter stays null until this injection runs.
        Tab4Component mTab4Component= DaggerTab4Component.builder().appComponent(appComponent).build();
        mTab4Component.inject(this);
    }

    @Override
    public void initDatas() {
        mHandler = new NoLeakHandler(this);
        // If the extra is missing, the next line throws a NullPointerException.
        mGetCategoryBean = (GetCategoryBean.DataBean) getIntent().getSerializableExtra(INTENT_TYPEACTIVITY_GETCATEGORYBEAN);
        tv_title.setText(mGetCategoryBean.getCategory());

        // The synthetic id-0 entry goes first and starts checked, so it matches the default minor
        // of 0; the category's own children follow it.
        GetCategoryBean.DataBean.ChildsBean childsBean = new GetCategoryBean.DataBean.ChildsBean();
        childsBean.setId(0);
        childsBean.setCategory("全部");
        childsBean.setCheck(true);
        mList1.add(childsBean);
        mList1.addAll(mGetCategoryBean.getChilds());
        // Order matters because the list position becomes novelStatus.
        mList2.add(new Tab4TypeBean("全部", true));
        mList2.add(new Tab4TypeBean("连载", false));
        mList2.add(new Tab4TypeBean("完结", false));
    }

    @Override
    public void configViews() {
        // Attached before initList, because initList ends with a getData request.
        mPresenter.attachView(this);
        initList();
    }

    private void initList() {

        // Inflated against the list's parent only for layout params, not attached;
        // showgetArticleMasters sets it as the empty view when page 1 returns nothing.
        notDataView = getLayoutInflater().inflate(R.layout.nodata_common, (ViewGroup) rv_recycler.getParent(), false);

        rv_recycler1.setLayoutManager(new GridLayoutManager(getApplicationContext(), 5));
        mAdapter1 = new Tab4Type1Adapter(R.layout.adapter_tab4_type1,mList1);
        rv_recycler1.setAdapter(mAdapter1);
        // Single choice: clear every check, check the tapped entry, then reload from page 1 using
        // its id as minor, so tapping position 0 sends minor 0.
        mAdapter1.setOnItemClickListener((adapter, view, position) -> {
            if(ClickUtils.isFastClick()) {
                for ( GetCategoryBean.DataBean.ChildsBean bean : mList1) {
                    bean.setCheck(false);
                    mAdapter1.notifyDataSetChanged();
                }
                mList1.get(position).setCheck(true);
                mAdapter1.notifyDataSetChanged();

                minor=mList1.get(position).getId();
                page=1;
                getData();
            }
        });

        rv_recycler2.setLayoutManager(new GridLayoutManager(getApplicationContext(), 5));
        mAdapter2 = new Tab4Type2Adapter(R.layout.adapter_tab4_type2,mList2);
        rv_recycler2.setAdapter(mAdapter2);
        // Same single-choice logic, but the position itself becomes novelStatus; tapping 完结 at
        // position 2 sends status 2 with page 1.
        mAdapter2.setOnItemClickListener((adapter, view, position) -> {
            if(ClickUtils.isFastClick()) {
                for ( Tab4TypeBean bean : mList2) {
                    bean.setCheck(false);
                    mAdapter2.notifyDataSetChanged();
                }
                mList2.get(position).setCheck(true);
                mAdapter2.notifyDataSetChanged();

                novelStatus=position;
                page=1;
                getData();
            }
        });

        rv_recycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mAdapter = new Tab4Type3Adapter(R.layout.adapter_tab4_type3, mList);
        rv_recycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if(ClickUtils.isFastClick()) {
                BookDetailActivity.startActivity(getApplicationContext(), mList.get(position).getSiteId());
            }
        });

        // The refresh waits 500 ms on the handler, then reloads page 1.
        swipeLayout.setOnRefreshListener(() -> mHandler.postDelayed(() -> {
            swipeLayout.setRefreshing(true);
            page = 1;
            getData();
        }, 500));
        // page is incremented before the check, so with page_total 3 a fourth load-more call ends
        // loading without sending a request.
        mAdapter.setOnLoadMoreListener(() -> rv_recycler.postDelayed(() -> {
            page++;
            if (page > page_total) {
                mAdapter.loadMoreEnd();
            } else {
                getData();
            }
        }, 500));

        page = 1;
        getData();
    }

    private void getData() {
        // The category and sub-category ids are sent as strings; status and page are sent as ints.
        mPresenter.getArticleMasters(mGetCategoryBean.getId()+"", minor+"", novelStatus, page);
    }

    /**
     * Reached through the generated binding's listeners; the back button finishes the activity.
     */
    @OnClick({R.id.ib_back,R.id.tv_shai})
    public void onViewClicked(View view) {
        if(ClickUtils.isFastClick()) {
            switch (view.getId()) {
                case R.id.ib_back:
                    finish();
                    break;
                case R.id.tv_shai:

                    break;
            }
        }
    }

    /**
     * page_total is updated only when the response carries data. Three paths follow: page 1 with
     * no rows clears the list and shows the empty view, page 1 with rows replaces the list, and
     * later pages append.
     */
    @Override
    public void showgetArticleMasters(GetArticleMastersBean data) {
        if (data.getData() != null) {
            page_total = data.getData().getTotal();
        }
        if (page == 1 && (data.getData() == null || data.getData().getArticleMasters() == null || data.getData().getArticleMasters().size() == 0)) {
            mList.clear();
            mAdapter.notifyDataSetChanged();
            swipeLayout.setRefreshing(false);
            mAdapter.setEmptyView(notDataView);
        } else if(page==1){
            // Old rows are cleared and the new ones re-added through setNewData, which resets the
            // adapter's state; on a first load the rows are simply added and the adapter notified.
            if (mList.size() > 0) {
                mList.clear();
                mAdapter.notifyDataSetChanged();
                mList.addAll(data.getData().getArticleMasters());
                mAdapter.setNewData(mList);
            } else {
                mList.addAll(data.getData().getArticleMasters());
                mAdapter.notifyDataSetChanged();
            }
            swipeLayout.setRefreshing(false);
        }else{
            mList.addAll(data.getData().getArticleMasters());
            mAdapter.notifyDataSetChanged();
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void complete() {

    }

    /**
     * Detaching the presenter stops it from holding this destroyed view.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
