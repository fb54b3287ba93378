/*
 * Response holder that nests a ResultBean with two delivery fees under data.result.
 */
package com.fendator.huiminyougou.dto;

public class Balance {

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

        private float deliverFee;
        /**
         * Unlike deliverFee, which is a float, this fee is kept as a String.
         */
        private String shopDeliverFee;

        public float getDeliverFee() {
            return deliverFee;
        }

        public String getShopDeliverFee() {
            return shopDeliverFee;
        }
    }
}
