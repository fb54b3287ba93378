/*
 * Builds each payment request as an RxJava Observable from the shared Retrofit manager and passes
 * it, unsubscribed, to one of three callbacks given at construction. WeChat membership and tip
 * requests go to the first callback, every Alipay request to the second, and WeChat order and
 * serial requests to the third. Whoever owns a callback decides when to subscribe, and so when the
 * network call actually happens.
 */
package com.fendator.huiminyougou.ui.paywait;

import com.fendator.huiminyougou.config.RetrofitManager;
import com.fendator.huiminyougou.dto.ALiPurchaseMember;
import com.fendator.huiminyougou.dto.WXPurchaseMember;
import com.fendator.huiminyougou.dto.WxLaJiResult;
import com.fendator.huiminyougou.service.UserRequestService;

import io.reactivex.Observable;

public class PayWaitModelImple implements PayWaitModel {

    /**
     * Receives WeChat membership and tip responses.
     */
    private PayWaitCallBack<WXPurchaseMember> wxPurchaseMemberPayWaitCallBack;
    /**
     * Shared by all four Alipay requests, so its receiver gets membership, tip, order and serial
     * results as the same type.
     */
    private PayWaitCallBack<ALiPurchaseMember> aLiPurchaseMemberPayWaitCallBack;
    /**
     * Receives WeChat order and serial responses.
     */
    private PayWaitCallBack<WxLaJiResult> laJiResultPayWaitCallBack;

    /**
     * Each callback used by a method must be non-null, because each method calls its callback
     * without a check.
     */
    public PayWaitModelImple(PayWaitCallBack<WXPurchaseMember> wxPurchaseMemberPayWaitCallBack, PayWaitCallBack<ALiPurchaseMember> aLiPurchaseMemberPayWaitCallBack, PayWaitCallBack<WxLaJiResult> laJiResultPayWaitCallBack) {
        this.wxPurchaseMemberPayWaitCallBack = wxPurchaseMemberPayWaitCallBack;
        this.aLiPurchaseMemberPayWaitCallBack = aLiPurchaseMemberPayWaitCallBack;
        this.laJiResultPayWaitCallBack = laJiResultPayWaitCallBack;
    }

    @Override
    public void WXPurchaseMember(String userId, String subject, String paymethed, String client, String purWays, String payMoney) {
        // A new service proxy is created on every call rather than cached.
        Observable<WXPurchaseMember> observable = RetrofitManager.getInstance().create(UserRequestService.class)
                .wxPurchaseMember(userId, subject, paymethed, client, purWays, payMoney);
        wxPurchaseMemberPayWaitCallBack.result(observable);
    }

    @Override
    public void AliPurchaseMember(String userId, String subject, String paymethed, String client, String purWays, String payMoney) {
        Observable<ALiPurchaseMember> observable = RetrofitManager.getInstance().create(UserRequestService.class)
                .aLiPurchaseMember(userId, subject, paymethed, client, purWays, payMoney);
        aLiPurchaseMemberPayWaitCallBack.result(observable);
    }

    @Override
    public void WXRewardButler(String userId, String subject, String paymethed, String client, String payMoney) {
        Observable<WXPurchaseMember> observable = RetrofitManager.getInstance().create(UserRequestService.class)
                .wxRewardButler(userId, subject, paymethed, client, payMoney);
        wxPurchaseMemberPayWaitCallBack.result(observable);
    }

    @Override
    public void AliRewardButler(String userId, String subject, String paymethed, String client, String payMoney) {
        Observable<ALiPurchaseMember> observable = RetrofitManager.getInstance().create(UserRequestService.class)
                .aliRewardButler(userId, subject, paymethed, client, payMoney);
        aLiPurchaseMemberPayWaitCallBack.result(observable);
    }

    @Override
    public void WxOrder(String orderId, String money, String title, String clientIp) {
        // Order and serial requests pass a full endpoint address to the service; WxOrder and
        // Wxserial share one address and differ only in sending orderId or serialId.
        Observable<WxLaJiResult> observable = RetrofitManager.getInstance().create(UserRequestService.class)
                .wxPayOrder("http://www.mall.example/api/WxPay/unifiedOrder", orderId, money, title, clientIp);
        laJiResultPayWaitCallBack.result(observable);
    }

    @Override
    public void AliOrder(String orderId, String money, String title) {
        // AliOrder and AliSerial likewise share one address and differ only in the id they send.
        Observable<ALiPurchaseMember> observable = RetrofitManager.getInstance().create(UserRequestService.class)
                .aLiPayOrder("http://www.mall.example/api/Alipay/App/precreate", orderId, money, title);
        aLiPurchaseMemberPayWaitCallBack.result(observable);
    }

    @Override
    public void Wxserial(String serialId, String money, String name, String clientIp) {
        Observable<WxLaJiResult> observable = RetrofitManager.getInstance().create(UserRequestService.class)
                .wxPaySerial("http://www.mall.example/api/WxPay/unifiedOrder", serialId, money, name, clientIp);
        laJiResultPayWaitCallBack.result(observable);
    }

    @Override
    public void AliSerial(String serialId, String money, String title) {
        // The interface names this parameter name; it is passed through unchanged as the payment
        // title.
        Observable<ALiPurchaseMember> observable = RetrofitManager.getInstance().create(UserRequestService.class)
                .aLiPaySerial("http://www.mall.example/api/Alipay/App/precreate", serialId, money, title);
        aLiPurchaseMemberPayWaitCallBack.result(observable);
    }
}
