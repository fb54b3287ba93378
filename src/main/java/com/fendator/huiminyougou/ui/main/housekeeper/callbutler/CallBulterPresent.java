/*
 * Loads the call-butler index data. request(uid, butlerId) goes through the model, which returns
 * the Observable through the callback built in createModel. The callback subscribes on an io
 * thread, observes on the main thread and forwards each event to the view.
 */
package com.fendator.huiminyougou.ui.main.housekeeper.callbutler;

import com.fendator.huiminyougou.base.BaseContract;
import com.fendator.huiminyougou.dto.CallBulterIndex;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CallBulterPresent
        extends BaseContract.BasePresenter<CallBulterView, CallBulterModel> {

    public void request(String uid, String butlerId) {
        // Runs asynchronously; the data reaches the view later through the observer in
        // createModel.
        model.requestCallBulter(uid, butlerId);
    }

    @Override
    protected CallBulterModel createModel() {
        return new CallBulterModelImple(new CallBulterCallBack<CallBulterIndex>() {
            @Override
            public void result(Observable<CallBulterIndex> observable) {
                // The io thread does the network work, and the main thread receives the callbacks
                // that update widgets.
                observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<CallBulterIndex>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                view.onRequestSubscribe(d);
                            }

                            @Override
                            public void onNext(CallBulterIndex callBulterIndex) {
                                view.updateView(callBulterIndex);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The view gets the throwable itself and is also shown its
                                // message.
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
