/*
 * Retrofit calls for the nearby-daily section. Each sends the location as string lng and lat form
 * fields.
 */
package com.fendator.huiminyougou.service;

import com.fendator.huiminyougou.dto.EveryDayAround;
import com.fendator.huiminyougou.dto.EveryDayRoundBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Only the index returns EveryDayAround. Filtering by cat1Id or by catId returns
 * EveryDayRoundBean.
 */
public interface EveryDayAroundService {
    //每日身边的to首页
    @POST("daily/around/index")
    @FormUrlEncoded
    Observable<EveryDayAround> getFirstPage(@Field("lng") String lng, @Field("lat") String lat);

    //每日身边的第i列的列表
    @POST("daily/around/getGoodsAndCat2ByCat1Id")
    @FormUrlEncoded
    Observable<EveryDayRoundBean> getCart2Id(@Field("cat1Id") String cat1Id, @Field("lng") String lng, @Field("lat") String lat);

    //根据catId查询商品
    @POST("daily/around/getGoodsByCatId")
    @FormUrlEncoded
    Observable<EveryDayRoundBean> getGoodsById(@Field("catId") String catId, @Field("lng") String lng, @Field("lat") String lat);
}
