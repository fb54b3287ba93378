/*
 * Maps a ViewPager position to a new community page: position 0 gives a HotPostFragment and
 * position 1 gives a NoticeFragment.
 */
package com.fendator.huiminyougou.ui.main.community;

import com.fendator.huiminyougou.ui.main.community.communityfragment.BaseCommunityFragment;
import com.fendator.huiminyougou.ui.main.community.communityfragment.HotPostFragment;
import com.fendator.huiminyougou.ui.main.community.communityfragment.NoticeFragment;

public class VpCommunityFragmentFactory {
    public static BaseCommunityFragment getFragment(int position) {

        BaseCommunityFragment fragment = null;
        switch (position) {
            case 0:
                fragment = new HotPostFragment();
                break;
            case 1:
                fragment = new NoticeFragment();
                break;
            // Any other position leaves fragment null, so callers should ask only for positions 0
            // and 1.
            default:
                break;

        }
        return fragment;
    }

}
