/*
 * A mutable event holder carrying message text, a class name, a coordinate array and a Baidu map
 * SDK ReverseGeoCodeResult. It can be built empty or with just the message. Fields change through
 * setters, so one instance can be refilled between uses.
 */
package com.fendator.huiminyougou.dto;

import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

public class MessageEvent {

    private String massage;
    private String className;
    /**
     * setLoc stores the caller's array reference, not a copy, so later writes to that array show
     * through getLoc. The array length is not checked.
     */
    private double[] loc;
    private ReverseGeoCodeResult geoCodeResult;

    public MessageEvent() {
    }

    public MessageEvent(String massage) {
        this.massage = massage;
    }

    public String getMassage() {
        return massage;
    }

    public void setMassage(String massage) {
        this.massage = massage;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public double[] getLoc() {
        return loc;
    }

    public void setLoc(double[] loc) {
        this.loc = loc;
    }

    public ReverseGeoCodeResult getGeoCodeResult() {
        return geoCodeResult;
    }
}
