/*
 * Hosts the second main tab: a segmented tab bar above a pager of three Tab2_2Fragment pages. The
 * pages are created with type codes "1", "2" and "3", in the same order as the three titles.
 * initTab links bar and pager both ways, so tapping a segment moves the pager and swiping
 * highlights the matching segment. An offscreen limit of two with three pages keeps every page
 * alive, so switching tabs does not rebuild them. The search button opens SearchActivity.
 */
package com.drabefen.xxxsh.view.tab2;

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
import com.drabefen.xxxsh.component.DaggerTab2Component;
import com.drabefen.xxxsh.view.main.SearchActivity;
import com.drabefen.xxxsh.viewutils.clickutils.ClickUtils;

import java.util.ArrayList;

import me.yokeyword.fragmentation.SupportFragment;

public class Tab2Fragment extends BaseFragment {

    @BindView(R.id.ib_shudan)
    ImageButton ib_shudan;
    @BindView(R.id.ib_search)
    ImageButton ib_search;
    @BindView(R.id.tl_tab2)
    SegmentTabLayout tl_tab2;
    @BindView(R.id.vp_tab2)
    ViewPager vp_tab2;

    private ArrayList<SupportFragment> mFragments = new ArrayList<>();
    /**
     * One title per page. Their order must match the order in which initTab adds the pages, since
     * bar and pager both work by index.
     */
    private String[] mTitles = {"男频","女频","出版"};

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_tab2;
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

    }

    /**
     * 3.初始化View
     */
    @Override
    public void configViews() {
        initTab();
    }

    /**
     * Both buttons are wired to this method, but only the search id has a case, so a tap on the
     * other one does nothing here.
     */
    @OnClick({R.id.ib_shudan, R.id.ib_search})
    public void onViewClicked(View view) {
        if (ClickUtils.isFastClick()){
            switch (view.getId()) {
                case R.id.ib_search:
                    startActivity(new Intent(getApplicationContext(), SearchActivity.class));
                    break;
            }
        }
    }

    private void initTab() {
        // The argument is the type code each page sends to its presenter and uses to pick its icon
        // set.
        mFragments.add(Tab2_2Fragment.getInstance("1"));
        mFragments.add(Tab2_2Fragment.getInstance("2"));
        mFragments.add(Tab2_2Fragment.getInstance("3"));
        vp_tab2.setAdapter(new TabPagerAdapter(getChildFragmentManager(), mFragments, mTitles));

        tl_tab2.setTabData(mTitles);
        tl_tab2.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Together with onPageSelected below, this keeps bar and pager on the same index
                // whichever side the user touches.
                vp_tab2.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        vp_tab2.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tl_tab2.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //手动控制保留的页面数
        vp_tab2.setOffscreenPageLimit(2);
        vp_tab2.setCurrentItem(0);
    }

}
