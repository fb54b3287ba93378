// Plain stand-in for Baidu's location options; the stand-in LocationClient reports its setting
// whatever the options say.
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode {
        Hight_Accuracy
    }

    public void setCoorType(String coorType) {
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
    }

    public void setLocationMode(LocationMode mode) {
    }

    public void setScanSpan(int scanSpan) {
    }
}
