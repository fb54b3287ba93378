// Plain stand-in for Baidu's location listener: LocationClient delivers each fix to it.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
