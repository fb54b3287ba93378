/*
 * Models a goods detail reply as one result node holding a collected flag, a goods info block, a
 * shop block with a nested address, two image lists and a list of user entries. Every type is read
 * through getters only. Numeric fields read as 0 when unset and object fields read as null. Times
 * appear in two forms: endTime as a String and each user's timeStamp as a long.
 */
package com.fendator.huiminyougou.dto;

import java.util.List;

public class GoodsDetail {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        /**
         * An int rather than a boolean; this class defines no meaning for its values, and it reads
         * 0 when unset.
         */
        private int isCollected;
        private GoodsInfoBean goodsInfo;
        private ShopInfoBean shopInfo;
        private List<ImageListBean> imageList;
        private List<DetailImgListBean> detailImgList;
        /**
         * A List despite the singular name, so callers iterate it rather than reading one user.
         */
        private List<UserInfoBean> userInfo;

        public int getIsCollected() {
            return isCollected;
        }

        public GoodsInfoBean getGoodsInfo() {
            return goodsInfo;
        }

        public ShopInfoBean getShopInfo() {
            return shopInfo;
        }

        public List<ImageListBean> getImageList() {
            return imageList;
        }

        public List<DetailImgListBean> getDetailImgList() {
            return detailImgList;
        }

        public List<UserInfoBean> getUserInfo() {
            return userInfo;
        }

        public static class GoodsInfoBean {

            private String goodsName;
            private double price;
            private double hyPrice;
            private int sales;
            /**
             * prize and recommend are ints, and guige and endTime are Strings; none of them is
             * parsed or validated here.
             */
            private int prize;
            private String guige;
            private int recommend;
            /**
             * Held as text, unlike UserInfoBean.timeStamp, which is a long. Any comparison between
             * the two needs a conversion first.
             */
            private String endTime;

            public String getGoodsName() {
                return goodsName;
            }

            public double getPrice() {
                return price;
            }

            public double getHyPrice() {
                return hyPrice;
            }

            public int getSales() {
                return sales;
            }

            public int getPrize() {
                return prize;
            }

            public String getGuige() {
                return guige;
            }

            public int getRecommend() {
                return recommend;
            }

            public String getEndTime() {
                return endTime;
            }
        }

        public static class ShopInfoBean {

            private String shopId;
            private String shopName;
            private String shopUrl;
            /**
             * Null when the reply has no address, so check it before reading city or coordinates.
             */
            private AddressBean address;

            public String getShopId() {
                return shopId;
            }

            public String getShopName() {
                return shopName;
            }

            public String getShopUrl() {
                return shopUrl;
            }

            public AddressBean getAddress() {
                return address;
            }

            public static class AddressBean {

                private String id;
                private String city;
                private String county;
                private String street;
                private String district;
                /**
                 * lat and lng are Strings. They must be parsed before numeric use, and
                 * Double.parseDouble throws NumberFormatException on empty or malformed text such
                 * as "".
                 */
                private String lat;
                private String lng;

                public String getId() {
                    return id;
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

                public String getDistrict() {
                    return district;
                }

                public String getLat() {
                    return lat;
                }

                public String getLng() {
                    return lng;
                }
            }
        }

        public static class ImageListBean {

            /**
             * Uses the snake_case name img_url, unlike the imgUrl fields elsewhere, so any
             * name-based mapping must match it exactly.
             */
            private String img_url;

            public String getImg_url() {
                return img_url;
            }
        }

        /**
         * Identical to ImageListBean but declared as a separate type, so the two image lists are
         * not interchangeable.
         */
        public static class DetailImgListBean {

            private String img_url;

            public String getImg_url() {
                return img_url;
            }
        }

        public static class UserInfoBean {

            private String imgUrl;
            private String username;
            /**
             * A long with no unit stated in this class.
             */
            private long timeStamp;

            public String getImgUrl() {
                return imgUrl;
            }

            public String getUsername() {
                return username;
            }

            public long getTimeStamp() {
                return timeStamp;
            }
        }
    }
}
