/*
 * Models a reply with a result string and a list of ButlerListBean entries. Each entry holds ids,
 * a name, an image, a serve_time string, content and an int isComment. The outer class and the
 * entries expose values through getters only.
 */
package com.fendator.huiminyougou.dto;

import java.io.Serializable;
import java.util.List;

public class HistoryButler {

    private String result;
    private List<ButlerListBean> butlerList;

    public String getResult() {
        return result;
    }

    public List<ButlerListBean> getButlerList() {
        return butlerList;
    }

    /**
     * Only this nested class implements Serializable, so entries can go through Java serialization
     * but the outer HistoryButler cannot. No serialVersionUID is declared, so the JVM derives one
     * from the class shape, and adding or removing fields breaks reading previously serialized
     * entries.
     */
    public static class ButlerListBean implements Serializable {

        private String id;
        private String butler_id;
        private String butlername;
        private String imgUrl;
        private String serve_time;
        private String content;
        /**
         * An int that reads 0 when unset; this class defines no other meaning for its values.
         */
        private int isComment;

        public String getId() {
            return id;
        }

        public String getButler_id() {
            return butler_id;
        }

        public String getButlername() {
            return butlername;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getServe_time() {
            return serve_time;
        }

        public String getContent() {
            return content;
        }

        public int getIsComment() {
            return isComment;
        }
    }
}
