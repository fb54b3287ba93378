/*
 * Presenter for the refund-only screen. request forwards the fields to the model, and the model's
 * callback subscribes to the returned Observable. The network work runs on an IO thread, and every
 * event goes to the attached view on the Android main thread.
 */
package com.fendator.huiminyougou.ui.main.new_order.only_refund;

import com.fendator.huiminyougou.base.BaseContract;
import com.fendator.huiminyougou.dto.OrderRefund;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class OrderRefundPresenter extends BaseContract.BasePresenter<OnlyRefundView, OnlyRefundModel> {
    /**
     * Only forwards; threads are chosen in the callback built by createModel.
     */
    public void request(String id, String serialId, String status, String refundDesc, String picList) {
        model.request(id, serialId, status, refundDesc, picList);
    }

    @Override
    protected OnlyRefundModel createModel() {
        return new OnlyRefundModelImple(new CallBack() {
            @Override
            public void onResult(Observable<OrderRefund> observable) {
                // The call runs on Schedulers.io and results arrive on the main thread, so the
                // view may touch widgets in update.
                observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<OrderRefund>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Hands the Disposable to the view so it can track the subscription.
                        view.onRequestSubscribe(d);
                    }

                    @Override
                    public void onNext(OrderRefund orderRefund) {
                        view.update(orderRefund);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the view gets the throwable and its message; onComplete is
                        // not called after an error.
                        view.onRequestError(e);
                        view.showMsg(e.getMessage());

                    }

                    @Override
                    public void onComplete() {
                        view.onRequestComplete();
                    }
                });
            }
        });
    }
}
