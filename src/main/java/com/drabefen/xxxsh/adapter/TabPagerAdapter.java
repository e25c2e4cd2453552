/*
 * Serves ViewPager pages from two parallel collections; the page count comes from the fragment
 * list alone, so mTitles needs at least as many entries or getPageTitle throws
 * ArrayIndexOutOfBoundsException.
 */
package com.drabefen.xxxsh.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager页面适配：第i页是mFragments[i]，标题是mTitles[i]
 */
public class TabPagerAdapter extends FragmentPagerAdapter {

    /**
     * Stored as passed in, with no copy made here.
     */
    private List<? extends Fragment> mFragments;
    private String[] mTitles;

    public TabPagerAdapter(FragmentManager fm, List<? extends Fragment> mFragments, String[] mTitles) {
        super(fm);
        this.mFragments = mFragments;
        this.mTitles = mTitles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
