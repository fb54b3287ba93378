/*
 * Retrofit calls for the shopping cart: fetch a user's cart, change one item's quantity, and
 * delete several items. Each posts a form body and returns an Observable.
 */
package com.fendator.huiminyougou.service;

import com.fendator.huiminyougou.dto.JustResult;
import com.fendator.huiminyougou.dto.ShopCarMine;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CarRequestService {

    //获取用户购物车信息
    @POST("cart/myCart")
    @FormUrlEncoded
    Observable<ShopCarMine> cartMyCart(@Field("userId") String userId);

    //更改购物车中商品的数量
    @POST("cart/updateGoodsNum")
    @FormUrlEncoded
    Observable<JustResult> cartUpdateGoodsNum(@Field("cartItemId") String cartItemId,
                                              @Field("goodsNum") Integer goodsNum,
                                              @Field("userId") String userId);

    //删除批量购物车内容
    @POST("cart/deleteBatchCartItem")
    @FormUrlEncoded
    Observable<JustResult> cartDeleteBatchCartItem(@Field("cartItemIds") String cartItemIds);
}
