/*
 * Shows recommended goods in a RecyclerView. Each row loads the main image, shows the shop price
 * and a struck-through regular price, and reports taps on the image with the row's position and
 * goods id. The caller supplies the rows through setData and the tap handler through
 * setShopRecommendOnClick.
 */
package com.fendator.huiminyougou.ui.main.home.shophome;

import android.content.Context;
import android.graphics.Paint;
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
import com.fendator.huiminyougou.dto.RecomenndGoodsBean;
import com.fendator.huiminyougou.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class ShopRecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Starts empty so that getItemCount and binding work before any data arrives. setData later
     * replaces this reference with the caller's own list, which may be null.
     */
    private List<RecomenndGoodsBean.DataBean.GoodsListBean> list = new ArrayList<>();
    private ShopRecommendOnClick shopRecommendOnClick;


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The context is taken from the first parent and reused for every later inflation.
        if (mContext == null) {
            mContext = parent.getContext();
        }
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so that the row's layout params are resolved.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_shop_rec_rv, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this ViewHolder type.
        ViewHolder viewHolder = (ViewHolder) holder;
        ImageUtils.load(viewHolder.ivHouseKeeperService, list.get(position).getMainImgUrl());
        viewHolder.tvGroupPrice.setText("¥ " + list.get(position).getShop_price());
        viewHolder.tvPrice.setText("¥ " + list.get(position).getPrice());
        // OR-ing the flag keeps the paint's other flags, and a recycled row that already has the
        // strike-through is left unchanged.
        viewHolder.tvPrice.getPaint().setFlags(viewHolder.tvPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // Each bind replaces the listener from the row's previous binding. The new listener uses
        // the position passed to this bind.
        viewHolder.ivHouseKeeperService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shopRecommendOnClick != null) {
                    shopRecommendOnClick.recommendImgClick(v, position,list.get(position).getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return list == null || list.size() == 0 ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_house_keeper_service)
        ImageView ivHouseKeeperService;
        @BindView(R.id.tv_group_price)
        TextView tvGroupPrice;
        @BindView(R.id.tv_price)
        TextView tvPrice;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    public void setData(List<RecomenndGoodsBean.DataBean.GoodsListBean> data) {
        this.list = data;
        // Triggers a full redraw, since no finer change information is available.
        notifyDataSetChanged();
    }

    public void setShopRecommendOnClick(ShopRecommendOnClick shopRecommendOnClick) {
        this.shopRecommendOnClick = shopRecommendOnClick;
    }

    /**
     * Implemented by the screen to react to taps on a row image.
     */
    interface ShopRecommendOnClick {
        void recommendImgClick(View view, int position,String id);
    }


}
