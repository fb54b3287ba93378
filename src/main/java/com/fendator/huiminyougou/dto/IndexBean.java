/*
 * Models a reply whose single result node groups eight lists: banners, goods banners, family
 * entries, shop types, and four goods-style lists, the last of which nests one goods object per
 * classification. Unlike most beans in this package, the prices here are Strings, not doubles, so
 * callers must parse them before doing arithmetic. Only ShopTypeListBean has a constructor; every
 * other type is filled without one. Any list may be null when the reply omits it.
 */
package com.fendator.huiminyougou.dto;

import java.util.List;

public class IndexBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private List<BannerListBean> bannerList;
        private List<GoodsBannerListBean> goodsBannerList;
        private List<FamilyListBean> familyList;
        private List<ShopTypeListBean> shopTypeList;
        private List<SingleListBean> singleList;
        private List<WholeSaleListBean> wholeSaleList;
        private List<RecommendListBean> recommendList;
        private List<SpecialClassificationListBean> specialClassificationList;

        public List<BannerListBean> getBannerList() {
            return bannerList;
        }

        public List<GoodsBannerListBean> getGoodsBannerList() {
            return goodsBannerList;
        }

        public List<FamilyListBean> getFamilyList() {
            return familyList;
        }

        public List<ShopTypeListBean> getShopTypeList() {
            return shopTypeList;
        }

        public List<SingleListBean> getSingleList() {
            return singleList;
        }

        public List<WholeSaleListBean> getWholeSaleList() {
            return wholeSaleList;
        }

        public List<RecommendListBean> getRecommendList() {
            return recommendList;
        }

        public List<SpecialClassificationListBean> getSpecialClassificationList() {
            return specialClassificationList;
        }

        public static class BannerListBean {

            /**
             * Pairs a shopId with a background image path, both kept as text.
             */
            private String shopId;
            private String indexBgImg;

            public String getShopId() {
                return shopId;
            }

            public String getIndexBgImg() {
                return indexBgImg;
            }
        }

        public static class GoodsBannerListBean {

            private String url;
            /**
             * Named imgPath rather than the imgUrl used by most other beans, so name-based mapping
             * must match it exactly.
             */
            private String imgPath;

            public String getUrl() {
                return url;
            }

            public String getImgPath() {
                return imgPath;
            }
        }

        public static class FamilyListBean {

            private String id;
            private String name;
            private String url;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getUrl() {
                return url;
            }
        }

        /**
         * The only bean in this file with an explicit constructor. Declaring it means Java no
         * longer supplies a no-arg constructor for this class, so `new ShopTypeListBean()` will
         * not compile.
         */
        public static class ShopTypeListBean {

            private String id;
            private int sort;
            private String icon;
            private String name;

            public ShopTypeListBean(String id, int sort, String icon, String name) {
                this.id = id;
                this.sort = sort;
                this.icon = icon;
                this.name = name;
            }

            public String getId() {
                return id;
            }

            public String getIcon() {
                return icon;
            }

            public String getName() {
                return name;
            }
        }

        public static class SingleListBean {

            private String goodsId;
            private String imgUrl;
            /**
             * Prices are Strings here. Double.parseDouble("12.5") gives 12.5, while "" or null
             * throws, so check the text before parsing.
             */
            private String price;
            private String hyPrice;

            public String getGoodsId() {
                return goodsId;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getPrice() {
                return price;
            }

            public String getHyPrice() {
                return hyPrice;
            }
        }

        public static class WholeSaleListBean {

            private String goodsId;
            private String imgUrl;
            /**
             * Same String price pair as SingleListBean, with the same parsing needs.
             */
            private String price;
            private String hyPrice;

            public String getGoodsId() {
                return goodsId;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getPrice() {
                return price;
            }

            public String getHyPrice() {
                return hyPrice;
            }
        }

        public static class RecommendListBean {

            private String goodsId;
            private String imgUrl;
            /**
             * Uses name where the other goods beans use goodsName.
             */
            private String name;
            private String price;
            private String hyPrice;

            public String getGoodsId() {
                return goodsId;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public String getHyPrice() {
                return hyPrice;
            }
        }

        public static class SpecialClassificationListBean {

            private String id;
            private String name;
            /**
             * A single nested object rather than a list, and null when absent.
             */
            private GoodsBean goods;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public GoodsBean getGoods() {
                return goods;
            }

            /**
             * Carries no id of its own; the only nearby id is the enclosing classification's, so
             * tie the goods back to its classification through that enclosing object.
             */
            public static class GoodsBean {

                private String imgUrl;
                private String price;
                private String hyPrice;

                public String getImgUrl() {
                    return imgUrl;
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
}
