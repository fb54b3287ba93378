// Small replacement for Baidu's PoiIndoorResult: a type of the search listener; no indoor search is made.
package com.baidu.mapapi.search.poi;

public class PoiIndoorResult {
}
