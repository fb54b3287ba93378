/*
 * One banner entry: an int type, a target url and an image path, exposed through getters only.
 */
package com.fendator.huiminyougou.dto;

public class AdeverBannerList {

    private int type;
    private String url;
    private String imgPath;

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getImgPath() {
        return imgPath;
    }
}
