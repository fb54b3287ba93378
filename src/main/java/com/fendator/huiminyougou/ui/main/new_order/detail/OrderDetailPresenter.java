/*
 * Connects the order-detail screen to its model. request passes the order id to the model, and the
 * callback given to the model subscribes to the returned observable. Work runs on the RxJava io
 * scheduler, and each event comes back on the Android main thread, where it is passed to the
 * attached view.
 */
package com.fendator.huiminyougou.ui.main.new_order.detail;

import com.fendator.huiminyougou.base.BaseContract;
import com.fendator.huiminyougou.dto.OrderDetail;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class OrderDetailPresenter extends BaseContract.BasePresenter<OrderDetailView, OrderDetailModel> {

    public void request(String orderId){
        model.request(orderId);
    }

    @Override
    protected OrderDetailModel createModel() {
        return new OrderDetailModelImple(new OrderDetailCallBack() {
            @Override
            public void result(Observable<OrderDetail> observable) {
                // Observing on the main thread is needed because every handler below touches
                // views.
                observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<OrderDetail>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // The view receives the Disposable so the request can be cancelled
                                // from there.
                                view.onRequestSubscribe(d);
                            }

                            @Override
                            public void onNext(OrderDetail orderDetail) {
                                view.updateView(orderDetail);
                            }

                            @Override
                            public void onError(Throwable t) {
                                // An error is reported to onRequestError and shown through
                                // showMsg; onComplete is not called after an error.
                                view.onRequestError(t);
                                view.showMsg(t.getMessage());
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
