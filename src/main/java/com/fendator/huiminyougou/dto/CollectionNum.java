/*
 * Holder that reaches two ints through data.result, a goods count and a shop count, each 0 when
 * not populated.
 */
package com.fendator.huiminyougou.dto;

public class CollectionNum {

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

        private int goodsCount;
        private int shopCount;

        public int getGoodsCount() {
            return goodsCount;
        }

        public int getShopCount() {
            return shopCount;
        }
    }
}
