// Small replacement for Baidu's PoiDetailResult: a type of the search listener; no detail search is made.
package com.baidu.mapapi.search.poi;

public class PoiDetailResult {
}
