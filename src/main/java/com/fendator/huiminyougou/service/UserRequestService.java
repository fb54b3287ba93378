/*
 * Declares the Retrofit HTTP endpoints for accounts, third-party login, SMS codes, uploads,
 * feedback, payments and membership purchases. Each method becomes one request: @Field parameters
 * form a URL-encoded body, @Query parameters go into the query string, and the response is
 * converted to the named DTO and emitted through an RxJava Observable. Methods with a bare @GET or
 * @POST take a full address through @Url instead of a path relative to the base URL. The methods
 * share no state.
 */
package com.fendator.huiminyougou.service;

import com.fendator.huiminyougou.dto.ALiPurchaseMember;
import com.fendator.huiminyougou.dto.BasePojo;
import com.fendator.huiminyougou.dto.JustResult;
import com.fendator.huiminyougou.dto.MemberDetail;
import com.fendator.huiminyougou.dto.User;
import com.fendator.huiminyougou.dto.UserInfo;
import com.fendator.huiminyougou.dto.UserInfoLocal;
import com.fendator.huiminyougou.dto.UserLogin;
import com.fendator.huiminyougou.dto.WXPurchaseMember;
import com.fendator.huiminyougou.dto.WXUserInfo;
import com.fendator.huiminyougou.dto.WeiXinLogin;
import com.fendator.huiminyougou.dto.WxLaJiResult;
import com.fendator.huiminyougou.dto.uploadImage;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Retrofit turns this interface into a client. With RxJava, the returned Observables are cold, so
 * no request is sent until a subscriber attaches.
 */
public interface UserRequestService {

  /**
   * 第三方登录
   */
  @POST("user/loginByWeiXin") @FormUrlEncoded Observable<UserLogin> loginByWeiXin(@Field("openId") String openId);

  /**
   * Differs from loginByWeiXin only in the path and the field name qqOpenId. Both return the same
   * UserLogin type that UserService.saveUserLogin accepts.
   */
  @POST("user/loginByQQ") @FormUrlEncoded Observable<UserLogin> loginByQQ(@Field("qqOpenId") String qqOpenId);

  /**
   * 用户注册
   */
  @POST("user/register") @FormUrlEncoded Observable<UserLogin> userRegister(
      @Field("username") String username, @Field("password") String password,
      @Field("reLoginpass") String reLoginpass, @Field("vCode") String vCode,
      @Field("phone") String phone, @Field("sex") String sex, @Field("wxOpenId") String wxOpenId,
      @Field("qqOpenId") String qqOpenId);

  /**
   * 忘记密码提交修改 验证手机验证码 然后修改
   */
  @POST("user/updatePassword") @FormUrlEncoded Observable<BasePojo> updatePassword(
      @Field("phone") String phone, @Field("password") String password, @Field("vCode") String vCode);

  //普通登录
  @POST("user/loginBypass") @FormUrlEncoded Observable<UserLogin> userLogin(
      @Field("phone") String username, @Field("password") String password);

  //根据手机号登录
  @FormUrlEncoded @POST("user/loginByphone") Observable<UserLogin> userLoginByphone(
      @Field("phone") String phone, @Field("vCode") String vCode);

  /**
   * Sends only the phone number. Any code the user receives goes back later in the separate vCode
   * field of userRegister, updatePassword or userLoginByphone.
   */
  @FormUrlEncoded @POST("user/sendMsg") Observable<JustResult> userSendMsg(
      @Field("phone") String phone);

  //根据用户名获取用户信息
  @FormUrlEncoded @POST("user/getUserByName") Observable<UserInfo> userGetUserByName(
      @Field("username") String username);

  /**
   * Only the username field is posted, so no other user attribute can be changed through this
   * call.
   */
  @FormUrlEncoded @POST("user/updateUser") Observable<JustResult> userUpdateUser(
      @Field("username") String username);

  @GET Observable<WXUserInfo> wxGetUserInfo(@Url String url, @Query("access_token") String token,
      @Query("openid") String openid);

  /**
   * Every argument, including secret, is sent as a query parameter of a GET request, so all of
   * them appear in the request URL.
   */
  @GET Observable<WeiXinLogin> wxGetToken(@Url String url, @Query("appid") String appid,
      @Query("secret") String secret, @Query("code") String code,
      @Query("grant_type") String grant_type);

  /**
   * All five values, including type, are posted as strings, so numeric ids must be converted by
   * the caller.
   */
  @FormUrlEncoded @POST("user/saveContent") Observable<JustResult> userSaveContent(
      @Field("image") String image, @Field("comment") String comment,
      @Field("user_id") String user_id, @Field("by_rec_id") String by_rec_id,
      @Field("type") String type);

  // 根据手机号获取用户
  @POST("user/getUserByPhone") @FormUrlEncoded Observable<UserLogin> userGetUserByPhone(
      @Field("phone") String phone);

  // 上传图片
  @Multipart @POST Observable<uploadImage> uploadImage(@Url String nullTypeDuJustKey,
      @Part List<MultipartBody.Part> response);

  // 反馈
  @POST("user/feedback") @FormUrlEncoded Observable<BasePojo> userFeedback(
      @Field("content") String content, @Field("userId") String userId,
      @Field("images") String images);

  @POST @FormUrlEncoded Observable<WxLaJiResult> wxPayOrder(@Url String url,
      @Field("orderId") String orderId, @Field("totalPrice") String totalPrice,
      @Field("body") String body, @Field("tradeType") String tradeType);

  /**
   * The Alipay form of wxPayOrder sends subject instead of body and has no tradeType field.
   */
  @POST @FormUrlEncoded Observable<ALiPurchaseMember> aLiPayOrder(@Url String url,
      @Field("orderId") String orderId, @Field("totalPrice") String totalPrice,
      @Field("subject") String subject);

  /**
   * The same as wxPayOrder except that the identifier goes in the serialId field.
   */
  @POST @FormUrlEncoded Observable<WxLaJiResult> wxPaySerial(@Url String url,
      @Field("serialId") String serialId, @Field("totalPrice") String totalPrice,
      @Field("body") String body, @Field("tradeType") String tradeType);

  /**
   * The same as aLiPayOrder except that the identifier goes in the serialId field.
   */
  @POST @FormUrlEncoded Observable<ALiPurchaseMember> aLiPaySerial(@Url String url,
      @Field("serialId") String serialId, @Field("totalPrice") String totalPrice,
      @Field("subject") String subject);

  /**
   * 上传头像
   */
  @POST("user/profilePicUpload") @FormUrlEncoded Observable<BasePojo> profilePicUpload(
      @Field("userId") String userId, @Field("imgUrl") String imgUrl);

  /**
   * 修改昵称
   */
  @POST("user/updateUsername") @FormUrlEncoded Observable<BasePojo> updateName(
      @Field("userId") String userId, @Field("username") String username);

  /**
   * 根据手机号获取用户信息
   */
  @POST("user/getUserByPhone") @FormUrlEncoded Observable<User> getUserByPhone(
      @Field("phone") String phone);

  /**
   * 获取当前用户会员信息<p></p>
   * 用户编号 userId
   */
  @POST("user/getMemberDetail") @FormUrlEncoded Observable<MemberDetail> getMemberDetail(
      @Field("userId") String s);

  /**
   * 网络拉去用户信息
   */
  @POST @FormUrlEncoded Observable<UserInfoLocal> getUserInfoByNet(@Url String url,
      @Header("App-Key") String app_key, @Header("Nonce") String nonce,
      @Header("Timestamp") String timestamp, @Header("Signature") String signature,
      @Header("Content-Type") String content_type, @Field("userId") String id);

  /**
   * 购买会员（支付宝）
   */
  @POST("user/purchaseMember") @FormUrlEncoded Observable<ALiPurchaseMember> aLiPurchaseMember(
      @Field("userId") String userId,
      @Field("orderInfo") String orderInfo,
      @Field("payType") String payType,
      @Field("tradeType") String tradeType,
      @Field("purWays") String purWays,
      @Field("totalPrice") String totalPrice);


  /**
   * 购买会员（微信）
   */
  @POST("user/purchaseMember") @FormUrlEncoded Observable<WXPurchaseMember> wxPurchaseMember(
      @Field("userId") String userId, @Field("orderInfo") String orderInfo,
      @Field("payType") String payType, @Field("tradeType") String tradeType,
      @Field("purWays") String purWays, @Field("totalPrice") String totalPrice);

  /**
   * userId:用户id
   * butlerId:管家id
   * rewardAmount : 打赏金额
   */
  @POST("user/rewardButler") @FormUrlEncoded Observable<ALiPurchaseMember> aliRewardButler(
      @Field("userId") String userId, @Field("butlerId") String butlerId,
      @Field("payType") String payType, @Field("rewardAmount") String rewardAmount,
      @Field("tradeType") String tradeType);

  /**
   * userId:用户id
   * butlerId:管家id
   * rewardAmount : 打赏金额
   */
  @POST("user/rewardButler") @FormUrlEncoded Observable<WXPurchaseMember> wxRewardButler(
      @Field("userId") String userId,@Field("butlerId") String butlerId,
      @Field("payType") String payType, @Field("rewardAmount") String rewardAmount,
      @Field("tradeType") String tradeType);

}
