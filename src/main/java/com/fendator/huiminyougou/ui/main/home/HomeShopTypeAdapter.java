/*
 * Lists shop types on the home screen, one ShopTypeListBean per row showing its icon and name.
 * setData swaps in the given list and refreshes every row. A tap on a row calls the listener from
 * setOnItemClickListener with the row's current position and item. ButterKnife binds each holder's
 * views once, when the holder is created.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.dto.IndexBean;
import com.fendator.huiminyougou.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeShopTypeAdapter extends RecyclerView.Adapter<HomeShopTypeAdapter.ViewHolder> {
    /**
     * Starts empty, so getItemCount is 0 before setData runs; setData then stores the caller's
     * list itself.
     */
    private List<IndexBean.ResultBean.ShopTypeListBean> mMoreListBeans = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private Activity activity;

    @NonNull
    @Override
    public HomeShopTypeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HomeShopTypeAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_shop_types, parent, false));
    }

    /**
     * Icon and name are set on every bind, because a recycled holder still shows the previous
     * item's values.
     */
    @Override
    public void onBindViewHolder(@NonNull HomeShopTypeAdapter.ViewHolder holder, int position) {
        //图片
        ImageUtils.loadGoodsPic(holder.ivShop, mMoreListBeans.get(position).getIcon());
        //名称
        holder.tvShop.setText(mMoreListBeans.get(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // Taken at tap time, not from the bound position, so a row that shifted after
                    // binding reports the right item.
                    int position = holder.getLayoutPosition();
                    mOnItemClickListener.onClick(v, position, mMoreListBeans.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mMoreListBeans == null ? 0 : mMoreListBeans.size();
    }

    public void setData(List<IndexBean.ResultBean.ShopTypeListBean> likeGoodsListBeans, Activity activity) {
        this.mMoreListBeans = likeGoodsListBeans;
        this.activity = activity;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onClick(View view, int position, IndexBean.ResultBean.ShopTypeListBean moreListBean);
    }

    public void setOnItemClickListener(HomeShopTypeAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Clears the list without a notify call, so visible rows stay until a later refresh, such as
     * the one in setData.
     */
    public void clearList() {
        this.mMoreListBeans.clear();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_shop)
        ImageView ivShop;
        @BindView(R.id.tv_shop)
        TextView tvShop;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
