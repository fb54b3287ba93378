/*
 * Declares the daily-special sales-ranking endpoints as a Retrofit interface: the ranking across
 * all categories via GET, and one category's ranking via a form-encoded POST.
 */
package com.fendator.huiminyougou.service;

import com.fendator.huiminyougou.dto.DailySpecial;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Both calls parse into DailySpecial, and catId is sent as a string form field.
 */
public interface ShopSalesService {


    /**
     *
     * 推荐接口--每日特价
     * 查询所有栏目销量排行榜
     * sales/getSalesRank
     */
    @GET("sales/getSalesRank")
    Observable<DailySpecial> getSalesIndex();

    /**
     *
     * 推荐接口--每日特价
     * 查询子栏目销量排行榜
     * sales/getSalesRankByCatId
     *
     * 参数类型
     * catId        int         723     否
     */
    @FormUrlEncoded
    @POST("sales/getSalesRankByCatId")
    Observable<DailySpecial> getSalesGoods(@Field("catId") String catId);
}
