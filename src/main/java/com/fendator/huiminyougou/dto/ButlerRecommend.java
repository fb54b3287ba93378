/*
 * Holder for a recommendation response: a result string, a list of categories with id and name, a
 * list of hot-sale goods with two prices, and an image list.
 */
package com.fendator.huiminyougou.dto;

import java.util.List;

public class ButlerRecommend {

    private String result;
    private List<Cat2ListBean> cat2List;
    private List<HotSaleRecBean> hotSaleRec;
    /**
     * Reuses AdeverBannerList, so each image has a type, a url and an image path.
     */
    private List<AdeverBannerList> imageList;

    public String getResult() {
        return result;
    }

    public List<Cat2ListBean> getCat2List() {
        return cat2List;
    }

    public List<HotSaleRecBean> getHotSaleRec() {
        return hotSaleRec;
    }

    public List<AdeverBannerList> getImageList() {
        return imageList;
    }

    public static class Cat2ListBean {

        /**
         * Category ids are Strings, not numbers.
         */
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class HotSaleRecBean {

        private String goodsId;
        private String goodsName;
        private String imgUrl;
        /**
         * The same price and hyPrice pair of doubles as in the other goods entries.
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
