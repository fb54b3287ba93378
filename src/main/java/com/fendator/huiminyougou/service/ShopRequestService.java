package com.fendator.huiminyougou.service;

import com.fendator.huiminyougou.dto.Orders;
import com.fendator.huiminyougou.dto.RecomenndGoodsBean;
import com.fendator.huiminyougou.dto.ShopCollection;
import com.fendator.huiminyougou.dto.ShopDetail;
import com.fendator.huiminyougou.dto.ShopTypeIndex;
import com.fendator.huiminyougou.dto.StoreIndex;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Shop and catalogue endpoints. shopQueryById and queryShopDetil post the same shopId to
 * shop/queryById; they differ only in parsing the reply as Orders or as ShopDetail.
 * shopQueryByAddr returns Observable<String>, so the Retrofit instance needs a converter that can
 * produce a String from the body. Page numbers are primitive ints and so are always sent.
 * getShopListByAddress takes type as a boxed Integer, so a null leaves the type filter out,
 * matching its optional mark. A null userId in getShopIndex is likewise omitted. Coordinates
 * travel as plain strings. Several methods take lng before lat, and nothing in the types tells the
 * two apart, so swapped arguments go unnoticed. getNearShopListByAddress and
 * getShopListByAddressType both read ShopTypeIndex from grade/param paths.
 */
public interface ShopRequestService {

    /**
     * 1.	查询所有店铺类型
     * shop/index
     * <p>
     * 参数类型
     * shopId            int             6346        否
     * currentPage        String          3           否
     * userId        int             6647464     是
     */
    @FormUrlEncoded
    @POST("shop/index")
    Observable<StoreIndex> getShopIndex(@Field(value = "shopId") String shopId, @Field(value = "currentPage") int currentPage, @Field(value = "userId") String userId);

    /**
     * 2.	查询一级分类商品及子栏目
     * shop/getGoodsAndCat2ByCat1Id
     * <p>
     * 参数类型
     * cat1Id        int         6345        否
     * shopId        int         6676        是
     * currentPage   int         1           否
     */
    @FormUrlEncoded
    @POST("shop/getGoodsAndCat2ByCat1Id")
    Observable<StoreIndex> getGoodsAndCat2ByCat1Id(@Field(value = "cat1Id") String cat1Id, @Field(value = "shopId") String shopId, @Field(value = "currentPage") int currentPage);

    /**
     * 3.	根据用户收货地址查询商铺类型
     * shop/getShopListByAddress
     * <p>
     * 参数类型
     * lng        String      5809.03209  否
     * lat        String      8093093.3039    否
     * type        int     3           是
     */

    @FormUrlEncoded
    @POST("shop/getShopListByAddress")
    Observable<ShopCollection> getShopListByAddress(@Field(value = "lng") String lng, @Field(value = "lat") String lat, @Field(value = "type") Integer type, @Field(value = "currentPage") int currentPage);

    /**
     * 根据坐标查询附近店铺分类
     * grade/param/address
     */
    @FormUrlEncoded
    @POST("grade/param/address")
    Observable<ShopTypeIndex> getNearShopListByAddress(@Field(value = "lng") String lng, @Field(value = "lat") String lat);

    /**
     * 获取店铺列表
     * @param lng       double 否
     * @param lat       double 否
     * @param id        int 否
     * @param page      int 否
     * @return  ShopTypeIndex
     */
    @FormUrlEncoded
    @POST("grade/param/shop")
    Observable<ShopTypeIndex> getShopListByAddressType(@Field(value = "lng") String lng, @Field(value = "lat") String lat,
                                                       @Field(value = "id") String id,@Field(value = "currentPage") int page);


    /**
     * 5.	按分类查询店铺商品
     * shop/getGoodsByCat2Id
     * <p>
     * 参数类型
     * cat2Id        int         6345        否
     * shopId        int         6676        是
     * currentPage   int         1           否
     */
    @FormUrlEncoded
    @POST("shop/getGoodsByCat2Id")
    Observable<StoreIndex> getGoodsByCat2Id(@Field(value = "cat2Id") String cat2Id, @Field(value = "shopId") String shopId, @Field(value = "currentPage") int currentPage);

    /**
     * 按店铺id查询店铺
     * shop/queryById
     * <p>
     * 参数类型
     * shopId        int         6676        否
     */
    @FormUrlEncoded
    @POST("shop/queryById")
    Observable<Orders> shopQueryById(@Field(value = "shopId") String shopId);
    /**
     * shop/queryByAddr
     *
     * 参数类型
     * districtAddr    String      32         否
     *
     *  查询收货地址
     */
    @FormUrlEncoded
    @POST("shop/queryByAddr")
    Observable<String> shopQueryByAddr(@Field(value = "districtAddr") String address);

    /**
     * 查询店铺详情
     * @param shopId    int否
     */
    @FormUrlEncoded
    @POST("shop/queryById")
    Observable<ShopDetail> queryShopDetil(@Field(value = "shopId") String shopId);

    /**
     *
     * 查询店铺 推荐商品
     * @param shopId            int否
     * @param recommend         int 否
     * @return RecomenndGoodsBean
     */
    @FormUrlEncoded
    @POST("grade/param/recommend")
    Observable<RecomenndGoodsBean> queryShopgoodsByRecommend(@Field(value = "shopId") String shopId, @Field(value = "recommend") int recommend);

    /**
     * 按推荐类型分页查询店铺商品
     * shop/queryShopByRec
     */
    @FormUrlEncoded
    @POST("shop/queryShopByRec")
    Observable<StoreIndex> queryShopByRecommend(@Field(value = "shopId") String shopId, @Field(value = "currentPage") int page, @Field(value = "recommend") int recommend);
}
