// Plain stand-in for Baidu's map status builder; no map is drawn here, so the settings go nowhere.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatus {
    public static class Builder {
        public Builder target(LatLng target) {
            return this;
        }

        public Builder zoom(float zoom) {
            return this;
        }
    }
}
