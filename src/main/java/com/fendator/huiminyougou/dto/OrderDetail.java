/*
 * Describes a single order as a nested response: a message string plus a DataBean whose ResultBean
 * carries the serial id, creation time, total price, a shipping address, a store address and a
 * list of per-shop groups. Each OrderListBean group names one shop and lists the goods bought from
 * it, each with a count and a unit price. Fields are only read here and nothing in these classes
 * sets them, so unset strings and lists read as null and numbers as 0.
 */
package com.fendator.huiminyougou.dto;

import java.util.List;

public class OrderDetail {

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

        private String serialId;
        private String createTime;
        /**
         * No code here ties totalPrice to the goods lists; a goods entry with goodsNum 2 and price
         * 3.5 contributes 7.0 only if a caller multiplies the two itself.
         */
        private double totalPrice;
        private ShipAddressBean shipAddress;
        private StoreAddressBean storeAddress;
        private List<OrderListBean> orderList;

        public String getSerialId() {
            return serialId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public double getTotalPrice() {
            return totalPrice;
        }

        public ShipAddressBean getShipAddress() {
            return shipAddress;
        }

        public StoreAddressBean getStoreAddress() {
            return storeAddress;
        }

        public List<OrderListBean> getOrderList() {
            return orderList;
        }

        /**
         * Shipping address that holds the consignee's name and phone in addition to the city,
         * county, street and detail fields it shares with the store address.
         */
        public static class ShipAddressBean {

            private String consignee;
            private String recieverPhone;
            private String city;
            private String county;
            private String street;
            private String detailAddr;

            public String getConsignee() {
                return consignee;
            }

            public String getRecieverPhone() {
                return recieverPhone;
            }

            public String getCity() {
                return city;
            }

            public String getCounty() {
                return county;
            }

            public String getStreet() {
                return street;
            }

            public String getDetailAddr() {
                return detailAddr;
            }
        }

        /**
         * Store address uses the same four location fields as ShipAddressBean but has no consignee
         * or phone.
         */
        public static class StoreAddressBean {

            private String city;
            private String county;
            private String street;
            private String detailAddr;

            public String getCity() {
                return city;
            }

            public String getCounty() {
                return county;
            }

            public String getStreet() {
                return street;
            }

            public String getDetailAddr() {
                return detailAddr;
            }
        }

        /**
         * One group per shop: shopId and shopName identify the shop, and goodsList holds the items
         * bought from it.
         */
        public static class OrderListBean {

            private String shopId;
            private String shopName;
            private String shopUrl;
            private List<GoodsListBean> goodsList;

            public String getShopId() {
                return shopId;
            }

            public String getShopName() {
                return shopName;
            }

            public String getShopUrl() {
                return shopUrl;
            }

            public List<GoodsListBean> getGoodsList() {
                return goodsList;
            }

            /**
             * A bought item; goodsNum is the quantity and price the per-unit figure, both
             * primitives that default to 0 when absent.
             */
            public static class GoodsListBean {

                private String goodsId;
                private String goodsName;
                private String imgUrl;
                private int goodsNum;
                private double price;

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
            }
        }
    }
}
