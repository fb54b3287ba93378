/*
 * Feeds the vertical goods list. Each row shows a picture, a name, a price and a hyPrice from one
 * HotSaleRecBean. setData replaces the backing list and redraws every row. Clicks on the row body
 * and on the cart icon both go to one listener, each with the row position, the goods id and the
 * bean. A null list shows zero rows.
 */
package com.fendator.huiminyougou.ui.main.home.recommend;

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
import com.fendator.huiminyougou.dto.ButlerRecommend;
import com.fendator.huiminyougou.utils.ImageUtils;

import java.util.List;

public class ButlerRecommendRecRecyclerViewAdapter extends RecyclerView.Adapter<ButlerRecommendRecRecyclerViewAdapter.ViewHolder> {

    /**
     * Stores the list the caller passed in, not a copy. It is null until setData is first called.
     */
    private List<ButlerRecommend.HotSaleRecBean> mMoreRecGoodsListBeans;


    public ButlerRecommendRecRecyclerViewAdapter() {
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view_city_goods_rec, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The listeners are set again on every bind because holders are recycled between rows.
        // Each one uses the position captured at bind time.
        holder.mRlItemRvCityGoodsRecRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, clicks are ignored.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onRootClick(view, position, mMoreRecGoodsListBeans.get(position).getGoodsId(),mMoreRecGoodsListBeans.get(position));
                }
            }
        });
        // Rows are bound only when getItemCount is above zero, so the list is non-null here.
        ImageUtils.load(holder.mIvItemRvCityGoodsRecPic, mMoreRecGoodsListBeans.get(position).getImgUrl());
        holder.mTvItemRvCityGoodsRecTitle.setText(mMoreRecGoodsListBeans.get(position).getGoodsName());
        // Both prices are shown as String.valueOf prints them, with no currency sign and no
        // formatting.
        holder.mTvItemRvCityGoodsRecPrice.setText(String.valueOf(mMoreRecGoodsListBeans.get(position).getPrice()));
        holder.mTvItemRvCityGoodsRecHyPrice.setText(String.valueOf(mMoreRecGoodsListBeans.get(position).getHyPrice()));
        holder.mIvItemRvCityGoodsRecAddShopCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {

                    mOnItemClickListener.onShopCarClick(view, position, mMoreRecGoodsListBeans.get(position).getGoodsId(),mMoreRecGoodsListBeans.get(position));
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // Null counts as an empty list, so the RecyclerView can be attached before any data
        // arrives.
        return mMoreRecGoodsListBeans == null ? 0 : mMoreRecGoodsListBeans.size();
    }

    public interface OnItemClickListener {
        void onRootClick(View view, int position, String id, ButlerRecommend.HotSaleRecBean hotSaleRecBean);

        void onShopCarClick(View view, int position, String id, ButlerRecommend.HotSaleRecBean hotSaleRecBean);
    }

    /**
     * Only one listener is held; a later setOnItemClickListener replaces the earlier one.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.iv_item_rv_city_goods_rec_pic)
        ImageView mIvItemRvCityGoodsRecPic;
        @BindView(R.id.tv_item_rv_city_goods_rec_title)
        TextView mTvItemRvCityGoodsRecTitle;
        @BindView(R.id.tv_item_rv_city_goods_rec_price)
        TextView mTvItemRvCityGoodsRecPrice;
        @BindView(R.id.tv_item_rv_city_goods_rec_hy_price)
        TextView mTvItemRvCityGoodsRecHyPrice;
        @BindView(R.id.iv_item_rv_city_goods_rec_add_shop_car)
        ImageView mIvItemRvCityGoodsRecAddShopCar;
        @BindView(R.id.rl_item_rv_city_goods_rec_root)
        LinearLayout mRlItemRvCityGoodsRecRoot;

        ViewHolder(View view) {
            super(view);
            // Fills the annotated fields from the row view; without this call they stay null.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Passing null empties the list. notifyDataSetChanged redraws every row, not just the rows
     * that changed.
     */
    public void setData(List<ButlerRecommend.HotSaleRecBean> mMoreRecGoodsListBeans) {
        this.mMoreRecGoodsListBeans = mMoreRecGoodsListBeans;
        notifyDataSetChanged();
    }
}
