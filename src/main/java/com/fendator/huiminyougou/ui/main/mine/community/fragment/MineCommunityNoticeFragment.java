/*
 * Shows the current user's public notices in a list with delete buttons, built from a MyCommunity
 * response. Each call to setData installs a fresh adapter and then wires its click events. Image
 * taps open a photo viewer, and delete taps go to the base class dialog with the notice id.
 * deleteMethod passes an id to the presenter's deleteNotice.
 */
package com.fendator.huiminyougou.ui.main.mine.community.fragment;

import android.content.Intent;
import android.view.View;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.dto.MyCommunity;
import com.fendator.huiminyougou.ui.main.comm.PhotoViewStringActivity;
import com.fendator.huiminyougou.ui.main.mine.community.BaseMineCommunityFragment;
import com.fendator.huiminyougou.ui.main.mine.community.adapter.MineNoticeAdapter;
import com.fendator.huiminyougou.utils.NavigationUtils;

import java.util.ArrayList;
import java.util.List;

public class MineCommunityNoticeFragment extends BaseMineCommunityFragment
{
	@Override
	public void setData(MyCommunity myCommunity)
	{
		MineNoticeAdapter mineNoticeAdapter = new MineNoticeAdapter();
		mineNoticeAdapter.setIsShowDelete(true);
		mRvCommunityMineBody.setAdapter(mineNoticeAdapter);
		// Only the public notice list of the result is used here; the post fragment reads the post
		// list from the same response.
		mineNoticeAdapter.setData(myCommunity.getData().getResult().getPublicNoticeList(), getActivity());
		initMineEvent(mineNoticeAdapter);
	}

	@Override
	public void deleteMethod(String id)
	{
		present.deleteNotice(id);
	}


	private void initMineEvent(MineNoticeAdapter mineNoticeAdapter)
	{
		mineNoticeAdapter.setHotPostOnClickListener(new MineNoticeAdapter.NoticeClickListener()
		{
			@Override
			public void imageClick(View view, int position, List<String> pictureUrlList)
			{
				Intent intent = new Intent();
				intent.setClass(getActivity(), PhotoViewStringActivity.class);
				// This cast requires the adapter to hand over an ArrayList; any other List type
				// fails with ClassCastException.
				intent.putStringArrayListExtra("urlList", (ArrayList<String>) pictureUrlList);
				intent.putExtra("focusPosition", position);
				NavigationUtils.startActivityWithTransition(getActivity(), view, getResources().getString(R.string.transition_name_photo_view_item), intent);
			}

			@Override
			public void deleteClick(View view, int position, String id)
			{
				showDialog(id);
			}

			@Override
			public void rootClick(View view, int position, String id)
			{
			}
		});
	}

}
