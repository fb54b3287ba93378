/*
 * Retrofit calls for a user's favorites. Shop and goods favorites are fetched as separate lists
 * paged by currentPage, a favorite is cancelled, and a count is fetched.
 */
package com.fendator.huiminyougou.service;

import com.fendator.huiminyougou.dto.BasePojo;
import com.fendator.huiminyougou.dto.CollectionGoods;
import com.fendator.huiminyougou.dto.CollectionNum;
import com.fendator.huiminyougou.dto.ShopCollection;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The list calls and cancelCollect identify the user as collectorId, while getCollectedCount sends
 * the same user as userId. cancelCollect needs both the collectionId and the collectorId. The
 * matching add call, collect, is declared in GoodsRequestService.
 */
public interface CollectionService {

    //用戶获取我的店铺收藏
    @POST("collection/getShopsCollectionsByUserId")
    @FormUrlEncoded
    Observable<ShopCollection> getShopsCollectionsByUserId(
            @Field("collectorId") String collectorId, @Field("currentPage") int currentPage);

    //用戶获取我的商品收藏
    @POST("collection/getGoodsCollectionsByUserId")
    @FormUrlEncoded
    Observable<CollectionGoods> getGoodsCollectionsByUserId(
            @Field("collectorId") String collectorId, @Field("currentPage") int currentPage);

    //用戶取消收藏
    @POST("collection/cancelCollect")
    @FormUrlEncoded
    Observable<BasePojo> cancelCollect(
            @Field("collectionId") String collectionId,
            @Field("collectorId") String collectorId);

    //用戶获取收藏数量
    @POST("collection/getCollectedCount")
    @FormUrlEncoded
    Observable<CollectionNum> getCollectedCount(
            @Field("userId") String userId);


}
