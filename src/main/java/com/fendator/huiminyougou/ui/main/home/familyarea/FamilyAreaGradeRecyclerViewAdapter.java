/*
 * Lists second-level grades by name and marks the focused one with the primary color and a visible
 * indicator. setData swaps in a new list and setFocusPosition moves the focus, and each rebinds
 * all rows; clear empties the current list. Tapping a row makes it the focus, rebinds, and then
 * passes its view, position and item to the listener set through setOnItemClickListener, if one is
 * set.
 */
package com.fendator.huiminyougou.ui.main.home.familyarea;

import android.app.Activity;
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

import java.util.ArrayList;
import java.util.List;

public class FamilyAreaGradeRecyclerViewAdapter extends RecyclerView.Adapter<FamilyAreaGradeRecyclerViewAdapter.ViewHolder> {
    private List<FamilyIndex.ResultBean.GradeTwoListBean> mGradeTwoListBeanList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    /**
     * Starts at 0, so the first grade is highlighted until a tap or setFocusPosition moves the
     * focus.
     */
    private int focusPosition=0;
    private Activity activity;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Rows are inflated with the parent's context, so they can be created without any earlier
        // setData call.
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_rv_family_area_grade, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {
        viewHolder.mRlItemRvFamilyAreaGradeRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole list is rebound so the old focus loses its color and indicator; e.g.
                // with focus 0, tapping row 3 turns row 3 primary and shows its indicator, while
                // row 0 turns main and hides its indicator.
                focusPosition=i;
                notifyDataSetChanged();
                if (mOnItemClickListener!=null){
                    mOnItemClickListener.onClick(v,i,mGradeTwoListBeanList.get(i));
                }
            }
        });

        viewHolder.mTvItemRvFamilyAreaGradeTitle.setText(mGradeTwoListBeanList.get(i).getName());
        if (focusPosition==i){
            viewHolder.mTvItemRvFamilyAreaGradeTitle.setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.colorPrimary));
            viewHolder.mViewItemRvFamilyAreaGradeIndicate.setVisibility(View.VISIBLE);
        }else {
            viewHolder.mTvItemRvFamilyAreaGradeTitle.setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.colorFontMain));
            // INVISIBLE rather than GONE keeps the indicator's space, so unfocused rows keep the
            // same layout as the focused row.
            viewHolder.mViewItemRvFamilyAreaGradeIndicate.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        if (mGradeTwoListBeanList == null) {
            return 0;
        }
        return mGradeTwoListBeanList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_rv_family_area_grade_title)
        TextView mTvItemRvFamilyAreaGradeTitle;
        @BindView(R.id.view_item_rv_family_area_grade_indicate)
        View mViewItemRvFamilyAreaGradeIndicate;
        @BindView(R.id.rl_item_rv_family_area_grade_root)
        RelativeLayout mRlItemRvFamilyAreaGradeRoot;

        ViewHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(View v, int i, FamilyIndex.ResultBean.GradeTwoListBean gradeTwoListBean);
    }

    public void setData(List<FamilyIndex.ResultBean.GradeTwoListBean> gradeTwoListBeans, Activity activity) {
        // The list is stored by reference, so clear later empties the caller's own list as well;
        // passing null makes the count 0 and turns clear into a no-op.
        this.mGradeTwoListBeanList = gradeTwoListBeans;
        this.activity = activity;
        notifyDataSetChanged();
    }

    public void setFocusPosition(int focusPosition) {
        // There is no range check: a value outside the list leaves every row unhighlighted.
        this.focusPosition = focusPosition;
        notifyDataSetChanged();
    }

    public void clear() {
        if (mGradeTwoListBeanList != null) {
            mGradeTwoListBeanList.clear();
            notifyDataSetChanged();
        }
    }
}
