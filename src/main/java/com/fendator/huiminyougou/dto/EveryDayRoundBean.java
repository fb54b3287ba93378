/*
 * Models a reply shaped as msg plus data, where data wraps a result holding two lists. Each
 * category entry owns its own nested list of grade id and name pairs, which makes a two-level
 * tree, while the goods list is flat. Unlike EveryDayAround, the result sits one level deeper,
 * under a DataBean.
 */
package com.fendator.huiminyougou.dto;

import java.util.List;

public class EveryDayRoundBean {

    private String msg;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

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
         * May be null or empty; each category's grade list must be checked separately as well.
         */
        private List<CategoryListBean> categoryList;
        private List<GoodsListBean> goodsList;

        public List<CategoryListBean> getCategoryList() {
            return categoryList;
        }

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public static class CategoryListBean {

            private String name;
            /**
             * Each category carries its own grade list, and any one of them may be null or empty
             * independently of the others.
             */
            private List<GradeBean> grade;

            public String getName() {
                return name;
            }

            public List<GradeBean> getGrade() {
                return grade;
            }

            public static class GradeBean {

                private String id;
                private String name;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }
            }
        }

        /**
         * Prices are doubles, so an unset price reads as 0.0 and cannot be told apart from a real
         * zero.
         */
        public static class GoodsListBean {

            private String goodsId;
            private String goodsName;
            private String imgUrl;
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
}
