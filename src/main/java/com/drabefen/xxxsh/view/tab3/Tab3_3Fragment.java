/*
 * Shows one ranking list in a RecyclerView for the type string it was created with, and opens
 * BookDetailActivity with the tapped item's siteId. initDatas reads type from the arguments.
 * configViews builds the list, attaches the fragment to the injected Tab3Presenter and registers
 * it on EventBus. A RefressBean of type 2 makes it call mPresenter.rank(type), and the reply
 * arrives in showrank, which replaces mList. onDestroy unregisters from EventBus and detaches the
 * presenter.
 */
package com.drabefen.xxxsh.view.tab3;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drabefen.xxxsh.R;
import com.drabefen.xxxsh.adapter.Tab3Adapter;
import com.drabefen.xxxsh.base.BaseFragment;
import com.drabefen.xxxsh.bean.RankBean;
import com.drabefen.xxxsh.bean.other.RefressBean;
import com.drabefen.xxxsh.component.AppComponent;
import com.drabefen.xxxsh.component.DaggerTab3Component;
import com.drabefen.xxxsh.view.a_contract.Tab3Contract;
import com.drabefen.xxxsh.view.a_presenter.Tab3Presenter;
import com.drabefen.xxxsh.view.book.BookDetailActivity;
import com.drabefen.xxxsh.viewutils.clickutils.ClickUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Tab3_3Fragment extends BaseFragment implements Tab3Contract.View {
    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;
    private List<RankBean.DataBean> mList = new ArrayList<>();
    private BaseQuickAdapter mAdapter;
    private View notDataView;

    /**
     * Read from the arguments that getInstance sets, and passed as is to mPresenter.rank.
     */
    private String type;

    /**
     * type goes into the arguments Bundle, which Android restores when it recreates the fragment,
     * so the page keeps its type.
     */
    public static Tab3_3Fragment getInstance(String type){
        Tab3_3Fragment mTab3_3Fragment = new Tab3_3Fragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        mTab3_3Fragment.setArguments(bundle);
        return mTab3_3Fragment;
    }

    @Inject
    Tab3Presenter mPresenter;

    public Tab3_3Fragment() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_tab3_3;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerTab3Component.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void attachView() {
    }

    @Override
    public void initDatas() {
        // Throws NullPointerException if the fragment was made with the public constructor and no
        // arguments, instead of through getInstance.
        type = getArguments().getString("type");
    }

    @Override
    public void configViews() {
        initList();
        // Relies on setupActivityComponent having injected mPresenter before this runs; otherwise
        // this line fails with a null reference.
        mPresenter.attachView(this);
        // The subscriber is sticky, so registering at once delivers the latest RefressBean already
        // posted; a refresh posted before this page existed still loads it.
        EventBus.getDefault().register(this);
    }

    private void initList() {
        // The parent is passed only for layout params, and the view is not attached (false); it
        // appears only after being handed to the adapter as its empty view.
        notDataView = getLayoutInflater().inflate(R.layout.nodata_common, (ViewGroup) rv_recycler.getParent(), false);
        rv_recycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        mAdapter = new Tab3Adapter(R.layout.adapter_tab3,mList);
        rv_recycler.setAdapter(mAdapter);

        // mList.get(position) assumes the adapter's rows line up one-to-one with mList.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (ClickUtils.isFastClick()) {
                BookDetailActivity.startActivity(getApplicationContext(),mList.get(position).getSiteId());
            }
        });
    }

    @Override
    public void showrank(RankBean data) {
        // Clearing first means no old rows remain. A reply with 0 items or null data shows
        // notDataView, and a reply with 10 items shows exactly those 10.
        mList.clear();mAdapter.notifyDataSetChanged();
        if (data.getData() == null || data.getData().size() == 0){
            mAdapter.setEmptyView(notDataView);
        }else {
            mList.addAll(data.getData());mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showError(String msg) {
    }

    @Override
    public void complete() {
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getRefressBean(RefressBean mRefressBean) {
        // No check on mList is made here, so every type-2 event reloads the ranking even while
        // rows are showing.
        if (mRefressBean.getType() == 2){
            mPresenter.rank(type);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The null check covers an onDestroy that runs when mPresenter was never injected.
        if (mPresenter != null) mPresenter.detachView();
    }


}
