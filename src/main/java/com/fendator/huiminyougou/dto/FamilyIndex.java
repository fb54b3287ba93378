/*
 * Models a reply whose result groups banner images, two id and name lists, a goods list and paging
 * info. PageInfoBean exposes currentPage and pageCount as ints. All fields are private with
 * getters only, so values come only from whatever fills the private fields. Unset lists read as
 * null, and unset page numbers read as 0.
 */
package com.fendator.huiminyougou.dto;

import java.util.List;

public class FamilyIndex {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        /**
         * Uses AdeverBannerList as its element type, the same type that EveryDayAround uses for
         * bannerList.
         */
        private List<AdeverBannerList> imageList;
        private List<GradeOneListBean> gradeOneList;
        private List<GradeTwoListBean> gradeTwoList;
        private List<GoodsListBean> goodsList;
        private PageInfoBean pageInfo;

        public List<AdeverBannerList> getImageList() {
            return imageList;
        }

        public List<GradeOneListBean> getGradeOneList() {
            return gradeOneList;
        }

        public List<GradeTwoListBean> getGradeTwoList() {
            return gradeTwoList;
        }

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public PageInfoBean getPageInfo() {
            return pageInfo;
        }

        public static class GradeOneListBean {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        /**
         * Same fields as GradeOneListBean but a separate type, so the two lists are not
         * interchangeable.
         */
        public static class GradeTwoListBean {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        public static class GoodsListBean {

            private String goodsId;
            private String goodsName;
            private String imgUrl;
            private double price;
            /**
             * Both prices are doubles with no ordering or relation checked here.
             */
            private double hyPrice;

            public String getGoodsId() {
                return goodsId;
            }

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

        /**
         * Nothing here checks that currentPage lies between 1 and pageCount, or that pageCount is
         * positive. A reply without paging data reads as currentPage 0 and pageCount 0.
         */
        public static class PageInfoBean {

            private int currentPage;
            private int pageCount;

            public int getCurrentPage() {
                return currentPage;
            }

            public int getPageCount() {
                return pageCount;
            }
        }
    }
}
