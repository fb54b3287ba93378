/*
 * Response holder for a community screen with three lists under data.result: categories, posts and
 * public notices. Posts and notices each carry up to three image URLs in the fixed fields url1 to
 * url3. Each notice also carries a nested category object holding only its name. Every type
 * exposes getters only, and lists are null unless populated.
 */
package com.fendator.huiminyougou.dto;

import java.util.List;

public class CommunityIndex {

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

        /**
         * The three lists are independent; nothing here links a post or notice to a
         * ClassifyListBean by id.
         */
        private List<ClassifyListBean> classifyList;
        private List<PostListBean> postList;
        private List<PublicNoticeListBean> publicNoticeList;

        public List<ClassifyListBean> getClassifyList() {
            return classifyList;
        }

        public List<PostListBean> getPostList() {
            return postList;
        }

        public List<PublicNoticeListBean> getPublicNoticeList() {
            return publicNoticeList;
        }

        public static class ClassifyListBean {

            /**
             * Both the id and the name are Strings.
             */
            private String classifyId;
            private String classifyName;

            public String getClassifyId() {
                return classifyId;
            }

            public String getClassifyName() {
                return classifyName;
            }
        }

        public static class PostListBean {

            private String postId;
            private String username;
            private String imgUrl;
            private String topic;
            /**
             * The only numeric field on a post.
             */
            private int repostNumber;
            /**
             * Three fixed slots rather than a list, so a fourth image cannot be held and unused
             * slots are null.
             */
            private String url1;
            private String url2;
            private String url3;

            public String getPostId() {
                return postId;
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

            public int getRepostNumber() {
                return repostNumber;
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
        }

        public static class PublicNoticeListBean {

            private String id;
            private String topic;
            private String content;
            /**
             * Kept as raw text, like the other time fields in these holders.
             */
            private String createTime;
            /**
             * An int whose values are not interpreted here.
             */
            private int publicType;
            private String username;
            private String imgUrl;
            /**
             * Carries only classifyName and no classifyId, so a notice can be matched to
             * classifyList only by name.
             */
            private BbsClassifyBean bbsClassify;
            private String url1;
            private String url2;
            private String url3;

            public String getId() {
                return id;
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

            public int getPublicType() {
                return publicType;
            }

            public String getUsername() {
                return username;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public BbsClassifyBean getBbsClassify() {
                return bbsClassify;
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

            public static class BbsClassifyBean {

                private String classifyName;

                public String getClassifyName() {
                    return classifyName;
                }
            }
        }
    }
}
