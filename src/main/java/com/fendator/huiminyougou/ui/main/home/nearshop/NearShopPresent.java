/*
 * Drives the paged category list: getShopListByAddressType forwards coordinates, category id and
 * page to the model, and the callback built in createModel subscribes to each request. Requests
 * run on the io scheduler and report on the Android main thread, so updateView can change adapters
 * directly. onSubscribe passes on the Disposable, onNext the parsed page, onError the failure that
 * makes the activity roll back its page, and onComplete ends the progress display.
 */
package com.fendator.huiminyougou.ui.main.home.nearshop;

import com.fendator.huiminyougou.base.BaseContract;
import com.fendator.huiminyougou.dto.ShopTypeIndex;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class NearShopPresent extends BaseContract.BasePresenter<NearShopView, NearShopModel> {

    /**
     * Each call, for example page 2 after a load-more, creates a separate subscription; this
     * method does not cancel any earlier one.
     */
    public void getShopListByAddressType(String longitude, String latitude, String typeId,int page) {
        model.getShopListByAddressType(longitude, latitude, typeId, page);
    }

    @Override
    protected NearShopModel createModel() {
        return new NearShopModelImple(new NearCallBack<ShopTypeIndex>() {
            @Override
            public void result(Observable<ShopTypeIndex> o) {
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
