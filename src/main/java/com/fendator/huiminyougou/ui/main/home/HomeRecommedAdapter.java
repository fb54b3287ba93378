/*
 * Binds recommended goods into rows of picture, name and member price. A row tap goes to an
 * optional listener together with the row's position and item. setData swaps in the caller's list
 * and redraws every row. The listener can be set before or after the data.
 */
package com.fendator.huiminyougou.ui.main.home;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.dto.IndexBean;
import com.fendator.huiminyougou.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The home page's recommended goods: picture, name and member price; a tap reports the goods.
 */
public class HomeRecommedAdapter extends RecyclerView.Adapter<HomeRecommedAdapter.ViewHolder> {
    /**
     * This starts as an empty list so the adapter can be attached before data arrives. setData
     * replaces it with the caller's list object.
     */
    private List<IndexBean.ResultBean.RecommendListBean> list = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_recommed, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        IndexBean.ResultBean.RecommendListBean bean = list.get(position);
        ImageUtils.loadGoodsPic(holder.mIvPic, bean.getImgUrl());
        holder.mTvName.setText(bean.getName());
        // The label uses hyPrice after a ¥ sign, not the normal price.
        holder.mTvPrice.setText("¥" + bean.getHyPrice());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The position is read from the holder at click time, not taken from the bind
                    // call, so the tap reports the row's current place. The item is then looked up
                    // again at that position.
                    int position = holder.getLayoutPosition();
                    mOnItemClickListener.onClick(v, position, list.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // list becomes null only through setData(null). Counting null as zero rows keeps the view
        // empty instead of failing.
        return list == null ? 0 : list.size();
    }

    public void setData(List<IndexBean.ResultBean.RecommendListBean> data, Activity activity) {
        // The caller's list object itself is kept, so later changes the caller makes to it appear
        // at the next redraw.
        this.list = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(View v, int position, IndexBean.ResultBean.RecommendListBean bean);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvPic;
        TextView mTvName;
        TextView mTvPrice;

        ViewHolder(View view) {
            super(view);
            mIvPic = (ImageView) view.findViewById(R.id.iv_home_recommed_pic);
            mTvName = (TextView) view.findViewById(R.id.tv_home_recommed_name);
            mTvPrice = (TextView) view.findViewById(R.id.tv_home_recommed_price);
        }
    }
}
