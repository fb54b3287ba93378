/*
 * Models a reply with a single result node that groups four lists. One list holds grade entries
 * with id, name and url. One holds banners typed as AdeverBannerList. One holds goods with only an
 * id and an image, and one holds goods with a name and two prices. Fields are private and exposed
 * only through getters. Any list can be null, so callers should check each list before iterating.
 */
package com.fendator.huiminyougou.dto;

import java.util.List;

public class EveryDayAround {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private List<GradeListBean> gradeList;
        /**
         * The field is named bannerList, but its element type is AdeverBannerList, the same type
         * that FamilyIndex uses for its imageList.
         */
        private List<AdeverBannerList> bannerList;
        private List<FourRecGoodListBean> fourRecGoodList;
        private List<MoreRecGoodListBean> moreRecGoodList;

        public List<GradeListBean> getGradeList() {
            return gradeList;
        }

        public List<AdeverBannerList> getBannerList() {
            return bannerList;
        }

        public List<FourRecGoodListBean> getFourRecGoodList() {
            return fourRecGoodList;
        }

        public List<MoreRecGoodListBean> getMoreRecGoodList() {
            return moreRecGoodList;
        }

        public static class GradeListBean {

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
         * A lighter shape than MoreRecGoodListBean: an id and an image only, with no name and no
         * prices.
         */
        public static class FourRecGoodListBean {

            private String goodsId;
            private String imgUrl;

            public String getGoodsId() {
                return goodsId;
            }

            public String getImgUrl() {
                return imgUrl;
            }
        }

        /**
         * Has the same fields as EveryDayRoundBean's GoodsListBean and GoodsRelation's ResultBean,
         * but it is a distinct type. A list of one cannot be used as a list of another without
         * copying each entry.
         */
        public static class MoreRecGoodListBean {

            private String goodsId;
            private String goodsName;
            private String imgUrl;
            private double price;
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

            public double getPrice() {
                return price;
            }

            public double getHyPrice() {
                return hyPrice;
            }
        }
    }
}
