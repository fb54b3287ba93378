/*
 * Forwards the fragment's order requests to OrderModelImple and subscribes to the observables the
 * model returns. createModel wires the model's callback so each request runs on the io scheduler
 * and reports on the main thread to the attached view: the subscription to onRequestSubscribe,
 * results to updateView or notifyDataSetChange, errors to onRequestError and showMsg, and
 * completion to onRequestComplete.
 */
package com.fendator.huiminyougou.ui.main.new_order;

import com.fendator.huiminyougou.base.BaseContract;
import com.fendator.huiminyougou.dto.BasePojo;
import com.fendator.huiminyougou.dto.OrderIndex;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class OrderPresenterImple extends BaseContract.BasePresenter<OrderView,OrderModel> {

    /**
     * Loads the order list; the response lands in the view's updateView.
     */
    public void request(String user_id) {
        model.requestOrderIndex(user_id);
    }

    public void requestOrderConfirmReceipt(String serialId) {
        model.requestOrderConfirmReceipt(serialId);
    }

    public void requestOrderRevokeRefund(String serialId) {
        model.requestOrderRevokeRefund(serialId);
    }

    public void requestOrderDelete(String serialId) {
        model.requestOrderDelete(serialId);
    }

    @Override
    protected OrderModel createModel() {
        // The callback subscribes as soon as the model hands over an observable, so each model
        // call sends one request.
        return new OrderModelImple(new CallBack() {
            @Override
            public void onResult(Observable<OrderIndex> observable) {
                observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<OrderIndex>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                view.onRequestSubscribe(d);
                            }

                            @Override
                            public void onNext(OrderIndex orderIndex) {
                                view.updateView(orderIndex);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The error is printed by the view and then shown as a toast;
                                // onComplete does not follow an error.
                                view.onRequestError(e);
                                view.showMsg(e.getMessage());
                            }

                            @Override
                            public void onComplete() {
                                view.onRequestComplete();
                            }
                        });

            }

            @Override
            public void onResultOrderConfirmReceipt(Observable<BasePojo> observable) {

                observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<BasePojo>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                view.onRequestSubscribe(d);
                            }

                            @Override
                            public void onNext(BasePojo basePojo) {
                                // Both branches reload the list, so a failed action shows no
                                // message of its own, only the refreshed list.
                                if (basePojo.getMsg().equalsIgnoreCase("ok")){
                                    view.notifyDataSetChange();
                                }else {
                                    view.notifyDataSetChange();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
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
