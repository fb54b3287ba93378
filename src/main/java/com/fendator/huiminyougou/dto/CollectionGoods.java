/*
 * Response holder for a page of goods: a code and message at the top, then data.result with a
 * goods list and page info. Each goods entry has an id, name, image, two prices, an end time, a
 * sales count and a recommend value.
 */
package com.fendator.huiminyougou.dto;

import java.util.List;

public class CollectionGoods {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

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

    /**
     * A sibling of DataBean; GoodsListBean and PageInfoBean are nested inside it, so they are
     * named CollectionGoods.ResultBean.GoodsListBean and CollectionGoods.ResultBean.PageInfoBean.
     */
    public static class ResultBean {

        private List<GoodsListBean> goodsList;
        private PageInfoBean pageInfo;

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public PageInfoBean getPageInfo() {
            return pageInfo;
        }

        public static class GoodsListBean {

            private String goodsId;
            private String goodsName;
            private String imgUrl;
            private double price;
            private double hyPrice;
            private String endTime;
            private int sales;
            /**
             * An int rather than a boolean; its values are not interpreted here.
             */
            private int recommend;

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

            public int getRecommend() {
                return recommend;
            }
        }

        public static class PageInfoBean {

            /**
             * currentPage and pageCount are passed through unchanged; nothing here checks one
             * against the other.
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
    }
}
