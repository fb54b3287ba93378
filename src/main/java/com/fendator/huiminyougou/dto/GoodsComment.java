/*
 * Models a reply whose top-level result is a list of comment entries rather than a single object.
 * Each entry carries the commenter's name and image, the text, a createTime string, an images
 * string and an optional nested reply with its own content.
 */
package com.fendator.huiminyougou.dto;

import java.util.List;

public class GoodsComment {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        /**
         * Null when the reply field is absent, so check it before calling getContent on it.
         */
        private OrderReplyBean orderReply;
        private String imgUrl;
        private String username;
        private String content;
        private String createTime;
        /**
         * A single String rather than a list; this class does not split it into separate images.
         */
        private String images;

        public OrderReplyBean getOrderReply() {
            return orderReply;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getUsername() {
            return username;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getImages() {
            return images;
        }

        public static class OrderReplyBean {

            private String content;

            public String getContent() {
                return content;
            }
        }
    }
}
