/*
 * Lists hot community posts, each with a round image, a name, topic text, a repost count and up to
 * three pictures in a nested grid. setData supplies the posts and the activity handed to each
 * nested HotImageAdapter, and binding rebuilds that nested adapter from the post's url1 to url3.
 * Taps on a picture and on the row both go to one HotPostOnClickListener, and the row tap carries
 * the post id. isShowDelete toggles the delete label for rows bound afterwards.
 */
package com.fendator.huiminyougou.ui.main.community.communityfragment.community_adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.dto.CommunityIndex;
import com.fendator.huiminyougou.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class HotPostAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<CommunityIndex.ResultBean.PostListBean> list;
    private Context mContext;
    private HotPostOnClickListener listener;
    private List<String> imageList;
    /**
     * Passed to every nested image adapter, which inflates its cells with it, so it must be set
     * through setData before rows are bound.
     */
    private Activity activity;
    /**
     * Controls the delete label; isShowDelete changes it without notifying, so visible rows update
     * only on their next bind.
     */
    private boolean isShow = false;


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (mContext == null) {
            mContext = parent.getContext();
        }
        //设置布局文件
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_rv_hot_post, parent, false);
        return new HotPostAdapter.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        HotPostAdapter.ViewHolder viewHolder = (HotPostAdapter.ViewHolder) holder;
        final CommunityIndex.ResultBean.PostListBean listBean = list.get(position);
        if (!TextUtils.isEmpty(listBean.getImgUrl())) {
            ImageUtils.loadCircle(viewHolder.mIvHotPostPic, listBean.getImgUrl());
        } else {
            // Clearing the drawable keeps a recycled row from showing the previous post's image.
            viewHolder.mIvHotPostPic.setImageDrawable(null);
        }
        if (isShow) {
            viewHolder.mTvPostDelete.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mTvPostDelete.setVisibility(View.GONE);
        }
        // A fresh list per bind gives each row's nested adapter its own URLs. Empty URLs are
        // skipped, so an empty url1 with url2 and url3 set gives [url2, url3], and picture
        // position 0 is url2.
        imageList = new ArrayList<>();
        String url1 = listBean.getUrl1();
        String url2 = listBean.getUrl2();
        String url3 = listBean.getUrl3();
        if (!TextUtils.isEmpty(url1)) {
            imageList.add(url1);
        }
        if (!TextUtils.isEmpty(url2)) {
            imageList.add(url2);
        }
        if (!TextUtils.isEmpty(url3)) {
            imageList.add(url3);
        }
        if (!TextUtils.isEmpty(listBean.getUsername())) {

            viewHolder.mTvHotPostName.setText(listBean.getUsername());
        } else {
            // Posts without a username show a fixed anonymous name.
            viewHolder.mTvHotPostName.setText("匿名用户");
        }
        viewHolder.mTvHotPostText.setText(listBean.getTopic());
        // The concatenation passes the count to setText as a String.
        viewHolder.mTvPinglunNum.setText(listBean.getRepostNumber() + "");


        // A new image adapter per bind replaces whatever the recycled row's grid held.
        HotImageAdapter imageAdapter = new HotImageAdapter();
        viewHolder.mRvHotPostImg.setAdapter(imageAdapter);
        imageAdapter.setData(imageList, activity);
        // Both click handlers are installed only when a listener was set before this row was
        // bound.
        if (listener != null) {
            imageAdapter.setImageOnClickListener(new HotImageAdapter.ImageOnClickListener() {
                @Override
                public void imageClick(View v, int position, String imageUrl, List<String> list) {
                    listener.imageClick(v, position, imageUrl, list);
                }
            });
            viewHolder.mLlHotPostRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The row tap reports the post's id from getPostId along with the position.
                    listener.rootClick(view, position,listBean.getPostId());
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        return list != null && list.size() != 0 ? list.size() : 0;
    }

    public void setData(List<CommunityIndex.ResultBean.PostListBean> postListBeanList, Activity activity) {
        list = postListBeanList;
        this.activity = activity;
        notifyDataSetChanged();
    }

    public void isShowDelete(boolean isShow) {
        this.isShow = isShow;
    }

    public void setHotPostOnClickListener(HotPostOnClickListener listener) {
        this.listener = listener;
    }

    public interface HotPostOnClickListener {
        void imageClick(View v, int position, String imageUrl, List<String> list);

        void rootClick(View view, int position, String id);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        View view;

        //设置控件
        LinearLayout mLlHotPostRoot;
        TextView mTvHotPostText;
        RecyclerView mRvHotPostImg;
        ImageView mIvHotPostPic;
        TextView mTvHotPostName;
        TextView mTvPinglunNum;
        TextView mTvPostDelete;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            view = itemView;
            mLlHotPostRoot = itemView.findViewById(R.id.ll_hot_post_root);
            mTvHotPostText = itemView.findViewById(R.id.tv_hot_post_text);
            mRvHotPostImg = itemView.findViewById(R.id.rv_hot_post_img);
            // mContext is set in onCreateViewHolder before this constructor runs, so the grid gets
            // a non-null context; three columns fit up to three pictures in one row.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
            mRvHotPostImg.setLayoutManager(gridLayoutManager);
            mIvHotPostPic = itemView.findViewById(R.id.iv_hot_post_pic);
            mTvHotPostName = itemView.findViewById(R.id.tv_hot_post_name);
            mTvPinglunNum = itemView.findViewById(R.id.tv_pinglun_num);
            mTvPostDelete = itemView.findViewById(R.id.tv_post_community_delete);
        }
    }
}
