/*
 * Models a goods search page: a result string, a list of ListBean hits each with an id, name,
 * image, price and hyPrice, and PageInfoBean paging data.
 */
package com.fendator.huiminyougou.dto;

import java.util.List;

public class SearchGoods {

    private String result;
    private List<ListBean> list;
    private PageInfoBean pageInfo;

    public String getResult() {
        return result;
    }

    public List<ListBean> getList() {
        return list;
    }

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    /**
     * currentPage and pageCount are primitives that default to 0 inside the block; callers paging
     * forward can compare them, for example stopping when currentPage 3 equals pageCount 3.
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

    public static class ListBean {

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
