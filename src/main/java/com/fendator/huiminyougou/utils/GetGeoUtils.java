/*
 * Holds one static method, searchDestory, whose body does nothing.
 */
package com.fendator.huiminyougou.utils;

public class GetGeoUtils {

    public static void searchDestory() {
    }
}
