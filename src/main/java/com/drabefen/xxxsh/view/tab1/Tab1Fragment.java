/*
 * Shows the user's bookshelf as two views of one list: a vertical list and a four-column grid,
 * with only one visible at a time according to the stored mode. Pages are requested from
 * Tab1Presenter and arrive in showgetBookCaseByMide, which fills mList, the list both adapters
 * read. Page 1 is requested at setup, on pull-to-refresh, on the refresh button and on a
 * RefressBean of type 6. Reaching the end of either view asks for the next page until page_total
 * is passed. Tapping a book opens the reader with a CollBookBean built from its row. A popup
 * switches the view or opens DownloadActivity.
 */
package com.drabefen.xxxsh.view.tab1;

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
import com.drabefen.xxxsh.adapter.Tab1Adapter;
import com.drabefen.xxxsh.adapter.Tab1_2Adapter;
import com.drabefen.xxxsh.base.BaseFragment;
import com.drabefen.xxxsh.bean.GetBookCaseByMideBean;
import com.drabefen.xxxsh.bean.other.RefressBean;
import com.drabefen.xxxsh.component.AppComponent;
import com.drabefen.xxxsh.component.DaggerTab1Component;
import com.drabefen.xxxsh.util.NoLeakHandler;
import com.drabefen.xxxsh.util.NullStr;
import com.drabefen.xxxsh.view.a_contract.Tab1Contract;
import com.drabefen.xxxsh.view.a_presenter.Tab1Presenter;
import com.drabefen.xxxsh.view.main.SearchActivity;
import com.drabefen.xxxsh.view.readbook.ReadActivity2;
import com.drabefen.xxxsh.view.readbook.ReadSettingManager;
import com.drabefen.xxxsh.view.readbook.bean.CollBookBean;
import com.drabefen.xxxsh.viewutils.clickutils.ClickUtils;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc   : 书架页面
 */
public class Tab1Fragment extends BaseFragment implements Tab1Contract.View {

    @BindView(R.id.ib_refress)
    ImageButton ib_refress;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.ib_popup)
    ImageButton ib_popup;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.rv_recycler1)
    RecyclerView rv_recycler1;
    @BindView(R.id.rv_recycler2)
    RecyclerView rv_recycler2;

    private BaseQuickAdapter mAdapter1;
    private BaseQuickAdapter mAdapter2;

    /**
     * The page most recently requested. Page 1 replaces the rows and higher pages append to them.
     * Both views share this count, so scrolling either one advances it.
     */
    private int page;
    /**
     * Upper bound taken from the response's total; load-more compares page against it as a page
     * count.
     */
    private int page_total;

    private View notDataView;
    private View notDataView2;

    @Inject
    Tab1Presenter mPresenter;

    /**
     * A single list read by both adapters, so the list and the grid always hold the same books.
     */
    private List<GetBookCaseByMideBean.DataBean.ArticlesBean> mList = new ArrayList<>();
    private NoLeakHandler mHandler;
    private EasyPopup mCirclePop;
    /**
     * A value of 1 shows the vertical list and any other value shows the grid; the choice is
     * stored through ReadSettingManager.
     */
    private int mode;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_tab1;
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
    public void attachView() {

    }

    @Override
    public void initDatas() {
        mHandler = new NoLeakHandler(getActivity());
        // initPop reads mode to choose the visible view, so mode has to be loaded before initPop
        // runs.
        mode = ReadSettingManager.getInstance().getshujia_mode();
    }

    @Override
    public void configViews() {
        initPop();
        initList();
        mPresenter.attachView(this);
        // Pairs with the unregister in onDestroy; between the two, RefressBean events reach
        // getRefressBean.
        EventBus.getDefault().register(this);
    }

    //创建pop窗体
    private void initPop() {
        mCirclePop = new EasyPopup(getActivity())
                .setContentView(R.layout.popup_tab1)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .apply();

        TextView tv_pop_1 = mCirclePop.findViewById(R.id.tv_pop_1);
        TextView tv_pop_2 = mCirclePop.findViewById(R.id.tv_pop_2);
        TextView tv_pop_3 = mCirclePop.findViewById(R.id.tv_pop_3);

        // The first popup item names the mode that a tap switches to. In mode 1 the list is
        // visible, so the label offers the cover (grid) view.
        if (mode == 1) {
            visible(rv_recycler1);
            gone(rv_recycler2);
            tv_pop_1.setText("书封模式");
            tv_pop_1.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_tab1_1, 0, 0, 0);
        } else {
            visible(rv_recycler2);
            gone(rv_recycler1);
            tv_pop_1.setText("列表模式");
            tv_pop_1.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_tab1_4, 0, 0, 0);
        }

        tv_pop_1.setOnClickListener(v -> {
            // The tap decides from the label text rather than from mode, so each branch changes
            // the label, the visible view and mode together to keep them in step.
            if("书封模式".equals(tv_pop_1.getText().toString())){
                tv_pop_1.setText("列表模式");
                tv_pop_1.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_tab1_4, 0, 0, 0);
                visible(rv_recycler2);
                gone(rv_recycler1);
                mode = 2;
            }else{
                visible(rv_recycler1);
                gone(rv_recycler2);
                tv_pop_1.setText("书封模式");
                tv_pop_1.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_tab1_1, 0, 0, 0);
                mode = 1;
            }
            // Saving the choice lets the next start of this screen open in the same view.
            ReadSettingManager.getInstance().setshujia_mode(mode);
            mCirclePop.dismiss();
        });
        tv_pop_2.setOnClickListener(v -> {
            mCirclePop.dismiss();
        });
        tv_pop_3.setOnClickListener(v -> {
            startActivity(new Intent(getApplicationContext(), DownloadActivity.class));
            mCirclePop.dismiss();
        });
    }

    private void initList() {
        // Inflated against each view's parent for layout parameters but not attached; the adapters
        // show them only when page 1 comes back empty.
        notDataView = getLayoutInflater().inflate(R.layout.nodata_common, (ViewGroup) rv_recycler1.getParent(), false);
        notDataView2 = getLayoutInflater().inflate(R.layout.nodata_common, (ViewGroup) rv_recycler2.getParent(), false);

        rv_recycler1.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mAdapter1 = new Tab1Adapter(R.layout.adapter_tab1_1, mList);
        rv_recycler1.setAdapter(mAdapter1);
        mAdapter1.setOnItemClickListener((adapter, view, position) -> {
            if (ClickUtils.isFastClick()) {
                GetBookCaseByMideBean.DataBean.ArticlesBean mBean = mList.get(position);
                CollBookBean bookBean = new CollBookBean();
                // The row's site id becomes the book's _id, and the reader is opened with this new
                // bean rather than with the server row.
                bookBean.set_id(mBean.getSiteId());
                bookBean.setTitle(mBean.getNovelName());
                bookBean.setAuthor(mBean.getAuthorName());
                bookBean.setShortIntro(mBean.getNovelIntro());
                bookBean.setCover(mBean.getNovelCover());
                // The last chapter is copied only when it is non-empty.
                if(!NullStr.isEmpty(mBean.getLastUpdateChapter()))
                    bookBean.setLastChapter(mBean.getLastUpdateChapter());
                ReadActivity2.startActivity(getApplicationContext(), bookBean, 0, true);
            }
        });

        rv_recycler2.setLayoutManager(new GridLayoutManager(getApplicationContext(), 4));
        mAdapter2 = new Tab1_2Adapter(R.layout.adapter_tab1_2, mList);
        rv_recycler2.setAdapter(mAdapter2);
        mAdapter2.setOnItemClickListener((adapter, view, position) -> {
            if (ClickUtils.isFastClick()) {
                GetBookCaseByMideBean.DataBean.ArticlesBean mBean = mList.get(position);
                CollBookBean bookBean = new CollBookBean();
                bookBean.set_id(mBean.getSiteId());
                bookBean.setTitle(mBean.getNovelName());
                bookBean.setAuthor(mBean.getAuthorName());
                bookBean.setShortIntro(mBean.getNovelIntro());
                bookBean.setCover(mBean.getNovelCover());
                if(!NullStr.isEmpty(mBean.getLastUpdateChapter()))
                    bookBean.setLastChapter(mBean.getLastUpdateChapter());
                ReadActivity2.startActivity(getApplicationContext(), bookBean, 0, true);
            }
        });

        // After 500 ms the spinner is held on, page is reset to 1 and the first page is requested
        // again; showgetBookCaseByMide turns the spinner off.
        swipeLayout.setOnRefreshListener(() -> mHandler.postDelayed(() -> {
            swipeLayout.setRefreshing(true);
            page = 1;
            getData();
        }, 500));
        mAdapter1.setOnLoadMoreListener(() -> rv_recycler1.postDelayed(() -> {
            // page is raised before the check. For example, with page_total 3 and page 3, page
            // becomes 4 and load-more ends; it stays at 4 until a refresh sets it back to 1.
            page++;
            if (page > page_total) {
                mAdapter1.loadMoreEnd();
            } else {
                getData();
            }
        }, 500));
        mAdapter2.setOnLoadMoreListener(() -> rv_recycler2.postDelayed(() -> {
            page++;
            if (page > page_total) {
                mAdapter2.loadMoreEnd();
            } else {
                getData();
            }
        }, 500));

        page = 1;
        getData();
    }

    private void getData() {
        mPresenter.getBookCaseByMide(page);
    }

    @OnClick({R.id.ib_refress, R.id.tv_search, R.id.ib_popup})
    public void onViewClicked(View view) {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ib_refress:
                page = 1;
                getData();
                break;
            case R.id.tv_search:
                startActivity(new Intent(getApplicationContext(), SearchActivity.class));
                break;
            case R.id.ib_popup:
                mCirclePop.showAsDropDown(ib_popup);
                break;
        }
    }

    @Override
    public void showgetBookCaseByMide(GetBookCaseByMideBean data) {
        // page_total changes only when the response has data, so an empty response keeps the
        // previous bound.
        if (data.getData() != null) {
            page_total = data.getData().getTotal();
        }
        // A first page with no books empties both views and shows their empty views.
        if (page == 1 && (data.getData() == null || data.getData().getArticles() == null || data.getData().getArticles().size() == 0)) {
            mList.clear();
            mAdapter1.notifyDataSetChanged();
            mAdapter2.notifyDataSetChanged();
            swipeLayout.setRefreshing(false);
            mAdapter1.setEmptyView(notDataView);
            mAdapter2.setEmptyView(notDataView2);
        } else {
            if (page == 1) {
                // A refresh over existing rows clears them, adds the new page and gives the same
                // list back to both adapters through setNewData.
                if (mList.size() > 0) {
                    mList.clear();
                    mAdapter1.notifyDataSetChanged();
                    mAdapter2.notifyDataSetChanged();
                    mList.addAll(data.getData().getArticles());
                    mAdapter1.setNewData(mList);
                    mAdapter2.setNewData(mList);
                } else {
                    mList.addAll(data.getData().getArticles());
                    mAdapter1.notifyDataSetChanged();
                    mAdapter2.notifyDataSetChanged();
                }
                swipeLayout.setRefreshing(false);
            } else {
                // Later pages are appended when present, and both adapters end their load-more
                // state even when nothing was added.
                if (data.getData() != null && data.getData().getArticles() != null) {
                    mList.addAll(data.getData().getArticles());
                }
                mAdapter1.notifyDataSetChanged();
                mAdapter1.loadMoreComplete();
                mAdapter2.notifyDataSetChanged();
                mAdapter2.loadMoreComplete();
            }
        }
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void complete() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRefressBean(RefressBean mRefressBean) {
        // Only type 6 reloads the shelf from page 1; other types are ignored here.
        if (mRefressBean.getType() == 6) {
            page = 1;
            getData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering and detaching the presenter keep events and results from reaching this
        // fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

}
