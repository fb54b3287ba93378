package com.fendator.huiminyougou.ui.main.new_order;

import com.fendator.huiminyougou.dto.BasePojo;
import com.fendator.huiminyougou.dto.OrderIndex;

import io.reactivex.Observable;

/**
 * Receives the request Observables built by OrderModelImple; the presenter subscribes.
 */
public interface CallBack {
    void onResult(Observable<OrderIndex> observable);

    void onResultOrderConfirmReceipt(Observable<BasePojo> observable);
}
