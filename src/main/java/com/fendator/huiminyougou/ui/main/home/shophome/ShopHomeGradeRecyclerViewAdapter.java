/*
 * Lists second-level categories as tabs, with the tab at focusPosition highlighted. A tap sets
 * focusPosition, redraws all rows and passes the tapped category bean to the listener.
 * setFocusPosition changes the highlight in the same way without a tap. Each bind colors the
 * focused title colorPrimary and shows its indicator. Other rows get colorFontMain and an
 * invisible indicator.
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

public class ShopHomeGradeRecyclerViewAdapter extends RecyclerView.Adapter<ShopHomeGradeRecyclerViewAdapter.ViewHolder> {

    /**
     * Null until setData is called, and getItemCount reports 0 in that state.
     */
    private List<StoreIndex.ResultBean.CategoryTwoListBean> mGradeTwoListBeanList;

    /**
     * Starts at 0, so the first tab is highlighted on first load. It is not checked against the
     * list size, so a value out of range highlights no row.
     */
    private int focusPosition = 0;//选中的位置

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_rv_family_area_grade_title)
        TextView mTvItemRvFamilyAreaGradeTitle;
        @BindView(R.id.view_item_rv_family_area_grade_indicate)
        View mViewItemRvFamilyAreaGradeIndicate;
        @BindView(R.id.rl_item_rv_family_area_grade_root)
        RelativeLayout mRlItemRvFamilyAreaGradeRoot;

        ViewHolder(View view) {
            super(view);
            //绑定注解框架
            ButterKnife.bind(this, view);
        }

    }

    @Override
    public int getItemCount() {
        return mGradeTwoListBeanList == null ? 0 : mGradeTwoListBeanList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_rv_family_area_grade, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int i) {
        //做点击事件监听
        viewHolder.mRlItemRvFamilyAreaGradeRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // i is the position captured when this row was bound.
                focusPosition = i;// 记录选中位置，并刷新
                // A full refresh is needed so that the previously focused row is rebound and loses
                // its highlight.
                notifyDataSetChanged();

                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClick(v, i, mGradeTwoListBeanList.get(i));
                }
            }
        });
        // 赋值
        viewHolder.mTvItemRvFamilyAreaGradeTitle.setText(mGradeTwoListBeanList.get(i).getName());
        // For example, with focusPosition 2 only row 2 gets the primary color and a visible
        // indicator, and every other row is reset. This reset is needed because rows are recycled.
        if (focusPosition == i) {
            viewHolder.mTvItemRvFamilyAreaGradeTitle.setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.colorPrimary));
            viewHolder.mViewItemRvFamilyAreaGradeIndicate.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mTvItemRvFamilyAreaGradeTitle.setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.colorFontMain));
            // INVISIBLE rather than GONE keeps the indicator's space, so rows keep the same layout
            // whether focused or not.
            viewHolder.mViewItemRvFamilyAreaGradeIndicate.setVisibility(View.INVISIBLE);
        }
    }

    private OnItemClickListener mOnItemClickListener;

    /**
     * 当item被点击时的点击事件接口
     */
    public interface OnItemClickListener {
        void onClick(View view, int position, StoreIndex.ResultBean.CategoryTwoListBean gradeTwoListBean);
    }

    /**
     * 设置当RecyclerView的item被点击时的点击事件
     *
     * @param onItemClickListener 自定义的事件接口
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Stores the given list itself in place of the old one. focusPosition is not reset, so the
     * previous index stays highlighted in the new list.
     */
    public void setData(List<StoreIndex.ResultBean.CategoryTwoListBean> gradeListBeans) {
        mGradeTwoListBeanList = gradeListBeans;
        notifyDataSetChanged();
    }

    /**
     * Moves the highlight and rebinds every row, without calling the click listener.
     */
    public void setFocusPosition(int focusPosition) {
        this.focusPosition = focusPosition;
        notifyDataSetChanged();
    }
}
