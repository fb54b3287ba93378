/*
 * Declares the Retrofit calls for a user's delivery addresses: list, create, update and delete.
 * Each call posts a form-encoded body and returns an RxJava Observable of the parsed response. A
 * new address is tied to a userId. Update and delete work on an addressId that presumably comes
 * from the list response.
 */
package com.fendator.huiminyougou.service;

import com.fendator.huiminyougou.dto.Address;
import com.fendator.huiminyougou.dto.BasePojo;
import com.fendator.huiminyougou.dto.JustResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AddressRequestService {
    //查询用户收货地址
    @POST("address/queryAddrByUserId")
    @FormUrlEncoded
    Observable<Address> addressQueryAddrByUserId(@Field("userId") String userId);

    //创建商品收货地址
    @POST("address/saveAddress")
    @FormUrlEncoded
    Observable<BasePojo> orderSaveAddress(@Field("userId") String userId, @Field("city") String city,
                                          @Field("county") String county, @Field("street") String street,
                                          @Field("detailAddr") String detailAddr,
                                          @Field("consignee") String consignee,
                                          @Field("recieverPhone") String recieverPhone);

    //更新用户收货地址
    @POST("address/updateAddressById")
    @FormUrlEncoded
    Observable<BasePojo> addressUpdateAddressById(@Field("addressId") String addressId,
                                                  @Field("city") String city,
                                                  @Field("county") String county,
                                                  @Field("street") String street,
                                                  @Field("detailAddr") String detailAddr,
                                                  @Field("consignee") String consignee,
                                                  @Field("recieverPhone") String recieverPhone);

    /**
     * Only the delete call returns JustResult. Save and update return BasePojo, so callers handle
     * a different response type here.
     */
    @POST("address/deleteAddrById")
    @FormUrlEncoded
    Observable<JustResult> addressDeleteAddrById(@Field("addressId") String addressId);

}
