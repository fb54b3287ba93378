/*
 * Models a cart listing: a result string plus a list of CartItemListBean groups, one per shop.
 * Each group has a shop id and name, an AddressVoBean that holds only an address id, and a list of
 * goods lines. Each goods line has a cart item id, goods id, name, count, guige, image and two
 * prices. All fields are read-only from outside.
 */
package com.fendator.huiminyougou.dto;

import java.util.List;

public class ShopCarMine {

    private String result;
    private List<CartItemListBean> cartItemList;

    public String getResult() {
        return result;
    }

    public List<CartItemListBean> getCartItemList() {
        return cartItemList;
    }

    public static class CartItemListBean {

        private String shopId;
        private String shopName;
        private AddressVoBean addressVo;
        private List<GoodsListBean> goodsList;

        public String getShopId() {
            return shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public AddressVoBean getAddressVo() {
            return addressVo;
        }

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public static class AddressVoBean {

            private String addressId;

            public String getAddressId() {
                return addressId;
            }
        }

        public static class GoodsListBean {

            private String cartItemId;
            private String goodsId;
            private String goodsName;
            /**
             * goodsNum is a String, so a line total such as "2" at price 4.5 giving 9.0 needs
             * parsing first; Integer.parseInt throws NumberFormatException if the value is null or
             * non-numeric.
             */
            private String goodsNum;
            private String guige;
            private String imgUrl;
            private double price;
            private double hyPrice;

            public String getCartItemId() {
                return cartItemId;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getGoodsNum() {
                return goodsNum;
            }

            public String getGuige() {
                return guige;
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
}
