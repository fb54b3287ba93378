/*
 * Declares the payment requests behind the pay-wait screen: for each of WeChat Pay and Alipay, a
 * membership purchase, a tip, an order payment and a serial payment. Every method returns nothing,
 * so implementations hand their results back another way, for example through the callbacks in
 * PayWaitModelImple.
 */
package com.fendator.huiminyougou.ui.paywait;

import com.fendator.huiminyougou.base.BaseContract;

public interface PayWaitModel extends BaseContract.BaseModel {
    //购买会员微信
    void WXPurchaseMember(String userId, String subject, String paymethed, String client, String purWays, String payMoney);

    //购买会员支付宝
    void AliPurchaseMember(String userId, String subject, String paymethed, String client, String purWays, String payMoney);

    //打赏管家微信
    void WXRewardButler(String userId, String subject, String paymethed, String client, String payMoney);

    //打赏管家支付宝
    void AliRewardButler(String userId, String subject, String paymethed, String client, String payMoney);

    //微信下单
    void WxOrder(String orderId, String money, String title, String clientIp);

    //阿里支付
    void AliOrder(String orderId, String money, String title);

    //微信分期
    void Wxserial(String serialId, String money, String name, String clientIp);

    //阿里分期
    void AliSerial(String serialId, String money, String name);

}
