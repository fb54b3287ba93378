/*
 * Builds the Retrofit observables for the order requests and hands each to the CallBack given at
 * construction without subscribing, so no request goes out until the presenter's callback
 * subscribes. The list request goes to onResult; confirm, revoke and delete all go to
 * onResultOrderConfirmReceipt and so share one result handling.
 */
package com.fendator.huiminyougou.ui.main.new_order;

import com.fendator.huiminyougou.config.RetrofitManager;
import com.fendator.huiminyougou.dto.BasePojo;
import com.fendator.huiminyougou.dto.OrderIndex;
import com.fendator.huiminyougou.service.OrderIndexService;

import io.reactivex.Observable;

public class OrderModelImple implements OrderModel {

    /**
     * Receives every observable built here; set once by the constructor.
     */
    private CallBack mBack;

    public OrderModelImple(CallBack back) {
        mBack = back;
    }


    @Override
    public void requestOrderIndex(String user_id) {
        Observable<OrderIndex> observable = RetrofitManager.getInstance()
                .create(OrderIndexService.class).getOrderIndex(user_id);

        mBack.onResult(observable);
    }

    @Override
    public void requestOrderConfirmReceipt(String serialId) {
        Observable<BasePojo> observable = RetrofitManager.getInstance()
                .create(OrderIndexService.class).orderConfirmReceipt(serialId);

        mBack.onResultOrderConfirmReceipt(observable);
    }

    @Override
    public void requestOrderRevokeRefund(String serialId) {
        Observable<BasePojo> observable = RetrofitManager.getInstance()
                .create(OrderIndexService.class).orderRevokeRefund(serialId);

        mBack.onResultOrderConfirmReceipt(observable);
    }

    @Override
    public void requestOrderDelete(String serialId) {
        Observable<BasePojo> observable = RetrofitManager.getInstance()
                .create(OrderIndexService.class).orderDelete(serialId);

        mBack.onResultOrderConfirmReceipt(observable);
    }
}
