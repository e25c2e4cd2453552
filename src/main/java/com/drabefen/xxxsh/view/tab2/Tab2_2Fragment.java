/*
 * One page of the second tab, chosen by a type code in its arguments. configViews builds the list,
 * attaches the presenter, requests the channel data for that type and registers for EventBus
 * events. The presenter answers through showgetChannelMaster, which rebuilds the page as header
 * views of the list adapter: a banner first, then one block per channel. Each block picks its
 * layout from the channel's show type. Its items, footer and banner slides open book details, and
 * its "more" link opens JingXuanListActivity. A sticky refresh event reloads when no header exists
 * yet.
 */
package com.drabefen.xxxsh.view.tab2;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.drabefen.xxxsh.R;
import com.drabefen.xxxsh.adapter.Tab2_2Header_1_Adapter;
import com.drabefen.xxxsh.adapter.Tab2_2Header_2_Adapter;
import com.drabefen.xxxsh.adapter.Tab4_4Adapter;
import com.drabefen.xxxsh.base.BaseFragment;
import com.drabefen.xxxsh.bean.GetCategoryBean;
import com.drabefen.xxxsh.bean.GetChannelMasterBean;
import com.drabefen.xxxsh.bean.other.RefressBean;
import com.drabefen.xxxsh.component.AppComponent;
import com.drabefen.xxxsh.component.DaggerTab2Component;
import com.drabefen.xxxsh.util.ImageLoad;
import com.drabefen.xxxsh.view.a_contract.Tab2_2Contract;
import com.drabefen.xxxsh.view.a_presenter.Tab2_2Presenter;
import com.drabefen.xxxsh.view.book.BookDetailActivity;
import com.drabefen.xxxsh.viewutils.BannerGlideImgLoader;
import com.drabefen.xxxsh.viewutils.clickutils.ClickUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Tab2_2Fragment extends BaseFragment implements Tab2_2Contract.View{

    /**
     * Filled by Tab2_2Fragment_MembersInjector during setupActivityComponent, which writes the
     * field directly, so it must not be private.
     */
    @Inject Tab2_2Presenter mPresenter;

    /**
     * Read from the arguments in initDatas. initList passes it to Tab4_4Adapter, and setHeaderView
     * uses it to choose the icon set.
     */
    private String type;

    private Banner banner;
    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler1;
    private BaseQuickAdapter mAdapter1;

    private List<GetCategoryBean.DataBean> mList1=new ArrayList<>();

    /**
     * Use this factory. It puts type in the arguments, which a page that the system re-creates
     * gets back; setHeaderView treats a null type like any code other than "1".
     */
    public static Tab2_2Fragment getInstance(String type){
        Tab2_2Fragment mTab2_2Fragment=new Tab2_2Fragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        mTab2_2Fragment.setArguments(bundle);
        return mTab2_2Fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_tab2_2;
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
     * 1.attach要注入的View
     */
    @Override
    public void attachView() {

    }

    /**
     * 2.初始化数据
     */
    @Override
    public void initDatas() {
        // getArguments() is null for a fragment made without getInstance, and this line then
        // throws.
        type = getArguments().getString("type");
    }

    /**
     * 3.初始化View
     */
    @Override
    public void configViews() {
        // initList needs type from initDatas. It also creates mAdapter1 before the request, so
        // showgetChannelMaster always has an adapter to add headers to.
        initList();
        mPresenter.attachView(this);
        mPresenter.getChannelMaster(type);
        // Registering also delivers any pending sticky RefressBean to getRefressBean at once, and
        // that handler relies on mAdapter1 and the presenter set up above.
        EventBus.getDefault().register(this);
    }

    private void initList() {
        rv_recycler1.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mAdapter1=new Tab4_4Adapter(R.layout.adapter_tab4_4,mList1,type);
        rv_recycler1.setAdapter(mAdapter1);
        rv_recycler1.setFocusableInTouchMode(false);
    }

    @Override
    public void showgetChannelMaster(GetChannelMasterBean data) {
        Log.d("GetChannelMasterBean","GetChannelMasterBean============"+type+"=========="+data.getData().getChannels().size());
        // Clearing first makes a repeated result replace the page instead of stacking a second
        // banner and a second set of channel blocks.
        mAdapter1.removeAllHeaderView();
        // The banner goes in first, so it sits above all channel blocks, which follow in the order
        // the data lists them.
        mAdapter1.addHeaderView(setBannerHeaderView(data.getData().getRotation()));

        for (GetChannelMasterBean.DataBean.ChannelsBean dataBean:data.getData().getChannels()) {
            mAdapter1.addHeaderView(setHeaderView(dataBean));
        }
    }

    private View setBannerHeaderView(List<GetChannelMasterBean.DataBean.RotationBean> dataBean) {
        final View view = getLayoutInflater().inflate(R.layout.header_tab2_1, (ViewGroup) rv_recycler1.getParent(),false);

        banner=view.findViewById(R.id.banner);

        WindowManager wm = Objects.requireNonNull(getActivity()).getWindowManager();
        int width = wm.getDefaultDisplay().getWidth();//获取屏幕宽度

        ViewGroup.LayoutParams para= this.banner.getLayoutParams();
        // Keeps a 750:336 aspect ratio. Multiplying before dividing matters, because 336/750 alone
        // is 0 in integer math. On a 1080-pixel-wide screen, 1080*336 = 362880, and 362880/750
        // gives 483.
        para.height=width*336/750;
        para.width=width;

        this.banner.setLayoutParams(para);
        //设置图片加载器
        this.banner.setImageLoader(new BannerGlideImgLoader());
        //设置轮播时间
        this.banner.setDelayTime(3000);
        //设置指示器位置（当banner模式中有指示器时）
        this.banner.setIndicatorGravity(BannerConfig.CENTER);
        //设置图片加载地址
        this.banner.setImages(dataBean);
        // start begins the slides with the loader, 3000 ms delay and images set above, so those
        // calls come first.
        this.banner.start();
        // The position indexes the same rotation list given to setImages, and its link is passed
        // where other clicks pass a site id.
        this.banner.setOnBannerListener((int position) -> BookDetailActivity.startActivity(getApplicationContext(),dataBean.get(position).getLink()));

        return view;
    }

    private View setHeaderView(GetChannelMasterBean.DataBean.ChannelsBean dataBean) {
        final View view = getLayoutInflater().inflate(R.layout.header_tab2_2, (ViewGroup) rv_recycler1.getParent(),false);

        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_more = view.findViewById(R.id.tv_more);
        RecyclerView rv_recycler = view.findViewById(R.id.rv_recycler);
        rv_recycler.setFocusableInTouchMode(false);
        // Show type 1 gives four grid cells plus a wide footer for the fifth book. Type 2 gives up
        // to eight cells in a four-column grid, which is two rows. Type 3 gives up to four rows in
        // a linear list.
        int showType=dataBean.getChannel().getShowType();

        // Type "1" gets the first icon set for the title and "more" arrow, and every other page
        // gets the second set.
        if ("1".equals(type)){
            tv_title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_left1, 0, 0, 0);
            tv_more.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_more_1, 0);
        }else{
            tv_title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_left2, 0, 0, 0);
            tv_more.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_more_2, 0);
        }

        BaseQuickAdapter mAdapter=null;

        // Each block gets its own list, read by both its adapter and its click lambda, so blocks
        // never share item positions.
        List<GetChannelMasterBean.DataBean.ChannelsBean.BooksBean> mList=new ArrayList<>();

        tv_title.setText(dataBean.getChannel().getTitle());
        if (showType==1) {
            GetChannelMasterBean.DataBean.ChannelsBean.BooksBean mBooksBean = null;
            int i = 0;
            // With six books, indices 0 to 3 fill the grid and index 4 becomes mBooksBean for the
            // footer. Index 5 is not shown in the block but stays reachable through "more".
            for (GetChannelMasterBean.DataBean.ChannelsBean.BooksBean booksBean : dataBean.getBooks()) {
                if (i < 4) {
                    mList.add(booksBean);
                }else if(i==4){
                 mBooksBean = booksBean;
                }
                i++;
            }
            rv_recycler.setLayoutManager(new GridLayoutManager(getApplicationContext(), 4));
            mAdapter = new Tab2_2Header_1_Adapter(R.layout.adapter_tab2_2header_1, mList);
            rv_recycler.setAdapter(mAdapter);
            // mBooksBean is set only when a fifth book exists, so this check keeps setFooterView
            // from getting a null book.
            if (dataBean.getBooks().size()>4) {
                mAdapter.setFooterView(setFooterView(rv_recycler,mBooksBean));
            }
        }else if (showType==2){
            int i = 0;
            for (GetChannelMasterBean.DataBean.ChannelsBean.BooksBean booksBean : dataBean.getBooks()) {
                // With eleven books, only indices 0 to 7 are kept.
                if (i < 8) {
                    mList.add(booksBean);
                }
                i++;
            }
            rv_recycler.setLayoutManager(new GridLayoutManager(getApplicationContext(), 4));
            mAdapter = new Tab2_2Header_1_Adapter(R.layout.adapter_tab2_2header_1, mList);
            rv_recycler.setAdapter(mAdapter);
        }else if (showType==3){
            int i = 0;
            for (GetChannelMasterBean.DataBean.ChannelsBean.BooksBean booksBean : dataBean.getBooks()) {
                if (i < 4) {
                    mList.add(booksBean);
                }
                i++;
            }
            rv_recycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            mAdapter= new Tab2_2Header_2_Adapter(R.layout.adapter_tab2_2header_2, mList);
            rv_recycler.setAdapter(mAdapter);
        }
        // Another show type has no layout here: the block shows its title and "more" only.
        if (mAdapter != null) {
            // The position indexes this block's own mList, not the page-level list.
            mAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view1, int position) -> {
                if (ClickUtils.isFastClick()){
                    BookDetailActivity.startActivity(getApplicationContext(),mList.get(position).getSiteId());
                }
            });
        }

        tv_more.setOnClickListener(v -> {
            if (ClickUtils.isFastClick()){
                // Hands over the whole channel with all its books, not just the ones shown in the
                // block.
                JingXuanListActivity.startActivity(getApplicationContext(),dataBean);
            }
        });

        return view;
    }

    /**
     * Fills one wide row with a book's cover, title, short intro, author and status, and opens
     * that book's details on tap.
     */
    private View setFooterView(RecyclerView rv_recycler,GetChannelMasterBean.DataBean.ChannelsBean.BooksBean item) {
        final View view = getLayoutInflater().inflate(R.layout.footer_tab2_2, (ViewGroup) rv_recycler.getParent(),false);

        ImageView iv_img = view.findViewById(R.id.iv_img);
        TextView tv_name = view.findViewById(R.id.tv_name);
        TextView tv_desc = view.findViewById(R.id.tv_desc);
        TextView tv_author = view.findViewById(R.id.tv_author);
        TextView tv_status = view.findViewById(R.id.tv_status);
        LinearLayout ll_all = view.findViewById(R.id.ll_all);

        ll_all.setOnClickListener(v -> {
            if (ClickUtils.isFastClick()){
                BookDetailActivity.startActivity(getApplicationContext(),item.getSiteId());
            }
        });

        // Expects a non-null item; setHeaderView calls this only when a fifth book exists.
        ImageLoad.onLoadImage(mContext,iv_img,item.getCover(),false);
        tv_name.setText(item.getTitle());
        tv_desc.setText(item.getShortIntro());
        tv_author.setText(item.getAuthor());
        boolean isSerial=item.isIsSerial();
        // isSerial picks between the two status texts: ongoing for serial books, completed
        // otherwise.
        if (isSerial){
            tv_status.setText("连载中");
        }else{
            tv_status.setText("已完结");
        }
        return view;
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void complete() {

    }


    /**
     * A sticky event posted before this page registered still reaches it, and it is handled on the
     * main thread, where the adapter may be touched.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getRefressBean(RefressBean mRefressBean) {
        if (mRefressBean.getType()==1){
            // Requests again only while no header exists, meaning no result has built the page
            // yet; a page already shown is left as it is.
            if (mAdapter1.getHeaderLayoutCount()==0){
                // attachView is repeated before the request, as in configViews.
                mPresenter.attachView(this);
                mPresenter.getChannelMaster(type);
            }
        }
    }

    /**
     * 4.注销观察者
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in configViews; without it the bus would keep the destroyed
        // fragment and keep delivering events to it.
        EventBus.getDefault().unregister(this);
        // The null check covers a fragment whose injection never ran.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

}
