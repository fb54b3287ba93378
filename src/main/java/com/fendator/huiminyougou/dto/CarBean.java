/*
 * Stores one cart line as a count, two float amounts, a name and a shopCarItem string, with
 * getters and setters that only copy values in and out.
 */
package com.fendator.huiminyougou.dto;

public class CarBean {
    /**
     * These four fields are public, so callers can change them directly without using the setters.
     * Only shopCarItem is private, so it can only be reached through its accessors.
     */
    public int count;
    /**
     * The float amounts default to 0.0 and are never derived from count; for example, count 3 with
     * money 2.5 is stored as given, with no total computed.
     */
    public float hymoney;
    public float money;
    public String name;
    private String shopCarItem;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public float getMoney() {
        return money;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public float getHymoney() {
        return hymoney;
    }

    public void setHymoney(float hymoney) {
        this.hymoney = hymoney;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShopCarItem() {
        return shopCarItem;
    }

    public void setShopCarItem(String shopCarItem) {
        this.shopCarItem = shopCarItem;
    }
}
