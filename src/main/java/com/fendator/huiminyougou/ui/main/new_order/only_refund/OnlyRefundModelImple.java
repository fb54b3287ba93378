/*
 * Builds the refund call through the Retrofit service and hands the Observable, unsubscribed, to
 * the callback given at construction.
 */
package com.fendator.huiminyougou.ui.main.new_order.only_refund;

import com.fendator.huiminyougou.config.RetrofitManager;
import com.fendator.huiminyougou.dto.OrderRefund;
import com.fendator.huiminyougou.service.OrderIndexService;

import io.reactivex.Observable;

public class OnlyRefundModelImple implements OnlyRefundModel {
    private CallBack back;

    public OnlyRefundModelImple(CallBack callBack) {
        this.back = callBack;
    }

    @Override
    public void request(String id, String serialId, String status, String refundDesc, String picList) {
        Observable<OrderRefund> orderRefund = RetrofitManager.getInstance()
                .create(OrderIndexService.class).orderRefund(id, serialId, status, refundDesc, picList);
        // A Retrofit Observable is cold, so the request goes out only when the callback
        // subscribes.
        back.onResult(orderRefund);
    }
}
