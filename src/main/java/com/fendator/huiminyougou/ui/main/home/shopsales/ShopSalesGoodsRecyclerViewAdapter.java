/*
 * Shows a ranked list of goods. Each row has a picture, a name, two prices, a rank badge and an
 * add-to-cart button. setData supplies the list and refreshes. onBindViewHolder fills each row
 * from the bean at its position and wires two click handlers that forward to the listener set
 * through setOnItemClickListener: one for the whole row and one for the cart button. showTv, set
 * through setShowTv, decides whether the sales count is shown.
 */
package com.fendator.huiminyougou.ui.main.home.shopsales;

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
import com.fendator.huiminyougou.utils.UIUtils;

import java.util.List;

public class ShopSalesGoodsRecyclerViewAdapter extends RecyclerView.Adapter<ShopSalesGoodsRecyclerViewAdapter.ViewHolder> {

    private List<DailySpecial.GoodsListBean> mGoodsListBeans;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Defaults to true, so the sales line is shown until setShowTv(false) is called.
     */
    private boolean showTv=true;

    public ShopSalesGoodsRecyclerViewAdapter() {
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recycler_view_sales_goods, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        // Row clicks report the position captured at bind time, together with the goods id and
        // bean read from the list at that position.
        viewHolder.mRlItemRvDailySpecialGoodsRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClick(view, position, mGoodsListBeans.get(position).getGoodsId(), mGoodsListBeans.get(position));
                }
            }
        });
        // With showTv false, only the sales view is hidden; the other price view keeps whatever
        // visibility it already has.
        if (!showTv){
            viewHolder.mIvItemRvDailySpecialGoodsSales.setVisibility(View.GONE);
        }
        else {
            // With showTv true, the other price view is hidden and the sales view is made visible
            // explicitly, since a recycled row may have had it hidden earlier.
            viewHolder.mTvDrawItemRvDailyGoodsPrice.setVisibility(View.GONE);
            viewHolder.mIvItemRvDailySpecialGoodsSales.setVisibility(View.VISIBLE);
            // A sales value of 25, for example, is shown as 已售25.
            viewHolder.mIvItemRvDailySpecialGoodsSales.setText("已售" + mGoodsListBeans.get(position).getSales());
        }
        ImageUtils.load(viewHolder.mIvItemRvDailySpecialGoodsPic, mGoodsListBeans.get(position).getImgUrl());
        viewHolder.mTvItemRvDailySpecialGoodsTitle.setText(mGoodsListBeans.get(position).getGoodsName());
        // Both prices are prefixed with ¥ and printed as String.valueOf renders them, with no
        // rounding or formatting applied here.
        viewHolder.mTvItemRvDailySpecialGoodsPrice.setText("¥" + String.valueOf(mGoodsListBeans.get(position).getPrice()));
        viewHolder.mTvItemRvDailySpecialGoodsHyPrice.setText("¥" + String.valueOf(mGoodsListBeans.get(position).getHyPrice()));
        // The rank is the one-based position, so position 0 shows 1.
        viewHolder.mTvpaiHang.setText(""+(position+1));
        // Positions 0 to 2 (ranks 1 to 3) get the red badge and later ones the gray badge;
        // position 3, for example, shows rank 4 on gray. Both branches set a background, so a
        // recycled badge never keeps an old colour.
        if(position>2){
            viewHolder.mTvpaiHang.setBackground(UIUtils.getDrawable(R.drawable.paihang_gray));
        }else {
            viewHolder.mTvpaiHang.setBackground(UIUtils.getDrawable(R.drawable.paihang_red));
        }

        // The cart button has its own handler, so tapping it reports onAddShopCar with only the
        // goods id instead of a row click.
        viewHolder.mIvItemRvDailySpecialGoodsAddShopCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onAddShopCar(view, mGoodsListBeans.get(position).getGoodsId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero rows until setData gives a non-null list.
        return mGoodsListBeans == null ? 0 : mGoodsListBeans.size();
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
        @BindView(R.id.tv_draw_item_rv_daily_special_goods_price)
        TextView mTvDrawItemRvDailyGoodsPrice;
        @BindView(R.id.tv_paihang)
        TextView mTvpaiHang;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }

    public interface OnItemClickListener {

        void onClick(View view, int position, String goodsId, DailySpecial.GoodsListBean goodsListBean);

        void onAddShopCar(View view, String goodsId);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setData(List<DailySpecial.GoodsListBean> goodsListBeans) {
        mGoodsListBeans = goodsListBeans;
        notifyDataSetChanged();
    }

    /**
     * No refresh is triggered here, so the new value only shows on rows bound afterwards, for
     * instance after the next setData.
     */
    public void setShowTv(boolean showTv) {
        this.showTv = showTv;
    }
}
