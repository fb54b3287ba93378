/*
 * Drives the nearby-shop list: getNearShopListByAddress delegates to the model, and the model's
 * callback returns the request Observable. The callback built in createModel subscribes on the io
 * scheduler and delivers results on the Android main thread. It maps each Observer event
 * one-to-one onto the matching NearShopView callback of the view held by the base presenter.
 */
package com.fendator.huiminyougou.ui.main.home.nearshop;

import com.fendator.huiminyougou.base.BaseContract;
import com.fendator.huiminyougou.dto.ShopTypeIndex;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class NearShopListPresent extends BaseContract.BasePresenter<NearShopView, NearShopListModel> {

    /**
     * Returns at once; results arrive later on the main thread through the view callbacks.
     */
    public void getNearShopListByAddress(String longitude,String latitude) {
        model.getNearShopListByAddress(longitude, latitude);
    }

    @Override
    protected NearShopListModel createModel() {
        return new NearShopModelListImple(new NearCallBack<ShopTypeIndex>() {
            @Override
            public void result(Observable<ShopTypeIndex> o) {
                // Subscribing here is what starts the request. observeOn keeps updateView, which
                // changes adapters, on the main thread.
                o.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ShopTypeIndex>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                view.onRequestSubscribe(d);
                            }

                            @Override
                            public void onNext(ShopTypeIndex data) {
                                view.updateView(data);
                            }

                            @Override
                            public void onError(Throwable e) {
                                view.onRequestError(e);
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
