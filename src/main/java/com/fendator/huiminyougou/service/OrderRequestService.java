/*
 * Declares the order-related HTTP endpoints as a Retrofit interface. Retrofit builds the
 * implementation, and each method returns an RxJava Observable that yields the parsed response
 * object. Every method is a form-encoded POST, so each argument goes out as a named form field,
 * and numeric ids must be passed already converted to strings. The calls cover looking up and
 * saving addresses, querying orders and value-added services, editing an order and getting the
 * balance. The calls share no state, so any order between them, such as saving an address before
 * querying it, is up to the caller.
 */
package com.fendator.huiminyougou.service;

import com.fendator.huiminyougou.dto.Balance;
import com.fendator.huiminyougou.dto.JustResult;
import com.fendator.huiminyougou.dto.MyOrder;
import com.fendator.huiminyougou.dto.OrderAddress;
import com.fendator.huiminyougou.dto.OrderDetail;
import com.fendator.huiminyougou.dto.Orders;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface OrderRequestService {

    /**
     * 1.	查询用户常停地址
     *      order/searchAddress
     *
     *      参数类型
     *      userId        int         6453    否
     */
    @FormUrlEncoded
    @POST("order/searchAddress")
    Observable<OrderAddress> orderSearchAddress(@Field(value = "userId") String userId);

    /**
     * 2.	保存收货地址
     */
    @FormUrlEncoded
    @POST("order/saveAddress")
    Observable<JustResult> orderSaveAddress(@Field(value = "province") String province, @Field(value = "city") String city,
                                            @Field(value = "street") String street, @Field(value = "district") String district,
                                            @Field(value = "building") String building, @Field(value = "unit") String unit,
                                            @Field(value = "room") String room, @Field(value = "name") String name,
                                            @Field(value = "phone") String phone, @Field(value = "user_id") String userId);

    /**
     * 3.	查询订单详细 | 历史订单 | 历史管家订单
     *      order/getOrderDetailById
     *
     *      参数类型
     *      orderId        int         343     否
     */
    @FormUrlEncoded
    @POST("order/getOrderDetailById")
    Observable<OrderDetail> orderetOrderDetailById(@Field(value = "orderId") String orderId);

    /**
     * 4-1.	获取 余额
     *      * order/balance
     *      *
     *      * 参数类型
     *  * shopAddr        object      [58.390743,56.40906]        否
     *  * deliverAddr above | 向上取整 7409469B+65 => 7787029B
     *
     */
    @FormUrlEncoded
    @POST("order/balance")
    Observable<Balance> orderBalance(@Field(value = "shopAddr") String shopAddr,
                                     @Field(value = "deliverAddr") String deliverAddr);

    /**
     * 5-1.	查询所有订单
     */
    @FormUrlEncoded
    @POST("order/getOrderByUserId")
    Observable<MyOrder> orderGetOrderByUserId(@Field(value = "userId") String userId);

    /**
     * 5-2.	查询所有增值服务
     */
    @FormUrlEncoded
    @POST("order/queryServe")
    Observable<Orders> orderQueryServe(@Field(value = "userId") String userId);

    /**
     * 5-5.	查询增值服务订单详情
     */
    @FormUrlEncoded
    @POST("order/queryDetail")
    Observable<OrderDetail> orderQueryDetail(@Field(value = "orderId") String orderId);

    /**
     * 5-6.	更改订单
     */
    @FormUrlEncoded
    @POST("order/updateOrder")
    Observable<JustResult> orderUpdateOrder(@Field(value = "orderId") String orderId, @Field(value = "content") String content);

    /**
     * 5-7.	查询地址
     */
    @FormUrlEncoded
    @POST("order/queryAddress")
    Observable<OrderAddress> orderQueryAddress(@Field(value = "orderId") String orderId, @Field(value = "userId") String userId);

    /**
     * 11.	修改地址
     */
    @FormUrlEncoded
    @POST("order/addressSearch")
    Observable<OrderAddress> orderAddressSearch(@Field(value = "city") String city, @Field(value = "county") String county,
                                                @Field(value = "street") String street, @Field(value = "district") String district,
                                                @Field(value = "building") String building, @Field(value = "unit") String unit,
                                                @Field(value = "room") String room);




}
