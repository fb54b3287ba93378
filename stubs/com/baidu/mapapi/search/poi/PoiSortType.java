// Small replacement for Baidu's PoiSortType; nearby results come nearest first.
package com.baidu.mapapi.search.poi;

public enum PoiSortType {
    comprehensive
}
