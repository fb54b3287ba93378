/*
 * Retrofit calls that all return ButlerRecommend. They fetch the default hot recommendations, or
 * recommendations filtered by second-level category or by shop.
 */
package com.fendator.huiminyougou.service;

import com.fendator.huiminyougou.dto.ButlerRecommend;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * 首页管家推荐接口
 */

public interface ButlerRecommendService {
    /**
     * A GET with no parameters. The two POST variants below send a single form field, cat2Id or
     * shopId.
     */
    @GET(value = "goods/getHotRecWC")
    Observable<ButlerRecommend> getButlerRecommend();

    // 管家推荐
    @POST(value = "goods/getHotRecByCat2Id")
    @FormUrlEncoded
    Observable<ButlerRecommend> getBulterRecommedsGoods(@Field("cat2Id") String cat2Id);

    // 惠民推荐
    @POST(value = "goods/getHotRec")
    @FormUrlEncoded
    Observable<ButlerRecommend> getShopRecommedsGoods(@Field("shopId") String shopId);
}
