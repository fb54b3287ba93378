/*
 * Adapter for a vertical list of goods rows. Each row shows an image loaded from the goods' URL,
 * its name, and its price and hy price prefixed with ¥, plus a sales label whose visibility
 * follows the showTv flag. Tapping a row passes its position, goods id and item to the registered
 * listener. setData and setShowTv both replace state and redraw every row, so changing either one
 * is enough to refresh the list.
 */
package com.fendator.huiminyougou.ui.main.housekeeper.bulterServiceView;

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
import com.fendator.huiminyougou.dto.WholeCity;
import com.fendator.huiminyougou.utils.ImageUtils;

import java.util.List;

public class ButlerServiceGoodsRecyclerViewAdapter extends RecyclerView.Adapter<ButlerServiceGoodsRecyclerViewAdapter.ViewHolder> {

    private OnItemClickListener mOnItemClickListener;
    private List<WholeCity.GoodsListBean> mGoodsListBeans;
    /**
     * False by default, so the sales label stays hidden until setShowTv(true) is called.
     */
    private boolean showTv = false;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recycler_view_daily_special_goods, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.mRlItemRvDailySpecialGoodsRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The item is read from the list when the tap happens, so it reflects whatever
                    // list setData last installed.
                    mOnItemClickListener.onClick(v, position, mGoodsListBeans.get(position).getGoodsId()
                            , mGoodsListBeans.get(position));
                }
            }
        });
        // Both branches are needed because recycled holders keep the visibility they had for an
        // earlier row.
        if (!showTv) holder.mIvItemRvDailySpecialGoodsSales.setVisibility(View.GONE);
        else holder.mIvItemRvDailySpecialGoodsSales.setVisibility(View.VISIBLE);
        ImageUtils.load(holder.mIvItemRvDailySpecialGoodsPic, mGoodsListBeans.get(position).getImgUrl());
        holder.mTvItemRvDailySpecialGoodsTitle.setText(mGoodsListBeans.get(position).getGoodsName());
        // The text is ¥ followed by String.valueOf of the value; for example, a price of 12.5
        // shows as ¥12.5.
        holder.mTvItemRvDailySpecialGoodsPrice.setText("¥"
                + String.valueOf(mGoodsListBeans.get(position).getPrice()));
        holder.mTvItemRvDailySpecialGoodsHyPrice.setText("¥"
                + String.valueOf(mGoodsListBeans.get(position).getHyPrice()));
        holder.mIvItemRvDailySpecialGoodsAddShopCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list, before setData is first called, yields no rows, so onBindViewHolder never
        // indexes a null list.
        return mGoodsListBeans == null ? 0 : mGoodsListBeans.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setData(List<WholeCity.GoodsListBean> goodsListBeans) {
        // Keeps the caller's list reference rather than a copy, so later changes to that list show
        // up on the next rebind.
        this.mGoodsListBeans = goodsListBeans;
        notifyDataSetChanged();
    }

    /**
     * Redraws all rows so the new visibility reaches holders already on screen.
     */
    public void setShowTv(boolean showTv) {
        this.showTv = showTv;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onClick(View v, int position, String id, WholeCity.GoodsListBean goodsListBean);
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

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
