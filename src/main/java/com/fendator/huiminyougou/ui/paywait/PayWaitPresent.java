/*
 * Turns the model's payment request results into view updates on the main thread. Each public
 * request method only forwards its arguments to the model. The model's responses come back as
 * Observables through the three callbacks that createModel builds. Each callback subscribes on the
 * IO scheduler, delivers on the Android main thread, and reports the subscription, errors and
 * completion to the shared view. The third callback also repackages a flat WxLaJiResult into the
 * nested WXPurchaseMember shape before passing it to the view.
 */
package com.fendator.huiminyougou.ui.paywait;

import com.fendator.huiminyougou.base.BaseContract;
import com.fendator.huiminyougou.dto.ALiPurchaseMember;
import com.fendator.huiminyougou.dto.WXPurchaseMember;
import com.fendator.huiminyougou.dto.WxLaJiResult;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PayWaitPresent extends BaseContract.BasePresenter<PayWaitView, PayWaitModel> {

    /**
     * None of the request methods return anything. Results reach the view only through the
     * callbacks wired in createModel, so those callbacks must exist before any of these methods is
     * called.
     */
    public void WXPurchaseMember(String userId, String goodsId, String servicePhone, String remark, String money, String payType) {
        model.WXPurchaseMember(userId, goodsId, servicePhone, remark, money, payType);
    }

    public void AliPurchaseMember(String userId, String goodsId, String servicePhone, String remark, String money, String payType) {
        model.AliPurchaseMember(userId, goodsId, servicePhone, remark, money, payType);
    }

    /**
     * The reward methods take servicePhone before goodsId, which is the reverse of the purchase
     * methods. The arguments reach the model in that same order, so callers must not swap them.
     */
    public void WXRewardButler(String userId, String servicePhone, String goodsId, String money, String payType) {
        model.WXRewardButler(userId, servicePhone, goodsId, money, payType);
    }

    public void AliRewardButler(String userId, String servicePhone, String goodsId, String money, String payType) {
        model.AliRewardButler(userId, servicePhone, goodsId, money, payType);
    }

    public void WxOrder(String userId, String goodsId, String servicePhone, String money) {
        model.WxOrder(userId, goodsId, servicePhone, money);
    }

    public void Wxserial(String userId, String goodsId, String servicePhone, String money) {
        model.Wxserial(userId, goodsId, servicePhone, money);
    }

    /**
     * The Ali order and serial requests carry no servicePhone, unlike their Wx counterparts.
     */
    public void AliOrder(String userId, String goodsId, String money) {
        model.AliOrder(userId, goodsId, money);
    }

    public void AliSerial(String userId, String goodsId, String money) {
        model.AliSerial(userId, goodsId, money);
    }

    @Override
    protected PayWaitModel createModel() {
        // The three callbacks are passed in a fixed order: WXPurchaseMember, ALiPurchaseMember,
        // then WxLaJiResult. PayWaitModelImple decides which request feeds which callback.
        return new PayWaitModelImple(new PayWaitCallBack<WXPurchaseMember>() {
            @Override
            public void result(Observable<WXPurchaseMember> observable) {
                // subscribeOn(io) keeps the network work off the UI thread, and
                // observeOn(mainThread) lets the view methods below touch widgets. The Disposable
                // goes to the view so the view can cancel the request.
                observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<WXPurchaseMember>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.onRequestSubscribe(d);
                    }

                    @Override
                    public void onNext(WXPurchaseMember wxPurchaseMember) {
                        view.updateWxMemberView(wxPurchaseMember);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every error reaches the view twice: first as the Throwable, then as its
                        // message text, which may be null for some exceptions.
                        view.onRequestError(e);
                        view.showMsg(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        view.onRequestComplete();
                    }
                });
            }
        }, new PayWaitCallBack<ALiPurchaseMember>() {
            @Override
            public void result(Observable<ALiPurchaseMember> observable) {

                observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ALiPurchaseMember>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.onRequestSubscribe(d);
                    }

                    @Override
                    public void onNext(ALiPurchaseMember value) {
                        // The Ali response is passed through unchanged. Only the Wx order path
                        // below needs conversion.
                        view.updateAliView(value);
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
        }, new PayWaitCallBack<WxLaJiResult>() {
            @Override
            public void result(Observable<WxLaJiResult> observable) {
                observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<WxLaJiResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.onRequestSubscribe(d);
                    }

                    @Override
                    public void onNext(WxLaJiResult wxPurchaseMember) {
                        // The result is compared to "ok" ignoring case, so "OK" and "Ok" both
                        // pass. Any other result updates nothing, and the view only receives
                        // onComplete.
                        if (wxPurchaseMember.getResult().equalsIgnoreCase("ok")) {
                            // Five flat fields (noncestr, partnerid, prepayId, sign, timestamp)
                            // are copied into a ResultBean wrapped in a new WXPurchaseMember. This
                            // lets updateWxOrderView take the same type as the member purchase
                            // path.
                            WXPurchaseMember.ResultBean resultBean = new WXPurchaseMember.ResultBean();
                            resultBean.setNoncestr(wxPurchaseMember.getNoncestr());
                            resultBean.setPartnerid(wxPurchaseMember.getPartnerid());
                            resultBean.setPrepayId(wxPurchaseMember.getPrepayId());
                            resultBean.setSign(wxPurchaseMember.getSign());
                            resultBean.setTimestamp(wxPurchaseMember.getTimestamp());
                            WXPurchaseMember child = new WXPurchaseMember();
                            child.setResult(resultBean);
                            view.updateWxOrderView(child);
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
