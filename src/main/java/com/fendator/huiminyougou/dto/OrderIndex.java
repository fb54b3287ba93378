/*
 * Models an order list response: code and msg report the outcome, and data wraps a list of
 * ResultBean entries, each holding a list of OrderCustomListBean orders whose items sit in
 * OrderItemListBean. Only the two innermost classes implement Serializable. An order can therefore
 * be written with Java serialization, together with its item list, as long as the list
 * implementation is itself serializable; the outer wrappers cannot be written this way.
 */
package com.fendator.huiminyougou.dto;

import java.io.Serializable;
import java.util.List;

public class OrderIndex {

    private String msg;
    /**
     * code is a primitive int, so a missing code reads as 0.
     */
    private int code;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }
    }

    public static class ResultBean {

        private List<OrderCustomListBean> orderCustomList;

        public List<OrderCustomListBean> getOrderCustomList() {
            return orderCustomList;
        }

        public static class OrderCustomListBean implements Serializable {

            private String orderId;
            private String serialId;
            /**
             * orderStatus is an int code held as received; no code here gives meaning to its
             * values.
             */
            private int orderStatus;
            private double totalPrice;
            private List<OrderItemListBean> orderItemList;

            public String getOrderId() {
                return orderId;
            }

            public String getSerialId() {
                return serialId;
            }

            public int getOrderStatus() {
                return orderStatus;
            }

            public double getTotalPrice() {
                return totalPrice;
            }

            public List<OrderItemListBean> getOrderItemList() {
                return orderItemList;
            }

            public static class OrderItemListBean implements Serializable {

                private String goodsId;
                private String goodsName;
                private String imgUrl;
                private int goodsNum;
                private double price;
                /**
                 * Each item carries price and hyPrice as separate doubles, and neither is derived
                 * from the other here.
                 */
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

                public int getGoodsNum() {
                    return goodsNum;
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
}
