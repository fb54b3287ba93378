/*
 * Models a settlement response: a message and a three-level chain, DataBean to ResultBean to
 * OrderInfoBean, that ends in an order id and a total price. Any level is null when absent, so
 * reading getData().getResult().getOrderInfo() needs each step checked.
 */
package com.fendator.huiminyougou.dto;

public class SettleAccounts {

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

        private OrderInfoBean orderInfo;

        public OrderInfoBean getOrderInfo() {
            return orderInfo;
        }

        public static class OrderInfoBean {

            private String orderId;
            private double totalPrice;

            public String getOrderId() {
                return orderId;
            }

            public double getTotalPrice() {
                return totalPrice;
            }
        }
    }
}
