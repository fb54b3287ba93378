/*
 * Loads a butler's evaluations. request passes the id to the model, which builds the network
 * Observable and hands it back through the callback made in createModel. That callback subscribes
 * on an io thread and delivers the results on the main thread. Each event is forwarded to the
 * view: the Disposable, the data, errors and completion. onRequestComplete runs after both success
 * and failure.
 */
package com.fendator.huiminyougou.ui.main.housekeeper.callbutler;

import com.fendator.huiminyougou.base.BaseContract;
import com.fendator.huiminyougou.dto.ButlerEvaluate;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CallBulterEvaluatePresent
        extends BaseContract.BasePresenter<CallBulterEvaluateView, CallBulterModel> {

    public void request(String butlerId) {
        // Nothing is returned here; the result arrives later through the callback built in
        // createModel.
        model.requestGetCallButlerEvaluate(butlerId);
    }

    @Override
    protected CallBulterModel createModel() {
        return new CallBulterModelImple(new CallBulterCallBack<ButlerEvaluate>() {
            @Override
            public void result(Observable<ButlerEvaluate> observable) {
                // subscribeOn(io) keeps the network call off the main thread, and
                // observeOn(mainThread) lets the view callbacks touch widgets.
                observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ButlerEvaluate>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                view.onRequestSubscribe(d);
                            }

                            @Override
                            public void onNext(ButlerEvaluate butlerEvaluate) {
                                // A failure inside updateView is only printed, so it does not
                                // escape from onNext.
                                try {
                                    view.updateView(butlerEvaluate);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The error path ends by calling onRequestComplete too, so the
                                // view's end-of-request handling runs even when the request fails.
                                view.onRequestError(e);
                                view.showMsg(e.getMessage());
                                view.onRequestComplete();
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
