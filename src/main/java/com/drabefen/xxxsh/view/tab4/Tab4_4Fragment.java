/*
 * Shows a two-column grid of categories for its type string, and passes the tapped DataBean to
 * TypeActivity.startActivity. initDatas reads type from the arguments. configViews builds the grid
 * with an adapter that also receives type, attaches the fragment to the injected Tab4_4Presenter
 * and registers it on EventBus. A RefressBean of type 3 requests mPresenter.getCategory(type) only
 * while mList is empty. The reply arrives in showgetCategory, which replaces the list contents.
 */
package com.drabefen.xxxsh.view.tab4;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drabefen.xxxsh.R;
import com.drabefen.xxxsh.adapter.Tab4_4Adapter;
import com.drabefen.xxxsh.base.BaseFragment;
import com.drabefen.xxxsh.bean.GetCategoryBean;
import com.drabefen.xxxsh.bean.other.RefressBean;
import com.drabefen.xxxsh.component.AppComponent;
import com.drabefen.xxxsh.component.DaggerTab4Component;
import com.drabefen.xxxsh.view.a_contract.Tab4_4Contract;
import com.drabefen.xxxsh.view.a_presenter.Tab4_4Presenter;
import com.drabefen.xxxsh.viewutils.clickutils.ClickUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Tab4_4Fragment extends BaseFragment implements Tab4_4Contract.View {
    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;
    private List<GetCategoryBean.DataBean> mList = new ArrayList<>();
    private BaseQuickAdapter mAdapter;
    private View notDataView;

    /**
     * Read from the arguments that getInstance sets, then passed to both the adapter and
     * mPresenter.getCategory.
     */
    private String type;

    /**
     * type goes into the arguments Bundle, which Android restores when it recreates the fragment.
     */
    public static Tab4_4Fragment getInstance(String type){
        Tab4_4Fragment mTab4_4Fragment = new Tab4_4Fragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        mTab4_4Fragment.setArguments(bundle);
        return mTab4_4Fragment;
    }

    @Inject
    Tab4_4Presenter mPresenter;

    public Tab4_4Fragment() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_tab4_4;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerTab4Component.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void attachView() {
    }

    @Override
    public void initDatas() {
        // Throws NullPointerException if the fragment has no arguments, as when it is built with
        // the public constructor.
        type = getArguments().getString("type");
    }

    @Override
    public void configViews() {
        // initList passes type to the adapter, so it relies on initDatas having run first;
        // otherwise the adapter receives null.
        initList();
        // Relies on mPresenter having been injected by setupActivityComponent beforehand.
        mPresenter.attachView(this);
        // The subscriber is sticky, so registering at once delivers the latest RefressBean already
        // posted, which can start the first load.
        EventBus.getDefault().register(this);
    }

    private void initList() {
        // The view is inflated against the recycler's parent for layout params but not attached;
        // it is shown only once handed to the adapter as its empty view.
        notDataView = getLayoutInflater().inflate(R.layout.nodata_common, (ViewGroup) rv_recycler.getParent(), false);
        rv_recycler.setLayoutManager(new GridLayoutManager(getApplicationContext(),2));

        mAdapter = new Tab4_4Adapter(R.layout.adapter_tab4_4,mList,type);
        rv_recycler.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (ClickUtils.isFastClick()) {
                // mList.get(position) assumes the adapter's rows line up one-to-one with mList.
                TypeActivity.startActivity(getApplicationContext(),mList.get(position));
            }
        });
    }

    @Override
    public void showgetCategory(GetCategoryBean data) {
        // Clearing first leaves no stale rows. A reply with null or 0 items shows notDataView, and
        // a reply with 6 items shows exactly those 6.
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
        // The size check limits loading to an empty list. After a reply with 8 items, later type-3
        // events do nothing. After an empty reply, mList stays empty, so the next event requests
        // again.
        if (mRefressBean.getType() == 3 && mList.size() == 0){
            mPresenter.getCategory(type);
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
