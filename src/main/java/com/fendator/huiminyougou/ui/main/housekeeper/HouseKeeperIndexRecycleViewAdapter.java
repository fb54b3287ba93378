/*
 * Binds housekeeper service categories into rows that show the category image through ImageUtils
 * and its name. Clicks are reported to an optional listener with the bound position and item.
 * setData replaces the list and refreshes all rows. The listener is read at bind time, so it must
 * be set before data arrives for every row to respond.
 */
package com.fendator.huiminyougou.ui.main.housekeeper;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.dto.HouseKeeperIndex;
import com.fendator.huiminyougou.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class HouseKeeperIndexRecycleViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts as an empty list, so getItemCount returns 0 before setData is called.
     */
    private List<HouseKeeperIndex.CategoryListBean> categoryList = new ArrayList<>();

    private Context mContext;
    private OnclickListener listener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The context is taken from the first parent and reused for all later inflation.
        if (mContext == null) {
            mContext = parent.getContext();
        }
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_recycler_view_everyday, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final HouseKeeperIndex.CategoryListBean categoryListBean = categoryList.get(position);
        ImageUtils.load(viewHolder.mIvItemRvCityGoodsGradePic, categoryListBean.getUrl());
        viewHolder.mTvItemRvCityGoodsGradeText.setText(categoryListBean.getName());
        // Rows bound while no listener is set get no click handler until they are bound again.
        if (listener != null) {
            viewHolder.mRlItemRvCityGoodsGradeRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the position captured at bind time. setData's full refresh rebinds
                    // every row, so positions match after each new list.
                    listener.onClick(position,categoryListBean);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // Also guards against setData(null), which would otherwise make size() throw.
        if (categoryList == null || categoryList.size() == 0) {
            return 0;
        }
        return categoryList.size();
    }

    public void setData(List<HouseKeeperIndex.CategoryListBean> categoryList) {
        // Keeps the caller's list itself, so later changes the caller makes show up after the next
        // refresh.
        this.categoryList = categoryList;
        notifyDataSetChanged();
    }




    public void setOnClickListener(OnclickListener listener){
        this.listener = listener;
    }

    /**
     * Package-private, so only code in this package can implement it.
     */
    interface OnclickListener{
        void onClick(int position,HouseKeeperIndex.CategoryListBean categoryListBean);
        }

    /**
     * Looks up the three views once per inflated row, so binding does not search the layout again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        ImageView mIvItemRvCityGoodsGradePic;
        TextView mTvItemRvCityGoodsGradeText;
        LinearLayout mRlItemRvCityGoodsGradeRoot;

        ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            mIvItemRvCityGoodsGradePic = (ImageView) itemView.findViewById(R.id.iv_item_rv_city_goods_grade_pic);
            mTvItemRvCityGoodsGradeText = (TextView) itemView.findViewById(R.id.tv_item_rv_city_goods_grade_text);
            mRlItemRvCityGoodsGradeRoot = (LinearLayout) itemView.findViewById(R.id.rl_item_rv_city_goods_grade_root);
        }
    }
}
