/*
 * Retrofit calls for the family section. All three return FamilyIndex and are paged by
 * currentPage: the index, the second-level categories for a gradeOneId, and goods for a
 * gradeTwoId.
 */
package com.fendator.huiminyougou.service;

import com.fendator.huiminyougou.dto.FamilyIndex;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The comment on the last call notes it is meant for when gradeTwoId is not empty. It also sends
 * the parent gradeOneId.
 */
public interface FamilyRequestService {
    /**
     * The only GET here, so currentPage goes in the URL query string rather than a form body.
     */
    @GET("family/index")
    Observable<FamilyIndex> familyIndex(@Query("currentPage") int currentPage);

//    获取二级分类以及第一页商品数据
    @FormUrlEncoded
    @POST("family/getCat2BygradeOneId")
    Observable<FamilyIndex> familyGetCat2BygradeOneId
    (@Field("gradeOneId") String gradeOneId,@Field("currentPage") int currentPage);

    //    前端一级列表index判断gradeTwoId是否为空，不为空则这样调用
    @FormUrlEncoded
    @POST("family/getGoodsByCat2Id")
    Observable<FamilyIndex> familyGetGoodsByCat2Id(
            @Field("gradeTwoId") String gradeTwoId,
            @Field("currentPage") int currentPage,
            @Field("gradeOneId") String gradeOneId);
}
