/*
 * Binds the goods of one order into rows of image, name, price, member price and count. setData
 * takes the order's status together with the items, and only status 5 shows each row's evaluate
 * button. Both the evaluate tap, which carries that row's item, and a plain row tap go to one
 * optional PingjiaClickListener.
 */
package com.fendator.huiminyougou.ui.main.new_order;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.dto.OrderIndex;
import com.fendator.huiminyougou.utils.ImageUtils;

import java.util.List;

/**
 * The goods of one order. The evaluate button shows only for a completed order (status 5).
 */
public class OrderDetailsAdapter extends RecyclerView.Adapter<OrderDetailsAdapter.ViewHolder> {

    /**
     * This stays null until setData is called. getItemCount treats null as zero rows.
     */
    private List<OrderIndex.ResultBean.OrderCustomListBean.OrderItemListBean> list;
    /**
     * This applies to every row. For example, status 5 shows the evaluate button on all rows,
     * while any other status hides it on all of them.
     */
    private int orderStatus;
    private PingjiaClickListener listener;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_details, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The item is final so each click handler keeps the item it was bound with.
        final OrderIndex.ResultBean.OrderCustomListBean.OrderItemListBean bean = list.get(position);
        ImageUtils.load(holder.mIvOrderDetail, bean.getImgUrl());
        holder.mTvOrederItemName.setText(bean.getGoodsName());
        // The normal price and the member price share one prefix, so a member price of 8 shows as
        // 会员价￥8.
        holder.mTvOrederItemPrice.setText("￥" + bean.getPrice());
        holder.mTvOrederItemVipPrice.setText("会员价￥" + bean.getHyPrice());
        holder.mTvOrederItemNum.setText("X" + bean.getGoodsNum());
        // GONE, not INVISIBLE, so the hidden button also takes no space in the row.
        holder.mBtOrderPingjia.setVisibility(orderStatus == 5 ? View.VISIBLE : View.GONE);
        // The handler is attached even when the button is hidden, and it only fires when a
        // listener is set.
        holder.mBtOrderPingjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClickPingjia(v, bean);
                }
            }
        });
        // A plain row tap passes only the view, with no item or position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * The list and the status are set together before one redraw, so the rows never show one
     * order's items with another order's status.
     */
    public void setData(List<OrderIndex.ResultBean.OrderCustomListBean.OrderItemListBean> list, int orderStatus) {
        this.list = list;
        this.orderStatus = orderStatus;
        notifyDataSetChanged();
    }

    public void setPingjiaClickListener(PingjiaClickListener listener) {
        this.listener = listener;
    }

    /**
     * One listener handles both callbacks. If it is null, both taps are ignored.
     */
    public interface PingjiaClickListener {
        void onClickPingjia(View view, OrderIndex.ResultBean.OrderCustomListBean.OrderItemListBean bean);

        void onItemClick(View view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvOrderDetail;
        TextView mTvOrederItemName;
        Button mBtOrderPingjia;
        TextView mTvOrederItemPrice;
        TextView mTvOrederItemVipPrice;
        TextView mTvOrederItemNum;

        /**
         * The view ids come from item_order_details. All six must exist in that layout.
         */
        ViewHolder(View view) {
            super(view);
            mIvOrderDetail = (ImageView) view.findViewById(R.id.iv_order_detail);
            mTvOrederItemName = (TextView) view.findViewById(R.id.tv_oreder_item_name);
            mBtOrderPingjia = (Button) view.findViewById(R.id.bt_order_pingjia);
            mTvOrederItemPrice = (TextView) view.findViewById(R.id.tv_oreder_item_price);
            mTvOrederItemVipPrice = (TextView) view.findViewById(R.id.tv_oreder_item_vip_price);
            mTvOrederItemNum = (TextView) view.findViewById(R.id.tv_oreder_item_num);
        }
    }
}
