/*
 * Static holder for the server base address used by RetrofitManager and for a Double array that
 * stays null until setLatlng is called.
 */
package com.fendator.huiminyougou.config;

public class HostConfig {
    private static Double[] sLatlng;

    public static String getDomain() {
        return "http://www.shop.example/app/";
    }

    public static void setLatlng(Double[] latlng) {
        sLatlng = latlng;
    }

    public static Double[] getLatlng() {
        return sLatlng;
    }
}
