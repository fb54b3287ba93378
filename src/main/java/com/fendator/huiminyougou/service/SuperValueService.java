/*
 * Declares the group-buy endpoints as a Retrofit interface: the tab data via GET, and one
 * second-level category's goods via a form-encoded POST.
 */
package com.fendator.huiminyougou.service;

import com.fendator.huiminyougou.dto.GroupBuyIndex;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Both calls return GroupBuyIndex, and cat2Id is sent as a string form field.
 */
public interface SuperValueService {

    /**
     *
     * 团购
     * wholeSale/getWholeSale
     */
    @GET("wholeSale/getWholeSale")
    Observable<GroupBuyIndex> getGroupBuyTab();

    /**
     *
     * 查询二级分类下的商品
     * wholeSale/queryWSByCat2Id
     */
    @FormUrlEncoded
    @POST("wholeSale/queryWSByCat2Id")
    Observable<GroupBuyIndex> getSbByCatId(@Field("cat2Id") String cat2Id);


}
