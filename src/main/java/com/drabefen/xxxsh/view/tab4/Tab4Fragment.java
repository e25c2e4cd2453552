/*
 * Hosts a segmented tab strip over a ViewPager holding three category pages, each a Tab4_4Fragment
 * created with a type string. configViews calls initTab, which builds the pages in the order "2",
 * "1", "3" and hands them with mTitles to TabPagerAdapter. It then links tab taps and swipes in
 * both directions. The search button opens SearchActivity after a ClickUtils.isFastClick check.
 * The view fields come from Tab4Fragment_ViewBinding and are valid only while the view is bound.
 */
package com.drabefen.xxxsh.view.tab4;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.drabefen.xxxsh.R;
import com.drabefen.xxxsh.adapter.TabPagerAdapter;
import com.drabefen.xxxsh.base.BaseFragment;
import com.drabefen.xxxsh.component.AppComponent;
import com.drabefen.xxxsh.component.DaggerTab4Component;
import com.drabefen.xxxsh.view.main.SearchActivity;
import com.drabefen.xxxsh.viewutils.clickutils.ClickUtils;

import java.util.ArrayList;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * des:分类首页
 */
public class Tab4Fragment extends BaseFragment {
    @BindView(R.id.ib_shudan)
    ImageButton ib_shudan;
    @BindView(R.id.ib_search)
    ImageButton ib_search;
    @BindView(R.id.tl_tab4)
    SegmentTabLayout tl_tab4;
    @BindView(R.id.vp_tab4)
    ViewPager vp_tab4;

    private ArrayList<SupportFragment> mFragments = new ArrayList<>();
    /**
     * Titles pair with mFragments by index, and page types are added as "2", "1", "3", so the
     * first title pairs with type "2", not "1".
     */
    private String[] mTitles = {"女生", "男生", "出版"};

    public Tab4Fragment() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_tab4;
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
    }

    @Override
    public void configViews() {
        initTab();

    }


    @OnClick({R.id.ib_search, R.id.ib_shudan})
    public void onViewClicked(View view) {
        // A button acts only when ClickUtils.isFastClick returns true; otherwise the click is
        // ignored.
        if (ClickUtils.isFastClick()) {
            switch (view.getId()) {
                case R.id.ib_search:
                    startActivity(new Intent(getApplicationContext(), SearchActivity.class));
                    break;
                case R.id.ib_shudan:
                    break;
            }
        }
    }

    /**
     * Each call appends three more pages to mFragments, so the pager holds exactly three pages
     * only if this runs once per fragment instance.
     */
    private void initTab() {
        // Reordering these lines changes which type each title shows; it must match mTitles.
        mFragments.add(Tab4_4Fragment.getInstance("2"));
        mFragments.add(Tab4_4Fragment.getInstance("1"));
        mFragments.add(Tab4_4Fragment.getInstance("3"));

        vp_tab4.setAdapter(new TabPagerAdapter(getChildFragmentManager(), mFragments, mTitles));
        tl_tab4.setTabData(mTitles);
        // Tab to pager: tapping segment n calls setCurrentItem(n), so tapping the second title
        // shows the page built with type "1".
        tl_tab4.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vp_tab4.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // Pager to tab: a swipe that settles on page n highlights segment n, keeping both controls
        // on the same index.
        vp_tab4.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                tl_tab4.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // With three pages, a limit of 2 on either side keeps all of them alive from any position,
        // so each page loads its view only once.
        vp_tab4.setOffscreenPageLimit(2);
        vp_tab4.setCurrentItem(0);
    }


}
