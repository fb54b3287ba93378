/*
 * Holds a string result together with a list of entries, each carrying three strings: an id, a
 * butlername and an image URL. Every member is a plain getter or setter, so nothing is validated
 * or computed. A new instance has null for both fields until its setters are called.
 */
package com.fendator.huiminyougou.dto;

import java.util.List;

public class ButlerMessage {

    private String result;
    /**
     * The setter stores the caller's list and the getter returns that same object, not a copy, so
     * changes made through either reference show up in this bean.
     */
    private List<ButlerCustomListBean> butlerCustomList;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public List<ButlerCustomListBean> getButlerCustomList() {
        return butlerCustomList;
    }

    public void setButlerCustomList(List<ButlerCustomListBean> butlerCustomList) {
        this.butlerCustomList = butlerCustomList;
    }

    /**
     * Static nested class, so entries can be created without an enclosing ButlerMessage; all three
     * fields are Strings that stay null until set.
     */
    public static class ButlerCustomListBean {

        private String butlerId;
        private String butlername;
        private String imgUrl;

        public String getButlerId() {
            return butlerId;
        }

        public void setButlerId(String butlerId) {
            this.butlerId = butlerId;
        }

        public String getButlername() {
            return butlername;
        }

        public void setButlername(String butlername) {
            this.butlername = butlername;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }
}
