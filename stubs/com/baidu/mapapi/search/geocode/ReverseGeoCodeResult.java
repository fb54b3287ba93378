// Small replacement for Baidu's ReverseGeoCodeResult: the address parts of a point, as a
// "addressFromLatlng" MessageEvent carries them.
package com.baidu.mapapi.search.geocode;

public class ReverseGeoCodeResult {
    private AddressComponent mAddressDetail;
    private String mSematicDescription;

    public AddressComponent getAddressDetail() {
        return mAddressDetail;
    }

    public String getSematicDescription() {
        return mSematicDescription;
    }

    public static class AddressComponent {
        public String city;
        public String district;
        public String street;
    }
}
