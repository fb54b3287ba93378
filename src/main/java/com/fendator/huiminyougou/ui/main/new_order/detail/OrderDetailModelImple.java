/*
 * Builds the Retrofit observable that fetches one order's details by id. It hands that observable,
 * not yet subscribed, to the callback given at construction; the callback's subscriber starts the
 * request.
 */
package com.fendator.huiminyougou.ui.main.new_order.detail;

import com.fendator.huiminyougou.config.RetrofitManager;
import com.fendator.huiminyougou.dto.OrderDetail;
import com.fendator.huiminyougou.service.OrderIndexService;

import io.reactivex.Observable;

public class OrderDetailModelImple implements OrderDetailModel {

    private OrderDetailCallBack back;

    public OrderDetailModelImple(OrderDetailCallBack back) {
        this.back = back;
    }

    @Override
    public void request(String orederId) {
        Observable<OrderDetail> observable = RetrofitManager.getInstance().create(OrderIndexService.class).orderetOrderDetailById(orederId);
        back.result(observable);
    }
}
