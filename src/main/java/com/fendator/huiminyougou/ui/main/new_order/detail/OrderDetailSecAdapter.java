/*
 * Lists the goods of one shop inside a shop row of OrderDetailFirAdapter, with name, quantity,
 * price and image for each item. A tap on a goods row reports its goods id and position to the
 * ItemOnClickListner that the outer adapter installs. setData swaps the list and rebinds.
 */
package com.fendator.huiminyougou.ui.main.new_order.detail;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.dto.OrderDetail;
import com.fendator.huiminyougou.utils.ImageUtils;

import java.util.List;

public class OrderDetailSecAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<OrderDetail.ResultBean.OrderListBean.GoodsListBean> data;
    private ItemOnClickListner listener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The context comes from the first parent that asks for a holder and is reused for later
        // inflations.
        if (mContext == null) {
            mContext = viewGroup.getContext();
        }
        ViewHolder viewHolder = null;
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_rv_order_detail_sec, viewGroup, false);
        viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder holder = (ViewHolder) viewHolder;
        final OrderDetail.ResultBean.OrderListBean.GoodsListBean dataBean = data.get(i);
        holder.mTvOrederDetailItemName.setText(dataBean.getGoodsName());
        // Quantity is prefixed with X, so goodsNum 2 shows X2; price gets a full-width yuan sign,
        // so 12.5 shows ￥12.5.
        holder.mTvOrederDetailItemNum.setText("X" + dataBean.getGoodsNum());
        holder.mTvOrederDetailItemPrice.setText("￥" + dataBean.getPrice());
        ImageUtils.load(holder.mIvOrederDetailDetail, dataBean.getImgUrl());

        // The outer adapter sets the listener just after setData, before this list next lays out
        // its rows; without a listener no handler is set.
        if (listener != null) {
            holder.mLLOrderItemSec.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // i is this row's position at bind time.
                    listener.itemClick(v, dataBean.getGoodsId(), i);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Null or empty data gives zero rows.
        return data == null || data.size() == 0 ? 0 : data.size();
    }


    public void setData(List<OrderDetail.ResultBean.OrderListBean.GoodsListBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setItemOnClickListener(ItemOnClickListner listener) {
        this.listener = listener;
    }


    /**
     * Single callback the outer adapter uses to relay goods taps to the screen.
     */
    interface ItemOnClickListner {
        void itemClick(View view, String goodsId, int pos);
    }

    /**
     * Holds the row views looked up once when the row is inflated; mLLOrderItemSec is the tappable
     * area.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        ImageView mIvOrederDetailDetail;
        TextView mTvOrederDetailItemName;
        TextView mTvOrederDetailItemNum;
        TextView mTvOrederDetailItemPrice;
        LinearLayout mLLOrderItemSec;

        ViewHolder(View view) {
            super(view);
            this.view = view;
            mIvOrederDetailDetail = (ImageView) view.findViewById(R.id.iv_oreder_detail_detail);
            mTvOrederDetailItemName = (TextView) view.findViewById(R.id.tv_oreder_detail_item_name);
            mTvOrederDetailItemNum = (TextView) view.findViewById(R.id.tv_oreder_detail_item_num);
            mTvOrederDetailItemPrice = (TextView) view.findViewById(R.id.tv_oreder_detail_item_price);
            mLLOrderItemSec= (LinearLayout) view.findViewById(R.id.ll_item_sec);
        }
    }
}
