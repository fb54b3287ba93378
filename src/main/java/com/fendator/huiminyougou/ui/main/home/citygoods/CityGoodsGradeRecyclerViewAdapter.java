/*
 * Shows a list of grade entries as rows with a picture and a name. A tap on a row's root layout is
 * reported to an optional listener, together with the row position and that entry's id. Data
 * arrives through setData, which swaps the list reference and redraws every row. Until setData is
 * called the list is null, and getItemCount reports zero rows. The listener is read when a tap
 * happens, so it can be set before or after the data.
 */
package com.fendator.huiminyougou.ui.main.home.citygoods;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.dto.WholeCity;
import com.fendator.huiminyougou.utils.ImageUtils;

import java.util.List;

public class CityGoodsGradeRecyclerViewAdapter
        extends RecyclerView.Adapter<CityGoodsGradeRecyclerViewAdapter.ViewHolder>{


    /**
     * Held by reference, not copied, so later changes the caller makes to the same list appear
     * only after another notify.
     */
    private List<WholeCity.CategoryListBean.GradeBean> mGradeBeanList;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recycler_view_city_goods_grade,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // A fresh click listener is attached on every bind and captures this bind's position. A
        // tap therefore uses the index the row had when it was last bound.
        holder.mRlItemRvCityGoodsGradeRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps do nothing.
                if(mOnItemClickListener != null){
                    mOnItemClickListener.onClick(v,position,mGradeBeanList.get(position).getId());
                }
            }
        });

        ImageUtils.load(holder.mIvItemRvCityGoodsGradePic,mGradeBeanList.get(position).getUrl());
        holder.mTvItemRvCityGoodsGradeText.setText(mGradeBeanList.get(position).getName());
    }

    @Override
    public int getItemCount() {
        // A null list, either before any setData or after setData(null), shows zero rows.
        return mGradeBeanList == null ?0 :mGradeBeanList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.iv_item_rv_city_goods_grade_pic)
        ImageView mIvItemRvCityGoodsGradePic;
        @BindView(R.id.tv_item_rv_city_goods_grade_text)
        TextView mTvItemRvCityGoodsGradeText;
        @BindView(R.id.rl_item_rv_city_goods_grade_root)
        LinearLayout mRlItemRvCityGoodsGradeRoot;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public interface OnItemClickListener{
        void onClick(View v, int position, String listId);
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener OnItemClickListener) {
        mOnItemClickListener = OnItemClickListener;
    }


    /**
     * Replaces the list instead of appending to it, so passing an empty list empties the grid.
     */
    public void setData(List<WholeCity.CategoryListBean.GradeBean> gradeBeanList) {
        mGradeBeanList = gradeBeanList;
        notifyDataSetChanged();
    }


}
