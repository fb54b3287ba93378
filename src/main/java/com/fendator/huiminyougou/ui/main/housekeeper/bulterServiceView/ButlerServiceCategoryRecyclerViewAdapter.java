/*
 * Adapter for a horizontal strip of category tabs showing the grade entries of the first category
 * in the list it is given. One row is highlighted by focusPosition. Tapping a row moves the focus,
 * redraws every row and reports the tapped grade and its id to the listener. setData swaps the
 * backing list and refreshes the rows.
 */
package com.fendator.huiminyougou.ui.main.housekeeper.bulterServiceView;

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

public class ButlerServiceCategoryRecyclerViewAdapter extends RecyclerView.Adapter<ButlerServiceCategoryRecyclerViewAdapter.ViewHolder> {

    /**
     * Index of the highlighted row; it starts at 0, so the first grade is highlighted before any
     * tap.
     */
    private int focusPosition = 0;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Only element 0 is read; any further categories in the list are ignored.
     */
    private List<WholeCity.CategoryListBean> mCategoryListBeans;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recycler_view_daily_special_category, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Reads the grade at this position from the first category, which getItemCount guarantees
        // is present whenever rows exist.
        final WholeCity.CategoryListBean.GradeBean gradeBean = mCategoryListBeans.get(0).getGrade().get(position);
        holder.mRlItemRvDailySpecialCategoryRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                focusPosition = position;
                // Rebinding all rows is what clears the old highlight. For example, with focus on
                // row 0, tapping row 3 sets focusPosition to 3; row 0 then rebinds to
                // colorFontMain with a hidden indicator, and row 3 to colorPrimary with a visible
                // one.
                notifyDataSetChanged();
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClick(view, position, gradeBean.getId(), gradeBean);
                }
            }
        });
        holder.mTvItemRvDailySpecialCategoryTitle.setText(gradeBean.getName());
        if (focusPosition == position) {
            holder.mTvItemRvDailySpecialCategoryTitle
                    .setTextColor(holder.itemView.getContext().getResources().getColor(R.color.colorPrimary));
            holder.mViewItemRvDailySpecialCategoryIndicate.setVisibility(View.VISIBLE);

        } else {
            holder.mTvItemRvDailySpecialCategoryTitle.setTextColor(holder.itemView.getContext()
                    .getResources().getColor(R.color.colorFontMain));
            // INVISIBLE rather than GONE keeps the indicator's space, so rows keep the same size
            // whether focused or not.
            holder.mViewItemRvDailySpecialCategoryIndicate.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 until setData has been called with a non-null, non-empty list.
        return mCategoryListBeans != null && !mCategoryListBeans.isEmpty()
                ? mCategoryListBeans.get(0).getGrade().size()
                : 0;
    }

    /**
     * The listener is optional; taps still move the highlight when it is null.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setData(List<WholeCity.CategoryListBean> categoryListBeans) {
        this.mCategoryListBeans = categoryListBeans;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onClick(View v, int position, String id, WholeCity.CategoryListBean.GradeBean gradeBean);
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
