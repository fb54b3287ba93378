/*
 * Connects SystemMsgModelImple to a SystemMsgView. createModel gives the model two callbacks, and
 * each subscribes to the Observable it receives on the io scheduler and delivers on the Android
 * main thread. Every subscription is handed to view.onRequestSubscribe. Values go to the matching
 * updateView overload, errors go to both onRequestError and showMsg, and completion goes to
 * onRequestComplete. request and requestMsgList only forward to the model, so a view must be
 * attached while results can still arrive.
 */
package com.fendator.huiminyougou.ui.main.housekeeper.systemmessage;

import com.fendator.huiminyougou.base.BaseContract;
import com.fendator.huiminyougou.dto.SystemMessage;
import com.fendator.huiminyougou.dto.SystemMsgList;
import com.fendator.huiminyougou.ui.main.housekeeper.callbutler.CallBulterCallBack;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SystemMsgPresent extends BaseContract.BasePresenter<SystemMsgView, SystemMsgModel> {

    @Override
    protected SystemMsgModel createModel() {
        return new SystemMsgModelImple(new CallBulterCallBack<SystemMessage>() {
            @Override
            public void result(Observable<SystemMessage> observable) {
                // Network work runs on the io scheduler, while results are observed on the main
                // thread because the view methods touch widgets.
                observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<SystemMessage>() {
                            @Override
                            public void onNext(SystemMessage bean) {
                                view.updateView(bean);
                            }

                            @Override
                            public void onSubscribe(Disposable d) {
                                // onSubscribe runs during subscribe, before any result, so the
                                // view can collect the Disposable and cancel the request later.
                                view.onRequestSubscribe(d);
                            }

                            @Override
                            public void onError(Throwable e) {
                                view.onRequestError(e);
                                // After logging, the error message is also shown to the user.
                                view.showMsg(e.getMessage());
                            }

                            @Override
                            public void onComplete() {
                                view.onRequestComplete();
                            }
                        });
            }
        }, new CallBulterCallBack<SystemMsgList>() {
            @Override
            public void result(Observable<SystemMsgList> observable) {
                // Same threading and callback routing as the single-message path, but results go
                // to updateView(SystemMsgList).
                observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<SystemMsgList>() {
                            @Override
                            public void onNext(SystemMsgList list) {
                                view.updateView(list);
                            }

                            @Override
                            public void onSubscribe(Disposable d) {
                                view.onRequestSubscribe(d);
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

    /**
     * The single-message path; its result reaches updateView(SystemMessage).
     */
    public void request(String userId, String msgId){
        model.requestGetMsg(userId, msgId);
    }

    /**
     * Called from the activity's initData with the current user's id.
     */
    public void requestMsgList(String userId){
        model.requestGetMsgList(userId);
    }
}
