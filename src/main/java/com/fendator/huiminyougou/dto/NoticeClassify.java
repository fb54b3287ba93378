/*
 * Mirrors a response whose data object holds a list of classification entries, each pairing an id
 * string with a display name; getters return the stored values, or null when unset.
 */
package com.fendator.huiminyougou.dto;

import java.util.List;

public class NoticeClassify {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }
    }

    public static class ResultBean {

        private String classifyId;
        private String classifyName;

        public String getClassifyId() {
            return classifyId;
        }

        public String getClassifyName() {
            return classifyName;
        }
    }
}
