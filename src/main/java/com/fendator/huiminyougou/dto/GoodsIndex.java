/*
 * The outer class has no fields or getters and serves only to group its nested types. ResultBean
 * also holds no fields of its own; it nests a goods entry with name, image and two prices, an
 * empty SubListBean and a user record. Callers reach these types by qualified name, for example
 * GoodsIndex.ResultBean.UserBean.
 */
package com.fendator.huiminyougou.dto;

public class GoodsIndex {

    public static class ResultBean {

        public static class MoreListBean {

            /**
             * Unlike the other goods beans in this package, this one has no goodsId field.
             */
            private String goodsName;
            private String imgUrl;
            private double price;
            private double hyPrice;

            public String getGoodsName() {
                return goodsName;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public double getPrice() {
                return price;
            }

            public double getHyPrice() {
                return hyPrice;
            }
        }

        public static class SubListBean {
        }

        public static class UserBean {

            private String id;
            private String username;
            private String password;
            private String salt;
            /**
             * degree, sex, age and status are boxed Integers, so an absent value reads as null
             * rather than 0. Unboxing null into an int, as in int d = user.getDegree(), throws
             * NullPointerException.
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
}
