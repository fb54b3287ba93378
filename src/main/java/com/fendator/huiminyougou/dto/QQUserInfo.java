/*
 * Holds a nickname and a gender string, both readable only through getters.
 */
package com.fendator.huiminyougou.dto;

public class QQUserInfo {

    private String nickname;
    private String gender;

    public String getNickname() {
        return nickname;
    }

    public String getGender() {
        return gender;
    }
}
