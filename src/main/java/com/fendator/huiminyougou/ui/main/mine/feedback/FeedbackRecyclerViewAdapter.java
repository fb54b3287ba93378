/*
 * Shows the selected screenshots in a grid followed by one add tile, and reports taps to a single
 * listener as add, delete or view. The count is the list size capped at maxImageNum, plus one, and
 * the last position is always the add tile. The list given to setData is read directly, not
 * copied.
 */
package com.fendator.huiminyougou.ui.main.mine.feedback;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.utils.ImageUtils;

import java.util.List;

public class FeedbackRecyclerViewAdapter extends RecyclerView.Adapter<FeedbackRecyclerViewAdapter.ViewHolder>
{
	private List<Uri> imgUriList;
	private OnItemClickListener mOnItemClickListener;
	/**
	 * This value also caps how many image tiles are drawn and which positions accept a root tap.
	 */
	private int maxImageNum = 9;

	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
	{
		return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_feedback_screen_shot, parent, false));
	}

	@Override
	public void onBindViewHolder(@NonNull ViewHolder holder, final int position)
	{
		boolean isAddPic = false;
		// 判断是否显示＋号添加图片的按钮
		if (getItemCount() == 1 | (position + 1 == getItemCount()))
		{
			holder.mLlAddPictureRoot.setVisibility(View.VISIBLE);
			isAddPic = true;
		}
		else
		{
			ImageUtils.load(holder.mIvItemRvFeedbackScreenShot, imgUriList.get(position));
			holder.mLlAddPictureRoot.setVisibility(View.GONE);
		}
		final boolean finalIsAddPic = isAddPic;
		holder.mRlItemRvFeedbackScreenShotRoot.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// With 9 images the count is 10 and the add tile sits at position 9, which fails
				// this check, so no more images can be added.
				if (mOnItemClickListener != null && position < maxImageNum)
				{
					mOnItemClickListener.onClick(v, position, finalIsAddPic, false);
				}
			}
		});

		// 删除按钮的点击事件
		holder.mIvItemRvFeedbackScreenShotDelete.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (mOnItemClickListener != null)
				{
					mOnItemClickListener.onClick(v, position, false, true);
				}
			}
		});

	}

	@Override
	public int getItemCount()
	{
		int res = 0;
		// A null list still yields one item, the add tile.
		if (imgUriList == null)
		{
			res = 0;
		}
		else
		{
			if (imgUriList.size() < maxImageNum)
			{
				res = imgUriList.size();
			}
			else
			{
				res = maxImageNum;
			}
		}
		return res + 1;
	}

	public void setData(List<Uri> imgUriList)
	{
		this.imgUriList = imgUriList;
		// This must follow any change to the list, since the adapter holds the caller's own list.
		notifyDataSetChanged();
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener)
	{
		this.mOnItemClickListener = onItemClickListener;
	}

	public void setMaxImageNum(int maxImageNum)
	{
		this.maxImageNum = maxImageNum;
	}

	public interface OnItemClickListener
	{
		void onClick(View view, int position, boolean isAddPic, boolean isDelete);
	}

	public static class ViewHolder extends RecyclerView.ViewHolder
	{
		@BindView(R.id.iv_item_rv_feedback_screen_shot)
		ImageView mIvItemRvFeedbackScreenShot;
		@BindView(R.id.rl_item_rv_feedback_screen_shot_root)
		RelativeLayout mRlItemRvFeedbackScreenShotRoot;
		@BindView(R.id.ll_add_picture_root)
		LinearLayout mLlAddPictureRoot;
		@BindView(R.id.iv_item_rv_feedback_screen_shot_delete)
		ImageView mIvItemRvFeedbackScreenShotDelete;

		ViewHolder(View view)
		{
			super(view);
			ButterKnife.bind(this, view);
		}
	}
}
