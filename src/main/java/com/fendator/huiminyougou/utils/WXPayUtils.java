/*
 * A lazily created singleton that hands a server-prepared WeChat Pay order to the WeChat app.
 * toWXPayNotSign only copies the partner, prepay id, nonce, timestamp and signature from the bean
 * into a PayReq; no signing happens here. The result comes back to WXPayEntryActivity in the wxapi
 * package.
 */
package com.fendator.huiminyougou.utils;

import android.content.Context;

import com.fendator.huiminyougou.dto.WXPurchaseMember;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayUtils {
    private static final String APP_ID = "YOUR_WX_APP_ID";
    private static WXPayUtils sInstance;

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized WXPayUtils getInstent() {
        if (sInstance == null) {
            sInstance = new WXPayUtils();
        }
        return sInstance;
    }

    public void toWXPayNotSign(WXPurchaseMember.ResultBean bean, Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID);
        api.registerApp(APP_ID);
        PayReq req = new PayReq();
        req.appId = APP_ID;
        req.partnerId = bean.getPartnerid();
        req.prepayId = bean.getPrepayId();
        req.packageValue = "Sign=WXPay";
        req.nonceStr = bean.getNoncestr();
        req.timeStamp = bean.getTimestamp();
        req.sign = bean.getSign();
        api.sendReq(req);
    }
}
