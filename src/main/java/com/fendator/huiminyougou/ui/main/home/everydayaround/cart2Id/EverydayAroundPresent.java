/*
 * Forwards category requests to its model and turns each response into view updates. createModel
 * builds the model with two callbacks. The model hands each callback an Observable, which the
 * callback runs on an I/O thread and observes on the main thread, passing the subscription, errors
 * and completion to the view. Responses to requestByCart2Id update both the category list and the
 * goods list; responses to requestByCart3Id update the goods list only. Detaching the view also
 * stops the model's location updates.
 */
package com.fendator.huiminyougou.ui.main.home.everydayaround.cart2Id;

import com.fendator.huiminyougou.base.BaseContract;
import com.fendator.huiminyougou.dto.EveryDayRoundBean;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class EverydayAroundPresent extends BaseContract.BasePresenter<EverydayAroundView, EverydayAroundModel> {

    void requestByCart2Id(String goodsCategoryId) {
        model.requestByCart2Id(goodsCategoryId);
    }
    void requestByCart3Id(String goodsCategoryId){
        model.requestByCart3Id(goodsCategoryId);
    }

    @Override
    public void disAttachView() {
        super.disAttachView();
        // Runs after the base detach. The location client started in the model's constructor keeps
        // running until this call.
        model.stopLocation();
    }

    @Override
    protected EverydayAroundModel createModel() {
        // Following the constructor's parameter order, the first callback answers requestByCart2Id
        // and the second answers requestByCart3Id.
        return new EverydayModelImple(new EverydayBack<EveryDayRoundBean>() {
            @Override
            public void result(Observable<EveryDayRoundBean> observable) {
                observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<EveryDayRoundBean>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // Hands the Disposable to the view before any result arrives.
                                view.onRequestSubscribe(d);
                            }

                            @Override
                            public void onNext(EveryDayRoundBean everyDayAroundProductBean) {
                                // Only a message equal to ok, ignoring case, updates the view. Any
                                // other message leaves both lists unchanged and shows nothing,
                                // though onComplete still follows.
                                if (everyDayAroundProductBean.getMsg().equalsIgnoreCase("ok")) {
                                    view.updateCategroyView(everyDayAroundProductBean.getData().getResult().getCategoryList());
                                    view.updateGoodsView(everyDayAroundProductBean.getData().getResult().getGoodsList());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Errors reach the view twice: first as the Throwable, then as its
                                // message text, which can be null for some exceptions.
                                view.onRequestError(e);
                                view.showMsg(e.getMessage());
                            }

                            @Override
                            public void onComplete() {
                                view.onRequestComplete();
                            }
                        });
            }
        }, new EverydayBack<EveryDayRoundBean>() {
            @Override
            public void result(Observable<EveryDayRoundBean> observable) {
                observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<EveryDayRoundBean>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                view.onRequestSubscribe(d);
                            }

                            @Override
                            public void onNext(EveryDayRoundBean everyDayAroundProductBean) {
                                if (everyDayAroundProductBean.getMsg().equalsIgnoreCase("ok")) {
                                    // Unlike the first callback, this one leaves the category list
                                    // as it is and replaces only the goods.
                                    view.updateGoodsView(everyDayAroundProductBean.getData().getResult().getGoodsList());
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
