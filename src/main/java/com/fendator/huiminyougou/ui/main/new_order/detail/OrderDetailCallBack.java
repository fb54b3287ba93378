/*
 * Receives the order-detail observable a model builds, so the caller subscribes.
 */
package com.fendator.huiminyougou.ui.main.new_order.detail;

import com.fendator.huiminyougou.dto.OrderDetail;

import io.reactivex.Observable;

public interface OrderDetailCallBack {
    void result(Observable<OrderDetail> observable);
}
