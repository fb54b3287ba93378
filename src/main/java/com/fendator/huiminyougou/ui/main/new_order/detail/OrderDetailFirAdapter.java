/*
 * Binds one row per shop in an order: each row shows the shop image and name and hosts its own
 * vertical RecyclerView. That inner list uses an OrderDetailSecAdapter to show the shop's goods.
 * One OnClickListener set by the screen receives both shop-header taps and goods taps, the latter
 * relayed from the inner adapter. setData replaces the list and rebinds everything.
 */
package com.fendator.huiminyougou.ui.main.new_order.detail;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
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
import com.fendator.huiminyougou.utils.UIUtils;

import java.util.List;

public class OrderDetailFirAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<OrderDetail.ResultBean.OrderListBean> list;
    private OnClickListener listener;
    private Boolean isShowMore = false;


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The context is taken from the first parent that asks for a holder and reused for
        // inflating later rows.
        if (mContext == null) {
            mContext = viewGroup.getContext();
        }
        ViewHolder viewHolder = null;
        // Inflating with attachToRoot false lets the RecyclerView add the row itself while still
        // applying the parent's layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_rv_order_detail_first, viewGroup, false);
        viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder holder = (ViewHolder) viewHolder;
        final OrderDetail.ResultBean.OrderListBean bean = list.get(i);
        ImageUtils.load(holder.mIvOrderDetailStorePic, bean.getShopUrl());
        holder.mTvStoreName.setText(bean.getShopName());
        // A fresh inner adapter is made on every bind, so a recycled row never keeps the previous
        // shop's goods.
        OrderDetailSecAdapter adapter = new OrderDetailSecAdapter();
        holder.mRvOrderDetailItems.setAdapter(adapter);
        adapter.setData(bean.getGoodsList());
        // Handlers are installed only when a listener exists at bind time; the screen sets it in
        // onCreate, before the reply that fills this list arrives.
        if (listener != null) {
            holder.mLlOrderDetailStoredetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the bound shop bean and the row position captured at bind time.
                    listener.orederDetailStore(v, bean, i);
                }
            });
            adapter.setItemOnClickListener(new OrderDetailSecAdapter.ItemOnClickListner() {
                @Override
                public void itemClick(View view, String goodsId, int pos) {
                    // Forwards the goods id and its position within this shop's goods list, not
                    // the shop row's position.
                    listener.secItemClick(view, goodsId, pos);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list, as before the first reply, counts as zero rows; three shops give three
        // rows.
        return list == null || list.size() == 0 ? 0 : list.size();
    }

    public void setData(List<OrderDetail.ResultBean.OrderListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }


    /**
     * Callbacks for the two kinds of tap in this nested list.
     */
    interface OnClickListener {
        void secItemClick(View view, String goodsId, int pos);

        void orederDetailStore(View view, OrderDetail.ResultBean.OrderListBean bean, int pos);
    }


    /**
     * Each holder builds its inner list's vertical layout manager once; binds only swap the inner
     * adapter.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        ImageView mIvOrderDetailStorePic;
        TextView mTvStoreName;
        RecyclerView mRvOrderDetailItems;
        LinearLayout mLlOrderDetailStoredetail;

        ViewHolder(View view) {
            super(view);
            this.view = view;
            mIvOrderDetailStorePic = (ImageView) view.findViewById(R.id.iv_order_detail_store_pic);
            mTvStoreName = (TextView) view.findViewById(R.id.tv_store_name);
            mLlOrderDetailStoredetail = (LinearLayout) view.findViewById(R.id.ll_order_detail_storedetail);

            mRvOrderDetailItems = (RecyclerView) view.findViewById(R.id.rv_order_detail_items);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(UIUtils.getContext(), LinearLayoutManager.VERTICAL, false);
            mRvOrderDetailItems.setNestedScrollingEnabled(false);
            mRvOrderDetailItems.setLayoutManager(linearLayoutManager);

        }
    }

    /**
     * Stores the flag and calls notifyDataSetChanged, so every shown row is rebound.
     */
    public void setShowMore(Boolean showMore) {
        isShowMore = showMore;
        notifyDataSetChanged();
    }
}
