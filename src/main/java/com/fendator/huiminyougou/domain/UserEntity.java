package com.fendator.huiminyougou.domain;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity(tableName = "user")
public class UserEntity {
    /**
     * Room assigns this when it is left at 0 on insert; UserDao update and delete match rows by
     * this key.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    private String userId;
    private String username;
    private String realname;
    private String password;
    private String salt;
    /**
     * Boxed Integer columns such as this one may be null, unlike the primitive id and isLogin.
     */
    private Integer degree;
    private Integer sex;
    private Integer age;
    /**
     * findByPhone matches on this column and returns only the first hit.
     */
    private String phone;
    private Integer status;
    /**
     * UserDao.updateAllSetIsLogin overwrites this on every row, and findByIsLogin returns the
     * first row with the given value.
     */
    private boolean isLogin;
    private String token;
    private String imageUrl;
    private String rcToken;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getSalt() {
        return salt;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }

    public Integer getDegree() {
        return degree;
    }

    public void setDegree(Integer degree) {
        this.degree = degree;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * The getter is named isLogin and the setter setLogin; both work on the isLogin field.
     */
    public boolean isLogin() {
        return isLogin;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getRcToken() {
        return rcToken;
    }

    public void setRcToken(String rcToken) {
        this.rcToken = rcToken;
    }
}
