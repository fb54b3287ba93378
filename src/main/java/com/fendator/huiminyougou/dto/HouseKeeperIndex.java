/*
 * Wraps one list of categories, each an id, name and url held as Strings. Unlike most replies
 * here, the top level has no msg or result wrapper.
 */
package com.fendator.huiminyougou.dto;

import java.util.List;

public class HouseKeeperIndex {

    private List<CategoryListBean> categoryList;

    public List<CategoryListBean> getCategoryList() {
        return categoryList;
    }

    public static class CategoryListBean {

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
}
