/*
 * Declares the Retrofit POST endpoints that load whole-city categories and recommended goods for
 * an address, returning WholeCity through RxJava Observables. Only the first two methods send a
 * currentPage field.
 */
package com.fendator.huiminyougou.service;

import com.fendator.huiminyougou.dto.WholeCity;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface WholeCityRequestService {

  @POST("wholeCity/getCatAndGoods") @FormUrlEncoded Observable<WholeCity> wholeCityGetCatAndGoods(
      @Field("address") String address, @Field("currentPage") int mCurrentPage);

  /**
   * The page number is sent as an int form field. The Cat2 and Cat3 variants below send no page at
   * all.
   */
  @POST("wholeCity/getRecGoodsByCat1Id") @FormUrlEncoded Observable<WholeCity> wholeCityGetRecGoodsByCat1Id(
      @Field("cat1Id") String cat1Id, @Field("address") String address, @Field("currentPage") int mCurrentPage);

  /**
   * Filters by second-level category and address only, with no paging.
   */
  @POST("wholeCity/getRecGoodsByCat2Id") @FormUrlEncoded Observable<WholeCity> wholeCityGetRecGoodsByCat2Id(
      @Field("cat2Id") String cat2Id, @Field("address") String address);

  @POST("wholeCity/getRecGoodsByCat3Id") @FormUrlEncoded Observable<WholeCity> wholeCityGetRecGoodsByCat3Id(
      @Field("cat3Id") String cat3Id, @Field("address") String address);
}
