/*
 * Feeds a RecyclerView with butler evaluation entries. setData swaps in the list and refreshes the
 * rows. onCreateViewHolder inflates the row layout and caches its child views in ViewHolder, and
 * onBindViewHolder fills a row from the entry at that position. A row shows the reviewer's avatar,
 * name, time and text, up to three optional pictures, and the first reply message when it differs
 * from the review text. Until setData is called the list is null and the adapter shows no rows.
 */
package com.fendator.huiminyougou.ui.main.housekeeper.callbutler;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.dto.ButlerEvaluate;
import com.fendator.huiminyougou.utils.ImageUtils;

import java.util.List;

import org.json.JSONException;

public class CallBulterEvaluateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Null until setData runs; getItemCount treats null as an empty list.
     */
    private List<ButlerEvaluate.ResultBean> list;
    /**
     * Taken from the first parent seen in onCreateViewHolder, because no constructor supplies one;
     * it is then reused for inflating and image loading.
     */
    private Context mContext;


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (mContext == null) {
            mContext = parent.getContext();
        }
        // attachToRoot is false because RecyclerView attaches rows itself; the parent is passed so
        // the row's layout params are resolved.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_rv_bulter_evaluate, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this adapter's ViewHolder.
        ViewHolder holder1 = (ViewHolder) holder;
        final ButlerEvaluate.ResultBean resultBean = list.get(position);

        //加载评价者的头像
        ImageUtils.loadCircle(mContext, holder1.mIvHead, resultBean.getUser().getImgUrl());
        holder1.mTvAddName.setText(resultBean.getUsername());
        holder1.mTvAddTime.setText(resultBean.getCreateTime());
        holder1.mTvAddContent.setText(resultBean.getContent());

        //是否存在追评的图片，若不存在就隐藏image的layout
        if (TextUtils.isEmpty(resultBean.getImgUrl())
                && TextUtils.isEmpty(resultBean.getImg1Url())
                && TextUtils.isEmpty(resultBean.getImg2Url())) {
            holder1.mLlAddImage.setVisibility(View.GONE);
        } else {
            holder1.mLlAddImage.setVisibility(View.VISIBLE);
            //图片是否存在
            if (TextUtils.isEmpty(resultBean.getImgUrl())) {
                holder1.mIvAddPic1.setVisibility(View.GONE);
            } else {
                holder1.mIvAddPic1.setVisibility(View.VISIBLE);
                ImageUtils.load(mContext, holder1.mIvAddPic1, resultBean.getImgUrl());
            }
            if (TextUtils.isEmpty(resultBean.getImg1Url())) {
                holder1.mIvAddPic2.setVisibility(View.GONE);
            } else {
                holder1.mIvAddPic2.setVisibility(View.VISIBLE);
                ImageUtils.load(mContext, holder1.mIvAddPic2, resultBean.getImg1Url());
            }
            if (TextUtils.isEmpty(resultBean.getImg2Url())) {
                holder1.mIvAddPic3.setVisibility(View.GONE);
            } else {
                holder1.mIvAddPic3.setVisibility(View.VISIBLE);
                ImageUtils.load(mContext, holder1.mIvAddPic3, resultBean.getImg2Url());
            }

        }
        //是否存在给用户的回复,存在就显示
        if (resultBean.getMessageList() == null || resultBean.getMessageList().size() <= 0 || resultBean.getMessageList().get(0).getContent().equals(resultBean.getContent())) {
            holder1.mLlButlerContext.setVisibility(View.GONE);
        } else {
            holder1.mLlButlerContext.setVisibility(View.VISIBLE);
            holder1.mTvButlerAnswerContent.setText("管家回复:" + resultBean.getMessageList().get(0).getContent());
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list, and otherwise the list size.
        return null == list || list.size() == 0 ? 0 : list.size();
    }

    /**
     * The caller's list is stored by reference. JSONException is declared but not thrown in this
     * body, yet callers must still handle it.
     */
    public void setData(List<ButlerEvaluate.ResultBean> resultBeanList) throws JSONException {
        this.list = resultBeanList;
        notifyDataSetChanged();
    }

    /**
     * Holds each row's child views, found once per inflated row, so binding does no lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvHead;
        TextView mTvAddName;
        TextView mTvAddTime;
        ImageView mIvAddPic1;
        ImageView mIvAddPic2;
        ImageView mIvAddPic3;
        LinearLayout mLlAddImage;
        TextView mTvAddContent;
        ImageView mIvButlerPic1;
        ImageView mIvButlerPic2;
        ImageView mIvButlerPic3;
        LinearLayout mLlButlerImage;
        TextView mTvButlerAnswerContent;
        LinearLayout mLlButlerContext;
        View view;

        ViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;

            mIvHead = (ImageView) itemView.findViewById(R.id.iv_head);
            mTvAddName = (TextView) itemView.findViewById(R.id.tv_add_name);
            mTvAddTime = (TextView) itemView.findViewById(R.id.tv_add_time);
            mIvAddPic1 = (ImageView) itemView.findViewById(R.id.iv_add_pic1);
            mIvAddPic2 = (ImageView) itemView.findViewById(R.id.iv_add_pic2);
            mIvAddPic3 = (ImageView) itemView.findViewById(R.id.iv_add_pic3);
            mLlAddImage = (LinearLayout) itemView.findViewById(R.id.ll_add_image);
            mTvAddContent = (TextView) itemView.findViewById(R.id.tv_add_content);
            mIvButlerPic1 = (ImageView) itemView.findViewById(R.id.iv_butler_pic1);
            mIvButlerPic2 = (ImageView) itemView.findViewById(R.id.iv_butler_pic2);
            mIvButlerPic3 = (ImageView) itemView.findViewById(R.id.iv_butler_pic3);
            mLlButlerImage = (LinearLayout) itemView.findViewById(R.id.ll_butler_image);
            mTvButlerAnswerContent = (TextView) itemView.findViewById(R.id.tv_butler_answer_content);
            mLlButlerContext = (LinearLayout) itemView.findViewById(R.id.ll_butler_context);
        }


    }
}
