/*
 * Accepts exactly eleven digits that start with 1 followed by 3 to 9, so 13812345678 passes and
 * 12812345678 fails.
 */
package com.fendator.huiminyougou.utils;

public class PhoneFormatCheckUtils {

    public static boolean isChinaPhoneLegal(String phone) {
        return phone.matches("^1[3-9]\\d{9}$");
    }
}
