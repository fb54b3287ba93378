/*
 * Retrofit calls for the home page and goods. The home index and goods index calls send the
 * location as string lng and lat. A goods detail is fetched together with its comments and related
 * goods. Adding a favorite is also here.
 */
package com.fendator.huiminyougou.service;

import com.fendator.huiminyougou.dto.BasePojo;
import com.fendator.huiminyougou.dto.GoodsComment;
import com.fendator.huiminyougou.dto.GoodsDetail;
import com.fendator.huiminyougou.dto.GoodsIndex;
import com.fendator.huiminyougou.dto.GoodsRelation;
import com.fendator.huiminyougou.dto.IndexBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * goodsHomeIndex and goodsShowIndex take the same parameters, lng, lat, userId and a currentPage
 * number, and differ only in their path. The detail call posts to a bill/ path and also sends
 * userId. collect sends collectionId and collectorId like CollectionService.cancelCollect, plus an
 * int collectionType.
 */
public interface GoodsRequestService {
    //获取首页天数、跑马灯、banner、首页菜单
    @POST("index")
    @FormUrlEncoded
    Observable<IndexBean> HomeIndex(@Field("lng") String lng, @Field("lat") String lat);

    //获取1-9列表下所有1级父类下面的子分类及除楼层分类外的商品数据
    @POST("goods/index")
    @FormUrlEncoded
    Observable<GoodsIndex> goodsHomeIndex(@Field("lng") String lng, @Field("lat") String lat,
                                          @Field("userId") String userId, @Field("currentPage") int currentPage);

    //显示1-9列表下所有1级父类下面的子分类及除楼层分类外的商品数据
    @POST("goods/showIndex")
    @FormUrlEncoded
    Observable<GoodsIndex> goodsShowIndex(@Field("lng") String lng, @Field("lat") String lat,
                                          @Field("userId") String userId, @Field("currentPage") int currentPage);

    //根据分类ID进入商品详情
    @POST("bill/getGoodsDetailById")
    @FormUrlEncoded
    Observable<GoodsDetail> goodsGetGoodsDetailById(@Field("goodsId") String goodsId,
                                                    @Field("userId") String userId);

    //根据分类ID获取商品评论列表以及第一页评论数据
    @POST("goods/getGoodsComment")
    @FormUrlEncoded
    Observable<GoodsComment> goodsGetGoodsComment(@Field("goodsId") String goodsId);

    //用戶添加收藏
    @POST("collection/collect")
    @FormUrlEncoded
    Observable<BasePojo> collect(@Field("collectionId") String collectionId,
                                 @Field("collectorId") String collectorId,
                                 @Field("collectionType") int collectionType);

    //根据分类ID获取相关者该的其他相关商品
    @POST("goods/getRelationGoods")
    @FormUrlEncoded
    Observable<GoodsRelation> goodsGetRelationGoods(@Field("goodsId") String goodsId);

}
