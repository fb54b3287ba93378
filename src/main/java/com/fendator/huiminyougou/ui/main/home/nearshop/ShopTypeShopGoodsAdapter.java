/*
 * Binds the goods of one shop into rows of picture, name and price. A row tap goes to an optional
 * listener together with its position and item. It reuses the home recommended row layout and view
 * ids. setData replaces the list, so each call shows only the latest goods.
 */
package com.fendator.huiminyougou.ui.main.home.nearshop;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.dto.ShopTypeIndex;
import com.fendator.huiminyougou.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods of one shop in the shop-type list. setData replaces the goods.
 */
public class ShopTypeShopGoodsAdapter extends RecyclerView.Adapter<ShopTypeShopGoodsAdapter.ViewHolder> {
    /**
     * This starts empty so the adapter can be attached before setData. After setData it holds the
     * caller's own list object.
     */
    private List<ShopTypeIndex.ShopListBean.GoodsBean> list = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row comes from item_home_recommed, the same layout as the home recommended list, so
        // the holder looks up that layout's ids.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_recommed, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        ShopTypeIndex.ShopListBean.GoodsBean bean = list.get(position);
        ImageUtils.loadGoodsPic(holder.mIvPic, bean.getImgUrl());
        holder.mTvName.setText(bean.getName());
        // The label uses the normal price, with a ¥ prefix.
        holder.mTvPrice.setText("¥" + bean.getPrice());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The position is re-read at click time, so the reported item matches the
                    // row's current place.
                    int position = holder.getLayoutPosition();
                    mOnItemClickListener.onClick(v, position, list.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list, possible after setData(null), counts as zero rows.
        return list == null ? 0 : list.size();
    }

    public void setData(List<ShopTypeIndex.ShopListBean.GoodsBean> data, Activity activity) {
        // The caller's list is kept by reference. Changes the caller makes to it later appear
        // after the next redraw.
        this.list = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(View v, int position, ShopTypeIndex.ShopListBean.GoodsBean bean);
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
