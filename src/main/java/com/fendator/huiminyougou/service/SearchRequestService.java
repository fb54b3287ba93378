package com.fendator.huiminyougou.service;

import com.fendator.huiminyougou.dto.HotSearchRecord;
import com.fendator.huiminyougou.dto.SearchGoods;
import com.fendator.huiminyougou.dto.ShopCollection;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Search endpoints. searchHotSearchWholeCity is overloaded: the no-argument form is a GET of
 * search/hotSearchWholeCity, while the four-argument form posts to search/goodsWholeCity. So the
 * argument list decides the path. currentPage is a primitive int and is always sent; the string
 * fields are omitted when null. The two hot-search GETs and searchHotSearch all parse into
 * HotSearchRecord.
 */
public interface SearchRequestService {
    /**
     * 搜索栏目热门推荐
     * search/hotSearch
     */
    @FormUrlEncoded
    @POST("search/hotSearch")
    Observable<HotSearchRecord> searchHotSearch( @Field(value = "shopId") String shopId);

    /**
     *
     * 搜索栏目热门推荐--商铺
     * search/hotSearchWholeCity
     */
    @GET("search/hotSearchWholeCity")
    Observable<HotSearchRecord> searchHotSearchWholeCity();

    /**
     *
     * 全城搜索 搜商品
     * search/goodsWholeCity
     *
     * 参数类型
     * keywords    String      71289厘米   否
     * currentPage    int     3   否
     * lat    String      70032506    否
     * lng    String      89297.09289 否
     */
    @FormUrlEncoded
    @POST("search/goodsWholeCity")
    Observable<SearchGoods> searchHotSearchWholeCity(@Field(value = "keywords") String keywords, @Field(value = "currentPage") int currentPage,
                                                      @Field(value = "lat") String lat, @Field(value = "lng") String lng);

    /**
     *
     * 全城搜索热门商铺
     * search/getShopHotSearch
     */
    @GET("search/getShopHotSearch")
    Observable<HotSearchRecord> searchHotSearchWholeCityShop();

    /**
     *
     * 全城搜索 搜店铺
     * search/searchShopByKeywords
     * keywords        string            否
     */

    @FormUrlEncoded
    @POST("search/searchShopByKeywords")
    Observable<ShopCollection> searchShopByKeywords(@Field(value = "keywords") String keywords);




    /**
     * 存在搜索
     * goods/toQueryRecommend
     * <p>
     * 参数类型
     * keywords    String      54092centim  否
     * shopId        String      39394393    否
     */

    @FormUrlEncoded
    @POST("goods/toQueryRecommend")
    Observable<SearchGoods> toQueryRecommend(@Field(value = "keywords") String keywords,@Field(value = "shopId") String shopId);
}
