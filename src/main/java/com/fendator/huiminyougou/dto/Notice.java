/*
 * Models a nested response in three levels: the outer object holds a DataBean, which holds a list
 * of ResultBean entries, and each entry may point to a BbsClassifyBean carrying a classification
 * name. No constructor or setter assigns any field, so values exist only when filled in
 * reflectively, and otherwise every getter returns null or 0. Getters hand back the stored
 * references, so a caller reading getResult() works on the same list the object holds.
 */
package com.fendator.huiminyougou.dto;

import java.util.List;

public class Notice {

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

    /**
     * publicType is a primitive int, so an absent value reads as 0 rather than null.
     */
    public static class ResultBean {

        private String id;
        private int publicType;
        private String username;
        private String imgUrl;
        private String topic;
        private String content;
        private String createTime;
        private String url1;
        private String url2;
        private String url3;
        private BbsClassifyBean bbsClassify;

        public String getId() {
            return id;
        }

        public int getPublicType() {
            return publicType;
        }

        public String getUsername() {
            return username;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getTopic() {
            return topic;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getUrl1() {
            return url1;
        }

        public String getUrl2() {
            return url2;
        }

        public String getUrl3() {
            return url3;
        }

        public BbsClassifyBean getBbsClassify() {
            return bbsClassify;
        }

        public static class BbsClassifyBean {

            private String classifyName;

            public String getClassifyName() {
                return classifyName;
            }
        }
    }
}
