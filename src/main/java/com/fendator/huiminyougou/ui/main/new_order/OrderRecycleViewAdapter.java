/*
 * Binds a list of orders to list rows, each showing the serial id, the total price, a status label
 * and two buttons whose text, background and visibility depend on the order's numeric status. Each
 * row also holds a nested vertical list of the order's items, driven by a new OrderDetailsAdapter
 * created on every bind. setData supplies the orders and triggers a full refresh. Button and
 * evaluation callbacks are wired only if setOrderBtnClickListener was called before a row binds,
 * since binding checks the listener at that moment. Tapping a row or one of its items opens
 * OrderDetailActivity with the order's status and serial id.
 */
package com.fendator.huiminyougou.ui.main.new_order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.dto.OrderIndex;
import com.fendator.huiminyougou.ui.main.new_order.detail.OrderDetailActivity;
import com.fendator.huiminyougou.utils.UIUtils;

import java.util.List;

/**
 * 订单Fragment下的RecycleView的适配器
 */
public class OrderRecycleViewAdapter extends RecyclerView.Adapter {


    /**
     * Taken lazily from the first parent seen in onCreateViewHolder, then reused to inflate rows
     * and to start the detail activity.
     */
    private Context mContext;
    /**
     * Null until setData is called, and getItemCount treats null as an empty list.
     */
    private List<OrderIndex.ResultBean.OrderCustomListBean> orderCustomList;
    /**
     * Reassigned on every bind, so after binding it refers only to the nested adapter of the most
     * recently bound row.
     */
    private OrderDetailsAdapter adapter;
    /**
     * When null, onBindViewHolder attaches no button or evaluation callbacks.
     */
    private OrderBtnClickListener listener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (mContext == null) {
            mContext = parent.getContext();
        }
        // Passing attachToRoot false lets the parent supply layout params while RecyclerView adds
        // the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_rv_order_fragment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        ViewHolder viewHolder = ((ViewHolder) holder);
        // Position is final because the click handlers capture it, and they look the order up
        // again by that position when clicked.
        final OrderIndex.ResultBean.OrderCustomListBean bean = orderCustomList.get(position);
        viewHolder.mTvOrderId.setText(bean.getSerialId());
        //订单里的商品条目
        adapter = new OrderDetailsAdapter();
        // Each bind gets a fresh nested adapter, so items from a recycled row never carry over.
        viewHolder.mRvOrderDetail.setAdapter(adapter);
        // Appending "" turns the price into a String, so setText shows it as text.
        viewHolder.mTvOrderAllPrice.setText(bean.getTotalPrice() + "");

        // The nested adapter receives both the item list and the order status.
        adapter.setData(orderCustomList.get(position).getOrderItemList(), bean.getOrderStatus());
        /**
         * 订单按钮显示的状态
         */
        orderStatue(viewHolder, bean);

        // A tap anywhere on the order row opens the detail screen, where the "orderId" extra
        // carries the serial id, not a separate id.
        viewHolder.mLlOrderItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转订单详情的页面
                int orderStatus = orderCustomList.get(position).getOrderStatus();
                mContext.startActivity(new Intent(mContext, OrderDetailActivity.class)
                        .putExtra("orderStatus", orderStatus)
                        .putExtra("orderId", orderCustomList.get(position).getSerialId()));

            }
        });

        //按钮的回调
        if (listener != null) {
            //左边按钮点击回调
            viewHolder.mBtOrderLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The status and bean are read at click time, so a list replaced through
                    // setData is reflected if the position still exists.
                    listener.leftClick(v, orderCustomList.get(position).getOrderStatus(), position, orderCustomList.get(position));
                }
            });
            //右边按钮点击回调
            viewHolder.mBtOrderRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.rightClick(v, orderCustomList.get(position).getOrderStatus(), position, orderCustomList.get(position));
                }
            });

            // Item-level events from the nested list: an evaluation forwards the item with its
            // order's serial id, and a plain item tap repeats the row's navigation.
            adapter.setPingjiaClickListener(new OrderDetailsAdapter.PingjiaClickListener() {
                @Override
                public void onClickPingjia(View view, OrderIndex.ResultBean.OrderCustomListBean.OrderItemListBean orderItemBean) {
                    //跳转到评价界面
                    listener.evaluateClick(view, orderItemBean, orderCustomList.get(position).getSerialId());
                }

                @Override
                public void onItemClick(View view) {
                    //跳转订单详情的页面
                    int orderStatus = orderCustomList.get(position).getOrderStatus();
                    mContext.startActivity(new Intent(mContext, OrderDetailActivity.class)
                            .putExtra("orderStatus", orderStatus)
                            .putExtra("orderId", orderCustomList.get(position).getSerialId()));
                }
            });
        }


    }

    /**
     * 各个订单状态的显示
     */
    private void orderStatue(ViewHolder holder, OrderIndex.ResultBean.OrderCustomListBean bean) {
        // Reset to visible first, because a recycled holder may have been hidden by the final else
        // branch.
        holder.mBtOrderRight.setVisibility(View.VISIBLE);
        // Status 0 is the only case using the pay button background; statuses 1 to 9 all use
        // bt_left_selector.
        if (bean.getOrderStatus() == 0) {
            holder.mTvOrderStatus.setText("待付款");
            holder.mTvOrderStatus.setTextColor(Color.RED);
            holder.mBtOrderRight.setText("立即支付");
            holder.mBtOrderLeft.setText("删除订单");
            holder.mBtOrderRight.setBackgroundResource(R.drawable.bt_pay_selector);
            holder.mBtOrderLeft.setVisibility(View.VISIBLE);
        } else if (bean.getOrderStatus() == 1) {
            holder.mTvOrderStatus.setText("支付成功");
            holder.mTvOrderStatus.setTextColor(Color.RED);
            holder.mBtOrderRight.setText("确认收货");
            holder.mBtOrderLeft.setText("申请售后");
            holder.mBtOrderRight.setBackgroundResource(R.drawable.bt_left_selector);
            holder.mBtOrderLeft.setVisibility(View.VISIBLE);
        } else if (bean.getOrderStatus() == 2) {
            holder.mTvOrderStatus.setText("商家已接单");
            holder.mTvOrderStatus.setTextColor(Color.RED);
            holder.mBtOrderRight.setText("确认收货");
            holder.mBtOrderLeft.setText("申请售后");
            holder.mBtOrderRight.setBackgroundResource(R.drawable.bt_left_selector);
            holder.mBtOrderLeft.setVisibility(View.VISIBLE);
        } else if (bean.getOrderStatus() == 3 | bean.getOrderStatus() == 9) {
            holder.mTvOrderStatus.setText("商家已送货");
            holder.mTvOrderStatus.setTextColor(Color.RED);
            holder.mBtOrderRight.setText("确认收货");
            holder.mBtOrderLeft.setText("申请售后");
            holder.mBtOrderRight.setBackgroundResource(R.drawable.bt_left_selector);
            holder.mBtOrderLeft.setVisibility(View.VISIBLE);
        } else if (bean.getOrderStatus() == 4) {
            holder.mTvOrderStatus.setText("已送达");
            holder.mTvOrderStatus.setTextColor(Color.RED);
            holder.mBtOrderRight.setText("确认收货");
            holder.mBtOrderLeft.setText("申请售后");
            holder.mBtOrderRight.setBackgroundResource(R.drawable.bt_left_selector);
            holder.mBtOrderLeft.setVisibility(View.VISIBLE);
        } else if (bean.getOrderStatus() == 5) {
            holder.mTvOrderStatus.setText("已完成");
            holder.mTvOrderStatus.setTextColor(Color.RED);
            holder.mBtOrderRight.setText("删除订单");
            holder.mBtOrderLeft.setText("申请售后");
            holder.mBtOrderRight.setBackgroundResource(R.drawable.bt_left_selector);
            // Statuses 5, 7 and 8 hide the left button, so only the right button remains even
            // though its text is still set.
            holder.mBtOrderLeft.setVisibility(View.GONE);
        } else if (bean.getOrderStatus() == 6) {
            holder.mTvOrderStatus.setText("退款中");
            holder.mTvOrderStatus.setTextColor(Color.RED);
            holder.mBtOrderRight.setText("退款详情");
            holder.mBtOrderLeft.setText("撤销退款");
            holder.mBtOrderRight.setBackgroundResource(R.drawable.bt_left_selector);
            holder.mBtOrderLeft.setVisibility(View.VISIBLE);
        } else if (bean.getOrderStatus() == 7) {
            holder.mTvOrderStatus.setText("已退款");
            holder.mTvOrderStatus.setTextColor(Color.RED);
            holder.mBtOrderRight.setText("退款详情");
            holder.mBtOrderLeft.setText("撤销退款");
            holder.mBtOrderRight.setBackgroundResource(R.drawable.bt_left_selector);
            holder.mBtOrderLeft.setVisibility(View.GONE);
        } else if (bean.getOrderStatus() == 8) {
            holder.mTvOrderStatus.setText("交易关闭");
            holder.mTvOrderStatus.setTextColor(Color.RED);
            holder.mBtOrderRight.setText("删除订单");
            holder.mBtOrderLeft.setText("申请售后");
            holder.mBtOrderRight.setBackgroundResource(R.drawable.bt_left_selector);
            holder.mBtOrderLeft.setVisibility(View.GONE);
        } else {
            holder.mBtOrderLeft.setVisibility(View.GONE);
            holder.mBtOrderRight.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both report zero rows.
        if (orderCustomList == null || orderCustomList.size() == 0) {
            return 0;
        }
        return orderCustomList.size();
    }

    /**
     * Static so the holder keeps no reference to the adapter.
     */
    static
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvOrderId;
        TextView mTvOrderStatus;
        RecyclerView mRvOrderDetail;//订单条目
        TextView mTvOrderAllPrice;
        Button mBtOrderLeft;
        Button mBtOrderRight;
        LinearLayout mLlOrderItem;


        View view;

        /**
         * Looks up every child view once per holder and configures the nested list.
         */
        ViewHolder(View view) {
            super(view);
            this.view = view;

            mTvOrderId = (TextView) view.findViewById(R.id.tv_order_id);
            mTvOrderStatus = (TextView) view.findViewById(R.id.tv_order_status);
            mRvOrderDetail = (RecyclerView) view.findViewById(R.id.rv_order_detail);
            // Disabling nested scrolling keeps the inner item list from scrolling separately
            // inside the outer order list.
            mRvOrderDetail.setNestedScrollingEnabled(false);
            //recyclerview布局管理器
            LinearLayoutManager manager = new LinearLayoutManager(UIUtils.getContext(), LinearLayoutManager.VERTICAL, false);
            mRvOrderDetail.setLayoutManager(manager);

            mTvOrderAllPrice = (TextView) view.findViewById(R.id.tv_order_all_price);
            mBtOrderLeft = (Button) view.findViewById(R.id.bt_order_left);
            mBtOrderRight = (Button) view.findViewById(R.id.bt_order_right);
            mLlOrderItem = (LinearLayout) view.findViewById(R.id.ll_order_item);


        }
    }


    /**
     * Keeps the given list reference as-is and refreshes every row.
     */
    public void setData(List<OrderIndex.ResultBean.OrderCustomListBean> orderCustomList) {
        this.orderCustomList = orderCustomList;
        notifyDataSetChanged();
    }

    /**
     * 订单页面的三个按钮的点击事件。
     * 其中评论按钮点击事件也在内
     */
    public void setOrderBtnClickListener(OrderBtnClickListener l) {
        // Should be set before rows bind, since already bound rows keep the callbacks they had
        // when they were bound.
        listener = l;
    }

    interface OrderBtnClickListener {
        /**
         * The parameter named orderId receives the whole order bean, not an id.
         */
        void leftClick(View view, int orderStatus, int position, OrderIndex.ResultBean.OrderCustomListBean orderId);

        void rightClick(View view, int orderStatus, int position, OrderIndex.ResultBean.OrderCustomListBean orderId);

        /**
         * serialId is the serial id of the order that contains the item.
         */
        void evaluateClick(View view, OrderIndex.ResultBean.OrderCustomListBean.OrderItemListBean orderItemBean, String serialId);
    }
}
