/*
 * Declares the hot-recommendation endpoints as a Retrofit interface returning RxJava Observables:
 * recommendations by shop, by second-level category, and city-wide.
 */
package com.fendator.huiminyougou.service;

import com.fendator.huiminyougou.dto.HotRecommend;
import com.fendator.huiminyougou.dto.HotRecommendChild;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The city-wide call is a plain GET because it sends no fields. The shop and city-wide calls both
 * parse into HotRecommend, and the category call parses into HotRecommendChild.
 */
public interface RecommendRequestService {
    /**
     * 1.	加载热门推荐
     * goods/getHotRec
     * <p>
     * 参数类型
     * shopId        String      74732       否
     */
    @FormUrlEncoded
    @POST("goods/getHotRec")
    Observable<HotRecommend> goodsGetHotRec(@Field(value = "shopId") String shopId);

    /**
     * 2.	查询热门推荐子栏目
     * goods/getHotRecByCat2Id
     * <p>
     * 参数类型
     * cat2Id        int         6421      否
     */
    @FormUrlEncoded
    @POST("goods/getHotRecByCat2Id")
    Observable<HotRecommendChild> goodsGetHotRecByCat2Id(@Field(value = "cat2Id") String cat2Id);

    /**
     * 3.	查询热门推荐--全城推荐
     * goods/getHotRecWC
     */
    @GET("goods/getHotRecWC")
    Observable<HotRecommend> goodsGetHotRecWC();
}
