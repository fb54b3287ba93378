/*
 * Displays the user's posts in a RecyclerView and follows the same pattern as the notice adapter.
 * setData supplies the list and the Activity and then refreshes every row. Each bind loads the
 * avatar, fills the name, topic and repost count, and collects up to three non-empty image URLs
 * into a nested three-column HotImageAdapter. When a HotPostOnClickListener is set, image clicks
 * are forwarded unchanged and row and delete clicks report the post id. The delete label follows
 * isShow, which isShowDelete changes without redrawing.
 */
package com.fendator.huiminyougou.ui.main.mine.community.adapter;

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
import com.fendator.huiminyougou.dto.MyCommunity;
import com.fendator.huiminyougou.ui.main.community.communityfragment.community_adapter.HotImageAdapter;
import com.fendator.huiminyougou.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class MinePostAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set from the first parent in onCreateViewHolder before a ViewHolder exists, because the
     * holder's grid layout manager needs it.
     */
    private Context mContext;
    private HotPostOnClickListener listener;
    private List<MyCommunity.ResultBean.PostListBean> list;
    /**
     * Replaced on every bind; each nested adapter receives the list instance built for its own
     * row.
     */
    private List<String> imageList;
    private Activity activity;
    private boolean isShow = false;
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if (mContext==null){
            mContext=viewGroup.getContext();
        }
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_rv_hot_post, viewGroup, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder= (ViewHolder) holder;
        final MyCommunity.ResultBean.PostListBean listBean = list.get(position);
        ImageUtils.loadCircle(viewHolder.mIvHotPostPic,listBean.getImgUrl());
        // Both branches are needed because recycled holders keep the visibility of their previous
        // row.
        if (isShow){
            viewHolder.mTvPostCommunityDelete.setVisibility(View.VISIBLE);
        }else {
            viewHolder.mTvPostCommunityDelete.setVisibility(View.GONE);
        }

        imageList = new ArrayList<>();

        // Null or empty URLs are dropped, so a post with only url2 set shows a single image at
        // grid position 0.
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


        viewHolder.mTvHotPostName.setText(listBean.getUsername());
        viewHolder.mTvHotPostText.setText(listBean.getTopic());
        // Concatenating with an empty string passes text to setText; if the count is an int,
        // passing it directly would call setText(int), which treats the value as a string resource
        // id.
        viewHolder.mTvPinglunNum.setText(listBean.getRepostNumber()+"");

        HotImageAdapter adapter = new HotImageAdapter();
        viewHolder.mRvHotPostImg.setAdapter(adapter);
        adapter.setData(imageList, activity);

        // Without a listener no handlers are attached, so set it before rows are bound.
        if (listener!=null){

            adapter.setImageOnClickListener(new HotImageAdapter.ImageOnClickListener() {
                @Override
                public void imageClick(View view, int position , String item, List<String> list) {
                    // Unlike the notice adapter, the image position, URL and list come from the
                    // nested adapter as they are.
                    listener.imageClick(view,position,item,list);
                }
            });

            viewHolder.mLlHotPostRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the position captured at bind time and the post's postId, not a
                    // notice id.
                    listener.rootClick(view,position,listBean.getPostId());
                }
            });

            viewHolder.mTvPostCommunityDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.deleteClick(view,position,listBean.getPostId());
                }
            });

        }
    }

    @Override
    public int getItemCount() {

        // Returns 0 when setData has not been called yet or the list is empty.
        return list==null||list.size()==0?0:list.size();

    }

    /**
     * Replaces both references and redraws all rows; the Activity is handed to every nested image
     * adapter.
     */
    public void setData(List<MyCommunity.ResultBean.PostListBean> list, Activity activity) {
        this.list =list;
        this.activity=activity;
        notifyDataSetChanged();
    }

    /**
     * Only stores the flag; a redraw such as setData is needed before the label changes.
     */
    public void isShowDelete(boolean isShow){
        this.isShow=isShow;
    }

    public void setHotPostOnClickListener(HotPostOnClickListener listener){
        this.listener=listener;
    }

    public interface HotPostOnClickListener {

        void imageClick(View view, int position, String item, List<String> list);

        void rootClick(View view, int position, String id);

        void deleteClick(View view, int position, String id);

    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView mTvHotPostText;
        RecyclerView mRvHotPostImg;
        ImageView mIvHotPostPic;
        TextView mTvHotPostName;
        TextView mTvPinglunNum;
        TextView mTvPostCommunityDelete;
        LinearLayout mLlHotPostRoot;
        View view;

        ViewHolder(View v) {
            super(v);
            view = v;
            mTvHotPostText = (TextView) view.findViewById(R.id.tv_hot_post_text);
            mRvHotPostImg = (RecyclerView) view.findViewById(R.id.rv_hot_post_img);
            // Each post's image grid has three columns, matching at most three URLs.
            mRvHotPostImg.setLayoutManager(new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false));
            mIvHotPostPic = (ImageView) view.findViewById(R.id.iv_hot_post_pic);
            mTvHotPostName = (TextView) view.findViewById(R.id.tv_hot_post_name);
            mTvPinglunNum = (TextView) view.findViewById(R.id.tv_pinglun_num);
            mTvPostCommunityDelete = (TextView) view.findViewById(R.id.tv_post_community_delete);
            mLlHotPostRoot = (LinearLayout) view.findViewById(R.id.ll_hot_post_root);
        }

    }
}
