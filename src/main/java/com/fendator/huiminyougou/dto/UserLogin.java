/*
 * Models a login response: a result string, two token strings and a UserBean with the account's
 * profile, including its password and salt fields. Unlike the other fields, user can be replaced
 * through setUser and password through setPassword, so callers can overwrite or clear these after
 * the response has been read.
 */
package com.fendator.huiminyougou.dto;

public class UserLogin {

    private String result;
    private String TOKEN;
    private String rcToken;
    private UserBean user;

    public String getResult() {
        return result;
    }

    public String getTOKEN() {
        return TOKEN;
    }

    public String getRcToken() {
        return rcToken;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public static class UserBean {

        private String id;
        private String username;
        private String password;
        private String salt;
        /**
         * degree, sex, age and status are boxed Integers, so each reads null when absent, and
         * unboxing one into an int then throws NullPointerException.
         */
        private Integer degree;
        private String imgUrl;
        private Integer sex;
        private Integer age;
        private String phone;
        private Integer status;

        public String getId() {
            return id;
        }

        public String getUsername() {
            return username;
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

        public Integer getDegree() {
            return degree;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public Integer getSex() {
            return sex;
        }

        public Integer getAge() {
            return age;
        }

        public String getPhone() {
            return phone;
        }

        public Integer getStatus() {
            return status;
        }
    }
}
