/*
 * Shows a vertical list of six menu rows, each with a label and an icon, beneath a header that
 * holds its own nested vertical list of three task rows, each with a title, an icon and a
 * subtitle. initDatas fills the two backing lists, and configViews builds one adapter over each
 * list, so the lists need to be filled before configViews runs. setupActivityComponent injects the
 * fragment through Dagger, and attachView does nothing here.
 */
package com.drabefen.xxxsh.view.tab5;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drabefen.xxxsh.R;
import com.drabefen.xxxsh.adapter.Tab5Adapter;
import com.drabefen.xxxsh.adapter.Tab5_2Adapter;
import com.drabefen.xxxsh.base.BaseFragment;
import com.drabefen.xxxsh.bean.other.Tab5Bean;
import com.drabefen.xxxsh.bean.other.Tab5_1Bean;
import com.drabefen.xxxsh.component.AppComponent;
import com.drabefen.xxxsh.component.DaggerTab5Component;

import java.util.ArrayList;
import java.util.List;

public class Tab5Fragment extends BaseFragment {

    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;

    //实列
    private List<Tab5Bean> mList = new ArrayList<>();
    /**
     * mAdapter drives the outer menu list and also carries the header; mAdapter2 drives only the
     * nested list inside that header.
     */
    private BaseQuickAdapter mAdapter;
    private BaseQuickAdapter mAdapter2;
    private List<Tab5_1Bean> mList2 = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_tab5;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent){
        // Builds this screen's component on top of the shared app component, then injects this
        // fragment.
        DaggerTab5Component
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
        // The order of the add calls is the order the rows appear on screen.
        mList.add(new Tab5Bean("阅读历史", R.drawable.icon_tab5_1));
        mList.add(new Tab5Bean("我的书单", R.drawable.icon_tab5_2));
        mList.add(new Tab5Bean("我要提现", R.drawable.icon_tab5_3));
        mList.add(new Tab5Bean("提现账号", R.drawable.icon_tab5_4));
        mList.add(new Tab5Bean("收益记录", R.drawable.icon_tab5_5));
        mList.add(new Tab5Bean("关于我们", R.drawable.icon_tab5_6));
        //数据2
        mList2.add(new Tab5_1Bean("推广赚现金", R.drawable.icon_tab5_1_1, "限时活动，邀请好友立赚8元！"));
        mList2.add(new Tab5_1Bean("新手任务", R.drawable.icon_tab5_1_2, "领取好友红包，注册3天内可领取"));
        mList2.add(new Tab5_1Bean("每日任务", R.drawable.icon_tab5_1_3, "完成任务，即可领取每日红包"));
    }

    @Override
    public void configViews() {
        initList();
    }

    /**                                 //////列表///                                       **/
    private void initList(){
        // A RecyclerView without a layout manager lays out no rows, so one is set before the
        // adapter.
        rv_recycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mAdapter = new Tab5Adapter(R.layout.adapter_tab5,mList);
        rv_recycler.setAdapter(mAdapter);
        // BaseQuickAdapter places header views above its data rows, so the task list appears
        // before the six menu rows.
        mAdapter.addHeaderView(setHeaderView2());
    }

    private View setHeaderView2() {
        // The outer list's parent is passed so the header's layout params resolve against it,
        // while attachToRoot is false because the adapter attaches the header itself.
        View view = getLayoutInflater().inflate(R.layout.header_tab5_2, (ViewGroup) rv_recycler.getParent(), false);
        // The lookup is scoped to the inflated header, so it finds the header's own list and not
        // the fragment's bound rv_recycler, even though both use the same id.
        RecyclerView rv_recycler2 = view.findViewById(R.id.rv_recycler);
        rv_recycler2.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mAdapter2 = new Tab5_2Adapter(R.layout.adapter_tab5_2,mList2);
        rv_recycler2.setAdapter(mAdapter2);
        return view;
    }

}
