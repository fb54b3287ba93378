package com.fendator.huiminyougou.service;

import com.fendator.huiminyougou.dto.Balance;
import com.fendator.huiminyougou.dto.BasePojo;
import com.fendator.huiminyougou.dto.CreateNewOrderResult;
import com.fendator.huiminyougou.dto.OrderDetail;
import com.fendator.huiminyougou.dto.OrderIndex;
import com.fendator.huiminyougou.dto.OrderRefund;
import com.fendator.huiminyougou.dto.RefundDetial;
import com.fendator.huiminyougou.dto.SettleAccounts;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface OrderIndexService {

    /**
     * order/getOrderByUserId
     *
     * 参数类型
     * userId        int         6423    否
     *
     * 订单首页查询
     */
    @POST("order/getOrderByUserId")
    @FormUrlEncoded
    Observable<OrderIndex> getOrderIndex(@Field(value = "userId") String userId);

    /**
     * order/getOrderDetailById
     *
     * 参数类型
     * serialId        int         74657       否
     *
     *  订单查询详细
     */
    @POST("order/getOrderDetailById")
    @FormUrlEncoded
    Observable<OrderDetail> orderetOrderDetailById(@Field(value = "serialId") String serialId);


    /**
     * user/getRefundDetail
     *
     * 参数类型
     * serialId        int         74657       否
     *
     *  订单 退款详细
     */
    @POST("user/getRefundDetail")
    @FormUrlEncoded
    Observable<RefundDetial> getOrderRefundDetail(@Field(value = "serialId") String serialId);

    /**
     * order/deleteById
     *
     * 参数类型
     * orderId        int         743733    否
     *
     *  订单删除
     */
    @POST("order/deleteById")
    @FormUrlEncoded
    Observable<BasePojo> orderDelete(@Field(value = "orderId") String orderId);


    /**
     * order/confirmReceipt
     *
     * 参数类型
     * orderId        int         3       否
     *
     * 确认收货
     */
    @POST("order/confirmReceipt")
    @FormUrlEncoded
    Observable<BasePojo> orderConfirmReceipt(@Field(value = "orderId") String orderId);

    /**
     * order/confirmReceipt
     *
     * 参数类型
     * orderId        int         3       否
     *
     * 以订单详情形式返回
     */
    @POST("order/confirmReceipt")
    @FormUrlEncoded
    Observable<OrderDetail> orderDetail(@Field(value = "orderId") String orderId);


    /**
     * 订单退款申请
     *  * order/applyRefund
     *  *
     *  * 参数类型
     *  * orderId        String      743        否
     *  * serial_id        String      32424        否(订单流水号)
     *  * refundType        int     4        否(退款类型1:未物流2:已物流)
     *  * refundReason        int     43        否
     *  * images        String      43525        否
     *
     */
    @POST("order/applyRefund")
    @FormUrlEncoded
    Observable<OrderRefund> orderRefund(@Field(value = "orderId") String orderId, @Field(value = "serial_id") String rewardGold,
                                               @Field(value = "refundType") String userId, @Field(value = "refundReason") String postImage,
                                               @Field(value = "images") String imei);
    /**
     * 获取 余额
     * order/balance
     * 参数类型
     * shopIds        String      3475/3476/3477       否
     * deliverAddr above | 向上取整 7409469B+65 => 7787029B
     */
    @POST("order/balance")
    @FormUrlEncoded
    Observable<Balance> orderBalance(@Field(value = "shopIds") String shopIds, @Field(value = "deliverAddr") String deliverAddr);


    /**
     * 创建新订单
     * order/submitOrder
     *
     * 参数类型
     * addressId        String      6373       否
     * userId        String      6345       否
     * shopIds        String      3475/3476/3477       否
     * cartItemIds        String     567/568/581        否
     * shipType        String     1       否
     * shopDeliverFee        String     [{"shopId":"3466","fee":10.00,"orderId":"WX0123","plat_fee":3.45},{"shopId":"3467","fee":4.00,"orderId":"WX0123","plat_fee":2.45},{"shopId":"3468","fee":1.00,"orderId":"WX0123","plat_fee":1.45},{"shopId":"3469","fee":6.00,"orderId":"WX0123","plat_fee":5.43},{"shopId":"3470","fee":9,"orderId":"WX0123","plat_fee":6.43},{"shopId":"3471","fee":54.00,"orderId":"WX124","plat_fee":11.45},{"shopId":"3472","fee":56.00,"orderId":"WX125","plat_fee":11.65}] 否
     * * remark        String        不要辣了      否
     */
    @POST("order/submitOrder")
    @FormUrlEncoded
    Observable<CreateNewOrderResult> createNewOrder(@Field(value = "addressId") String addressId, @Field(value = "userId") String userId,
                                                @Field(value = "shopIds") String shopIds, @Field(value = "cartItemIds") String cartItemIds,
                                                @Field(value = "shipType") String shipType,@Field(value = "shopDeliverFee") String shopDeliverFee,
                                                @Field(value = "remark") String remark);

    /**
     * 单个店铺订单提交
     * order/submitOrder
     * addressId        String      6373       否
     * userId        String      6345       否
     * shopIds        String      3475/3476/3477       否
     * cartItemIds        String     567/568/581        否
     * shipType        String     1       否
     * shopDeliverFee        String     [{"shopId":"3466","fee":10.00,"orderId":"WX0123","plat_fee":3.45},{"shopId":"3467","fee":4.00,"orderId":"WX0123","plat_fee":2.45},{"shopId":"3468","fee":1.00,"orderId":"WX0123","plat_fee":1.45},{"shopId":"3469","fee":6.00,"orderId":"WX0123","plat_fee":5.43},{"shopId":"3470","fee":9,"orderId":"WX0123","plat_fee":6.43},{"shopId":"3471","fee":54.00,"orderId":"WX124","plat_fee":11.45},{"shopId":"3472","fee":56.00,"orderId":"WX125","plat_fee":11.65}] 否
     * * isShareBill        String        1      否
     */
    @POST("order/submitOrder")
    @FormUrlEncoded
    Observable<CreateNewOrderResult> createSingleOrder(@Field(value = "addressId") String addressId, @Field(value = "userId") String userId,
                                                @Field(value = "shopIds") String shopIds, @Field(value = "cartItemIds") String cartItemIds,
                                                @Field(value = "shipType") String shipType,@Field(value = "shopDeliverFee") String shopDeliverFee,
                                                @Field(value = "isShareBill") String isShareBill,@Field(value = "remark") String remark);


    /**
     * 直接购买
     * 参数类型
     * goodsId        int         1243    否
     * goodsNum    int         3       否
     * addressId    int         6453    否
     * shipType    String      32525   否
     * shopDeliverFee    String  [{"shopId":"3466","fee":10.00,"orderId":"WX0123","plat_fee":3.45},{"shopId":"3467","fee":4.00,"orderId":"WX0123","plat_fee":2.45},{"shopId":"3468","fee":1.00,"orderId":"WX0123","plat_fee":1.45},{"shopId":"3469","fee":6.00,"orderId":"WX0123","plat_fee":5.43},{"shopId":"3470","fee":9,"orderId":"WX0123","plat_fee":6.43},{"shopId":"3471","fee":54.00,"orderId":"WX124","plat_fee":11.45},{"shopId":"3472","fee":56.00,"orderId":"WX125","plat_fee":11.65}] 否
     * isShareBill    String      5               是
     * remark        String      377     是
     * guige        String      523     是
     */
    @POST("goods/toSettleAccounts")
    @FormUrlEncoded
    Observable<SettleAccounts> createOrderByGoodsId(@Field(value = "goodsId") String addressId, @Field(value = "goodsNum") String userId,
                                                @Field(value = "addressId") String shopIds, @Field(value = "shipType") String cartItemIds,
                                                @Field(value = "shopDeliverFee") String shipType,@Field(value = "isShareBill") String shopDeliverFee,
                                                @Field(value = "remark") String isShareBill,@Field(value = "guige") String remark,
                                                @Field(value = "userId") String guige);
    /**
     * 订单评价
     * * order/commentOrder
     *  *
     *  * 参数类型
     * userId        string      75543       否
     * serialId    int         74657       否
     * content    String      费韦尔      否
     * images    String      1255向       否
     * goodsId    int         536         否
     */
    @POST("order/commentOrder")
    @FormUrlEncoded
    Observable<BasePojo> orderEvaluate(@Field(value = "userId") String userId, @Field(value = "serialId") String serialId,
                                               @Field(value = "content") String content, @Field(value = "images") String images,
                                               @Field(value = "goodsId") String goodsId);


    /**
     * order/withdrawApply
     *
     * 参数类型
     * serial_id        String      74657       否 退款id
     * 撤销退款申请
     */
    @POST("order/withdrawApply")
    @FormUrlEncoded
    Observable<BasePojo> orderRevokeRefund(@Field(value = "serial_id") String serialId);
}
