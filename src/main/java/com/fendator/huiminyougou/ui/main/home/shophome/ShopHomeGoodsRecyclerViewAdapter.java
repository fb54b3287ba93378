/*
 * Shows a store's goods as rows built from the shopping-cart goods layout, with its checkbox,
 * description icon and count hidden. setData appends pages to one list and clearList empties it.
 * Each bind loads the picture and fills in the name, monthly sales, price and hy price, then wires
 * two clicks. The plus icon reports the goods id to OnGoodsNumChangedListener, and the row itself
 * reports view, position and id to OnItemClickListener. Either listener may be unset, and then its
 * click is ignored.
 */
package com.fendator.huiminyougou.ui.main.home.shophome;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.dto.StoreIndex;
import com.fendator.huiminyougou.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class ShopHomeGoodsRecyclerViewAdapter extends RecyclerView.Adapter<ShopHomeGoodsRecyclerViewAdapter.ViewHolder> {

    /**
     * Owned by the adapter and never replaced. setData appends to it and only clearList empties
     * it, so successive pages accumulate.
     */
    private List<StoreIndex.ResultBean.GoodsListBean> mGoodsListBeanList = new ArrayList<>();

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

        /**
         * The three hidden views are set to GONE once, when the holder is created.
         * onBindViewHolder never shows them again, so they stay hidden in every recycled row.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            cbItemRvShopCarGoodsList.setVisibility(View.GONE);
            ivItemRvShopCarGoodsListDesc.setVisibility(View.GONE);
            tvItemRvShopCarGoodsListNum.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_rv_shop_car_goods_list, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        ImageUtils.loadGoodsPic(holder.ivItemRvShopCarGoodsListPic, mGoodsListBeanList.get(position).getImgUrl());
        holder.tvItemRvShopCarGoodsListName.setText(mGoodsListBeanList.get(position).getGoodsName());
        // The sales count is placed between the two labels as-is; for example, a count of 12 shows
        // as "月销12单".
        holder.tvItemRvShopCarGoodsListSell.setText("月销" + mGoodsListBeanList.get(position).getSales() + "单");
        // The price value is concatenated after the currency sign with no formatting, so it
        // appears exactly as getPrice returns it.
        holder.tvItemRvShopCarGoodsListPrice.setText("¥" + mGoodsListBeanList.get(position).getPrice());
        holder.tvItemRvShopCarGoodsListHyPrice.setText("¥" + mGoodsListBeanList.get(position).getHyPrice());
        //商品加购物车
        holder.ivItemRvShopCarGoodsListPlug.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read with getLayoutPosition when the click happens, not taken
                // from bind time, so the id belongs to the item the row currently shows.
                if (mOnGoodsNumChangedListener != null) {
                    mOnGoodsNumChangedListener.onAddShopCar(mGoodsListBeanList.get(holder.getLayoutPosition()).getGoodsId());
                }
            }
        });
        holder.llItemRvShopCarGoodsListRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // Unlike the plus icon, this uses the position captured when the row was
                    // bound.
                    mOnItemClickListener.onClick(v, position, mGoodsListBeanList.get(position).getGoodsId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list starts empty, so with no data this returns 0.
        return mGoodsListBeanList == null ? 0 : mGoodsListBeanList.size();
    }

    /**
     * A null argument is ignored. Otherwise the items are appended, so two calls with 10 items
     * each give 20 rows. notifyDataSetChanged then redraws every row.
     */
    public void setData(List<StoreIndex.ResultBean.GoodsListBean> goodsListBeanList) {
        if (goodsListBeanList != null) {
            mGoodsListBeanList.addAll(goodsListBeanList);
            notifyDataSetChanged();
        }
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * 当item被点击时的点击事件接口
     */
    public interface OnItemClickListener {
        void onClick(View view, int position, String id);
    }

    /**
     * Receives plus-icon clicks. It is optional; while it is null, those clicks do nothing.
     */
    private OnGoodsNumChangedListener mOnGoodsNumChangedListener;

    public void setOnGoodsNumChangedListener(OnGoodsNumChangedListener onGoodsNumChangedListener) {
        mOnGoodsNumChangedListener = onGoodsNumChangedListener;
    }

    /**
     * Empties the list and notifies the RecyclerView, so rows on screen are removed at once.
     */
    public void clearList() {
        mGoodsListBeanList.clear();
        notifyDataSetChanged();
    }

    /**
     * 当添加数量被点击时的点击事件接口
     */
    public interface OnGoodsNumChangedListener {
        /**
         * Receives the goods id of the row whose plus icon was tapped.
         */
        void onAddShopCar(String goodsId);
    }
}
