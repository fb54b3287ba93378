/*
 * Models a store's home page: data holds a ResultBean with a collected flag, a background image,
 * shop info, paging data, a recommendation list, two category lists and a goods list. Each
 * category entry pairs an id with a name. Each goods entry carries an id, name, image, sales,
 * price and hyPrice, all as strings. Every value is read-only and nothing here sets fields, so
 * absent object fields stay null.
 */
package com.fendator.huiminyougou.dto;

import java.util.List;

public class StoreIndex {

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

        /**
         * isCollected is a boxed Integer, so it is null when absent, and comparing it with an int
         * such as 1 unboxes it and throws NullPointerException; check for null first.
         */
        private Integer isCollected;
        private String indexBgImg;
        private ShopInfoBean shopInfo;
        private PageInfoBean pageInfo;
        private List<RecListBean> recList;
        private List<CategoryOneListBean> categoryOneList;
        private List<CategoryTwoListBean> categoryTwoList;
        private List<GoodsListBean> goodsList;

        public Integer getIsCollected() {
            return isCollected;
        }

        public String getIndexBgImg() {
            return indexBgImg;
        }

        public ShopInfoBean getShopInfo() {
            return shopInfo;
        }

        public PageInfoBean getPageInfo() {
            return pageInfo;
        }

        public List<RecListBean> getRecList() {
            return recList;
        }

        public List<CategoryOneListBean> getCategoryOneList() {
            return categoryOneList;
        }

        public List<CategoryTwoListBean> getCategoryTwoList() {
            return categoryTwoList;
        }

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public static class ShopInfoBean {

            private String username;
            private String imgUrl;

            public String getUsername() {
                return username;
            }

            public String getImgUrl() {
                return imgUrl;
            }
        }

        /**
         * Paging values here are primitive ints that default to 0, unlike the boxed isCollected.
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

        public static class RecListBean {
        }

        public static class BannerListBean {

            private String imgPath;

            public String getImgPath() {
                return imgPath;
            }
        }

        /**
         * CategoryOneListBean and CategoryTwoListBean have the same id and name fields but are
         * distinct types, so a list of one cannot be passed where the other is expected.
         */
        public static class CategoryOneListBean {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        public static class CategoryTwoListBean {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        /**
         * sales, price and hyPrice are strings, so a goods price of "12.5" must go through
         * Double.parseDouble before arithmetic, which throws NullPointerException on null and
         * NumberFormatException on non-numeric text.
         */
        public static class GoodsListBean {

            private String goodsId;
            private String goodsName;
            private String imgUrl;
            private String sales;
            private String price;
            private String hyPrice;

            public String getGoodsId() {
                return goodsId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getSales() {
                return sales;
            }

            public String getPrice() {
                return price;
            }

            public String getHyPrice() {
                return hyPrice;
            }
        }
    }
}
