/*
 * Holder for a list of goods entries, each with an id, name, image URL, two prices, an end time
 * and a sales count; getters only.
 */
package com.fendator.huiminyougou.dto;

import java.util.List;

public class BoutiquePresellIndex {

    private List<GoodsListBean> goodsList;

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public static class GoodsListBean {

        private String goodsId;
        private String goodsName;
        private String imgUrl;
        /**
         * price and hyPrice are separate doubles; neither is derived from the other here.
         */
        private double price;
        private double hyPrice;
        /**
         * Kept as raw text and not parsed into a date here.
         */
        private String endTime;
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

        public String getEndTime() {
            return endTime;
        }

        public int getSales() {
            return sales;
        }
    }
}
