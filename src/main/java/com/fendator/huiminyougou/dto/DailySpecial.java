/*
 * Models a reply that carries a result string plus three lists: two lists of id and name pairs,
 * and a list of goods entries. Every nested type has only private fields and getters, with no
 * setters or constructors. A list may be null when nothing filled it. The getters hand back the
 * stored list itself, so changes made through a returned list show in this object.
 */
package com.fendator.huiminyougou.dto;

import java.util.List;

public class DailySpecial {

    private String result;
    private List<CategoryListBean> categoryList;
    /**
     * Same id and name shape as categoryList, but declared as a separate type, so the two lists
     * cannot be assigned to each other.
     */
    private List<Category2ListBean> category2List;
    private List<GoodsListBean> goodsList;

    public String getResult() {
        return result;
    }

    public List<CategoryListBean> getCategoryList() {
        return categoryList;
    }

    public List<Category2ListBean> getCategory2List() {
        return category2List;
    }

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public static class CategoryListBean {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class Category2ListBean {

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
        /**
         * price and hyPrice are separate doubles, and nothing here enforces any relation between
         * them.
         */
        private double price;
        private double hyPrice;
        /**
         * An int, so an entry without sales data reads as 0 rather than null.
         */
        private int sales;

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

        public int getSales() {
            return sales;
        }
    }
}
