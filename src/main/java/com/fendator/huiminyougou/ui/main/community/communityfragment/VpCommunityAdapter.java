/*
 * Supplies the community pager with one fragment per tab. Titles come from the array given to
 * setPage, and each fragment comes from VpCommunityFragmentFactory by position, so setPage must
 * run before the pager asks for a count or a title.
 */
package com.fendator.huiminyougou.ui.main.community.communityfragment;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.fendator.huiminyougou.dto.CommunityIndex;
import com.fendator.huiminyougou.ui.main.community.VpCommunityFragmentFactory;

public class VpCommunityAdapter extends FragmentPagerAdapter {
    private String[] tabName;
    private CommunityIndex communityIndex;

    public VpCommunityAdapter(FragmentManager fm) {
        super(fm);
    }


    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // The modulo wraps an out-of-range position back into the array; for example, with 3
        // names, position 4 shows name 1.
        return tabName[position % tabName.length];
    }

    @Override
    public Fragment getItem(int position) {

        return VpCommunityFragmentFactory.getFragment(position);
    }

    @Override
    public int getCount() {
        return tabName.length;
    }
    public void setPage(String[] pageName) {
        tabName=pageName;
    }

    public void setData(CommunityIndex communityIndex) {
        this.communityIndex=communityIndex;
        notifyDataSetChanged();

    }

}
