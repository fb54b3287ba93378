/*
 * Renders the replies of a post detail as RecyclerView rows, one per RepostListBean, each showing
 * the author's name, the time, a floor label, the content and a round avatar. The owning screen
 * hands over a list through setData, which redraws every row. Until then getItemCount reports
 * zero, so no row is bound.
 */
package com.fendator.huiminyougou.ui.main.community.HotPostDetail;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.dto.PostDetail;
import com.fendator.huiminyougou.utils.ImageUtils;

import java.util.List;

public class HotPostCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<PostDetail.ResultBean.RepostListBean> list;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The context is taken from the first parent seen and reused for every later inflation.
        if (mContext == null) {
            mContext = parent.getContext();
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_rv_hot_comment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder mViewHolder = (ViewHolder) holder;
        PostDetail.ResultBean.RepostListBean bean = list.get(position);

        mViewHolder.mTvItemRvHotPostName.setText(bean.getUsername());
        mViewHolder.mTvItemRvHotPostTime.setText(bean.getRepostTime());
        // The floor number is one-based: the row at position 0 shows "1楼", and position 2 shows
        // "3楼".
        mViewHolder.mTvItemRvHotPostFloor.setText((position+1) + "楼");
        mViewHolder.mTvItemRvHotPostContent.setText(bean.getContent());
        ImageUtils.loadCircle(mViewHolder.mIvItemRvHotPostHead, bean.getImgUrl());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before any data arrives.
        return list == null || list.size() == 0 ? 0 : list.size();
    }

    public void setData(List<PostDetail.ResultBean.RepostListBean> repostList) {
        // The caller's list is held by reference. Rows change only after a notify, such as the one
        // below.
        list = repostList;
        notifyDataSetChanged();
    }

    /**
     * Looks up the row's views once per inflated item, so binding only has to set values.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        ImageView mIvItemRvHotPostHead;
        TextView mTvItemRvHotPostName;
        TextView mTvItemRvHotPostTime;
        TextView mTvItemRvHotPostFloor;
        TextView mTvItemRvHotPostContent;

        ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            mIvItemRvHotPostHead = itemView.findViewById(R.id.iv_item_rv_hot_post_head);
            mTvItemRvHotPostName = itemView.findViewById(R.id.tv_item_rv_hot_post_name);
            mTvItemRvHotPostTime = itemView.findViewById(R.id.tv_item_rv_hot_post_time);
            mTvItemRvHotPostFloor = itemView.findViewById(R.id.tv_item_rv_hot_post_floor);
            mTvItemRvHotPostContent = itemView.findViewById(R.id.tv_item_rv_hot_post_content);
        }
    }
}
