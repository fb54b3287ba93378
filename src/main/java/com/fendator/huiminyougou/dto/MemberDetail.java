/*
 * Models a membership reply shaped as msg plus data, where data wraps a result holding an isVip
 * string and a memberInfo block with purchase and expiration times. Every value is a String read
 * through getters. memberInfo may be null, so check it first.
 */
package com.fendator.huiminyougou.dto;

public class MemberDetail {

    private String msg;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private ResultBean result;

        public ResultBean getResult() {
            return result;
        }
    }

    public static class ResultBean {

        /**
         * A String rather than a boolean; it is compared as text, since this class does no
         * parsing.
         */
        private String isVip;
        private MemberInfoBean memberInfo;

        public String getIsVip() {
            return isVip;
        }

        public MemberInfoBean getMemberInfo() {
            return memberInfo;
        }

        public static class MemberInfoBean {

            private String purchaseTime;
            /**
             * Times are Strings with no format fixed here, so ordering them chronologically needs
             * parsing first.
             */
            private String expirationTime;

            public String getPurchaseTime() {
                return purchaseTime;
            }

            public String getExpirationTime() {
                return expirationTime;
            }
        }
    }
}
