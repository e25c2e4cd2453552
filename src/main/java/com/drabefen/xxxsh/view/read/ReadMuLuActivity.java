/*
 * Shows a book's table of contents and its bookmarks as two swipeable pages under a segmented tab
 * bar. startActivity packs the title, site id, source id and chapter into the intent, and
 * initDatas reads them back. configViews then builds a chapter-list fragment and a bookmark
 * fragment from the title and site id. The tab bar and the pager each listen to the other, so a
 * tap or a swipe keeps both on the same index. The back button closes the screen.
 */
package com.drabefen.xxxsh.view.read;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.drabefen.xxxsh.R;
import com.drabefen.xxxsh.base.BaseMainActivity;
import com.drabefen.xxxsh.component.AppComponent;
import com.drabefen.xxxsh.component.DaggerMainComponent;
import com.drabefen.xxxsh.view.readbook.BookMarkFragment;
import com.drabefen.xxxsh.view.readbook.MuLuFragment;
import com.drabefen.xxxsh.viewutils.clickutils.ClickUtils;

import java.util.ArrayList;

/**
 * 目录
 */
public class ReadMuLuActivity extends BaseMainActivity {

    /**
     * These are filled from the intent extras in initDatas. initViewPager later passes title and
     * SiteId to the fragments, so initDatas must run before configViews.
     */
    private String title;
    private String SiteId;
    private String yuanId;
    private int currentChapter;
    public static final String INTENT_READMULUACTIVITY_TITLE = "title";
    public static final String INTENT_READMULUACTIVITY_SITEID = "SiteId";
    public static final String INTENT_READMULUACTIVITY_YUANID = "yuanId";
    public static final String INTENT_READMULUACTIVITY_CURRENTCHAPTER = "currentChapter";
    /**
     * These are the tab labels. Index 0 pairs with the chapter fragment and index 1 with the
     * bookmark fragment, matching the order in which initViewPager adds them.
     */
    private String[] mTitles = {"目录", "书签"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    @BindView(R.id.ib_back)
    ImageButton ib_back;
    @BindView(R.id.tl_1)
    SegmentTabLayout tl_1;
    @BindView(R.id.vp_1)
    ViewPager vp_1;

    public static void startActivity(Context context, String title, String SiteId, String yuanId, int currentChapter) {
        Intent mIntent = new Intent(context, ReadMuLuActivity.class)
                .putExtra(INTENT_READMULUACTIVITY_TITLE, title)
                .putExtra(INTENT_READMULUACTIVITY_SITEID, SiteId)
                .putExtra(INTENT_READMULUACTIVITY_YUANID, yuanId)
                .putExtra(INTENT_READMULUACTIVITY_CURRENTCHAPTER, currentChapter);
        // The new-task flag lets the caller pass a context that is not an activity, such as the
        // application context.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mIntent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_read_mulu;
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
        title = getIntent().getStringExtra(INTENT_READMULUACTIVITY_TITLE);
        SiteId = getIntent().getStringExtra(INTENT_READMULUACTIVITY_SITEID);
        yuanId = getIntent().getStringExtra(INTENT_READMULUACTIVITY_YUANID);
        // This falls back to 1 when the caller put no chapter extra.
        currentChapter = getIntent().getIntExtra(INTENT_READMULUACTIVITY_CURRENTCHAPTER, 1);
    }

    @Override
    public void configViews() {
        initViewPager();
    }

    private void initViewPager() {
        // The fragments get their inputs through arguments, so they must be created after
        // initDatas has read the intent.
        mFragments.add(MuLuFragment.getInstance(title, SiteId));
        mFragments.add(BookMarkFragment.getInstance(SiteId));

        tl_1.setTabData(mTitles);
        vp_1.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        // A tab tap moves the pager, and the page listener below moves the tab back after a swipe,
        // so the two never show different indexes.
        tl_1.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                vp_1.setCurrentItem(i);
            }

            @Override
            public void onTabReselect(int i) {

            }
        });
        vp_1.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tl_1.setCurrentTab(position);
            }
        });
        // The screen opens on the chapter list, at index 0.
        vp_1.setCurrentItem(0);
    }

    @OnClick({R.id.ib_back})
    public void onViewClicked(View view) {
        // The click goes on only when ClickUtils.isFastClick() returns true; otherwise it is
        // dropped.
        if (!ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
        }
    }

    /**
     * The adapter serves the prebuilt fragments in mFragments by index instead of creating new
     * ones. Its count and titles therefore follow that list and mTitles, which both hold two
     * entries.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
