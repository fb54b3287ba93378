/*
 * Shows a list of goods as rows, each with a picture, a name, two prices, an add-to-cart icon and
 * an optional sales line. setData swaps in the list and redraws every row. onBindViewHolder fills
 * a row from the item at its position and wires two click handlers, one on the whole row and one
 * on the cart icon, that report to the single OnItemClickListener. setShowTv decides whether the
 * sales line appears.
 */
package com.fendator.huiminyougou.ui.main.home.everydayaround.cart2Id;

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
import com.fendator.huiminyougou.dto.EveryDayRoundBean;
import com.fendator.huiminyougou.utils.ImageUtils;

import java.util.List;

public class EverydayAroundCart2IdGoodsRecyclerViewAdapter extends RecyclerView.Adapter<EverydayAroundCart2IdGoodsRecyclerViewAdapter.ViewHolder> {

    private OnItemClickListener mOnItemClickListener;
    private List<EveryDayRoundBean.ResultBean.GoodsListBean> mGoodsListBeans;
    /**
     * Read only at bind time. setShowTv does not notify, so a change reaches a row only when that
     * row is next bound, for example after setData.
     */
    private boolean showTv = false;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view_daily_special_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The handler keeps the position passed to this bind, so a click reports the item that was
        // at that index when the row was bound. With no listener set, clicks do nothing.
        holder.mRlItemRvDailySpecialGoodsRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClick(v, position, mGoodsListBeans.get(position).getGoodsId(), mGoodsListBeans.get(position));
                }
            }
        });

        // Visibility is set in both branches because rows are recycled. Otherwise a row bound
        // while hidden would stay hidden after showTv turns true.
        if (!showTv) {
            holder.mIvItemRvDailySpecialGoodsSales.setVisibility(View.GONE);
        } else {
            holder.mIvItemRvDailySpecialGoodsSales.setVisibility(View.VISIBLE);
        }

        ImageUtils.load(holder.mIvItemRvDailySpecialGoodsPic, mGoodsListBeans.get(position).getImgUrl());
        holder.mTvItemRvDailySpecialGoodsTitle.setText(mGoodsListBeans.get(position).getGoodsName());
        // The price text is the currency sign followed by String.valueOf of the value. No rounding
        // or padding is added here.
        holder.mTvItemRvDailySpecialGoodsPrice.setText("¥" + String.valueOf(mGoodsListBeans.get(position).getPrice()));
        holder.mTvItemRvDailySpecialGoodsHyPrice.setText("¥" + String.valueOf(mGoodsListBeans.get(position).getHyPrice()));
        holder.mIvItemRvDailySpecialGoodsAddShopCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onAddShopCar(v, mGoodsListBeans.get(position).getGoodsId());
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        // A null list, as before the first setData, gives zero rows, so binding never reads from
        // it.
        return mGoodsListBeans == null ? 0 : mGoodsListBeans.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(View v, int position, String goodsID, EveryDayRoundBean.ResultBean.GoodsListBean goodsListBean);

        void onAddShopCar(View v, String goodsId);

    }

    /**
     * Stores the caller's list reference and redraws all rows. Passing null empties the list.
     */
    public void setData(List<EveryDayRoundBean.ResultBean.GoodsListBean> goodsListBeans) {
        mGoodsListBeans = goodsListBeans;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_item_rv_daily_special_goods_pic)
        ImageView mIvItemRvDailySpecialGoodsPic;
        @BindView(R.id.tv_item_rv_daily_special_goods_title)
        TextView mTvItemRvDailySpecialGoodsTitle;
        @BindView(R.id.tv_item_rv_daily_special_goods_price)
        TextView mTvItemRvDailySpecialGoodsPrice;
        @BindView(R.id.tv_item_rv_daily_special_goods_hy_price)
        TextView mTvItemRvDailySpecialGoodsHyPrice;
        @BindView(R.id.iv_item_rv_daily_special_goods_add_shop_car)
        ImageView mIvItemRvDailySpecialGoodsAddShopCar;
        @BindView(R.id.rl_item_rv_daily_special_goods_root)
        LinearLayout mRlItemRvDailySpecialGoodsRoot;
        @BindView(R.id.tv_item_rv_daily_special_goods_sales)
        TextView mIvItemRvDailySpecialGoodsSales;

        ViewHolder(View view) {
            super(view);
            // Fills the annotated fields through the generated binding class, which throws if any
            // id is missing from the inflated row.
            ButterKnife.bind(this, view);
        }


    }

    public void setShowTv(boolean showTv) {
        this.showTv = showTv;
    }
}
