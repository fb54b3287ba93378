/*
 * RecyclerView adapter listing the items of a refund. Each row shows the goods name, image, price
 * and quantity, and tapping it opens the goods detail screen for that goods id. Data arrive
 * through setData, which replaces the whole list and redraws; with no list set the adapter shows
 * no rows.
 */
package com.fendator.huiminyougou.ui.main.new_order.only_refund;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.dto.RefundDetial;
import com.fendator.huiminyougou.ui.main.home.goodsdetail.GoodsDetailActivity;
import com.fendator.huiminyougou.utils.ImageUtils;

import java.util.List;

public class OrderRefundDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Null until setData is called; getItemCount treats null as empty.
     */
    private List<RefundDetial.ResultBean.RefundItemListBean> refundItemList;
    /**
     * Taken from the first parent passed to onCreateViewHolder and reused for inflating and for
     * starting activities.
     */
    private Context mContext;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if (mContext == null) {
            mContext = viewGroup.getContext();
        }
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_rv_order_detail_sec, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // Fields are read through getGoodsCustom, which must be non-null for every item.
        RefundDetial.ResultBean.RefundItemListBean itemListBean = refundItemList.get(i);
        holder.mTvOrederDetailItemName.setText(itemListBean.getGoodsCustom().getGoodsName());
        ImageUtils.load(holder.mIvOrederDetailDetail, itemListBean.getGoodsCustom().getImgUrl());
        holder.mTvOrederDetailItemPrice.setText("￥" + itemListBean.getPrice());
        holder.mTvOrederDetailItemNum.setText("X" + itemListBean.getGoodsNum());
        // A new listener is set on each bind, so a recycled row opens the goods of its current
        // item, not the one it showed before.
        holder.mLlItemSec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, GoodsDetailActivity.class).putExtra("goodsId", itemListBean.getGoodsId()));

            }
        });


    }

    @Override
    public int getItemCount() {
        // Null and empty lists both give 0; otherwise the list size.
        return refundItemList == null || refundItemList.size() == 0 ? 0 : refundItemList.size();
    }

    /**
     * Keeps the given list itself, not a copy, then redraws all rows.
     */
    public void setData(List<RefundDetial.ResultBean.RefundItemListBean> refundItemList) {
        this.refundItemList = refundItemList;
        notifyDataSetChanged();

    }

    /**
     * Holds the row's views, looked up once when the row is created so binding does not search the
     * layout again.
     */
    static
    class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        private ImageView mIvOrederDetailDetail;
        private TextView mTvOrederDetailItemName;
        private TextView mTvOrederDetailItemNum;
        private TextView mTvOrederDetailItemPrice;
        private LinearLayout mLlItemSec;

        ViewHolder(View view) {
            super(view);
            this.view = view;
            mIvOrederDetailDetail = (ImageView) view.findViewById(R.id.iv_oreder_detail_detail);
            mTvOrederDetailItemName = (TextView) view.findViewById(R.id.tv_oreder_detail_item_name);
            mTvOrederDetailItemNum = (TextView) view.findViewById(R.id.tv_oreder_detail_item_num);
            mTvOrederDetailItemPrice = (TextView) view.findViewById(R.id.tv_oreder_detail_item_price);
            mLlItemSec = (LinearLayout) view.findViewById(R.id.ll_item_sec);

        }
    }
}
