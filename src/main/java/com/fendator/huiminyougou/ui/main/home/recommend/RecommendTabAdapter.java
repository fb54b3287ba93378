/*
 * Feeds the category tab strip and highlights one focused position, which starts at the first tab.
 * A tap moves the focus to the tapped row, redraws every row so that only that row is highlighted,
 * and then tells the listener the category id and bean. setData swaps the list and setIsShowAll
 * stores a flag; both redraw all rows. Each holder looks up its title, indicator and root views by
 * id once, when it is created.
 */
package com.fendator.huiminyougou.ui.main.home.recommend;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.dto.ButlerRecommend;

import java.util.List;

public class RecommendTabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Index of the highlighted tab. setData does not reset it, so after new data the same index
     * stays highlighted.
     */
    private int focusPosition = 0;
    private Context mContext;
    private List<ButlerRecommend.Cat2ListBean> list;
    private OnItemClickListener mOnItemClickListener;

    private boolean showAll;
    public RecommendTabAdapter() {
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The context comes from the first parent and is reused for every later inflate.
        if (mContext == null) {
            mContext = parent.getContext();
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_recycler_view_daily_special_category, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The bean is captured here so a click reports the category that was bound to this row.
        final ButlerRecommend.Cat2ListBean cat2SBListBean = list.get(position);
        ViewHolder tabHolder = (ViewHolder) holder;
        tabHolder.mRlItemRvDailySpecialCategoryRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The focus changes and every row is redrawn before the listener runs, so the
                // highlight moves even when no listener is set.
                focusPosition = position;
                notifyDataSetChanged();
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClick(view, position,cat2SBListBean.getId(),cat2SBListBean);
                }
            }
        });
        tabHolder.mTvItemRvDailySpecialCategoryTitle.setText(cat2SBListBean.getName());
        // The focused tab gets the tab_s background and the primary color; all other tabs get
        // tab_n and the main font color. The indicator view is hidden in both cases.
        if (focusPosition == position) {
            tabHolder.mTvItemRvDailySpecialCategoryTitle.setBackgroundResource(R.drawable.tab_s);
            tabHolder.mTvItemRvDailySpecialCategoryTitle.setTextColor(tabHolder.itemView.getContext().getResources().getColor(R.color.colorPrimary));
            tabHolder.mViewItemRvDailySpecialCategoryIndicate.setVisibility(View.INVISIBLE);
        } else {
            tabHolder.mTvItemRvDailySpecialCategoryTitle.setBackgroundResource(R.drawable.tab_n);
            tabHolder.mTvItemRvDailySpecialCategoryTitle.setTextColor(tabHolder.itemView.getContext().getResources().getColor(R.color.colorFontMain));
            tabHolder.mViewItemRvDailySpecialCategoryIndicate.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero tabs, so onBindViewHolder is never called without data.
        if (list == null || list.size() == 0) {
            return 0;
        }
            return list.size();

    }

    public interface OnItemClickListener {
        void onClick(View view, int position, String id, ButlerRecommend.Cat2ListBean cat2ListBean);
    }

    /**
     * Replaces the tabs and redraws them. The focus index is kept.
     */
    public void setData(List<ButlerRecommend.Cat2ListBean> b) {
        this.list = b;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
    /**
     * Stores the flag and redraws every row.
     */
    public void setIsShowAll(boolean isShowAll) {
        this.showAll =isShowAll;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        TextView mTvItemRvDailySpecialCategoryTitle;
        View mViewItemRvDailySpecialCategoryIndicate;
        RelativeLayout mRlItemRvDailySpecialCategoryRoot;

        /**
         * Looks up the three views once per holder so that binding does not search the view tree
         * again.
         */
        ViewHolder(View view) {
            super(view);
            this.view = view;
            mTvItemRvDailySpecialCategoryTitle = view.findViewById(R.id.tv_item_rv_daily_special_category_title);
            mViewItemRvDailySpecialCategoryIndicate = view.findViewById(R.id.view_item_rv_daily_special_category_indicate);
            mRlItemRvDailySpecialCategoryRoot = view.findViewById(R.id.rl_item_rv_daily_special_category_root);
        }
    }
}
