// Plain stand-in for Baidu's my-location display settings; no map is drawn here.
package com.baidu.mapapi.map;

public class MyLocationConfiguration {
    public enum LocationMode {
        NORMAL
    }
}
