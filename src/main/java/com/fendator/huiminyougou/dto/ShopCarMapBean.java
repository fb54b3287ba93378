/*
 * Holds one shopping-cart line as a mutable, serializable record: goods and shop identifiers, the
 * shop name, an address id, the goods name, an image URL, a quantity and two prices. Unlike the
 * response classes in this package it has a setter for every field, so callers can build it up
 * piece by piece. Each getter returns exactly what the matching setter last stored, or null or 0
 * if it was never set.
 */
package com.fendator.huiminyougou.dto;

import java.io.Serializable;

public class ShopCarMapBean implements Serializable {

    private String goodsId;
    private String shopId;
    private String shopName;
    private String addressId;
    private String goodsName;
    private String imageUrl;
    /**
     * goodsNum is an int here, whereas ShopCarMine carries the same count as a String, so copying
     * between the two needs parsing.
     */
    private int goodsNum;
    private double price;
    private double hyprice;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getHyprice() {
        return hyprice;
    }

    public void setHyprice(double hyprice) {
        this.hyprice = hyprice;
    }
}
