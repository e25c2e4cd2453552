/*
 * Shows the full book list of one channel block, opened from that block's "more" link. The caller
 * passes the channel as a Serializable extra. initDatas reads it, sets the title and copies its
 * books into mList. configViews then builds the list adapter over that same list. Tapping a row
 * opens the book detail page for that book's site id, and the back button closes the screen.
 */
package com.drabefen.xxxsh.view.tab2;

import android.content.Context;
import android.content.Intent;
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
import com.drabefen.xxxsh.adapter.JingXuanListAdapter;
import com.drabefen.xxxsh.base.BaseMainActivity;
import com.drabefen.xxxsh.bean.GetChannelMasterBean;
import com.drabefen.xxxsh.component.AppComponent;
import com.drabefen.xxxsh.component.DaggerTab2Component;
import com.drabefen.xxxsh.view.book.BookDetailActivity;
import com.drabefen.xxxsh.viewutils.clickutils.ClickUtils;

import java.util.ArrayList;
import java.util.List;

public class JingXuanListActivity extends BaseMainActivity{

    public static final String INTENT_JINGXUANLISTACTIVITY_CHANNELBEAN  = "ChannelBean";

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK because callers pass an application context, and starting an
     * activity from a non-activity context needs that flag. The channel bean must be Serializable,
     * since initDatas reads it back with getSerializableExtra.
     */
    public static void startActivity(Context con,GetChannelMasterBean.DataBean.ChannelsBean mChannelsBean){
        Intent mIntent=new Intent(con,JingXuanListActivity.class).putExtra(INTENT_JINGXUANLISTACTIVITY_CHANNELBEAN,mChannelsBean);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        con.startActivity(mIntent);
    }

    @BindView(R.id.ib_back)
    ImageButton ib_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;
    private View notDataView;
    private BaseQuickAdapter mAdapter;
    /**
     * Filled once in initDatas and then handed to the adapter, which displays this same list, so
     * it has to be filled before initList runs.
     */
    private List<GetChannelMasterBean.DataBean.ChannelsBean.BooksBean> mList=new ArrayList<>();

    private GetChannelMasterBean.DataBean.ChannelsBean channelBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab2_jingxuanlist;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerTab2Component
                .builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    /**
     * 1.初始化数据
     */
    @Override
    public void initDatas() {
        // Assumes the extra is present and carries a channel; a start without it fails on the next
        // line with a NullPointerException.
        channelBean = (GetChannelMasterBean.DataBean.ChannelsBean) getIntent().getSerializableExtra(INTENT_JINGXUANLISTACTIVITY_CHANNELBEAN);
        String title = channelBean.getChannel().getTitle();
        tv_title.setText(title);
        // addAll keeps the list object that initList later hands to the adapter, instead of
        // replacing it.
        mList.addAll(channelBean.getBooks());
    }

    /**
     * 2.初始化View
     */
    @Override
    public void configViews() {
        initList();
    }

    private void initList() {
        notDataView = getLayoutInflater().inflate(R.layout.nodata_common, (ViewGroup) rv_recycler.getParent(), false);
        rv_recycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mAdapter=new JingXuanListAdapter(R.layout.adapter_tab2_jingxuanlist,mList);
        rv_recycler.setAdapter(mAdapter);
        // The position indexes mList, the list the adapter was built on.
        mAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            // The click goes through only when ClickUtils.isFastClick() returns true; the same
            // check guards the back button below.
            if (ClickUtils.isFastClick()){
                BookDetailActivity.startActivity(getApplicationContext(),mList.get(position).getSiteId());
            }
        });
    }

    /**
     * 3.OnClick事件监听
     * @param view
     */
    @OnClick({R.id.ib_back})
    public void onViewClicked(View view) {
        if (ClickUtils.isFastClick()){
            switch (view.getId()) {
                case R.id.ib_back:
                    finish();
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
