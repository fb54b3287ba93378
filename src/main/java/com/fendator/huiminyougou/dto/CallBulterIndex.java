/*
 * Holder for a list of butler entries, each with an id, name, image, phone, sign text, comment
 * count and level.
 */
package com.fendator.huiminyougou.dto;

import java.io.Serializable;
import java.util.List;

public class CallBulterIndex {

    private List<ButlerListBean> butlerList;

    public List<ButlerListBean> getButlerList() {
        return butlerList;
    }

    /**
     * Serializable, so an entry can be passed whole through a Bundle or Intent extra.
     */
    public static class ButlerListBean implements Serializable {

        private String butlerId;
        private String butlername;
        private String imgUrl;
        private String phone;
        private String sign;
        /**
         * comments and level are primitive ints, so they read 0 when not populated.
         */
        private int comments;
        private int level;

        public String getButlerId() {
            return butlerId;
        }

        public String getButlername() {
            return butlername;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getPhone() {
            return phone;
        }

        public String getSign() {
            return sign;
        }

        public int getComments() {
            return comments;
        }

        public int getLevel() {
            return level;
        }
    }
}
