/*
 * Displays the user's notices in a RecyclerView. setData supplies the list and the Activity and
 * then refreshes every row. Each bind fills the text fields and picks the user or system header
 * from publicType. It also gathers the row's non-empty image URLs into a nested three-column
 * HotImageAdapter. If a NoticeClickListener is set, the bind wires row, image and delete clicks to
 * it, passing the notice id or that row's images. mContext is taken from the first parent that is
 * inflated, and the ViewHolder then uses it for its grid.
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

public class MineNoticeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Filled in onCreateViewHolder before any ViewHolder is built; the ViewHolder constructor
     * reads it for its GridLayoutManager.
     */
    private Context mContext;
    private NoticeClickListener listener;
    private List<MyCommunity.ResultBean.PublicNoticeListBean> list;
    /**
     * Shared by all rows and replaced on every bind, so at any moment it holds only the images of
     * the row bound last.
     */
    private List<String> imageList;
    private Activity activity;
    /**
     * Controls whether the delete label is visible; it is read on each bind.
     */
    private boolean isShow = false;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Only the first parent's context is kept; later calls reuse it.
        if (mContext == null) {
            mContext = viewGroup.getContext();
        }
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_rv_notice, viewGroup, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int postition) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final MyCommunity.ResultBean.PublicNoticeListBean bean = list.get(postition);

        viewHolder.mTvNoticeTopic.setText(bean.getTopic());
        viewHolder.mTvNoticeContentText.setText(bean.getContent());
        viewHolder.mTvNoticeTime.setText(bean.getCreateTime());
        // Recycled holders can still show the state of an earlier row, so visibility is set in
        // both branches.
        if (isShow) {
            viewHolder.mTvNoticeDelete.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mTvNoticeDelete.setVisibility(View.GONE);
        }
        // 判断是否是管理员发布
        if (bean.getPublicType() == 1) {
            viewHolder.mTvHotPostName.setText(bean.getUsername());
            viewHolder.mLlSystemNotice.setVisibility(View.GONE);
            viewHolder.mLlUserNotice.setVisibility(View.VISIBLE);
            viewHolder.mTvNoticeCategory.setVisibility(View.VISIBLE);
            ImageUtils.loadCircle(viewHolder.mIvNoticePic, bean.getImgUrl());
            viewHolder.mTvNoticeCategory.setText(bean.getBbsClassify().getClassifyName());
        } else {
            viewHolder.mTvNoticeCategory.setVisibility(View.GONE);
            viewHolder.mLlUserNotice.setVisibility(View.GONE);
            viewHolder.mLlSystemNotice.setVisibility(View.VISIBLE);
            viewHolder.mTvSystemNoticeCategory.setText(bean.getBbsClassify().getClassifyName());
            viewHolder.mTvHotPostName.setText("会民管理员");
        }

        // 设置图片
        imageList = new ArrayList<>();
        // Empty or null URLs are skipped, so the list holds 0 to 3 entries in order; for example
        // url1 "a", url2 "" and url3 "c" give ["a", "c"], and "c" appears at image position 1.
        String url1 = bean.getUrl1();
        String url2 = bean.getUrl2();
        String url3 = bean.getUrl3();
        if (!TextUtils.isEmpty(url1)) {
            imageList.add(url1);
        }
        if (!TextUtils.isEmpty(url2)) {
            imageList.add(url2);
        }
        if (!TextUtils.isEmpty(url3)) {
            imageList.add(url3);
        }
        // 每一项保留自己的图片列表，字段会被后续绑定覆盖
        final List<String> noticeImages = imageList;
        // A new nested adapter is made on every bind, while the grid layout manager was set once
        // when the holder was built.
        HotImageAdapter adapter = new HotImageAdapter();
        viewHolder.mRvHotNoticeImg.setAdapter(adapter);
        adapter.setData(imageList, activity);
        // Click handlers are attached only when a listener is present, so the listener must be set
        // before rows bind to get callbacks.
        if (listener != null) {
            adapter.setImageOnClickListener(new HotImageAdapter.ImageOnClickListener() {
                @Override
                public void imageClick(View view, int position, String url, List<String> urlList) {
                    // The url and list from the nested adapter are ignored; the position within
                    // the image grid is forwarded together with this row's own image list.
                    listener.imageClick(view, position, noticeImages);
                }
            });
            viewHolder.mLlHotPostRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both the row click and the delete click report the adapter position from
                    // bind time and the notice's id.
                    listener.rootClick(v, postition, bean.getId());
                }
            });

            viewHolder.mTvNoticeDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.deleteClick(v, postition, bean.getId());
                }
            });
        }


    }

    @Override
    public int getItemCount() {

        // Gives 0 both before setData is called (null list) and for an empty list.
        return list == null || list.size() == 0 ? 0 : list.size();

    }

    /**
     * Replaces the list and Activity references and redraws every row; the Activity is passed on
     * to each nested image adapter.
     */
    public void setData(List<MyCommunity.ResultBean.PublicNoticeListBean> list, Activity activity) {
        this.list = list;
        this.activity = activity;
        notifyDataSetChanged();
    }

    public void setHotPostOnClickListener(NoticeClickListener listener) {
        this.listener = listener;
    }

    /**
     * Does not notify, so the new visibility appears only when rows are next bound, for example
     * after setData.
     */
    public void setIsShowDelete(boolean isShow) {
        this.isShow = isShow;
    }

    /**
     * rootClick and deleteClick receive the row position and notice id; imageClick receives the
     * image position within the row and that row's image list.
     */
    public interface NoticeClickListener {
        void rootClick(View view, int position, String id);

        void imageClick(View view, int position, List<String> imageList);

        void deleteClick(View view, int position, String id);
    }

    /**
     * An inner class, so the constructor can read the adapter's mContext.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * 热帖
         */
        LinearLayout mLlHotPostRoot;
        TextView mTvNoticeTopic;
        TextView mTvNoticeContentText;
        RecyclerView mRvHotNoticeImg;
        LinearLayout mLlSystemNotice;
        ImageView mIvNoticePic;
        TextView mTvHotPostName;
        TextView mTvNoticeTime;
        TextView mTvNoticeCategory;

        TextView mTvNoticeDelete;

        LinearLayout mLlUserNotice;
        TextView mTvSystemNoticeCategory;
        View view;

        ViewHolder(View view) {
            super(view);
            this.view = view;
            mTvNoticeTopic = (TextView) view.findViewById(R.id.tv_notice_topic);
            mTvNoticeContentText = (TextView) view.findViewById(R.id.tv_notice_content_text);
            mRvHotNoticeImg = (RecyclerView) view.findViewById(R.id.rv_hot_notice_img);
            // Three columns, so one to three images fill at most one grid row.
            GridLayoutManager manager1 = new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
            mRvHotNoticeImg.setLayoutManager(manager1);
            mLlSystemNotice = (LinearLayout) view.findViewById(R.id.ll_system_notice);
            mIvNoticePic = (ImageView) view.findViewById(R.id.iv_notice_pic);
            mTvHotPostName = (TextView) view.findViewById(R.id.tv_hot_post_name);
            mTvNoticeTime = (TextView) view.findViewById(R.id.tv_notice_time);
            mLlUserNotice = (LinearLayout) view.findViewById(R.id.ll_user_notice);
            mTvNoticeCategory = (TextView) view.findViewById(R.id.tv_notice_category);
            mTvSystemNoticeCategory = (TextView) view.findViewById(R.id.tv_notice_system_category);
            mTvNoticeDelete = (TextView) view.findViewById(R.id.tv_notice_community_delete);
            mLlHotPostRoot = (LinearLayout) view.findViewById(R.id.ll_hot_post_root);
        }

    }
}
