/*
 * Lets the user pick another source for a book. The site id comes from the intent, and configViews
 * builds the list before asking the presenter for the book's sources. The presenter answers
 * through showgetBookSources, which refills the list the adapter shows. Tapping a row posts a
 * HuanYuanBean with that source's id and closes the screen. The presenter is detached in
 * onDestroy.
 */
package com.drabefen.xxxsh.view.readbook;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drabefen.xxxsh.R;
import com.drabefen.xxxsh.adapter.HuanYuandapter;
import com.drabefen.xxxsh.base.BaseMainActivity;
import com.drabefen.xxxsh.bean.GetBookSourcesBean;
import com.drabefen.xxxsh.bean.other.HuanYuanBean;
import com.drabefen.xxxsh.component.AppComponent;
import com.drabefen.xxxsh.component.DaggerMainComponent;
import com.drabefen.xxxsh.view.a_contract.HuanYuanContract;
import com.drabefen.xxxsh.view.a_presenter.HuanYuanPresenter;
import com.drabefen.xxxsh.viewutils.clickutils.ClickUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 换源
 */
public class HuanYuanActivity extends BaseMainActivity implements HuanYuanContract.View {

    @BindView(R.id.ib_back)
    ImageButton ib_back;
    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;
    @Inject
    HuanYuanPresenter mPresenter;
    private BaseQuickAdapter mAdapter;
    /**
     * This list is shared with the adapter, so results are copied into it rather than replacing
     * it.
     */
    private List<GetBookSourcesBean.DataBean> mList = new ArrayList<>();
    private String SiteId;
    public static final String INTENT_HUANYUANACTIVITY_SITEID = "SiteId";

    public static void startActivity(Context context, String SiteId) {
        Intent mIntent = new Intent(context, HuanYuanActivity.class)
                .putExtra(INTENT_HUANYUANACTIVITY_SITEID, SiteId);
        // The new-task flag lets the caller pass a context that is not an activity.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mIntent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_huanyuan;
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
        SiteId = getIntent().getStringExtra(INTENT_HUANYUANACTIVITY_SITEID);
    }

    @Override
    public void configViews() {
        initList();
        // initList runs before the request, so mAdapter exists when the presenter's answer reaches
        // showgetBookSources.
        mPresenter.attachView(this);
        mPresenter.getBookSources(SiteId);
    }

    private void initList() {
        rv_recycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        mAdapter = new HuanYuandapter(R.layout.adapter_read_huanyuan, mList, SiteId);
        rv_recycler.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The row tap is acted on only when isFastClick() returns true.
            if (ClickUtils.isFastClick()) {
                // The chosen source's id goes to any subscriber of HuanYuanBean, and then the
                // screen finishes.
                EventBus.getDefault().post(new HuanYuanBean(mList.get(position).get_id()));
                finish();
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
    public void showgetBookSources(GetBookSourcesBean data) {
        // The old rows are cleared and the new result is added to the same list the adapter holds.
        mList.clear();
        mAdapter.notifyDataSetChanged();
        mList.addAll(data.getData());
        mAdapter.notifyDataSetChanged();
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
        // The guard covers the case where the presenter field was never set.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
