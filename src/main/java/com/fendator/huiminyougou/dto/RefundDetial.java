/*
 * Models a refund detail response: a message plus a DataBean whose ResultBean gives the refund
 * type code, amount, time and reason, and a list of refunded items. Each RefundItemListBean
 * records a goods id, count and unit price, and nests a GoodsCustomBean with the goods name and
 * image. No setters exist, so every value comes from outside and unset ones read as null or 0.
 */
package com.fendator.huiminyougou.dto;

import java.util.List;

public class RefundDetial {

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

        /**
         * refundType is an int code that this class gives no meaning to.
         */
        private int refundType;
        /**
         * refundMoney is stored independently of refundItemList; no code here sums goodsNum times
         * price to check it.
         */
        private double refundMoney;
        private String refundTime;
        private String refundReason;
        private List<RefundItemListBean> refundItemList;

        public int getRefundType() {
            return refundType;
        }

        public double getRefundMoney() {
            return refundMoney;
        }

        public String getRefundTime() {
            return refundTime;
        }

        public String getRefundReason() {
            return refundReason;
        }

        public List<RefundItemListBean> getRefundItemList() {
            return refundItemList;
        }

        public static class RefundItemListBean {

            private String goodsId;
            private int goodsNum;
            private double price;
            private GoodsCustomBean goodsCustom;

            public String getGoodsId() {
                return goodsId;
            }

            public int getGoodsNum() {
                return goodsNum;
            }

            public double getPrice() {
                return price;
            }

            public GoodsCustomBean getGoodsCustom() {
                return goodsCustom;
            }

            public static class GoodsCustomBean {

                private String goodsName;
                private String imgUrl;

                public String getGoodsName() {
                    return goodsName;
                }

                public String getImgUrl() {
                    return imgUrl;
                }
            }
        }
    }
}
