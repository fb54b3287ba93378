/*
 * Connects the housekeeper fragment to its model. createModel gives HousKeeperModelImple a
 * CallBack that subscribes to the index request on the io scheduler, delivers results on the
 * Android main thread, and forwards each Rx event to the view. request only asks the model to
 * build the request, so loading starts when the callback subscribes.
 */
package com.fendator.huiminyougou.ui.main.housekeeper;

import com.fendator.huiminyougou.base.BaseContract;
import com.fendator.huiminyougou.dto.HouseKeeperIndex;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class HouseKeeperPresenterImple extends BaseContract.BasePresenter<HousekeeperFragment, HouseKeeperModel> {


    /**
     * Each call builds and subscribes a new request, and earlier ones are not cancelled here.
     */
    public void request() {
        model.requestHouseIndex();
    }

    @Override
    protected HouseKeeperModel createModel() {

        return new HousKeeperModelImple(
                new CallBack() {
                    @Override
                    public void onResult(Observable<HouseKeeperIndex> observable) {
                        observable
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<HouseKeeperIndex>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        // Hands the disposable to the view, which keeps it so the
                                        // request can be cancelled.
                                        view.onRequestSubscribe(d);
                                    }

                                    @Override
                                    public void onNext(HouseKeeperIndex houseKeeperIndex) {
                                        view.updateView(houseKeeperIndex);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // An error reaches onRequestError and is also shown to the
                                        // user as its message text.
                                        view.onRequestError(e);
                                        view.showMsg(e.getMessage());
                                    }

                                    @Override
                                    public void onComplete() {
                                        view.onRequestComplete();
                                    }
                                });
                    }
                }
        );
    }

}
