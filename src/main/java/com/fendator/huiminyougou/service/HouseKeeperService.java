package com.fendator.huiminyougou.service;

import com.fendator.huiminyougou.dto.BasePojo;
import com.fendator.huiminyougou.dto.ButlerEvaluate;
import com.fendator.huiminyougou.dto.ButlerMessage;
import com.fendator.huiminyougou.dto.ButlerMsg;
import com.fendator.huiminyougou.dto.CallBulterIndex;
import com.fendator.huiminyougou.dto.HistoryButler;
import com.fendator.huiminyougou.dto.HouseKeeperIndex;
import com.fendator.huiminyougou.dto.Result;
import com.fendator.huiminyougou.dto.SystemMessage;
import com.fendator.huiminyougou.dto.SystemMsgList;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface HouseKeeperService {

    /**
     * butler/getSysMessage
     * <p>
     * 管家消息
     */
    @POST("butler/getSysMessage")
    @FormUrlEncoded
    Observable<ButlerMessage> getButlerMessage(@Field(value = "userId") String id);

    /**
     * butler/getButlerSortByDistance
     * <p>
     * 参数类型
     * lat        String      50.20345    否
     * lng        String      50.20345    否
     */

    @POST("butler/getButlerSortByDistance")
    @FormUrlEncoded
    Observable<CallBulterIndex> getCallBulter(@Field(value = "lat") String lat,@Field(value = "lng") String lng);

    /**
     * butler/getMessageByButlerId
     * <p>
     * 参数类型
     * butlerId    int         6345        否
     * userId      int         6453        否
     */

    @POST("butler/getMessageByButlerId")
    @FormUrlEncoded
    Observable<SystemMessage> getSystemMessage(@Field(value = "butlerId") String butlerId, @Field(value = "userId") String userId);

    /**
     * butler/getButlerInfoById
     * <p>
     * 参数类型
     * butlerId        int         6346       否
     */
    @POST("butler/getButlerInfoById")
    @FormUrlEncoded
    Observable<ButlerMsg> getButlerInfoById(@Field(value = "butlerId") String butlerId);


    /**
     * butler/getSysMessage
     * <p>
     * 参数类型
     * userId      int         6453        否
     *
     * 接口用于查询管家系统消息的信息
     */

    @POST("butler/getSysMessage")
    @FormUrlEncoded
    Observable<SystemMsgList> getSystemMessageList(@Field(value = "userId") String id);








    /**
     * butler/sendMessage
     * <p>
     * 参数类型
     *  userId         int            6373    否
     * butlerId        int            74747   否
     * content         String         内容    否
     * sendTime        String         yyyy-MM-dd hh:mm:ss  否
     *
     * 发送消息
     */

    @POST("butler/sendMessage")
    @FormUrlEncoded
    Observable<Result> sendMessage(@Field(value = "userId") String userId,@Field(value = "butlerId") String butlerId,@Field(value = "content") String content,@Field(value = "sendTime") String sendTime);







    /**
     * butler/index
     *
     * 首页
     */

    @GET("butler/index")
    Observable<HouseKeeperIndex> getHouseKeeperIndex();



    /**
     * butler/getHistoryList
     *
     * 参数类型
     * userId        int         6353        否
     *
     *  历史管家
     */
    @POST("butler/getHistoryList")
    @FormUrlEncoded
    Observable<HistoryButler> getHistoryList(@Field(value = "userId") String userId);


    /**
     * butler/callButler
     *
     * 参数类型
     * userId        int         7384    否
     * addressId    int         74737   否
     * butlerId    int         154554  否
     * serverTime  String      13:10   否
     * content     String      创新    否
     *
     *
     */
    @POST("butler/callButler")
    @FormUrlEncoded
    Observable<Result> callBulter(@Field(value = "userId") String userId, @Field(value = "addressId") String addressId,
                                  @Field(value = "butlerId") String butlerId, @Field(value = "serverTime") String serverTime,
                                  @Field(value = "content") String content);


    /**
     * butler/getButlerCommentAndReply
     *
     * 参数类型
     * butlerId    int         7384    否
     *
     *获取管家价格 评价 等详细信息
     *
     */
    @POST("butler/getButlerCommentAndReply")
    @FormUrlEncoded
    Observable<ButlerEvaluate> getButlerEvaluate(@Field(value = "butlerId") String butlerId);


    /**
     * butler/immediateComment
     * <p>
     * 参数类型
     * butlerId    int         6934    否
     * userId        int        3    否
     * content        String        民国93年    否
     * serverId    int        7    否
     *
     *用户管家评价
     */
    @POST("butler/immediateComment")
    @FormUrlEncoded
    Observable<BasePojo> userReviewButler(@Field(value = "butlerId") String butlerId, @Field(value = "userId") String userId, @Field(value = "content") String content,
                                          @Field(value = "serverId") String serverId, @Field(value = "imgUrl1") String imgUrl1, @Field(value = "imgUrl2") String imgUrl2,
                                          @Field(value = "imgUrl3") String imgUrl3);

}
