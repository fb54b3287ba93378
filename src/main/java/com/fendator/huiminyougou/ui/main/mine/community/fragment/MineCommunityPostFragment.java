/*
 * Shows the current user's own posts in a deletable list taken from a MyCommunity response. Each
 * call to setData attaches a new adapter and its listeners. Tapping a post opens its detail screen
 * by id, tapping an image opens a photo viewer, and a delete tap goes through the base class
 * dialog with the post id. deleteMethod passes an id to the presenter's deletePost.
 */
package com.fendator.huiminyougou.ui.main.mine.community.fragment;

import android.content.Intent;
import android.view.View;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.dto.MyCommunity;
import com.fendator.huiminyougou.ui.main.comm.PhotoViewStringActivity;
import com.fendator.huiminyougou.ui.main.community.HotPostDetail.HotPostDetailActivity;
import com.fendator.huiminyougou.ui.main.mine.community.BaseMineCommunityFragment;
import com.fendator.huiminyougou.ui.main.mine.community.adapter.MinePostAdapter;
import com.fendator.huiminyougou.utils.NavigationUtils;

import java.util.ArrayList;
import java.util.List;

public class MineCommunityPostFragment extends BaseMineCommunityFragment
{
	@Override
	public void setData(MyCommunity myCommunity)
	{
		MinePostAdapter mMinePostAdapter = new MinePostAdapter();
		mMinePostAdapter.isShowDelete(true);
		mRvCommunityMineBody.setAdapter(mMinePostAdapter);
		mMinePostAdapter.setData(myCommunity.getData().getResult().getPostList(),
				getActivity());
		initMineEvent(mMinePostAdapter);
	}

	@Override
	public void deleteMethod(String id)
	{
		present.deletePost(id);
	}

	private void initMineEvent(MinePostAdapter mMinePostAdapter)
	{
		mMinePostAdapter.setHotPostOnClickListener(new MinePostAdapter.HotPostOnClickListener()
		{
			@Override
			public void rootClick(View view, int position, String Postid)
			{
				// The detail screen receives the post id under the "postId" key.
				startActivity(new Intent(getActivity(), HotPostDetailActivity.class).putExtra("postId", Postid));
				System.out.println("点击帖子的id" + Postid);
			}

			@Override
			public void imageClick(View view, int position, String Postid, List<String> pictureUrlList)
			{
				Intent intent = new Intent();
				intent.setClass(getActivity(), PhotoViewStringActivity.class);
				// As in the notice list, the URL list must be an ArrayList for this cast to
				// succeed.
				intent.putStringArrayListExtra("urlList", (ArrayList<String>) pictureUrlList);
				// focusPosition carries the position the adapter passed, so the viewer opens at
				// that entry of the URL list.
				intent.putExtra("focusPosition", position);
				NavigationUtils.startActivityWithTransition(getActivity(), view, getResources().getString(R.string.transition_name_photo_view_item), intent);
			}

			@Override
			public void deleteClick(View view, int position, String id)
			{
				showDialog(id);
			}
		});
	}
}
