// Stand-in for the Baidu Location SDK (not served): reports the location set for this machine.
package com.baidu.location;

/**
 * Stand-in for the Baidu Location SDK's BDLocation (the SDK is not served). As in the SDK, a
 * location without a fix holds Double.MIN_VALUE as latitude and longitude.
 */
public class BDLocation {

    private double latitude = Double.MIN_VALUE;
    private double longitude = Double.MIN_VALUE;
    private Address address;

    public BDLocation() {
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setAddr(Address address) {
        this.address = address;
    }

    public String getCity() {
        return address == null ? null : address.city;
    }

    public String getCityCode() {
        return address == null ? null : address.cityCode;
    }
}
