// Plain stand-in for Baidu's map marker image; no map is drawn here, so it holds nothing.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
}
