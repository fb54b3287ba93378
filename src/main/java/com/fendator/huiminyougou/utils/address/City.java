/*
 * An immutable four-part address (province, city, district and detail) that can travel between
 * activities as a Parcelable, as CitySelectorActivity uses it.
 */
package com.fendator.huiminyougou.utils.address;

import android.os.Parcel;
import android.os.Parcelable;

public class City implements Parcelable {
    private final String province;
    private final String city;
    private final String district;
    private final String detailaddress;

    public City(String province, String city, String district, String detailaddress) {
        this.province = province;
        this.city = city;
        this.district = district;
        this.detailaddress = detailaddress;
    }

    /**
     * Fields are read in the same order writeToParcel writes them. Changing one order without the
     * other shifts every value into the wrong field.
     */
    protected City(Parcel in) {
        province = in.readString();
        city = in.readString();
        district = in.readString();
        detailaddress = in.readString();
    }

    /**
     * The Parcelable contract requires this to rebuild City objects and arrays from a Parcel.
     */
    public static final Creator<City> CREATOR = new Creator<City>() {
        @Override
        public City createFromParcel(Parcel in) {
            return new City(in);
        }

        @Override
        public City[] newArray(int size) {
            return new City[size];
        }
    };

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getDetailaddress() {
        return detailaddress;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(district);
        dest.writeString(detailaddress);
    }
}
