/*
 * Holds an upload reply: a message, and a list of result strings nested under data.
 */
package com.fendator.huiminyougou.dto;

import java.util.List;

public class uploadImage {

    private String msg;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<String> result;

        public List<String> getResult() {
            return result;
        }
    }
}
