/*
 * Serves the pager's pages: FragmentFactory supplies the fragments by position, while the titles
 * and the page count come from the array given to setPage.
 */
package com.fendator.huiminyougou.ui.main.mine.community.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.fendator.huiminyougou.ui.main.mine.community.fragment.FragmentFactory;

public class VpFragmentAdapter extends FragmentPagerAdapter {

    String[] tabName;

    public VpFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Uses the modulo of the array length, so with three titles position 4 gets tabName[1];
        // the array must be set and non-empty first.
        return tabName[position % tabName.length];
    }

    @Override
    public Fragment getItem(int position) {
        return FragmentFactory.getMineCommunityFragment(position);
    }

    @Override
    public int getCount() {
        // setPage must be called before the pager asks for the count; until then tabName is null
        // and this throws.
        return tabName.length;
    }

    /**
     * Keeps the array that is passed in; it is not copied.
     */
    public void setPage(String[] tabName){
        this.tabName=tabName;
    }
}
