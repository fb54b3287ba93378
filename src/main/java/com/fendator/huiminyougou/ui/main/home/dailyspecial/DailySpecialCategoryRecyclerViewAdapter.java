/*
 * Shows daily-special categories as a column of tabs with one focused row highlighted. setData
 * supplies the list, and setFocusPosition or a row tap moves the highlight, each redrawing every
 * row through notifyDataSetChanged. A tap stores the tapped position as focused before passing it,
 * with the category id and item, to the optional click listener.
 */
package com.fendator.huiminyougou.ui.main.home.dailyspecial;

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

public class DailySpecialCategoryRecyclerViewAdapter extends RecyclerView.Adapter<DailySpecialCategoryRecyclerViewAdapter.ViewHolder> {
    /**
     * ButterKnife.bind fills the three annotated fields from the row view, so they are set once
     * the constructor returns.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_rv_daily_special_category_title)
        TextView mTvItemRvDailySpecialCategoryTitle;
        @BindView(R.id.view_item_rv_daily_special_category_indicate)
        View mViewItemRvDailySpecialCategoryIndicate;
        @BindView(R.id.rl_item_rv_daily_special_category_root)
        RelativeLayout mRlItemRvDailySpecialCategoryRoot;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false leaves attaching the row to the RecyclerView.
        return new ViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_recycler_view_daily_special_category, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // The listener captures the position passed to this bind, so a click reports the index the
        // row had when it was last bound.
        holder.mRlItemRvDailySpecialCategoryRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A full refresh is needed so the previously focused row is rebound and loses its
                // highlight; e.g. with focus on 0, tapping row 2 sets focus to 2 and both rows 0
                // and 2 redraw.
                focusPosition = position;
                notifyDataSetChanged();
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClick(v, position, mCategoryListBeans.get(position).getId(), mCategoryListBeans.get(position));
                }
            }
        });
        holder.mTvItemRvDailySpecialCategoryTitle.setText(mCategoryListBeans.get(position).getName());
        // Only the row whose position equals focusPosition gets the tab_s background and primary
        // text color; every other row gets tab_n and the main font color.
        if (focusPosition == position) {
            holder.mTvItemRvDailySpecialCategoryTitle.setBackgroundResource(R.drawable.tab_s);
            holder.mTvItemRvDailySpecialCategoryTitle.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.colorPrimary));
            holder.mViewItemRvDailySpecialCategoryIndicate.setVisibility(View.INVISIBLE);
        } else {
            holder.mTvItemRvDailySpecialCategoryTitle.setBackgroundResource(R.drawable.tab_n);
            holder.mTvItemRvDailySpecialCategoryTitle.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.colorFontMain));
            holder.mViewItemRvDailySpecialCategoryIndicate.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A list that was never set counts as zero rows, so nothing is bound before setData.
        return mCategoryListBeans == null ? 0 : mCategoryListBeans.size();
    }

    private List<DailySpecial.CategoryListBean> mCategoryListBeans;

    /**
     * Starts at 0, so the first category is highlighted before any tap; a value outside the list
     * matches no row and leaves every tab unhighlighted.
     */
    private int focusPosition = 0;


    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    private OnItemClickListener mOnItemClickListener;

    /**
     * Moves the highlight without calling the click listener, unlike a tap.
     */
    public void setFocusPosition(int focusPosition) {
        this.focusPosition = focusPosition;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onClick(View view, int focusPosition, String id, DailySpecial.CategoryListBean itemDto);
    }

    /**
     * Keeps a reference to the given list rather than copying it and redraws all rows;
     * focusPosition stays unchanged.
     */
    public void setData(List<DailySpecial.CategoryListBean> categoryListBeans) {
        mCategoryListBeans = categoryListBeans;
        notifyDataSetChanged();
    }
}
