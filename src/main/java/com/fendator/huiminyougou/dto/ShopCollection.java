/*
 * Models a page of collected shops: data holds a ResultBean with a list of ShopListBean entries
 * and a PageInfoBean. Each shop gives an id, name and shopUrl, plus an AddressVoBean with city,
 * county, street and detail address. The classes only expose getters, so values come from outside
 * and absent ones read as null or 0.
 */
package com.fendator.huiminyougou.dto;

import java.util.List;

public class ShopCollection {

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

        private List<ShopListBean> shopList;
        private PageInfoBean pageInfo;

        public List<ShopListBean> getShopList() {
            return shopList;
        }

        public PageInfoBean getPageInfo() {
            return pageInfo;
        }

        /**
         * The paging counters are primitive ints, so a page block that lacks them reads as
         * currentPage 0 and pageCount 0, and a loop that fetches while currentPage is below
         * pageCount then stops at once.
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

        public static class ShopListBean {

            private String shopId;
            private String shopName;
            private String shopUrl;
            private AddressVoBean addressVo;

            public String getShopId() {
                return shopId;
            }

            public String getShopName() {
                return shopName;
            }

            public String getShopUrl() {
                return shopUrl;
            }

            public AddressVoBean getAddressVo() {
                return addressVo;
            }

            /**
             * This address class is separate from the one in ShopCarMine, which carries only an
             * address id.
             */
            public static class AddressVoBean {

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
        }
    }
}
