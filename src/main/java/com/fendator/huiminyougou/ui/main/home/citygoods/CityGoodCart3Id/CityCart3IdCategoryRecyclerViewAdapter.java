/*
 * Shows a horizontal strip of third-level category tabs and tracks which one is highlighted.
 * setData supplies the list, onBindViewHolder draws each tab from focusPosition, and a tap on a
 * tab moves focusPosition, redraws every row and reports the tapped item to the
 * OnItemClickListener. The hosting screen uses that callback to load goods for the chosen
 * category.
 */
package com.fendator.huiminyougou.ui.main.home.citygoods.CityGoodCart3Id;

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
import com.fendator.huiminyougou.dto.WholeCity;

import java.util.List;

public class CityCart3IdCategoryRecyclerViewAdapter extends RecyclerView.Adapter<CityCart3IdCategoryRecyclerViewAdapter.ViewHolder> {
    /**
     * Index of the highlighted tab, starting at the first one; setData does not reset it, so a new
     * list keeps the highlight at the same index.
     */
    private int focusPosition = 0;
    /**
     * Stays null until setData is called; getItemCount treats null as an empty list.
     */
    private List<WholeCity.CategoryListBean.GradeBean> mCategoryListBeans;
    private CityCart3IdCategoryRecyclerViewAdapter.OnItemClickListener mOnItemClickListener;

    @NonNull
    @Override
    public CityCart3IdCategoryRecyclerViewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CityCart3IdCategoryRecyclerViewAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view_daily_special_category, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CityCart3IdCategoryRecyclerViewAdapter.ViewHolder holder, final int position) {
        // The listener is rebuilt on every bind so it captures the position this holder is being
        // bound to at that moment.
        holder.mRlItemRvDailySpecialCategoryRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Redrawing all rows, not just the tapped one, is what clears the highlight from
                // the previously focused tab. Example: focus 0, tap 2, then rows 0 and 2 both
                // change on the rebind.
                focusPosition = position;
                notifyDataSetChanged();
                if (mOnItemClickListener != null) {
                    // The category id is passed separately and also inside the bean, so the
                    // listener can use either.
                    mOnItemClickListener.onClick(v, position, mCategoryListBeans.get(position).getId(), mCategoryListBeans.get(position));
                }
            }
        });
        //handle title
        holder.mTvItemRvDailySpecialCategoryTitle.setText(mCategoryListBeans.get(position).getName());
        //handle state
        if (focusPosition == position) {
            // The focused tab gets the primary colour and a visible indicator; every other tab
            // gets the main font colour.
            holder.mTvItemRvDailySpecialCategoryTitle.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.colorPrimary));
            holder.mViewItemRvDailySpecialCategoryIndicate.setVisibility(View.VISIBLE);
        } else {
            holder.mTvItemRvDailySpecialCategoryTitle.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.colorFontMain));
            // INVISIBLE rather than GONE keeps the indicator's space, so tabs do not change height
            // when the focus moves.
            holder.mViewItemRvDailySpecialCategoryIndicate.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list both yield zero rows.
        if (mCategoryListBeans == null || mCategoryListBeans.size() == 0) {
            return 0;
        }
        return mCategoryListBeans.size();
    }

    public void setOnItemClickListener(CityCart3IdCategoryRecyclerViewAdapter.OnItemClickListener l) {
        this.mOnItemClickListener = l;
    }

    public interface OnItemClickListener {
        /**
         * cat3Id is the tapped bean's getId value and position is its index in the list.
         */
        void onClick(View v, int position, String cat3Id, WholeCity.CategoryListBean.GradeBean gradeBean);
    }

    /**
     * Replaces the list reference without copying it and redraws every row.
     */
    public void setData(List<WholeCity.CategoryListBean.GradeBean> gradeBeans) {
        this.mCategoryListBeans = gradeBeans;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_rv_daily_special_category_title)
        TextView mTvItemRvDailySpecialCategoryTitle;
        @BindView(R.id.view_item_rv_daily_special_category_indicate)
        View mViewItemRvDailySpecialCategoryIndicate;
        @BindView(R.id.rl_item_rv_daily_special_category_root)
        RelativeLayout mRlItemRvDailySpecialCategoryRoot;

        ViewHolder(View view) {
            super(view);
            // Fills the three @BindView fields through the generated ViewHolder binding.
            ButterKnife.bind(this, view);
        }
    }
}
