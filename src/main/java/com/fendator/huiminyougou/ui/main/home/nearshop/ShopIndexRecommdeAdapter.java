/*
 * Binds a shop type's recommended goods into rows of picture, name and price. A row tap goes to an
 * optional listener together with its position and item. Unlike the replacing adapters, setData
 * copies each batch into one list that the adapter owns, so repeated calls build the list up page
 * after page and nothing is ever removed.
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
 * Recommended goods of a shop type, in a horizontal strip. setData appends each page.
 */
public class ShopIndexRecommdeAdapter extends RecyclerView.Adapter<ShopIndexRecommdeAdapter.ViewHolder> {
    /**
     * This list is created once and only ever appended to, so it is never null and getItemCount
     * needs no null check.
     */
    private List<ShopTypeIndex.EveryListBean> list = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_index_recommde, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        ShopTypeIndex.EveryListBean bean = list.get(position);
        ImageUtils.loadGoodsPic(holder.mIvPic, bean.getImgUrl());
        holder.mTvName.setText(bean.getName());
        // The label uses the normal price, not a member price.
        holder.mTvPrice.setText("¥" + bean.getPrice());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The position is re-read at click time, so taps match the row's current place
                    // even after appends.
                    int position = holder.getLayoutPosition();
                    mOnItemClickListener.onClick(v, position, list.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setData(List<ShopTypeIndex.EveryListBean> data, Activity activity) {
        // addAll copies the entries in: a page of 10 followed by another page of 10 gives 20 rows.
        // A null argument throws, and passing the same page twice shows its goods twice.
        this.list.addAll(data);
        // Every row is redrawn, not only the appended ones.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(View v, int position, ShopTypeIndex.EveryListBean bean);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvPic;
        TextView mTvName;
        TextView mTvPrice;

        ViewHolder(View view) {
            super(view);
            mIvPic = (ImageView) view.findViewById(R.id.iv_shop_index_recommde_pic);
            mTvName = (TextView) view.findViewById(R.id.tv_shop_index_recommde_name);
            mTvPrice = (TextView) view.findViewById(R.id.tv_shop_index_recommde_price);
        }
    }
}
