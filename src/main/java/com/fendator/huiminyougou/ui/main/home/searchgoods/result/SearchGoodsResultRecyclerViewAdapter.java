/*
 * Shows goods search results in a RecyclerView, one row per SearchGoods.ListBean. Callers feed
 * rows through setData, which appends to the adapter's own list and redraws all rows.
 * onCreateViewHolder inflates the row layout and the ViewHolder binds its views through
 * ButterKnife, then onBindViewHolder fills them from the bean at that position. Taps on a row or
 * on its cart icon go to the one OnItemClickListener set through setOnItemClickListener, and are
 * dropped while none is set.
 */
package com.fendator.huiminyougou.ui.main.home.searchgoods.result;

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
import com.fendator.huiminyougou.dto.SearchGoods;
import com.fendator.huiminyougou.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品搜索结果的 Adapter
 */

public class SearchGoodsResultRecyclerViewAdapter
        extends RecyclerView.Adapter<SearchGoodsResultRecyclerViewAdapter.ViewHolder>
{
    /**
     * The adapter's own list, which setData only adds to; nothing here replaces or clears it, so
     * results from several setData calls pile up in order.
     */
    private List<SearchGoods.ListBean> mGoodsListBeans = new ArrayList<SearchGoods.ListBean>();
    private OnItemClickListener mOnItemClickListener;

    /**
     * 事件监听器
     */
    public interface OnItemClickListener
    {
        //点击整个item
        void onClick(View view, int position, String goodsId, SearchGoods.ListBean goodsBean);

        //点击添加购物车
        void onAddShopCar(View view, String goodsId);
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // Inflates with attachToRoot false so the RecyclerView, not the inflater, adds the row,
        // while the parent still supplies the layout params.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view_sales_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position)
    {
        // Listeners are set anew on every bind because holders are recycled across positions; the
        // click fetches the bean for the bound position from the list only when tapped.
        holder.mRlItemRvDailySpecialGoodsRoot.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (mOnItemClickListener != null)
                {
                    mOnItemClickListener.onClick(view, position, mGoodsListBeans.get(position).getGoodsId(), mGoodsListBeans.get(position));
                }
            }
        });

        // Hidden on every bind, since a recycled holder keeps whatever visibility it had. The
        // lines below load the image and set the name and both prices with a ¥ prefix, so a price
        // of 12.5 shows as ¥12.5.
        holder.mIvItemRvDailySpecialGoodsSales.setVisibility(View.GONE);//商品预售标示
        holder.mTvSalePaiHang.setVisibility(View.GONE);
        holder.mTvDrawItemRvDailyGoodsPrice.setVisibility(View.GONE);

        //根据地址加载图片
        ImageUtils.load(holder.mIvItemRvDailySpecialGoodsPic, mGoodsListBeans.get(position).getImgUrl());

        //商品名称
        holder.mTvItemRvDailySpecialGoodsTitle.setText(mGoodsListBeans.get(position).getGoodsName());
        //原价
        holder.mTvItemRvDailySpecialGoodsPrice.setText("¥" + String.valueOf(mGoodsListBeans.get(position).getPrice()));
        //优惠价
        holder.mTvItemRvDailySpecialGoodsHyPrice.setText("¥" + String.valueOf(mGoodsListBeans.get(position).getHyPrice()));


        //添加购物车按钮
        holder.mIvItemRvDailySpecialGoodsAddShopCar.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (mOnItemClickListener != null)
                {
                    // Only the goods id reaches the listener for a cart tap, while a row tap also
                    // passes the position and the whole bean.
                    mOnItemClickListener.onAddShopCar(view, mGoodsListBeans.get(position).getGoodsId());
                }
            }
        });
    }

    @Override
    public int getItemCount()
    {
        // Returns 0 rather than failing if the list is null.
        return mGoodsListBeans == null ? 0 : mGoodsListBeans.size();
    }

    /**
     * 给调用者使用，设置 item 点击事件
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener)
    {
        // Passing null turns off both click callbacks, since each click checks the listener first.
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * 给调用者使用，设置数据
     */
    public void setData(List<SearchGoods.ListBean> listBeanList)
    {
        // Appends rather than replaces, then redraws every row; a null argument makes addAll
        // throw.
        this.mGoodsListBeans.addAll(listBeanList);
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder
    {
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
        @BindView(R.id.tv_draw_item_rv_daily_special_goods_price)
        TextView mTvDrawItemRvDailyGoodsPrice;
        @BindView(R.id.tv_paihang)
        TextView mTvSalePaiHang;

        ViewHolder(View view)
        {
            super(view);

            // Fills the @BindView fields from the row view; binding throws if any id is absent
            // from the inflated layout.
            ButterKnife.bind(this, view);
        }
    }


}
