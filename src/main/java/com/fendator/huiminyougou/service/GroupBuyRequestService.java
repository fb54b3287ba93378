/*
 * Retrofit calls for group buying. A GET loads the tab list, and a form post loads one tab's
 * content by category. Both return GroupBuyIndex.
 */
package com.fendator.huiminyougou.service;

import com.fendator.huiminyougou.dto.GroupBuyIndex;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * getSbByCatId's Java parameter is named tid, but it is sent under the form key cat2Id.
 */
public interface GroupBuyRequestService {
    //团购标签
    @GET("bill/shareTheBill")
    Observable<GroupBuyIndex> getGroupBuyTab();

    //团购各标签下内容
    @POST("bill/querySBByCat2Id")
    @FormUrlEncoded
    Observable<GroupBuyIndex> getSbByCatId(@Field("cat2Id") String tid);
}
