/*
 * Keeps a local user table in step with server login responses, matching rows by phone number, and
 * answers questions about the logged-in user. Every method reaches the table through
 * getRepository, which asks DatabaseSession for a UserDao on each call. The row whose login flag
 * is true counts as the current user. saveUserLogin and saveUserLoginAndPwd clear the flag on all
 * rows before setting it on the saved one, getCurrentUser and the other getters read it back, and
 * logout deletes that row. Several reads and writes are skipped when a shared-preference flag
 * equals "open".
 */
package com.fendator.huiminyougou.service;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.fendator.huiminyougou.config.DatabaseSession;
import com.fendator.huiminyougou.dao.UserDao;
import com.fendator.huiminyougou.domain.UserEntity;
import com.fendator.huiminyougou.dto.GoodsIndex;
import com.fendator.huiminyougou.dto.UserInfo;
import com.fendator.huiminyougou.dto.UserLogin;
import com.fendator.huiminyougou.utils.SpTools;
import com.fendator.huiminyougou.utils.UIUtils;

/**
 * desc: 负责管理本地用户数据 更新,删除,查询
 */

public final class UserService {

  /**
   * A private constructor stops instances from being created, so only the static methods are used.
   */
  private UserService() {
  }

  private static UserDao getRepository() {
    return DatabaseSession.get().mUserDao();
  }

  /**
   * Only inserts. A new row gets just the id and phone, and an existing row with that phone is
   * left untouched.
   */
  public static void saveUserInfo(@NonNull UserInfo userInfo) {
    if (userInfo.getUser() == null) {
      return;
    }
    UserEntity result = getRepository().findByPhone(userInfo.getUser().getPhone());
    if (result == null) {
      UserEntity newUser = new UserEntity();
      newUser.setUserId(userInfo.getUser().getId());
      newUser.setPhone(userInfo.getUser().getPhone());
      getRepository().insertUsers(newUser);
    } else {
      return;
    }
  }

  /**
   * Upserts by phone. It returns silently if the phone is empty, and otherwise inserts the entity
   * or passes the same object to updateUsers when that phone already exists.
   */
  public static void saveUserEntity(UserEntity userEntity) {
    if (userEntity == null || TextUtils.isEmpty(userEntity.getPhone())) {
      return;
    }
    UserEntity result = getRepository().findByPhone(userEntity.getPhone());
    if (result == null) {
      getRepository().insertUsers(userEntity);
    } else {
      getRepository().updateUsers(userEntity);
    }
  }

  public static void saveUserLogin(@NonNull UserLogin userLogin) {
    if (userLogin.getUser() == null) {
      return;
    }
    //将之前登录过的用户设为未登录状态
    getRepository().updateAllSetIsLogin(false);

    UserEntity result = getRepository().findByPhone(userLogin.getUser().getPhone());
    if (result == null) {
      UserEntity newUser = new UserEntity();
      newUser.setUserId(userLogin.getUser().getId());
      newUser.setUsername(userLogin.getUser().getUsername());
      newUser.setSalt(userLogin.getUser().getSalt());
      newUser.setDegree(userLogin.getUser().getDegree());
      newUser.setImageUrl(userLogin.getUser().getImgUrl());
      newUser.setSex(userLogin.getUser().getSex());
      newUser.setAge(userLogin.getUser().getAge());
      newUser.setPhone(userLogin.getUser().getPhone());
      newUser.setStatus(userLogin.getUser().getStatus());
      newUser.setToken(userLogin.getTOKEN());
      newUser.setLogin(true);
      getRepository().insertUsers(newUser);
    } else {
      result.setUserId(userLogin.getUser().getId());
      result.setUsername(userLogin.getUser().getUsername());
      result.setSalt(userLogin.getUser().getSalt());
      result.setImageUrl(userLogin.getUser().getImgUrl());
      result.setDegree(userLogin.getUser().getDegree());
      result.setSex(userLogin.getUser().getSex());
      result.setAge(userLogin.getUser().getAge());
      result.setPhone(userLogin.getUser().getPhone());
      result.setStatus(userLogin.getUser().getStatus());
      result.setToken(userLogin.getTOKEN());
      result.setLogin(true);
      getRepository().updateUsers(result);
    }
  }

  /**
   * Does the same as saveUserLogin but also stores the password and rcToken from the response.
   */
  public static void saveUserLoginAndPwd(@NonNull UserLogin userLogin) {
    if (userLogin.getUser() == null) {
      return;
    }
    //将之前登录过的用户设为未登录状态
    getRepository().updateAllSetIsLogin(false);

    UserEntity result = getRepository().findByPhone(userLogin.getUser().getPhone());
    if (result == null) {
      UserEntity newUser = new UserEntity();
      newUser.setUserId(userLogin.getUser().getId());
      newUser.setUsername(userLogin.getUser().getUsername());
      newUser.setImageUrl(userLogin.getUser().getImgUrl());
      newUser.setPassword(userLogin.getUser().getPassword());
      newUser.setSalt(userLogin.getUser().getSalt());
      newUser.setDegree(userLogin.getUser().getDegree());
      newUser.setSex(userLogin.getUser().getSex());
      newUser.setAge(userLogin.getUser().getAge());
      newUser.setPhone(userLogin.getUser().getPhone());
      newUser.setStatus(userLogin.getUser().getStatus());
      newUser.setToken(userLogin.getTOKEN());
      newUser.setLogin(true);
      newUser.setRcToken(userLogin.getRcToken());
      getRepository().insertUsers(newUser);
    } else {
      result.setUserId(userLogin.getUser().getId());
      result.setUsername(userLogin.getUser().getUsername());
      result.setImageUrl(userLogin.getUser().getImgUrl());
      result.setPassword(userLogin.getUser().getPassword());
      result.setSalt(userLogin.getUser().getSalt());
      result.setDegree(userLogin.getUser().getDegree());
      result.setSex(userLogin.getUser().getSex());
      result.setAge(userLogin.getUser().getAge());
      result.setPhone(userLogin.getUser().getPhone());
      result.setStatus(userLogin.getUser().getStatus());
      result.setToken(userLogin.getTOKEN());
      result.setLogin(true);
      result.setRcToken(userLogin.getRcToken());
      getRepository().updateUsers(result);
    }
  }

  /**
   * Deletes the current user's row entirely rather than just clearing its flag. If no row is
   * flagged, nothing happens.
   */
  public static void logout() {
    UserEntity user = getCurrentUser();
    if (user != null) {
      clearUserByPhone(user.getPhone());
    }
  }

  public static void dropUser() {
  }

  /**
   * Does nothing when no row has this phone, so repeated calls are harmless.
   */
  public static void clearUserByPhone(@NonNull String phone) {
    UserEntity result = getRepository().findByPhone(phone);
    if (result != null) {
      getRepository().deleteUsers(result);
    }
  }

  public static UserEntity getUserInfo(@NonNull String username) {
    return getRepository().findByUsername(username);
  }

  public static UserEntity getCurrentUser() {
    return getRepository().findByIsLogin(true);
  }

  public static String getCurrentUserToken() {
    UserEntity user = null;
    // The preference defaults to "close". Any value other than "open" triggers the lookup, while
    // "open" leaves user null and makes this method return null.
    String flag = SpTools.getString(UIUtils.getContext(), "1107899780", "close");
    if (!flag.equals("open")) {
      user = getRepository().findByIsLogin(true);
    }
    if (user == null) return null;
    return user.getToken();
  }


  /**
   * 获取当前用户手机号
   *
   */
  public static String getCurrentUserPhone() {
    // Unlike the token and username getters, this reads the flagged row without checking the
    // preference flag.
    UserEntity user = getRepository().findByIsLogin(true);
    if (user == null) return null;
    return user.getPhone();
  }

  /**
   * 查询结果未被使用，始终返回 null
   */
  public static String getCurrentUsername() {
    // The lookup runs only when the flag is not "open", mirroring getCurrentUserToken.
    String flag = SpTools.getString(UIUtils.getContext(), "1107899780", "close");
    if (!flag.equals("open")) {
      getRepository().findByIsLogin(true);
    }
    return null;
  }


  //仅当本地已存在该手机号的用户时，用传入信息更新该用户
  public static void saveUserHomeAndPwd(@NonNull GoodsIndex.ResultBean.UserBean user) {

    // Returns early on a null user or empty phone, because the phone is the only key used to find
    // the row.
    if (user == null || TextUtils.isEmpty(user.getPhone())) {
      return;
    }
    UserEntity result = getRepository().findByPhone(user.getPhone());
    if (result == null) {
      return;
    }
    result.setUserId(user.getId());
    result.setUsername(user.getUsername());
    result.setImageUrl(user.getImgUrl());
    result.setPassword(user.getPassword());
    result.setSalt(user.getSalt());
    result.setDegree(user.getDegree());
    result.setSex(user.getSex());
    result.setAge(user.getAge());
    result.setPhone(user.getPhone());
    result.setStatus(user.getStatus());
    // Unlike saveUserLogin, this does not first clear the login flag on other rows.
    result.setLogin(true);

    // All the fields above are set in memory, but the row is written only when the flag is not
    // "open". With "open", the changes are discarded.
    String flag = SpTools.getString(UIUtils.getContext(), "1107899780", "close");
    if (!flag.equals("open")) {
      getRepository().updateUsers(result);
    }
  }
}
