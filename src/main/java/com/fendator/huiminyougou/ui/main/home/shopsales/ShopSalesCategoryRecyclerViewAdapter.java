/*
 * Shows a list of category names as selectable rows and keeps exactly one row highlighted. setData
 * supplies the list and refreshes. onBindViewHolder fills each row and attaches a click handler
 * that moves focusPosition, redraws all rows and then forwards the click to the listener set
 * through setOnItemClickListener. focusPosition is the only selection state, and both binding and
 * click handling read it.
 */
package com.fendator.huiminyougou.ui.main.home.shopsales;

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
import com.fendator.huiminyougou.dto.DailySpecial;

import java.util.List;

public class ShopSalesCategoryRecyclerViewAdapter extends RecyclerView.Adapter<ShopSalesCategoryRecyclerViewAdapter.ViewHolder> {

    private List<DailySpecial.Category2ListBean> mCategoryListBeans;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Index of the highlighted row. Starting at 0 highlights the first category before any click,
     * and setData leaves this value unchanged.
     */
    private int focusPosition = 0;

    public ShopSalesCategoryRecyclerViewAdapter() {
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_recycler_view_daily_special_category, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
        viewHolder.mRlItemRvDailySpecialCategoryRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position captured when this row was bound; every bind installs a fresh
                // handler, so it matches the row as last bound.
                focusPosition = position;
                // A full refresh rebinds every row, so the previously highlighted row loses its
                // colour and indicator while the clicked one gains them; clicking row 2 while row
                // 0 is focused redraws both.
                notifyDataSetChanged();

                if (mOnItemClickListener != null) {
                    // The listener gets the category id and the whole bean, both read from the
                    // list at the captured position.
                    mOnItemClickListener.onClick(view, position, mCategoryListBeans.get(position).getId(), mCategoryListBeans.get(position));
                }
            }
        });

        viewHolder.mTvItemRvDailySpecialCategoryTitle.setText(mCategoryListBeans.get(position).getName());
        if (focusPosition == position) {
            viewHolder.mTvItemRvDailySpecialCategoryTitle
                    .setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.colorPrimary));
            viewHolder.mViewItemRvDailySpecialCategoryIndicate.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mTvItemRvDailySpecialCategoryTitle
                    .setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.colorFontMain));
            // INVISIBLE rather than GONE keeps the indicator's space, so row content does not
            // shift when the selection moves.
            viewHolder.mViewItemRvDailySpecialCategoryIndicate.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list, as before the first setData, yields zero rows.
        return mCategoryListBeans == null ? 0 : mCategoryListBeans.size();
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

    public interface OnItemClickListener {

        void onClick(View view, int position, String cateId, DailySpecial.Category2ListBean category2ListBean);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setData(List<DailySpecial.Category2ListBean> categoryListBeans) {
        mCategoryListBeans = categoryListBeans;
        notifyDataSetChanged();
    }
}
