/*
 * Retrofit calls for the boutique presale page: a parameterless GET for its index, and a form post
 * that records a user's reservation request for a product.
 */
package com.fendator.huiminyougou.service;

import com.fendator.huiminyougou.dto.BoutiquePresellIndex;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * createReserve returns a raw ResponseBody that is not converted into a DTO, so the caller reads
 * the body itself.
 */
public interface BoutiquePresaleSevice {
    //精品预售首页
    @GET("goods/presell")
    Observable<BoutiquePresellIndex> getBoutiquePresellIndex();

    //推荐你心仪的惠民
    @POST("goods/createReserve")
    @FormUrlEncoded
    Observable<ResponseBody> createReserve(@Field("userId") String userId, @Field("userName") String userName,
                                           @Field("phone") String phone, @Field("goodsName") String goodsName,
                                           @Field("produceArea") String produceArea, @Field("remark") String remark);
}
