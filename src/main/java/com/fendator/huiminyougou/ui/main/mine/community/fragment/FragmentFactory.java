/*
 * Maps a tab index to a new fragment for the user's community screen: index 0 gives the post list
 * and index 1 gives the notice list.
 */
package com.fendator.huiminyougou.ui.main.mine.community.fragment;

import com.fendator.huiminyougou.ui.main.mine.community.BaseMineCommunityFragment;

public class FragmentFactory
{
	public static BaseMineCommunityFragment getMineCommunityFragment(int position)
	{
		BaseMineCommunityFragment baseMineCommunityFragment = null;
		switch (position)
		{
			case 0:
				baseMineCommunityFragment = new MineCommunityPostFragment();
				break;
			case 1:
				baseMineCommunityFragment = new MineCommunityNoticeFragment();
				break;
		}
		// Any other index returns null.
		return baseMineCommunityFragment;
	}
}
