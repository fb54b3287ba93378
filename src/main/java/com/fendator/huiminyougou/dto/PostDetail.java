/*
 * Models a post detail response: data holds a ResultBean that pairs one PostBean with a list of
 * RepostListBean replies. The post carries the author's name and image, the topic, content,
 * creation time, a repost count and url3, while each repost carries its own author, image, content
 * and time. Getters return the stored references unchanged, so absent values stay null, or 0 for
 * repostNumber.
 */
package com.fendator.huiminyougou.dto;

import java.util.List;

public class PostDetail {

    private DataBean data;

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

        private PostBean post;
        private List<RepostListBean> repostList;

        public PostBean getPost() {
            return post;
        }

        public List<RepostListBean> getRepostList() {
            return repostList;
        }

        public static class PostBean {

            private String username;
            private String imgUrl;
            private String topic;
            private String content;
            private String createTime;
            /**
             * repostNumber is stored separately from repostList, and nothing here checks that it
             * equals the list's size, so callers that show both must choose which one to use.
             */
            private int repostNumber;
            private String url3;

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

            public int getRepostNumber() {
                return repostNumber;
            }

            public String getUrl3() {
                return url3;
            }
        }

        public static class RepostListBean {

            private String username;
            private String imgUrl;
            private String content;
            private String repostTime;

            public String getUsername() {
                return username;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getContent() {
                return content;
            }

            public String getRepostTime() {
                return repostTime;
            }
        }
    }
}
