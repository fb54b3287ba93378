/*
 * Models a reply whose top-level result is a list of goods, each with an id, name, image URL and
 * two double prices. getResult returns the stored list itself, which may be null.
 */
package com.fendator.huiminyougou.dto;

import java.util.List;

public class GoodsRelation {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        private String goodsId;
        private String goodsName;
        private String imgUrl;
        /**
         * Stored as doubles, so an unset price reads as 0.0.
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
