// Plain stand-in for a Baidu map status change; no map is drawn here, so it holds nothing.
package com.baidu.mapapi.map;

public class MapStatusUpdate {
}
