/*
 * Displays a list of notice posts, each row showing topic, content, time, a category and up to
 * three images in a nested three-column grid. setData supplies the rows and the activity and
 * refreshes everything. onBindViewHolder switches each row between a user-post layout (publicType
 * 1, with avatar and username) and a system-notice layout with a fixed administrator name. Clicks
 * go to a NoticeClickListener set through setHotPostOnClickListener, and it must be set before
 * rows are bound for their handlers to be attached. Image taps arrive through the nested
 * HotImageAdapter and are passed on with the row's full image list.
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
import com.fendator.huiminyougou.dto.Notice;
import com.fendator.huiminyougou.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class NoticeOneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Rows to display; null until setData is called, and getItemCount reports zero in that case.
     */
    private List<Notice.ResultBean> list;
    /**
     * Taken from the first parent in onCreateViewHolder; the ViewHolder constructor uses it for
     * the image grid's layout manager, so it must be set before any holder is built.
     */
    private Context mContext;
    private NoticeClickListener listener;
    /**
     * Rebuilt on every bind to hold only the current row's non-empty image URLs, which are handed
     * to that row's nested adapter.
     */
    private List<String> imageList;
    /**
     * Passed through to each nested HotImageAdapter when a row is bound.
     */
    private Activity activity;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Assigned before the ViewHolder is constructed, because the constructor needs a context
        // to create its grid layout manager.
        if (mContext == null) {
            mContext = viewGroup.getContext();
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_rv_notice, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {

        ViewHolder viewHolder = (ViewHolder) holder;
        Notice.ResultBean bean =  list.get(i);
        viewHolder.mTvNoticeTopic.setText(bean.getTopic());
        viewHolder.mTvNoticeContentText.setText(bean.getContent());
        viewHolder.mTvNoticeTime.setText(bean.getCreateTime());
        // publicType 1 shows the user block with avatar, username and the category beside it. Any
        // other value hides those and shows the system block with its own category label and the
        // fixed administrator name.
        if (bean.getPublicType() == 1) {
            viewHolder.mTvHotPostName.setText(bean.getUsername());
            viewHolder.mLlSystemNotice.setVisibility(View.GONE);
            viewHolder.mLlUserNotice.setVisibility(View.VISIBLE);
            viewHolder.mTvNoticeCategory.setVisibility(View.VISIBLE);
            ImageUtils.loadCircle(viewHolder.mIvNoticePic,bean.getImgUrl());
            viewHolder.mTvNoticeCategory.setText(bean.getBbsClassify().getClassifyName());
        } else {
            viewHolder.mTvNoticeCategory.setVisibility(View.GONE);
            viewHolder.mLlUserNotice.setVisibility(View.GONE);
            viewHolder.mLlSystemNotice.setVisibility(View.VISIBLE);
            viewHolder.mTvSystemNoticeCategory.setText(bean.getBbsClassify().getClassifyName());
            viewHolder.mTvHotPostName.setText("会民管理员");
        }
        // Collects url1, url2 and url3 in order, skipping null or empty ones; for example url1
        // "a", url2 "" and url3 "c" give ["a","c"], so grid position 1 shows "c".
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


        // A new nested adapter on every bind, so a recycled row never shows images left over from
        // its previous item.
        HotImageAdapter adapter = new HotImageAdapter();
        viewHolder.mRvHotNoticeImg.setAdapter(adapter);
        adapter.setData(imageList, activity);

        // When no listener is set, no click handlers are attached for this row.
        if (listener != null) {
            adapter.setImageOnClickListener(new HotImageAdapter.ImageOnClickListener() {
                @Override
                public void imageClick(View view, int position,String url,List<String> images) {
                    listener.imageClick(view, position,images);
                }
            });

            viewHolder.mLlHotPostRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the position i and the notice id captured at bind time, not a position
                    // re-read from the holder at click time.
                    listener.rootClick(view, i,bean.getId());
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows.
        return list == null || list.size() == 0 ? 0 : list.size();
    }

    /**
     * 设置数据
     *
     * @param list     数据集
     * @param activity 上下文
     */
    public void setData(List<Notice.ResultBean> list, Activity activity) {
        // Stores the given list reference and activity, then redraws every row.
        this.list = list;
        this.activity = activity;
        notifyDataSetChanged();
    }

    /**
     * Looks up each row's views once when the row is inflated. The image RecyclerView gets a
     * vertical three-column grid built from the adapter's mContext.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        View view;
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

        ViewHolder(View view) {
            super(view);
            this.view=view;
            mTvNoticeTopic = view.findViewById(R.id.tv_notice_topic);
            mTvNoticeContentText = view.findViewById(R.id.tv_notice_content_text);
            mRvHotNoticeImg = view.findViewById(R.id.rv_hot_notice_img);
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
            mRvHotNoticeImg.setLayoutManager(layoutManager);
            mLlSystemNotice = view.findViewById(R.id.ll_system_notice);
            mIvNoticePic = view.findViewById(R.id.iv_notice_pic);
            mTvHotPostName = view.findViewById(R.id.tv_hot_post_name);
            mTvNoticeTime = view.findViewById(R.id.tv_notice_time);
            mLlUserNotice = view.findViewById(R.id.ll_user_notice);
            mTvNoticeCategory = view.findViewById(R.id.tv_notice_category);
            mTvSystemNoticeCategory = view.findViewById(R.id.tv_notice_system_category);
            mLlHotPostRoot = view.findViewById(R.id.ll_hot_post_root);

        }
    }

    public void setHotPostOnClickListener(NoticeClickListener listener) {
        this.listener = listener;
    }

    /**
     * imageClick receives the tapped image position and the row's image list; rootClick receives
     * the row position and the notice id.
     */
    public interface NoticeClickListener {
        void imageClick(View view, int position,List<String> images);
        void rootClick(View view, int position, String id);
    }
}
