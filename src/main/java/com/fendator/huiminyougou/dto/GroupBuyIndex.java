/*
 * Models a reply shaped as msg plus data, where data wraps a result holding two lists: cat2SBList
 * of id and name pairs, and shareBillList of goods with an id, name, image and two prices. All
 * values are exposed only through getters, and any level may be null when the reply omits it.
 */
package com.fendator.huiminyougou.dto;

import java.util.List;

public class GroupBuyIndex {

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
         * Returned by reference from getCat2SBList, so edits to the returned list change this
         * object.
         */
        private List<Cat2SBListBean> cat2SBList;
        private List<ShareBillListBean> shareBillList;

        public List<Cat2SBListBean> getCat2SBList() {
            return cat2SBList;
        }

        public List<ShareBillListBean> getShareBillList() {
            return shareBillList;
        }

        public static class Cat2SBListBean {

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
         * Has the same fields as the goods beans in other reply classes, but it is a distinct type
         * and is not interchangeable with them.
         */
        public static class ShareBillListBean {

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
