/*
 * Feeds a RecyclerView one row per goods item from the list given to setData, inflating the
 * daily-special goods row layout. Each row gets a picture, a name, and a price and hy price, each
 * prefixed with ¥. Clicks on the row and on the add-to-cart icon go to an optional listener set
 * with setOnItemClickListener, along with the item's goods id. The shared showTv flag controls the
 * sales label on each row. setShowTv does not notify the RecyclerView, so the flag only affects
 * rows bound after it changes.
 */
package com.fendator.huiminyougou.ui.main.home.citygoods.CityGoodCart3Id;

import android.content.Context;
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

public class CityCart3IdGoodsRecyclerViewAdapter extends RecyclerView.Adapter<CityCart3IdGoodsRecyclerViewAdapter.ViewHolder> {

    /**
     * Taken from the first parent seen in onCreateViewHolder and then reused for inflating rows
     * and loading images; it stays null until the first row is created.
     */
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Stays null until setData is called, and getItemCount reports 0 in that case.
     */
    private List<WholeCity.GoodsListBean> mGoodsListBeans;
    /**
     * Defaults to false, so the sales label starts out hidden.
     */
    private boolean showTv=false;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(mContext==null){
            mContext=parent.getContext();
        }

        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_recycler_view_daily_special_goods,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The listeners are set again on every bind because holders are recycled. Each one
        // captures the position bound now and reads that index from mGoodsListBeans only when
        // clicked.
        holder.mRlItemRvDailySpecialGoodsRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mOnItemClickListener!=null){
                    mOnItemClickListener.onClick(view,position,mGoodsListBeans.get(position).getGoodsId(),mGoodsListBeans.get(position));
                }
            }
        });


        // Both branches set visibility explicitly, because a recycled holder may still carry the
        // other state from its previous row.
        if(!showTv){
            holder.mIvItemRvDailySpecialGoodsSales.setVisibility(View.GONE);
        }else{
            holder.mIvItemRvDailySpecialGoodsSales.setVisibility(View.VISIBLE);
        }
        ImageUtils.load(mContext,holder.mIvItemRvDailySpecialGoodsPic,mGoodsListBeans.get(position).getImgUrl());
        holder.mTvItemRvDailySpecialGoodsTitle.setText(mGoodsListBeans.get(position).getGoodsName());
        // For example, a price whose string form is 12.5 is shown as ¥12.5.
        holder.mTvItemRvDailySpecialGoodsPrice.setText("¥"+ String.valueOf(mGoodsListBeans.get(position).getPrice()));
        holder.mTvItemRvDailySpecialGoodsHyPrice.setText("¥"+ String.valueOf( mGoodsListBeans.get(position).getHyPrice()));

        holder.mIvItemRvDailySpecialGoodsAddShopCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mOnItemClickListener!=null){
                    mOnItemClickListener.onAddShopCar(view,mGoodsListBeans.get(position).getGoodsId());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is requested before setData.
        return mGoodsListBeans==null?0:mGoodsListBeans.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Keeps the caller's list reference as the backing data and redraws every row.
     */
    public void setData(List<WholeCity.GoodsListBean> goodsListBeans){
        mGoodsListBeans =goodsListBeans;
        notifyDataSetChanged();
    }

    /**
     * Only stores the flag and triggers no redraw.
     */
    public void setShowTv(boolean showTv) {
        this.showTv = showTv;
    }
    /**
     * A row click passes the position, goods id and item; an add-to-cart click passes only the
     * goods id.
     */
    public interface OnItemClickListener{
        void onClick(View view, int position, String goodsId, WholeCity.GoodsListBean goodInfoBean);
        void onAddShopCar(View view,String goodsId);
    }

    /**
     * Its view fields are filled by ButterKnife.bind in the constructor, through the matching
     * _ViewBinding class.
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

        ViewHolder(View itemView) {
            super(itemView);
            // Resolves each @BindView id against itemView and throws if one is missing.
            ButterKnife.bind(this,itemView);
        }
    }
}
