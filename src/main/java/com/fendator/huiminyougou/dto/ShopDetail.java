/*
 * Models one shop's detail: a ShopBean with store_name, store_address, remark, beginTime and
 * endTime strings, and a list of ImageBean entries that each hold one img_url. Opening times stay
 * strings, and nothing here parses or compares them.
 */
package com.fendator.huiminyougou.dto;

import java.util.List;

public class ShopDetail {

    private ShopBean shop;

    public ShopBean getShop() {
        return shop;
    }

    public static class ShopBean {

        private String store_name;
        private String store_address;
        private String remark;
        private String beginTime;
        private String endTime;
        /**
         * image is null when absent, so iterating over it needs a null check.
         */
        private List<ImageBean> image;

        public String getStore_name() {
            return store_name;
        }

        public String getStore_address() {
            return store_address;
        }

        public String getRemark() {
            return remark;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public List<ImageBean> getImage() {
            return image;
        }

        public static class ImageBean {

            private String img_url;

            public String getImg_url() {
                return img_url;
            }
        }
    }
}
