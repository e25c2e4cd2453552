/*
 * Hosts a segmented tab strip over a ViewPager holding three ranking list pages, each a
 * Tab3_3Fragment created with the type string "1", "2" or "3". configViews calls initTab, which
 * builds the pages and hands them with mTitles to TabPagerAdapter. It then wires two listeners so
 * a tab tap moves the pager and a swipe moves the tab highlight. The search button opens
 * SearchActivity, and both buttons first pass through ClickUtils.isFastClick. The view fields are
 * filled by Tab3Fragment_ViewBinding, so they are usable only while the view is bound.
 */
package com.drabefen.xxxsh.view.tab3;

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
import com.drabefen.xxxsh.component.DaggerTab3Component;
import com.drabefen.xxxsh.view.main.SearchActivity;
import com.drabefen.xxxsh.viewutils.clickutils.ClickUtils;

import java.util.ArrayList;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * des:排行榜首页
 */
public class Tab3Fragment extends BaseFragment {
    @BindView(R.id.ib_shudan)
    ImageButton ib_shudan;
    @BindView(R.id.ib_search)
    ImageButton ib_search;
    @BindView(R.id.tl_tab3)
    SegmentTabLayout tl_tab3;
    @BindView(R.id.vp_tab3)
    ViewPager vp_tab3;

    private ArrayList<SupportFragment> mFragments = new ArrayList<>();
    /**
     * Titles pair with mFragments by index, so this order must follow the order in which initTab
     * adds pages: index 0 pairs with type "1".
     */
    private String[] mTitles = {"男频", "女频", "出版"};

    public Tab3Fragment() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_tab3;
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
    }

    @Override
    public void configViews() {
        initTab();

    }


    @OnClick({R.id.ib_search, R.id.ib_shudan})
    public void onViewClicked(View view) {
        // A button acts only when ClickUtils.isFastClick returns true; otherwise the click is
        // dropped with no feedback.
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
     * Each call appends three more pages to mFragments, so the pager shows exactly three pages
     * only if this runs once per fragment instance.
     */
    private void initTab() {
        mFragments.add(Tab3_3Fragment.getInstance("1"));
        mFragments.add(Tab3_3Fragment.getInstance("2"));
        mFragments.add(Tab3_3Fragment.getInstance("3"));

        vp_tab3.setAdapter(new TabPagerAdapter(getChildFragmentManager(), mFragments, mTitles));
        tl_tab3.setTabData(mTitles);
        // Tab to pager: selecting segment n calls setCurrentItem(n), so tapping the third title
        // shows the page built with type "3".
        tl_tab3.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vp_tab3.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // Pager to tab: a swipe that settles on page n highlights segment n, so both controls stay
        // on the same index.
        vp_tab3.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                tl_tab3.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // With three pages, a limit of 2 on either side keeps every page alive from any position,
        // so switching tabs never recreates a list page.
        vp_tab3.setOffscreenPageLimit(2);
        vp_tab3.setCurrentItem(0);
    }


}
