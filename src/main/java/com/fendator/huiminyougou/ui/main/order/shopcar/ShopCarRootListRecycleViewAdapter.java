/*
 * Turns a ShopCarMine cart into one row per shop, each row holding that shop's own goods-list
 * adapter, and tracks the checked cart item ids across all shops. The goods adapters report
 * checks, item clicks and quantity changes upward; this adapter updates checkedIds, calls its own
 * listeners and posts the event. list and goodsAdapters always change together, because binding
 * reads goodsAdapters at the row's position in list. setCheckedAll pushes one state down into
 * every goods adapter and rebuilds checkedIds to match it.
 */
package com.fendator.huiminyougou.ui.main.order.shopcar;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.dto.MessageEvent;
import com.fendator.huiminyougou.dto.ShopCarMine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * The cart by shop: a shop header over a nested ShopCarGoodsListRecycleViewAdapter. The checked
 * cart item ids of all shops are reported comma-joined, and each change posts "totalMoney". A
 * shop keeps its goods adapter across reloads, so its checked goods stay checked.
 */
public class ShopCarRootListRecycleViewAdapter extends RecyclerView.Adapter<ShopCarRootListRecycleViewAdapter.ViewHolder> {
    /**
     * Shops in display order; goodsAdapters holds each shop's adapter at the same index.
     */
    private List<ShopCarMine.CartItemListBean> list = new ArrayList<>();
    private List<ShopCarGoodsListRecycleViewAdapter> goodsAdapters = new ArrayList<>();
    /**
     * Keyed by shopId and kept across setData calls, so a shop reuses its adapter; only clear()
     * empties it, and shops that drop out of the cart stay here until then.
     */
    private Map<String, ShopCarGoodsListRecycleViewAdapter> shopAdapters = new HashMap<>();
    /**
     * Insertion-ordered, so the joined id string lists items in the order they were checked.
     */
    private Set<String> checkedIds = new LinkedHashSet<>();
    private OnItemCheckedChangedListener mOnItemCheckedChangedListener;
    private OnItemClickListener mOnItemClickListener;
    private OnGoodsNumChangedListener mOnGoodsNumChangedListener;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_car_root_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final ShopCarMine.CartItemListBean bean = list.get(position);
        holder.mTvShopName.setText(bean.getShopName());
        holder.mTvShopName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // A header click passes subPosition -1, the shop name as title, no goodsId and
                    // type 1.
                    mOnItemClickListener.onItemClick(v, -1, bean.getShopName(), null, bean, 1);
                }
            }
        });
        // Each row gets its shop's retained adapter, so a recycled row swaps its inner list
        // instead of rebuilding it.
        holder.mRvGoods.setAdapter(goodsAdapters.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Rebuilds list and goodsAdapters from the cart while keeping shopAdapters, then drops checked
     * ids no longer present. A null cart item list gives an empty cart, and a shop with a null
     * goods list adds no ids.
     */
    public void setData(ShopCarMine shopCarMine) {
        list.clear();
        goodsAdapters.clear();
        if (shopCarMine.getCartItemList() != null) {
            list.addAll(shopCarMine.getCartItemList());
        }
        Set<String> cartItemIds = new HashSet<>();
        for (final ShopCarMine.CartItemListBean bean : list) {
            if (bean.getGoodsList() != null) {
                for (ShopCarMine.CartItemListBean.GoodsListBean goods : bean.getGoodsList()) {
                    cartItemIds.add(goods.getCartItemId());
                }
            }
            ShopCarGoodsListRecycleViewAdapter adapter = shopAdapters.get(bean.getShopId());
            if (adapter == null) {
                adapter = new ShopCarGoodsListRecycleViewAdapter();
                shopAdapters.put(bean.getShopId(), adapter);
            }
            // The listeners are set again on every call so that they capture this call's bean.
            adapter.setData(bean);
            adapter.setOnItemCheckedChangeListener(new ShopCarGoodsListRecycleViewAdapter.OnItemCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked, int position, String cartItemId, boolean isAllChecked, double price) {
                    // A goods check adds or removes its id, reports the new joined set, and then
                    // posts "totalMoney".
                    if (isChecked) {
                        checkedIds.add(cartItemId);
                    } else {
                        checkedIds.remove(cartItemId);
                    }
                    notifyChecked();
                    MessageEvent event = new MessageEvent();
                    event.setMassage("totalMoney");
                    EventBus.getDefault().post(event);
                }
            });
            adapter.setOnItemClickListener(new ShopCarGoodsListRecycleViewAdapter.OnItemClickListener() {
                @Override
                public void onClick(View view, int position, String goodsId) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(view, position, null, goodsId, bean, 2);
                    }
                }
            });
            adapter.setOnGoodsNumChangedListener(new ShopCarGoodsListRecycleViewAdapter.OnGoodsNumChangedListener() {
                @Override
                public void onChanged(String cartItemId, int goodsNum) {
                    if (mOnGoodsNumChangedListener != null) {
                        mOnGoodsNumChangedListener.onChanged(cartItemId, goodsNum);
                    }
                }
            });
            goodsAdapters.add(adapter);
        }
        // Keeps checks only for items still in the cart: with {a, b} checked and a reload that
        // holds b and c, {b} is left.
        checkedIds.retainAll(cartItemIds);
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
        goodsAdapters.clear();
        // Emptying shopAdapters as well means the next setData builds a new goods adapter for
        // every shop.
        shopAdapters.clear();
        checkedIds.clear();
        notifyDataSetChanged();
    }

    /**
     * Reports the new selection at once, so a "totalMoney" posted right after sees it.
     */
    public void setCheckedAll(boolean checkedAll) {
        checkedIds.clear();
        // Walks list and goodsAdapters together by index; with false the set ends empty and every
        // goods adapter is handed false.
        for (int i = 0; i < list.size(); i++) {
            if (checkedAll) {
                for (ShopCarMine.CartItemListBean.GoodsListBean goods : list.get(i).getGoodsList()) {
                    checkedIds.add(goods.getCartItemId());
                }
            }
            goodsAdapters.get(i).setCheckedAll(checkedAll);
        }
        notifyChecked();
    }

    private void notifyChecked() {
        if (mOnItemCheckedChangedListener != null) {
            // Ids are joined with commas, so checking 12 and then 15 gives "12,15"; an empty set
            // gives an empty string.
            mOnItemCheckedChangedListener.onCheckedChanged(TextUtils.join(",", checkedIds));
        }
    }

    public void setOnItemCheckedChangedListener(OnItemCheckedChangedListener listener) {
        this.mOnItemCheckedChangedListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnGoodsNumChangedListener(OnGoodsNumChangedListener listener) {
        this.mOnGoodsNumChangedListener = listener;
    }

    public interface OnItemCheckedChangedListener {
        void onCheckedChanged(String ids);
    }

    /**
     * drawableType 1: the shop header (title is the shop name); 2: a goods row (goodsId set).
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int subPosition, @Nullable String title, @Nullable String goodsId, ShopCarMine.CartItemListBean bean, int drawableType);
    }

    public interface OnGoodsNumChangedListener {
        void onChanged(String cartItemId, int newNum);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvShopName;
        RecyclerView mRvGoods;

        ViewHolder(View view) {
            super(view);
            mTvShopName = (TextView) view.findViewById(R.id.tv_item_shop_car_root_list_shop_name);
            mRvGoods = (RecyclerView) view.findViewById(R.id.rv_item_shop_car_root_list_goods);
            // The inner list does not scroll by itself, which leaves scrolling to the outer list.
            mRvGoods.setNestedScrollingEnabled(false);
            mRvGoods.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, false));
        }
    }
}
