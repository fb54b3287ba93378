// Plain stand-in for Baidu's map controller; MapView draws a plain area, so the status goes nowhere.
package com.baidu.mapapi.map;

public class BaiduMap {
    public void setMapStatus(MapStatusUpdate update) {
    }
}
