/*
 * Read-only holder for a user's nickname and a numeric sex code.
 */
package com.fendator.huiminyougou.dto;

public class WXUserInfo {

    private String nickname;
    private int sex;

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }
}
