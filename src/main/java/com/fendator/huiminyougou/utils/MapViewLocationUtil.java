/*
 * Declares an empty public class with no fields or methods.
 */
package com.fendator.huiminyougou.utils;

public class MapViewLocationUtil {
}
