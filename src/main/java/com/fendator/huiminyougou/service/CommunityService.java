/*
 * Retrofit calls for the community board. They cover hot posts (create, reply, detail, delete),
 * notices (create, list by classifyId, list the classifications, delete), the combined index of
 * hot posts and notices, and a user's own community page. Writes post form bodies and return
 * BasePojo, and reads return their own DTOs.
 */
package com.fendator.huiminyougou.service;

import com.fendator.huiminyougou.dto.BasePojo;
import com.fendator.huiminyougou.dto.CommunityIndex;
import com.fendator.huiminyougou.dto.MyCommunity;
import com.fendator.huiminyougou.dto.Notice;
import com.fendator.huiminyougou.dto.NoticeClassify;
import com.fendator.huiminyougou.dto.PostDetail;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * postHot and Announcement carry up to three image URLs as separate fields url1 to url3. Retrofit
 * leaves out any that are null. Announcement adds classifyId, which picks the notice category as
 * described by its comment. reply takes content first, then postId, then reposterId, unlike
 * postHot where the user id comes first, so positional arguments must follow each signature.
 * Deletes take a publicId for notices and a postId for posts.
 */
public interface CommunityService {
    //    Topic——主题 content——内容 url1||url2||url3——图片路径
    @POST("bbs/post")
    @FormUrlEncoded
    Observable<BasePojo> postHot(@Field("userId") String userId,
                                 @Field("topic") String topic,
                                 @Field("content") String content,
                                 @Field("url1") String url1,
                                 @Field("url2") String url2,
                                 @Field("url3") String url3);
    //    ***************公告信息***************


    //获取惠民热帖和公告信息
    @GET("bbs/getHotPostAndPublicNotice")
    Observable<CommunityIndex> getCommunityIndex();

    //    Topic——主题 content——内容 url1||url2||url3——图片路径 classifyId——1公告 2须知
    @POST("bbs/announcement")
    @FormUrlEncoded
    Observable<BasePojo> Announcement(@Field("userId") String userId,
                                      @Field("topic") String topic,
                                      @Field("content") String content,
                                      @Field("url1") String url1,
                                      @Field("url2") String url2,
                                      @Field("url3") String url3, @Field("classifyId") String classifyId);

    //    根据classifyId获取公告信息  1公告 2须知 3 日记
    @POST("bbs/getPublicByClassifyId")
    @FormUrlEncoded
    Observable<Notice> getNoticeFromClassfyId(@Field("classifyId") String classifyId);

    //查询公告分类——classify
    @GET("bbs/getPublicClassify")
    Observable<NoticeClassify> getPublicClassify();

    //    删除公告
    @POST("bbs/deleteByPublicId")
    @FormUrlEncoded
    Observable<BasePojo> deleteByPublicId(@Field("publicId") String publicId);

    //***********************热帖相关*********************

    //    postId——帖子Id reposterId——回帖人Id content——回帖内容
    @POST("bbs/repost")
    @FormUrlEncoded
    Observable<BasePojo> reply(@Field("content") String content, @Field("postId") String postId, @Field("reposterId") String reposterId);

    //    postId——帖子Id
    @POST("bbs/getPostDetail")
    @FormUrlEncoded
    Observable<PostDetail> getPostDetails(@Field("postId") String postId);

    //    userId——用户Id
    @POST("bbs/myCommunity")
    @FormUrlEncoded
    Observable<MyCommunity> getMyCommunity(@Field("userId") String userId);

    //    postId——帖子Id
    @POST("bbs/deleteByPostId")
    @FormUrlEncoded
    Observable<BasePojo> deleteByPostId(@Field("postId") String postId);
}
