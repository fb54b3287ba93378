/*
 * Lists first-level categories by name and highlights one of them. setData replaces the list and
 * setFocusPosition moves the highlight, and each triggers a full rebind. Tapping a row moves the
 * highlight to that row and rebinds every row so that only it keeps the primary color. It then
 * passes the row's view, position and item to the listener registered through
 * setOnItemClickListener. getItemCount treats a null list as empty.
 */
package com.fendator.huiminyougou.ui.main.home.familyarea;

import android.content.Context;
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
import com.fendator.huiminyougou.dto.FamilyIndex;

import java.util.List;

public class FamilyAreaCategoryRecyclerViewAdapter extends RecyclerView.Adapter<FamilyAreaCategoryRecyclerViewAdapter.ViewHolder> {
    private Context mContext;
    private List<FamilyIndex.ResultBean.GradeOneListBean> mGradeOneListBeanList;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Index of the highlighted row; starting at 0 highlights the first category before any tap.
     */
    private int focusPosition=0;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The context comes from the first parent seen and is reused for every later inflation.
        if (mContext == null) {
            mContext = viewGroup.getContext();
        }
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_recycler_view_family_area_category, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder,final int position) {
        viewHolder.mRlItemRvFamilyAreaCategoryRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebinding all rows is needed because the previously highlighted row must return
                // to the main font color; e.g. with focus 0, tapping row 2 turns row 2 primary and
                // row 0 back to main.
                focusPosition=position;
                notifyDataSetChanged();
                if (mOnItemClickListener!=null){
                    mOnItemClickListener.onClick(v,position,mGradeOneListBeanList.get(position));
                }

            }
        });
        viewHolder.mTvItemRvFamilyAreaCategory.setText(mGradeOneListBeanList.get(position).getName());

        // Both branches set a color because a recycled holder keeps whatever color its last row
        // had.
        if (position==focusPosition){
            viewHolder.mTvItemRvFamilyAreaCategory.setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.colorPrimary));
        }else {
            viewHolder.mTvItemRvFamilyAreaCategory.setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.colorFontMain));
        }
    }

    @Override
    public int getItemCount() {
        if (mGradeOneListBeanList == null) {
            return 0;
        }
        return mGradeOneListBeanList.size();
    }

    public void setData(List<FamilyIndex.ResultBean.GradeOneListBean> gradeOneListBeanList) {
        // The caller's list is kept by reference rather than copied; passing null makes the count
        // 0.
        mGradeOneListBeanList = gradeOneListBeanList;
        notifyDataSetChanged();
    }

    public void setFocusPosition(int focusPosition) {
        this.focusPosition = focusPosition;
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_rv_family_area_category)
        TextView mTvItemRvFamilyAreaCategory;
        @BindView(R.id.rl_item_rv_family_area_category_root)
        RelativeLayout mRlItemRvFamilyAreaCategoryRoot;

        public ViewHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(View v, int position, FamilyIndex.ResultBean.GradeOneListBean gradeOneListBean);
    }
}
