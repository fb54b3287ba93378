/*
 * Models a shop category page in which data holds three parts. everyList is a flat list of items,
 * each with an id, name, image and price. shopList holds shops, each with an id, store_name,
 * shopUrl, an address and a goods list, and pageInfo carries the paging data. Here PageInfoBean
 * hangs off DataBean directly rather than off a ResultBean. Every price in this file is a string,
 * not a number.
 */
package com.fendator.huiminyougou.dto;

import java.util.List;

public class ShopTypeIndex {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<EveryListBean> everyList;
        private List<ShopListBean> shopList;
        private PageInfoBean pageInfo;

        public List<EveryListBean> getEveryList() {
            return everyList;
        }

        public List<ShopListBean> getShopList() {
            return shopList;
        }

        public PageInfoBean getPageInfo() {
            return pageInfo;
        }
    }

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

    public static class EveryListBean {

        private String id;
        private String name;
        private String imgUrl;
        /**
         * price is a String, so sorting or summing needs parsing; string order puts "10" before
         * "9", which numeric order does not.
         */
        private String price;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getPrice() {
            return price;
        }
    }

    public static class ShopListBean {

        private String id;
        private String store_name;
        private String shopUrl;
        private AddressBean address;
        private List<GoodsBean> goods;

        public String getId() {
            return id;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getShopUrl() {
            return shopUrl;
        }

        public AddressBean getAddress() {
            return address;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public static class AddressBean {

            private String city;
            private String county;
            private String street;
            /**
             * AddressBean has district in place of the detailAddr field used by the address
             * classes in ShopCollection and OrderDetail.
             */
            private String district;

            public String getCity() {
                return city;
            }

            public String getCounty() {
                return county;
            }

            public String getStreet() {
                return street;
            }

            public String getDistrict() {
                return district;
            }
        }

        /**
         * Goods nested under a shop have the same four fields as EveryListBean but are a distinct
         * class, so one cannot be assigned to the other without copying.
         */
        public static class GoodsBean {

            private String id;
            private String name;
            private String imgUrl;
            private String price;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
