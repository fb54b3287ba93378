/*
 * Shows first-level store categories as rows, highlights one selected row and reports clicks to an
 * optional listener. setData replaces the list and redraws. onBindViewHolder sets each row's name,
 * colour and click handler. A click moves focusPosition, redraws every row and then calls the
 * listener with the position and item.
 */
package com.fendator.huiminyougou.ui.main.home.shophome;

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
import com.fendator.huiminyougou.dto.StoreIndex;

import java.util.List;

public class ShopHomeCategoryRecyclerViewAdapter extends RecyclerView.Adapter<ShopHomeCategoryRecyclerViewAdapter.ViewHolder> {

    private List<StoreIndex.ResultBean.CategoryOneListBean> mGradeOneListBeanList;
    /**
     * Index of the highlighted row; it starts at 0, so the first category is highlighted before
     * any click.
     */
    private int focusPosition = 0;
    private OnItemClickListener mOnItemClickListener;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recycler_view_family_area_category, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // The handler captures the position i at bind time. For example, clicking row 2 while row
        // 0 is focused sets focusPosition to 2, and the full redraw colours row 2 with
        // colorPrimary and row 0 with colorFontMain.
        viewHolder.mRlItemRvFamilyAreaCategoryRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                focusPosition = i;
                notifyDataSetChanged();
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClick(v, i, mGradeOneListBeanList.get(i));
                }
            }
        });
        viewHolder.mTvItemRvFamilyAreaCategory.setText(mGradeOneListBeanList.get(i).getName());
        if (i == focusPosition) {
            viewHolder.mTvItemRvFamilyAreaCategory.setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.colorPrimary));
        } else {
            viewHolder.mTvItemRvFamilyAreaCategory.setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.colorFontMain));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound before setData is called.
        return mGradeOneListBeanList == null ? 0 : mGradeOneListBeanList.size();
    }

    public void setData(List<StoreIndex.ResultBean.CategoryOneListBean> gradeOneListBeanList) {
        // Only the reference is stored, so later changes to the caller's list show only after
        // another notify call.
        mGradeOneListBeanList = gradeOneListBeanList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_rv_family_area_category)
        TextView mTvItemRvFamilyAreaCategory;
        @BindView(R.id.rl_item_rv_family_area_category_root)
        RelativeLayout mRlItemRvFamilyAreaCategoryRoot;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the two @BindView fields from the row view; a row layout without either id
            // fails here.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onClick(View view, int position, StoreIndex.ResultBean.CategoryOneListBean itemData);
    }
}
