/*
 * Draws the row of community category tabs and tracks which one is selected. setData swaps in the
 * category list. Each bind paints the tab at focusPosition in the primary colour with its
 * indicator shown, and every other tab in the main font colour. A tap moves the focus, redraws
 * every tab, then reports the tapped category's id and bean to the registered listener.
 */
package com.fendator.huiminyougou.ui.main.community.communityfragment.community_adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.dto.CommunityIndex;

import java.util.List;

public class CommunityTabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<CommunityIndex.ResultBean.ClassifyListBean> list;
    /**
     * Index of the highlighted tab; it starts at 0, so the first tab is selected before any tap,
     * and setData does not reset it.
     */
    private int focusPosition = 0;

    //顶部类目的点击事件
    public interface OnItemClickListener {
        /**
         * Receives the tapped view, its position, the category id from getClassifyId and the whole
         * category bean.
         */
        void onClick(View view, int position, String typeId, CommunityIndex.ResultBean.ClassifyListBean classifyListBean);
    }
    private Context mContext;

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The context is cached from the first parent and reused for every later inflation.
        if (mContext == null) {
            mContext = parent.getContext();
        }
        //设置布局文件
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_recycler_view_daily_special_category, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final CommunityIndex.ResultBean.ClassifyListBean classifyBean = list.get(position);
        ViewHolder itemViewHolder = (ViewHolder) holder;
        itemViewHolder.mRlItemRvDailySpecialCategoryRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Redrawing the whole list is what clears the old tab: with focus on 0, tapping
                // tab 2 rebinds tab 0 to the main colour with a hidden indicator and tab 2 to the
                // primary colour with a visible one.
                focusPosition = position;
                notifyDataSetChanged();
                // The listener is read at tap time, so it may be registered after the tabs are
                // bound.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClick(view, position, classifyBean.getClassifyId(), classifyBean);
                }
            }
        });
        itemViewHolder.mTvItemRvDailySpecialCategoryTitle.setText(classifyBean.getClassifyName());
        if (focusPosition == position) {
            itemViewHolder.mTvItemRvDailySpecialCategoryTitle.setTextColor(itemViewHolder.itemView.getContext().getResources().getColor(R.color.colorPrimary));
            itemViewHolder.mViewItemRvDailySpecialCategoryIndicate.setVisibility(View.VISIBLE);
        } else {
            itemViewHolder.mTvItemRvDailySpecialCategoryTitle.setTextColor(itemViewHolder.itemView.getContext().getResources().getColor(R.color.colorFontMain));
            // INVISIBLE, unlike GONE, keeps the indicator's space in the layout.
            itemViewHolder.mViewItemRvDailySpecialCategoryIndicate.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both yield zero items, so the adapter may be attached
        // before setData.
        return list != null && list.size() != 0 ? list.size() : 0;
    }

    public void setData(List<CommunityIndex.ResultBean.ClassifyListBean> communityIndexBeans) {
        list = communityIndexBeans;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        //设置控件
        RelativeLayout mRlItemRvDailySpecialCategoryRoot;
        TextView mTvItemRvDailySpecialCategoryTitle;
        View mViewItemRvDailySpecialCategoryIndicate;

        ViewHolder(View itemView) {
            super(itemView);
            view = itemView;

            mTvItemRvDailySpecialCategoryTitle = itemView.findViewById(R.id.tv_item_rv_daily_special_category_title);
            mViewItemRvDailySpecialCategoryIndicate = itemView.findViewById(R.id.view_item_rv_daily_special_category_indicate);
            mRlItemRvDailySpecialCategoryRoot = itemView.findViewById(R.id.rl_item_rv_daily_special_category_root);
        }
    }


}
