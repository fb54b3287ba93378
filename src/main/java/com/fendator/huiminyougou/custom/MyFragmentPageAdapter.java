/*
 * Pager adapter over a list of fragments, with optional titles. The list is held by reference, so
 * the page count follows later changes to it. The titles array must have at least as many entries
 * as there are fragments, or getPageTitle throws.
 */
package com.fendator.huiminyougou.custom;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class MyFragmentPageAdapter extends FragmentPagerAdapter {
    private final List<Fragment> mFragments;
    private String[] mTitles;

    public MyFragmentPageAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    public MyFragmentPageAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        this(fm, fragments);
        mTitles = titles;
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
        // Without titles, every page title is null.
        return mTitles == null ? null : mTitles[position];
    }
}
