/*
 * Response holder for addresses: a message, a numeric code, a result list of ResultBean entries,
 * and a data field typed as Address itself, so getData returns another instance of the same shape.
 */
package com.fendator.huiminyougou.dto;

import java.io.Serializable;
import java.util.List;

public class Address {

    private String msg;
    private int code;
    /**
     * Because it is self-typed, the nesting can repeat; it is null when not populated.
     */
    private Address data;
    private List<ResultBean> result;

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }

    public Address getData() {
        return data;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * Serializable, so an entry can be passed whole through a Bundle or Intent extra; all its
     * fields are Strings.
     */
    public static class ResultBean implements Serializable {

        /**
         * addressId, consignee and recieverPhone have getters only; the location fields below can
         * also be edited.
         */
        private String addressId;
        private String consignee;
        private String recieverPhone;
        private String city;
        private String county;
        private String street;
        private String detailAddr;
        /**
         * lat and lng are held as strings, so any numeric use needs parsing.
         */
        private String lat;
        private String lng;

        public String getAddressId() {
            return addressId;
        }

        public String getConsignee() {
            return consignee;
        }

        public String getRecieverPhone() {
            return recieverPhone;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCounty() {
            return county;
        }

        public void setCounty(String county) {
            this.county = county;
        }

        public String getStreet() {
            return street;
        }

        public void setStreet(String street) {
            this.street = street;
        }

        public String getDetailAddr() {
            return detailAddr;
        }

        public void setDetailAddr(String detailAddr) {
            this.detailAddr = detailAddr;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }
    }
}
