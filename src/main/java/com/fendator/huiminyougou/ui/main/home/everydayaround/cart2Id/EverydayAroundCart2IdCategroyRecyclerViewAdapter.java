/*
 * Feeds the horizontal sub-category strip: each GradeBean becomes a row that shows its name. The
 * row at focusPosition is drawn in the primary color with its indicator visible, and every other
 * row uses the main font color with its indicator hidden. Tapping a row moves focusPosition,
 * redraws all rows, and passes the position, the bean's id as cart3Id and the bean itself to the
 * registered listener. setData swaps in a new list and refreshes.
 */
package com.fendator.huiminyougou.ui.main.home.everydayaround.cart2Id;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.dto.EveryDayRoundBean;

import java.util.List;

public class EverydayAroundCart2IdCategroyRecyclerViewAdapter extends RecyclerView.Adapter<EverydayAroundCart2IdCategroyRecyclerViewAdapter.ViewHolder> {

    private List<EveryDayRoundBean.ResultBean.CategoryListBean.GradeBean> mCategoryListBeans;
    /**
     * Index of the highlighted row, starting at the first one; setData keeps this value, so after
     * new data the highlight stays on the same index.
     */
    private int focusPosition = 0;

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener{
        void onClick(View view,int position, String cart3Id, EveryDayRoundBean.ResultBean.CategoryListBean.GradeBean beans);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view_daily_special_category, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The listener is set again on every bind, so it holds the position this row was last
        // bound at.
        holder.mRlItemRvDailySpecialCategoryRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                focusPosition = position;
                // A full refresh is needed so the previously highlighted row returns to normal
                // colors as well as the new one being highlighted.
                notifyDataSetChanged();
                // With no listener set, a tap still moves the highlight but requests nothing.
                if (mOnItemClickListener != null){
                    mOnItemClickListener.onClick(v,position,mCategoryListBeans.get(position).getId(),mCategoryListBeans.get(position));
                }
            }
        });
        holder.mTvItemRvDailySpecialCategoryTitle.setText(mCategoryListBeans.get(position).getName());
        // Both branches set the color and the visibility, so a recycled row never keeps the
        // highlight from its earlier position.
        if (focusPosition == position) {
            holder.mTvItemRvDailySpecialCategoryTitle.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.colorPrimary));
            holder.mViewItemRvDailySpecialCategoryIndicate.setVisibility(View.VISIBLE);
        }else {
            holder.mTvItemRvDailySpecialCategoryTitle.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.colorFontMain));
            holder.mViewItemRvDailySpecialCategoryIndicate.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list, as before the first setData, shows zero rows.
        return mCategoryListBeans == null ? 0 : mCategoryListBeans.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setData(List<EveryDayRoundBean.ResultBean.CategoryListBean.GradeBean> categoryListBeans) {
        mCategoryListBeans = categoryListBeans;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_rv_daily_special_category_title)
        TextView mTvItemRvDailySpecialCategoryTitle;
        @BindView(R.id.view_item_rv_daily_special_category_indicate)
        View mViewItemRvDailySpecialCategoryIndicate;
        @BindView(R.id.rl_item_rv_daily_special_category_root)
        RelativeLayout mRlItemRvDailySpecialCategoryRoot;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
