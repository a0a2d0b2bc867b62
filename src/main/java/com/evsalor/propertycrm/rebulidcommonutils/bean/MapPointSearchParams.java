package com.evsalor.propertycrm.rebulidcommonutils.bean;

/**
 * Keyword search for sale points: the building name typed and the city searched.
 */
public class MapPointSearchParams {

    private String cityCode;

    private String name;

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
