/*
 * Shows one shop's cart goods as rows, tracks which rows are checked, and reports clicks, check
 * changes and quantity taps to listeners set by the owner. setData must run first: it stores the
 * goods list plus the shop id, address id and name that each bind copies into a ShopCarMapBean in
 * the static map. onBindViewHolder fills a row, attaches its click, check and plus/minus
 * listeners, then restores the checkbox from goodsIdsSet; setCheckedAll rewrites that set and
 * rebinds. Quantity taps are only reported and are not written back to the goods list.
 */
package com.fendator.huiminyougou.ui.main.order.shopcar;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.dto.ShopCarMapBean;
import com.fendator.huiminyougou.dto.ShopCarMine;
import com.fendator.huiminyougou.utils.ImageUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Adapter for one shop's goods in the cart. Checked state is kept by cart item id in goodsIdsSet,
 * not in the views, so it survives view recycling.
 */
public class ShopCarGoodsListRecycleViewAdapter
        extends RecyclerView.Adapter<ShopCarGoodsListRecycleViewAdapter.ViewHolder> {
    /**
     * Goods rows of the current shop; null until setData, and getItemCount treats null as zero
     * rows.
     */
    private List<ShopCarMine.CartItemListBean.GoodsListBean> mGoodsListBeanList;
    private OnItemClickListener mOnItemClickListener;
    private OnItemCheckedChangeListener mOnItemCheckedChangeListener;
    private OnGoodsNumChangedListener mOnGoodsNumChangedListener;
    /**
     * Cart item ids of the checked rows; every bind reads this to restore the row's checkbox.
     */
    private Set<String> goodsIdsSet = new HashSet<>();
    private List<Map<String,Integer>> goodsSellNum = new ArrayList<>();
    /**
     * Static, so it is shared by every instance of this adapter. Each bind puts or replaces the
     * entry for that row's cart item id, and this class never removes entries.
     */
    public static Map<String, ShopCarMapBean> map = new HashMap<>();
    /**
     * Holds only the bean of the most recently bound row, because each bind replaces it.
     */
    private ShopCarMapBean bean;
    private String shopId,shopAddressId,shopName;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_rv_shop_car_goods_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        ImageUtils.load(holder.ivItemRvShopCarGoodsListPic,mGoodsListBeanList.get(position).getImgUrl());

        holder.tvItemRvShopCarGoodsListName.setText(mGoodsListBeanList.get(position).getGoodsName());
        holder.tvItemRvShopCarGoodsListNum.setText(mGoodsListBeanList.get(position).getGoodsNum());
        holder.tvItemRvShopCarGoodsListSell.setText("规格:  "+mGoodsListBeanList.get(position).getGuige());
        holder.tvItemRvShopCarGoodsListPrice.setText("¥" + mGoodsListBeanList.get(position).getPrice());
        holder.tvItemRvShopCarGoodsListHyPrice.setText("¥" + mGoodsListBeanList.get(position).getHyPrice());

        // A fresh bean per bind, filled from the shop fields saved by setData plus this row's
        // goods.
        bean = new ShopCarMapBean();
        bean.setAddressId(shopAddressId);
        bean.setShopId(shopId);
        bean.setShopName(shopName);
        bean.setGoodsId(mGoodsListBeanList.get(position).getGoodsId());
        bean.setPrice(mGoodsListBeanList.get(position).getPrice());
        // Integer.valueOf here and parseInt below both throw NumberFormatException if the count
        // string is not a whole number, which aborts the bind.
        bean.setGoodsNum(Integer.valueOf(mGoodsListBeanList.get(position).getGoodsNum()));
        bean.setGoodsName(mGoodsListBeanList.get(position).getGoodsName());
        bean.setHyprice(mGoodsListBeanList.get(position).getHyPrice());
        bean.setImageUrl(mGoodsListBeanList.get(position).getImgUrl());

        // Keyed by cart item id, not goods id. Rebinding the same row overwrites its entry with
        // the current values.
        map.put(mGoodsListBeanList.get(position).getCartItemId(), bean);

        holder.llItemRvShopCarGoodsListRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // getLayoutPosition is read at click time, so the reported position and goods id
                // are those of the row's current layout position.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClick(v,
                            holder.getLayoutPosition(),
                            mGoodsListBeanList.get(holder.getLayoutPosition()).getGoodsId());
                }
            }
        });

        // Attached before the checked state is restored at the end of this method. When setChecked
        // there changes the box, this listener runs too and updates goodsIdsSet and the owner.
        holder.cbItemRvShopCarGoodsList.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    // Adding an id that is already present leaves the set unchanged, because a set
                    // holds each id once.
                    goodsIdsSet.add(mGoodsListBeanList.get(position).getCartItemId());
                } else {
                    goodsIdsSet.remove(mGoodsListBeanList.get(position).getCartItemId());
                }
                if (mOnItemCheckedChangeListener != null) {
                    // The set holds cart item ids, so this is true only when every row's id is
                    // in it.
                    boolean all = true;
                    for (ShopCarMine.CartItemListBean.GoodsListBean g : mGoodsListBeanList) {
                        if (!goodsIdsSet.contains(g.getCartItemId())) {
                            all = false;
                            break;
                        }
                    }

                    // isAllChecked is the result of the scan above; for example, with three rows
                    // and only two of their ids in the set it is false.
                    mOnItemCheckedChangeListener.onCheckedChanged(buttonView, isChecked,
                            holder.getLayoutPosition(),

                            mGoodsListBeanList.get(holder.getLayoutPosition()).getCartItemId(),
                            all,
                            mGoodsListBeanList.get(holder.getLayoutPosition()).getPrice());
                }
            }
        });

        // A one-element array, so the minus and plus listeners below can both change the same
        // count. It starts from the row's stored count, and every rebind replaces it with a new
        // array.
        final int[] goodsNum = {Integer.parseInt(mGoodsListBeanList.get(position).getGoodsNum())};
        holder.ivItemRvShopCarGoodsListDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                --goodsNum[0];
                // Floor of 1: at count 1 a minus tap computes 0, resets it to 1 and still reports
                // 1 to the listener.
                if (goodsNum[0] < 1) {
                    goodsNum[0] = 1;
                }
                if (mOnGoodsNumChangedListener != null) {
                    mOnGoodsNumChangedListener.onChanged(
                            mGoodsListBeanList.get(holder.getLayoutPosition()).getCartItemId(),
                            goodsNum[0]);
                }
            }
        });

        holder.ivItemRvShopCarGoodsListPlug.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No upper bound: each tap adds 1 and reports the new count, so from 3 a plus tap
                // reports 4.
                ++goodsNum[0];
                if (mOnGoodsNumChangedListener != null) {
                    mOnGoodsNumChangedListener.onChanged(
                            mGoodsListBeanList.get(holder.getLayoutPosition()).getCartItemId(),
                            goodsNum[0]);
                }
            }
        });

        // Restores the checkbox from goodsIdsSet, since a recycled holder still shows the state of
        // the row it last displayed.
        if (goodsIdsSet.contains(mGoodsListBeanList.get(position).getCartItemId())) {
            holder.cbItemRvShopCarGoodsList.setChecked(true);
        } else {
            if (mOnItemCheckedChangeListener != null) {
                // For an unchecked row the owner is told on every bind, with a null button view,
                // isChecked false and isAllChecked false, before the box itself is set. If the box
                // was checked, the setChecked call below then fires the check listener above as
                // well.
                mOnItemCheckedChangeListener.onCheckedChanged(null, false,
                        holder.getLayoutPosition(),
                        mGoodsListBeanList.get(holder.getLayoutPosition()).getCartItemId(),
                        false,
                        mGoodsListBeanList.get(holder.getLayoutPosition()).getPrice());
            }
            holder.cbItemRvShopCarGoodsList.setChecked(false);
        }
    }

    @Override
    public int getItemCount() {
        return mGoodsListBeanList == null ? 0 : mGoodsListBeanList.size();
    }

    /**
     * data's address object must not be null, because its id is read directly.
     * notifyDataSetChanged causes the shown rows to rebind, and those binds refresh their entries
     * in the static map.
     */
    public void setData(ShopCarMine.CartItemListBean data) {
        mGoodsListBeanList = data.getGoodsList();
        shopId = data.getShopId();
        shopAddressId = data.getAddressVo().getAddressId();
        shopName = data.getShopName();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void setOnItemCheckedChangeListener(OnItemCheckedChangeListener mOnItemCheckedChangeListener) {
        this.mOnItemCheckedChangeListener = mOnItemCheckedChangeListener;
    }

    /**
     * Clears the checked set, then with true adds the cart item id of every row. Passing true
     * needs setData to have run, because it iterates the goods list. The rebind then sets each
     * checkbox from the set, which fires the check listener for any box whose state changes.
     */
    public void setCheckedAll(boolean isCheckedAll) {
        if (goodsIdsSet != null){
            goodsIdsSet.clear();
        }
        if (isCheckedAll){
            for (ShopCarMine.CartItemListBean.GoodsListBean g:mGoodsListBeanList) {
                goodsIdsSet.add(g.getCartItemId());
            }
        }
        notifyDataSetChanged();
    }

    public void setOnGoodsNumChangedListener(OnGoodsNumChangedListener mOnGoodsNumChangedListener) {
        this.mOnGoodsNumChangedListener = mOnGoodsNumChangedListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_item_rv_shop_car_goods_list_root)
        LinearLayout llItemRvShopCarGoodsListRoot;
        @BindView(R.id.cb_item_rv_shop_car_goods_list)
        CheckBox cbItemRvShopCarGoodsList;
        @BindView(R.id.iv_item_rv_shop_car_goods_list_pic)
        ImageView ivItemRvShopCarGoodsListPic;
        @BindView(R.id.tv_item_rv_shop_car_goods_list_name)
        TextView tvItemRvShopCarGoodsListName;
        @BindView(R.id.tv_item_rv_shop_car_goods_list_sell)
        TextView tvItemRvShopCarGoodsListSell;
        @BindView(R.id.tv_item_rv_shop_car_goods_list_price)
        TextView tvItemRvShopCarGoodsListPrice;
        @BindView(R.id.tv_item_rv_shop_car_goods_list_hy_price)
        TextView tvItemRvShopCarGoodsListHyPrice;
        @BindView(R.id.iv_item_rv_shop_car_goods_list_desc)
        ImageView ivItemRvShopCarGoodsListDesc;
        @BindView(R.id.tv_item_rv_shop_car_goods_list_num)
        TextView tvItemRvShopCarGoodsListNum;
        @BindView(R.id.iv_item_rv_shop_car_goods_list_plug)
        ImageView ivItemRvShopCarGoodsListPlug;


        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from the row view and throws if a required id is missing
            // from the row layout.
            ButterKnife.bind(this, itemView);
        }
    }


    public interface OnItemClickListener {
        /**
         * goodsId receives the row's goods id, read at click time.
         */
        void onClick(View view, int position, String goodsId);
    }

    public interface OnItemCheckedChangeListener {
        /**
         * In both calls this adapter makes, goodsId carries the row's cart item id rather than its
         * goods id.
         */
        void onCheckedChanged(CompoundButton buttonView, boolean isChecked, int position, String goodsId, boolean isAllChecked,double price);
    }

    public interface OnGoodsNumChangedListener {
        /**
         * goodsId receives the cart item id. goodsNum is the new count, which is never below 1
         * after a minus tap.
         */
        void onChanged(String goodsId, int goodsNum);
    }
}
