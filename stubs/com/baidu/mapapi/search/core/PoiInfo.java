// Small replacement for Baidu's PoiInfo: one place of the POI data file (stubs/baidu-poi.json).
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public String name;
    public String address;
    public String city;
    public LatLng location;
}
