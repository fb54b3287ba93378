/*
 * Shows recommended goods rows with a picture, a name and two prices. It reports two kinds of taps
 * to an optional listener: a tap on the row root passes the position, goods id and the whole
 * entry, while a tap on the cart icon passes only the goods id. The backing list starts empty and
 * belongs to the adapter. setData appends into it and redraws; clearList empties it without
 * notifying. To replace the contents, call clearList and then setData.
 */
package com.fendator.huiminyougou.ui.main.home.citygoods;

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

import java.util.ArrayList;
import java.util.List;

public class CityGoodsRecRecyclerViewAdapter
        extends RecyclerView.Adapter<CityGoodsRecRecyclerViewAdapter.ViewHolder>{


    /**
     * Created empty and never reassigned in this class. setData copies elements in, so later
     * changes to the caller's list are not seen here.
     */
    private List<WholeCity.GoodsListBean> mGoodsListBeans = new ArrayList<>();


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recycler_view_city_goods_rec,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // A new row listener is attached on each bind and captures that bind's position, which it
        // uses to pick both the goods id and the entry it passes on.
        holder.mRlItemRvCityGoodsRecRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnItemClickListener != null){
                    mOnItemClickListener.onClick(v,position,
                            mGoodsListBeans.get(position).getGoodsId(),
                            mGoodsListBeans.get(position));
                }
            }
        });

        ImageUtils.load(holder.mIvItemRvCityGoodsRecPic,mGoodsListBeans.get(position).getImgUrl());
        holder.mTvItemRvCityGoodsRecTitle.setText(mGoodsListBeans.get(position).getGoodsName());
        // Each price becomes text through String.valueOf, so it is shown in its default string
        // form with no currency sign or rounding added.
        holder.mTvItemRvCityGoodsRecPrice.setText(String.valueOf(mGoodsListBeans.get(position).getPrice()));
        holder.mTvItemRvCityGoodsRecHyPrice.setText(String.valueOf(mGoodsListBeans.get(position).getHyPrice()));
        // The cart icon gets its own listener, also replaced on each bind, which sends only the
        // goods id of the captured position.
        holder.mIvItemRvCityGoodsRecAddShopCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnItemClickListener != null){
                    mOnItemClickListener.onAddShopCar(v,
                            mGoodsListBeans.get(position).getGoodsId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reports the current size of the backing list, which is 0 before the first setData or
        // after clearList.
        return mGoodsListBeans == null ?0 : mGoodsListBeans.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{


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

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    private OnItemClickListener mOnItemClickListener;

    /**
     * Implementers must handle both callbacks; the adapter checks only that the listener is
     * non-null before calling either one.
     */
    public interface OnItemClickListener{
        void onClick(View v, int position, String goodsId, WholeCity.GoodsListBean goodsListBean);
        void onAddShopCar(View v, String goodsId);
    }

    public void setOnItemClickListener(OnItemClickListener OnItemClickListener){
        mOnItemClickListener = OnItemClickListener;
    }


    // Appends to the current list; call clearList() first to replace it
    public void setData(List<WholeCity.GoodsListBean> goodsListBeans) {
        // goodsListBeans must be non-null, since ArrayList.addAll throws on null. For example, 3
        // existing rows plus 2 new ones give 5 rows after the redraw.
        mGoodsListBeans.addAll(goodsListBeans);
        notifyDataSetChanged();
    }

    /**
     * Nothing is redrawn here, so the RecyclerView keeps showing the old rows until the next
     * setData or another notify call.
     */
    public void clearList(){
        mGoodsListBeans.clear();
    }
}
