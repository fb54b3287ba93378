/*
 * Lists community notices, drawing each as either a user notice or a system notice depending on
 * its publicType. Binding fills the topic, content and time, switches which header block and
 * category label are visible, and builds a nested HotImageAdapter from the notice's url1 to url3.
 * setData supplies the notices and the activity for the nested adapters. Taps on pictures or on
 * the row go to one NoticeClickListener, and the row tap carries the notice id.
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

public class NoticeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<CommunityIndex.ResultBean.PublicNoticeListBean> list;
    private Context mContext;
    /**
     * Handed to every nested image adapter for inflating its cells, so setData must come before
     * rows are bound.
     */
    private Activity activity;
    private NoticeClickListener listener;
    /**
     * Rebuilt on every bind, so each nested adapter keeps its own list.
     */
    private List<String> imageList;


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (mContext == null) {
            mContext = parent.getContext();
        }
        //设置布局文件
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_rv_notice, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final CommunityIndex.ResultBean.PublicNoticeListBean bean = list.get(position);
        viewHolder.mTvNoticeTopic.setText(bean.getTopic());
        viewHolder.mTvNoticeContentText.setText(bean.getContent());
        viewHolder.mTvNoticeTime.setText(bean.getCreateTime());
        // publicType 1 takes the user branch with the poster's name, round image and category; any
        // other value takes the system branch.
        if (bean.getPublicType() == 1) {
            viewHolder.mTvHotPostName.setText(bean.getUsername());
            // Each branch sets the visibility of both header blocks and the category label, so a
            // recycled row never keeps the other kind's layout.
            viewHolder.mLlSystemNotice.setVisibility(View.GONE);
            viewHolder.mLlUserNotice.setVisibility(View.VISIBLE);
            viewHolder.mTvNoticeCategory.setVisibility(View.VISIBLE);
            ImageUtils.loadCircle(viewHolder.mIvNoticePic, bean.getImgUrl());
            // getBbsClassify is dereferenced in both branches, so every notice needs a category.
            viewHolder.mTvNoticeCategory.setText(bean.getBbsClassify().getClassifyName());
        } else {
            viewHolder.mTvNoticeCategory.setVisibility(View.GONE);
            viewHolder.mLlSystemNotice.setVisibility(View.VISIBLE);
            viewHolder.mLlUserNotice.setVisibility(View.GONE);
            viewHolder.mTvSystemNoticeCategory.setText(bean.getBbsClassify().getClassifyName());
            // System notices show a fixed administrator name instead of a username.
            viewHolder.mTvHotPostName.setText("青禾管理员");
        }
        // Empty URLs are skipped, so a notice with only url3 set yields a one-item list and a
        // single picture cell.
        imageList = new ArrayList<>();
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
        // A fresh image adapter per bind replaces what the recycled row's grid showed before.
        HotImageAdapter imageAdapter = new HotImageAdapter();
        viewHolder.mRvHotNoticeImg.setAdapter(imageAdapter);
        imageAdapter.setData(imageList, activity);

        // Click handlers are installed only if the listener was set before this row was bound.
        if (listener != null) {
            imageAdapter.setImageOnClickListener(new HotImageAdapter.ImageOnClickListener() {
                @Override
                public void imageClick(View v, int position, String imageUrl, List<String> list) {
                    // The picture URL is not passed on; the receiver gets the index and the whole
                    // list, and list.get(position) recovers the URL.
                    listener.imageClick(v, position, list);
                }
            });
            viewHolder.mLlHotPostRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The row tap reports the notice's id from getId.
                    listener.rootClick(view, position, bean.getId());
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        return list != null && list.size() != 0 ? list.size() : 0;
    }

    public void setData(List<CommunityIndex.ResultBean.PublicNoticeListBean> noticeListBeans, Activity activity) {
        list = noticeListBeans;
        this.activity = activity;
        notifyDataSetChanged();
    }


    /**
     * Registers the NoticeClickListener for both picture and row taps; rows already bound keep
     * their earlier handlers until they are rebound.
     */
    public void setHotPostOnClickListener(NoticeClickListener listener) {
        this.listener = listener;
    }

    public interface NoticeClickListener {
        void imageClick(View v, int position, List<String> list);

        void rootClick(View view, int position, String id);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        View view;

        //设置控件
        TextView mTvNoticeTopic;
        TextView mTvNoticeContentText;
        RecyclerView mRvHotNoticeImg;
        LinearLayout mLlSystemNotice;
        ImageView mIvNoticePic;
        TextView mTvHotPostName;
        TextView mTvNoticeTime;
        LinearLayout mLlUserNotice;
        TextView mTvNoticeCategory;
        TextView mTvSystemNoticeCategory;
        LinearLayout mLlHotPostRoot;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            view = itemView;
            mTvNoticeTopic = itemView.findViewById(R.id.tv_notice_topic);
            mTvNoticeContentText = itemView.findViewById(R.id.tv_notice_content_text);
            mRvHotNoticeImg = itemView.findViewById(R.id.rv_hot_notice_img);
            // mContext is assigned in onCreateViewHolder before this constructor runs, so the
            // three-column grid gets a valid context.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
            mRvHotNoticeImg.setLayoutManager(gridLayoutManager);
            mLlSystemNotice = itemView.findViewById(R.id.ll_system_notice);
            mIvNoticePic = itemView.findViewById(R.id.iv_notice_pic);
            mTvHotPostName = itemView.findViewById(R.id.tv_hot_post_name);
            mTvNoticeTime = itemView.findViewById(R.id.tv_notice_time);
            mLlUserNotice = itemView.findViewById(R.id.ll_user_notice);
            mTvNoticeCategory = itemView.findViewById(R.id.tv_notice_category);
            mTvSystemNoticeCategory = itemView.findViewById(R.id.tv_notice_system_category);
            mLlHotPostRoot = itemView.findViewById(R.id.ll_hot_post_root);

        }
    }
}
