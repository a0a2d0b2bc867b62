/*
 * Wraps the list of open cities, which stays null until it is set.
 */
package com.evsalor.propertycrm.rebulidcommonutils.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Open cities of the map.
 */
public class CityBean {

    private List<CityEntity> list;

    public List<CityEntity> getList() {
        return list;
    }
    public void setList(List<CityEntity> list) {
        this.list = list;
    }

    /**
     * Passed between the map screens as an Intent extra.
     */
    public static class CityEntity implements Serializable {

        /**
         * This is an int here, whereas ChooseBean keeps cityCode as a String.
         */
        private int cityCode;
        private String cityName;
        private String pingyin;
        /**
         * The coordinates are kept as strings; nothing in this class parses them.
         */
        private String dimension;
        private String longitude;

        public int getCityCode() {
            return cityCode;
        }
        public void setCityCode(int cityCode) {
            this.cityCode = cityCode;
        }

        public String getCityName() {
            return cityName;
        }
        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getPingyin() {
            return pingyin;
        }
        public void setPingyin(String pingyin) {
            this.pingyin = pingyin;
        }

        public String getDimension() {
            return dimension;
        }
        public void setDimension(String dimension) {
            this.dimension = dimension;
        }

        public String getLongitude() {
            return longitude;
        }
        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }
    }
}
