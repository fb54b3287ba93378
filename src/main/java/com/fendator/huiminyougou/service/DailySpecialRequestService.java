/*
 * Retrofit calls for the daily-special page. Both return DailySpecial: a parameterless GET for the
 * categories with the first goods page, and a form post for another categoryId.
 */
package com.fendator.huiminyougou.service;

import com.fendator.huiminyougou.dto.DailySpecial;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Both calls return the same DTO, so one screen can render the initial load and each category
 * switch alike.
 */
public interface DailySpecialRequestService {
    //获取分类列表以及第一页商品
    @GET("dailyspecial/getCatAndGoods")
    Observable<DailySpecial> dailySpecialGetCatAndGoods();

    //根据分类ID获取商品以及分类列表
    @POST("dailyspecial/getGoodsByCatId")
    @FormUrlEncoded
    Observable<DailySpecial> dailySpecialGetGoodsByCatId(@Field("categoryId") String categoryId);
}
