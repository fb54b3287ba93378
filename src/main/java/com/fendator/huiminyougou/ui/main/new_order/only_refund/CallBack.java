/*
 * Receives the refund request Observable built by the model, for subscribing.
 */
package com.fendator.huiminyougou.ui.main.new_order.only_refund;

import com.fendator.huiminyougou.dto.OrderRefund;

import io.reactivex.Observable;

public interface CallBack {
    public abstract void onResult(Observable<OrderRefund> observable);
}
