/*
 * Response holder for a list of evaluations under data.result. Each ResultBean carries an author
 * name, creation time, content, images, a nested user with its own image URL, and a list of
 * message contents.
 */
package com.fendator.huiminyougou.dto;

import java.util.List;

public class ButlerEvaluate {

    private String msg;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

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
     * Declared beside DataBean rather than inside it, so it is referenced as
     * ButlerEvaluate.ResultBean.
     */
    public static class ResultBean {

        private UserBean user;
        private String username;
        private String createTime;
        private String content;
        /**
         * These three image fields are in addition to the imgUrl held by the nested user.
         */
        private String imgUrl;
        private String img1Url;
        private String img2Url;
        /**
         * Null unless populated, so callers should not assume an empty list.
         */
        private List<MessageListBean> messageList;

        public UserBean getUser() {
            return user;
        }

        public String getUsername() {
            return username;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getContent() {
            return content;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getImg1Url() {
            return img1Url;
        }

        public String getImg2Url() {
            return img2Url;
        }

        public List<MessageListBean> getMessageList() {
            return messageList;
        }

        public static class UserBean {

            private String imgUrl;

            public String getImgUrl() {
                return imgUrl;
            }
        }

        public static class MessageListBean {

            private String content;

            public String getContent() {
                return content;
            }
        }
    }
}
