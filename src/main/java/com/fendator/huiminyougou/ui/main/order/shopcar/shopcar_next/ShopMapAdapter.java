/*
 * Flattens a map of shop name to goods into one list of rows, each shop-name string followed by
 * that shop's goods. The two row kinds are told apart by the Java type of each entry. setData
 * replaces every row, and a goods-row click hands its goodsId to the single listener.
 */
package com.fendator.huiminyougou.ui.main.order.shopcar.shopcar_next;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.dto.ShopCarMapBean;
import com.fendator.huiminyougou.utils.ImageUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * The goods of the order being filled in, grouped by shop: a shop name row, then its goods.
 */
public class ShopMapAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_SHOP = 0;
    private static final int TYPE_GOODS = 1;
    /**
     * Mixes String headers with ShopCarMapBean goods; getItemViewType and onBindViewHolder both
     * rely on a String meaning a header.
     */
    private List<Object> items = new ArrayList<>();
    private GoodsOnClickListener listener;

    @Override
    public int getItemViewType(int position) {
        // Any String entry is a header, and everything else is treated as ShopCarMapBean, so the
        // cast in onBindViewHolder fails for any other type.
        return items.get(position) instanceof String ? TYPE_SHOP : TYPE_GOODS;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_SHOP) {
            return new ShopViewHolder(inflater.inflate(R.layout.item_shop_map_shop, parent, false));
        }
        return new GoodsViewHolder(inflater.inflate(R.layout.item_shop_map_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ShopViewHolder) {
            ((ShopViewHolder) holder).mTvShopName.setText((String) items.get(position));
            // Header rows get no click listener.
            return;
        }
        GoodsViewHolder goodsHolder = (GoodsViewHolder) holder;
        final ShopCarMapBean bean = (ShopCarMapBean) items.get(position);
        ImageUtils.load(goodsHolder.mIvPic, bean.getImageUrl());
        goodsHolder.mTvName.setText(bean.getGoodsName());
        goodsHolder.mTvPrice.setText("¥" + bean.getPrice() + "  会员价¥" + bean.getHyprice());
        goodsHolder.mTvNum.setText("X" + bean.getGoodsNum());
        goodsHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a goods click is ignored.
                if (listener != null) {
                    listener.onGoodsClick(v, bean.getGoodsId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Row order follows the map's entry order and each set's iteration order, which for a HashSet
     * is unspecified. For example, {"A": g1, g2; "B": g3} gives the rows A, g1, g2, B, g3: five in
     * all, with headers at 0 and 3. A shop with an empty set still gets its header.
     */
    public void setData(Map<String, HashSet<ShopCarMapBean>> map) {
        items.clear();
        for (Map.Entry<String, HashSet<ShopCarMapBean>> entry : map.entrySet()) {
            items.add(entry.getKey());
            items.addAll(entry.getValue());
        }
        notifyDataSetChanged();
    }

    public void setGoodsOnClickListener(GoodsOnClickListener listener) {
        this.listener = listener;
    }

    public interface GoodsOnClickListener {
        void onGoodsClick(View v, String goodsId);
    }

    static class ShopViewHolder extends RecyclerView.ViewHolder {
        TextView mTvShopName;

        ShopViewHolder(View view) {
            super(view);
            mTvShopName = (TextView) view.findViewById(R.id.tv_item_shop_map_shop_name);
        }
    }

    static class GoodsViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvPic;
        TextView mTvName;
        TextView mTvPrice;
        TextView mTvNum;

        GoodsViewHolder(View view) {
            super(view);
            mIvPic = (ImageView) view.findViewById(R.id.iv_item_shop_map_goods_pic);
            mTvName = (TextView) view.findViewById(R.id.tv_item_shop_map_goods_name);
            mTvPrice = (TextView) view.findViewById(R.id.tv_item_shop_map_goods_price);
            mTvNum = (TextView) view.findViewById(R.id.tv_item_shop_map_goods_num);
        }
    }
}
