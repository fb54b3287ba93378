package com.fendator.huiminyougou.service;

import com.fendator.huiminyougou.dto.JustResult;
import com.fendator.huiminyougou.dto.MyShopCart;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Cart endpoints. cartAddCartItem and cartAddCartItemMO hit the same cart/addCartItem path. The MO
 * variant never sends guige, and passing a null guige to cartAddCartItem also leaves it out.
 * goodsNum is a boxed Integer, so a null count drops the field from the form. Nothing is sent
 * until the Observable is subscribed.
 */
public interface ShopCartRequestService {

    /**
     * 3.	加入一件物品到购物车
     * cart/addCartItem
     *      参数类型
     *      userId        int         6323        否
     *      goodsId        int         35939       否
     *      goodsNum    int         3           否
     *      guige        String      6       是
     */

    @FormUrlEncoded
    @POST("cart/addCartItem")
    Observable<JustResult> cartAddCartItem(@Field(value = "userId") String userId, @Field(value = "goodsId") String goodsId,
                                           @Field(value = "goodsNum") Integer goodsNum , @Field(value = "guige") String guige);

    /**
    4.	加入一件物品到购物车（不带规格）
     cart/addCartItem
         *
         * 参数类型
         * userId        int         63264       否
         * goodsId        int         74732       否
         * goodsNum    int             1           否
     */
    @FormUrlEncoded
    @POST("cart/addCartItem")
    Observable<JustResult> cartAddCartItemMO(@Field(value = "userId") String userId, @Field(value = "goodsId") String goodsId,
                                           @Field(value = "goodsNum") Integer goodsNum);
    /**
     * 5.	减少一件物品的购买数量
     * cart/reduceGoodsNum
     * <p>
     * 参数类型
     * userId        int         6424        否
     * goodsId        int         35939       否
     * goodsNum    int             1           否
     */
    @FormUrlEncoded
    @POST("cart/reduceGoodsNum")
    Observable<JustResult> cartReduceGoodsNum(@Field(value = "userId") String userId, @Field(value = "goodsId") String goodsId,
                                              @Field(value = "goodsNum") Integer goodsNum);

    /**
     * 查询购物车
     * cart/myCart
     *
     * 参数类型
     * userId        String      6453        否
     *
     */
    @FormUrlEncoded
    @POST("cart/myCart")
    Observable<MyShopCart> cartMyCart(@Field(value = "userId") String userId);
}
