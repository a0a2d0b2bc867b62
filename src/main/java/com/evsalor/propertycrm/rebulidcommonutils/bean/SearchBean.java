/*
 * Describes one keyword search hit, with an id, name, address, coordinates and a poi flag.
 */
package com.evsalor.propertycrm.rebulidcommonutils.bean;

/**
 * A sale point or place found by keyword; poi tells a place from a sale point.
 */
public class SearchBean {

    private String pid;
    private String pname;
    private String address;
    /**
     * These are doubles, unlike CityEntity's string coordinates. A hit built without setters sits
     * at 0.0 for both values.
     */
    private double latitude;
    private double longitude;
    /**
     * This is false by default, so an item is treated as a sale point unless it is set to true.
     */
    private boolean poi;

    public String getPid() {
        return pid;
    }
    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getPname() {
        return pname;
    }
    public void setPname(String pname) {
        this.pname = pname;
    }

    public String getAddress() {
        return address;
    }
    public void setAddress(String address) {
        this.address = address;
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

    public boolean isPoi() {
        return poi;
    }
    public void setPoi(boolean poi) {
        this.poi = poi;
    }
}
