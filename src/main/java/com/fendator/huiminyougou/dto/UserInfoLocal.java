/*
 * Holds a user name and a portrait string, readable only through getters and null when unset.
 */
package com.fendator.huiminyougou.dto;

public class UserInfoLocal {

    private String userName;
    private String userPortrait;

    public String getUserName() {
        return userName;
    }

    public String getUserPortrait() {
        return userPortrait;
    }
}
