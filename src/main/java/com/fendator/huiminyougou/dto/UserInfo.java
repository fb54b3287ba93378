/*
 * Wraps a UserBean that holds an id and a phone string; getUser returns null when no user object
 * is set.
 */
package com.fendator.huiminyougou.dto;

public class UserInfo {

    private UserBean user;

    public UserBean getUser() {
        return user;
    }

    public static class UserBean {

        private String id;
        private String phone;

        public String getId() {
            return id;
        }

        public String getPhone() {
            return phone;
        }
    }
}
