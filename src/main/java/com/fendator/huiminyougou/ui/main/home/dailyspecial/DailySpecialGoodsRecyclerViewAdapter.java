/*
 * Shows daily-special goods as rows with image, name, price, hy price and an optional sales count,
 * and sends row taps and add-to-cart taps to one listener. setData supplies the list and refreshes
 * all rows, while setShowTv only sets the flag that controls the sales line. Each bind reads the
 * item at its position several times and wires two click handlers, both tied to that bound
 * position.
 */
package com.fendator.huiminyougou.ui.main.home.dailyspecial;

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
import com.fendator.huiminyougou.dto.DailySpecial;
import com.fendator.huiminyougou.utils.ImageUtils;

import java.util.List;

public class DailySpecialGoodsRecyclerViewAdapter extends RecyclerView.Adapter<DailySpecialGoodsRecyclerViewAdapter.ViewHolder> {
    /**
     * The seven annotated fields are filled by ButterKnife.bind from the row view passed to the
     * constructor.
     */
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
            ButterKnife.bind(this, view);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_rv_daily_special_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // A row tap reports the bound position, goods id and item; unlike the category adapter, no
        // focus state changes here.
        holder.mRlItemRvDailySpecialGoodsRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClick(v, position, mGoodsListBeans.get(position).getGoodsId(), mGoodsListBeans.get(position));
                }
            }
        });
        // Both branches set visibility because a recycled row keeps the state of its previous
        // item; with showTv true and sales 12 the text becomes "已售12".
        if (!showTv){
            holder.mIvItemRvDailySpecialGoodsSales.setVisibility(View.GONE);
        }else {
            holder.mIvItemRvDailySpecialGoodsSales.setVisibility(View.VISIBLE);
            holder.mIvItemRvDailySpecialGoodsSales.setText("已售"+mGoodsListBeans.get(position).getSales());
        }
        ImageUtils.load(holder.mIvItemRvDailySpecialGoodsPic, mGoodsListBeans.get(position).getImgUrl());
        holder.mTvItemRvDailySpecialGoodsTitle.setText(mGoodsListBeans.get(position).getGoodsName());
        // Both prices get a ¥ prefix, and String.valueOf prints the number as is, with no
        // formatting of its own.
        holder.mTvItemRvDailySpecialGoodsPrice.setText("¥" + String.valueOf(mGoodsListBeans.get(position).getPrice()));
        holder.mTvItemRvDailySpecialGoodsHyPrice.setText("¥" + String.valueOf(mGoodsListBeans.get(position).getHyPrice()));
        // The cart icon has its own listener, so a tap on it goes to onAddShopCar with only the
        // goods id.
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
        // A list that was never set counts as zero rows.
        return mGoodsListBeans == null ? 0 : mGoodsListBeans.size();
    }

    private List<DailySpecial.GoodsListBean> mGoodsListBeans;
    /**
     * Defaults to false, so the sales line stays hidden until setShowTv(true) is called and rows
     * are bound.
     */
    private boolean showTv = false;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    private OnItemClickListener mOnItemClickListener;


    /**
     * Both callbacks go to the same listener; while it is null, row taps and cart taps both do
     * nothing.
     */
    public interface OnItemClickListener {
        void onClick(View view, int focusPosition, String id, DailySpecial.GoodsListBean itemDto);

        void onAddShopCar(View view, String id);
    }

    /**
     * Keeps a reference to the caller's list rather than copying it, then redraws every row.
     */
    public void setData(List<DailySpecial.GoodsListBean> goodsListBeans) {
        mGoodsListBeans = goodsListBeans;
        notifyDataSetChanged();
    }

    /**
     * Only stores the flag; it is read in onBindViewHolder, so rows already on screen keep their
     * sales visibility until they are bound again, e.g. after setData.
     */
    public void setShowTv(boolean b){
        this.showTv = b;
    }
}
