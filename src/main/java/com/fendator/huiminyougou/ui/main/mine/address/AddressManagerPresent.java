/*
 * Connects the address screen to the model. The public methods only forward to the model, while
 * createModel supplies the three callbacks that actually run each request. Every callback
 * subscribes on the IO scheduler, delivers on the Android main thread, hands the Disposable to the
 * view, and reports errors and completion to it. They differ only in how they judge a response: a
 * list response goes straight to the view, while save, update and delete responses are checked for
 * "ok" and, on success, call the view's no-argument refresh.
 */
package com.fendator.huiminyougou.ui.main.mine.address;

import android.text.TextUtils;

import com.fendator.huiminyougou.base.BaseContract;
import com.fendator.huiminyougou.domain.UserEntity;
import com.fendator.huiminyougou.dto.Address;
import com.fendator.huiminyougou.dto.BasePojo;
import com.fendator.huiminyougou.dto.JustResult;
import com.fendator.huiminyougou.service.UserService;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AddressManagerPresent extends BaseContract.BasePresenter<AddressManagerView, AddressManagerModel>  {


    /**
     * Forwards to the model. The response arrives later through the Address callback built in
     * createModel.
     */
    public void getAllAddress(String userId) {
        model.getAllAddress(userId);
    }

    /**
     * The response to save, like the response to update, comes back through the BasePojo callback.
     */
    public void saveAddress(String userId, String consignee, String receiverPhone, String receiverProv, String receiverCity, String receiverDistrict, String detailAddr) {
        model.saveAddress(userId,  consignee,  receiverPhone,  receiverProv,  receiverCity,  receiverDistrict,  detailAddr);
    }

    public void updateAddress(String addressId, String consignee, String receiverPhone, String receiverProv, String receiverCity, String receiverDistrict, String detailAddr) {
        model.updateAddress(addressId, consignee, receiverPhone, receiverProv, receiverCity, receiverDistrict, detailAddr);
    }

    /**
     * The outcome is reported by the JustResult callback below.
     */
    public void deleteAddress(String addressId) {
        model.deleteAddress(addressId);
    }

    /**
     * Builds the model with one callback per response type. The callbacks call methods on the view
     * field, so a view must be attached before any response arrives.
     */
    @Override
    protected AddressManagerModel createModel() {


        AddressManagerModel addressManagerModel = new AddressManagerModelImple(new AddressCallBack<Address>() {
            @Override
            public void result(Observable<Address> addressObservable) {
                // The network work runs on an IO thread and the observer runs on the main thread,
                // because the view calls in it touch widgets.
                addressObservable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Address>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // The activity adds this Disposable to its composite disposable.
                                view.onRequestSubscribe(d);
                            }

                            @Override
                            public void onNext(Address address) {
                                // The raw response is passed on unchecked, because the view itself
                                // tests the message and the error code.
                                view.updateView(address);
                            }

                            @Override
                            public void onError(Throwable e) {
                                view.onRequestError(e);
                                e.printStackTrace();
                            }

                            @Override
                            public void onComplete() {
                            view.onRequestComplete();
                            }
                        });
            }
        }, new AddressCallBack<BasePojo>() {
            @Override
            public void result(Observable<BasePojo> basePojoObservable) {
                basePojoObservable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<BasePojo>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                view.onRequestSubscribe(d);
                            }

                            @Override
                            public void onNext(BasePojo basePojo) {
                                // The test ignores case, so "OK" or "Ok" counts as success. Any
                                // other message is treated as an expired session.
                                if (basePojo.getMsg().equalsIgnoreCase("ok")) {
                                    // The no-argument refresh makes the activity reload the whole
                                    // list.
                                    view.updateView();
                                } else {
                                    view.showMsg("账户已过期,请重新登录");
                                    // The stored user is removed only if one exists and has a
                                    // non-empty phone, since the phone is the key used for
                                    // clearing.
                                    UserEntity userEntity = UserService.getCurrentUser();
                                    if (userEntity != null && !TextUtils.isEmpty(userEntity.getPhone())) {
                                        UserService.clearUserByPhone(userEntity.getPhone());
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Network failures arrive here and not in onNext, so they never
                                // clear the stored user.
                                view.onRequestError(e);
                                e.printStackTrace();

                            }

                            @Override
                            public void onComplete() {

                                view.onRequestComplete();
                            }
                        });
            }
        }, new AddressCallBack<JustResult>() {
            @Override
            public void result(Observable<JustResult> justResultObservable) {

                justResultObservable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<JustResult>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                view.onRequestSubscribe(d);
                            }

                            @Override
                            public void onNext(JustResult justResult) {
                                // The null check runs first, so a missing result counts as a
                                // failure instead of throwing.
                                if (justResult.getResult() != null && justResult.getResult().equalsIgnoreCase("ok")) {
                                    view.updateView();
                                } else {
                                    // Any result other than a case-insensitive "ok" shows a retry
                                    // message and leaves the list as it is.
                                    view.showMsg("失败,请重试!");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                view.onRequestError(e);
                                e.printStackTrace();
                            }

                            @Override
                            public void onComplete() {
                                view.onRequestComplete();
                            }
                        });
            }
        });

        return addressManagerModel;
    }
}
