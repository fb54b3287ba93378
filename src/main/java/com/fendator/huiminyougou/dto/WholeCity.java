/*
 * Holds one page of a goods listing: a result string, paging info, a category tree and a goods
 * list. Each category carries an id, a name and a list of grade entries, each with an id, name and
 * url. Each goods entry carries an id, name, image URL and two prices. There are no setters, and
 * the getters return the stored lists themselves, so every caller shares them.
 */
package com.fendator.huiminyougou.dto;

import java.util.List;

public class WholeCity {

    private String result;
    private PageInfoBean pageInfo;
    private List<CategoryListBean> categoryList;
    private List<GoodsListBean> goodsList;

    public String getResult() {
        return result;
    }

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    public List<CategoryListBean> getCategoryList() {
        return categoryList;
    }

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public static class PageInfoBean {

        /**
         * Both page counters are ints and stay 0 when never filled, so an empty object reads as
         * page 0 of 0.
         */
        private int currentPage;
        private int pageCount;

        public int getCurrentPage() {
            return currentPage;
        }

        public int getPageCount() {
            return pageCount;
        }
    }

    public static class CategoryListBean {

        private String id;
        private String name;
        /**
         * This stays null when never filled, so callers should check it before iterating.
         */
        private List<GradeBean> grade;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<GradeBean> getGrade() {
            return grade;
        }

        public static class GradeBean {

            private String id;
            private String name;
            private String url;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getUrl() {
                return url;
            }
        }
    }

    public static class GoodsListBean {

        private String goodsId;
        private String goodsName;
        private String imgUrl;
        /**
         * Both prices are doubles, so they carry binary rounding. Formatting them for display is
         * left to callers.
         */
        private double price;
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
}
