// Plain stand-in for Baidu's location fix (a device service). Its values come from the system
// property "stub.location" = "lat,lng,province,city,district,street,streetNumber"; by default a
// point in 宿州 near the places of stubs/baidu-poi.json.
package com.baidu.location;

public class BDLocation {
    private final String[] mParts = System.getProperty("stub.location",
            "33.6460,116.9780,安徽省,宿州市,埇桥区,人民路,88号").split(",");

    public double getLatitude() {
        return Double.parseDouble(mParts[0]);
    }

    public double getLongitude() {
        return Double.parseDouble(mParts[1]);
    }

    public float getRadius() {
        return 30f;
    }

    public String getProvince() {
        return mParts[2];
    }

    public String getCity() {
        return mParts[3];
    }

    public String getDistrict() {
        return mParts[4];
    }

    public String getStreet() {
        return mParts[5];
    }

    public String getStreetNumber() {
        return mParts[6];
    }

    public String getAddrStr() {
        return mParts[2] + mParts[3] + mParts[4] + mParts[5] + mParts[6];
    }
}
