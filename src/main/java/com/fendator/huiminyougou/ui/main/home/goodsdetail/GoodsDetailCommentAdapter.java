/*
 * Lists goods reviews, each row showing the reviewer's avatar, name, text and time, an optional
 * shop reply and a four-column grid of the review's pictures. setData supplies both the list and
 * the Activity. That Activity inflates rows, builds the picture grid's layout manager and clears
 * image loads; because getItemCount is 0 until setData, rows are created only once the Activity is
 * known. Each bind builds a fresh HotImageAdapter from the comma-separated images string, and when
 * a NoticeClickListener is registered it forwards picture taps to it. onViewRecycled cancels the
 * avatar's Glide request when a row is recycled.
 */
package com.fendator.huiminyougou.ui.main.home.goodsdetail;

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

import com.bumptech.glide.Glide;
import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.dto.GoodsComment;
import com.fendator.huiminyougou.ui.main.community.communityfragment.community_adapter.HotImageAdapter;
import com.fendator.huiminyougou.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<GoodsComment.ResultBean> list;
    private Activity activity;
    private Context mContext;
    /**
     * Overwritten by each bind, so these hold only the most recent row's picture adapter and list;
     * each row keeps its own adapter through setAdapter.
     */
    private HotImageAdapter adapter;
    private List<String> imageList;
    private GoodsDetailCommentAdapter.NoticeClickListener listener;

    public GoodsDetailCommentAdapter() {
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only the first parent's context is kept; inflation below uses activity instead.
        if (mContext == null) {
            mContext = parent.getContext();
        }
        View mHomeRoot = LayoutInflater.from(activity).inflate(R.layout.item_rv_goods_evaluate, parent, false);
        return new ViewHolder(mHomeRoot);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // Any exception while filling the row is only printed, so the row may be left partly
        // filled with values from its previous use.
        try {
            final GoodsComment.ResultBean bean = list.get(position);
            GoodsComment.ResultBean.OrderReplyBean orderReply = bean.getOrderReply();
            // The reply block appears only when a reply exists and its content is non-empty;
            // otherwise GONE removes it so it takes no space. A fixed prefix goes before the reply
            // text.
            if (orderReply != null && !TextUtils.isEmpty(bean.getOrderReply().getContent())) {
                viewHolder.mLlButlerContext.setVisibility(View.VISIBLE);
                viewHolder.mTvButlerAnswerContent.setText("掌柜回复:" + bean.getOrderReply().getContent());
            } else {
                viewHolder.mLlButlerContext.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(bean.getImgUrl())) {
                ImageUtils.loadCircleByPicasso(viewHolder.mIvHead, bean.getImgUrl());
            } else {
                // Clearing the image keeps a recycled row from showing the previous reviewer's
                // avatar.
                viewHolder.mIvHead.setImageDrawable(null);
            }
            viewHolder.mTvAddName.setText(bean.getUsername());
            viewHolder.mTvAddContent.setText(bean.getContent());
            viewHolder.mTvAddTime.setText(bean.getCreateTime());
            //设置帖子图片
            if (!TextUtils.isEmpty(bean.getImages())) {
                String images = bean.getImages();
                // Example: "a.jpg,b.jpg" gives two grid cells; String.split drops trailing empty
                // strings, so "a.jpg," gives one.
                String[] split = images.split(",");
                imageList = new ArrayList<>();
                for (int i = 0; i < split.length; i++) {
                    imageList.add(split[i]);
                }
                adapter = new HotImageAdapter();
                viewHolder.mRvImageGoodsEvaluate.setAdapter(adapter);
                adapter.setData(imageList, activity);
                if (listener != null) {
                    // The picture adapter's callback is narrowed to the view, the picture index
                    // and the full URL list; the tapped URL itself is dropped.
                    adapter.setImageOnClickListener(new HotImageAdapter.ImageOnClickListener() {
                        @Override
                        public void imageClick(View view, int position_image, String imaUrl, List<String> urllist) {
                            listener.imageClick(view, position_image, urllist);
                        }
                    });
                }

            } else {
                // Removing the adapter empties the grid of a recycled row whose new review has no
                // pictures.
                viewHolder.mRvImageGoodsEvaluate.setAdapter(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        GoodsDetailCommentAdapter.ViewHolder viewHolder = (GoodsDetailCommentAdapter.ViewHolder) holder;
        if (viewHolder.mIvHead != null) {
            Glide.with(activity).clear(viewHolder.mIvHead);
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for both a null list and an empty one.
        if (list == null || list.size() == 0) {
            return 0;
        } else {
            return list.size();
        }
    }

    public void setData(List<GoodsComment.ResultBean> list, Activity activity) {
        this.list = list;
        this.activity = activity;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvHead;
        TextView mTvAddName;
        TextView mTvAddTime;
        RecyclerView mRvImageGoodsEvaluate;
        TextView mTvAddContent;
        LinearLayout mLlButlerContext;
        TextView mTvButlerAnswerContent;
        View view;

        ViewHolder(View v) {
            super(v);
            view = v;
            mIvHead = (ImageView) v.findViewById(R.id.iv_head);
            mTvAddName = (TextView) v.findViewById(R.id.tv_add_name);
            mTvAddTime = (TextView) v.findViewById(R.id.tv_add_time);
            mRvImageGoodsEvaluate = (RecyclerView) v.findViewById(R.id.rv_image_goods_evaluate);
            // activity is read when the holder is built, so the grid uses the Activity given in
            // setData: four columns, scrolling vertically.
            GridLayoutManager layoutManager = new GridLayoutManager(activity, 4, GridLayoutManager.VERTICAL, false);
            mRvImageGoodsEvaluate.setLayoutManager(layoutManager);
            mTvAddContent = (TextView) v.findViewById(R.id.tv_add_content);
            mTvButlerAnswerContent = (TextView) v.findViewById(R.id.tv_butler_answer_content);
            mLlButlerContext = (LinearLayout) v.findViewById(R.id.ll_butler_context);
        }
    }

    //点击事件监听
    public void setHotPostOnClickListener(GoodsDetailCommentAdapter.NoticeClickListener listener) {
        // Checked at bind time, so rows bound before this call get no forwarding callback until
        // they are bound again.
        this.listener = listener;

    }

    public interface NoticeClickListener {
        /**
         * position is the index of the tapped picture within postPic, the review's whole picture
         * list.
         */
        void imageClick(View view, int position, List<String> postPic);
    }

}
