/*
 * Rounds half up through the decimal string of the value, so round(2.675, 2) gives 2.68, where the
 * raw binary double would round down to 2.67.
 */
package com.fendator.huiminyougou.utils;

import java.math.BigDecimal;

public class DoubleUtils {

    public static double round(double value, int scale) {
        return new BigDecimal(Double.toString(value)).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
