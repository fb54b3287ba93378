/*
 * Response holder with a message and a nested data object carrying one result string; it exposes
 * getters only.
 */
package com.fendator.huiminyougou.dto;

public class ALiPurchaseMember {

    private String msg;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String result;

        public String getResult() {
            return result;
        }
    }
}
