/*
 * Holds a name string and an int imgUrl, each read through its own getter.
 */
package com.fendator.huiminyougou.dto;

public class NearShopType {

    private String name;
    private int imgUrl;

    public String getName() {
        return name;
    }

    public int getImgUrl() {
        return imgUrl;
    }
}
