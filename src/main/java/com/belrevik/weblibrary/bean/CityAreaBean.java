/*
 * Pairs a list of RegionBean with a list of selectable ValueBean entries, each carrying a name, an
 * ID and a checked flag, all through plain getters and setters.
 */
package com.belrevik.weblibrary.bean;

import com.evsalor.propertycrm.rebulidcommonutils.bean.RegionBean;

import java.io.Serializable;
import java.util.List;

public class CityAreaBean implements Serializable {

    private List<RegionBean> regionBeans;
    private List<ValueBean> values;


    public List<RegionBean> getRegionBeans() {
        return regionBeans;
    }

    public void setRegionBeans(List<RegionBean> regionBeans) {
        this.regionBeans = regionBeans;
    }

    /**
     * The accessor names are singular while the field is values; both accessors read and write the
     * same list.
     */
    public List<ValueBean> getValue() {
        return values;
    }

    public void setValue(List<ValueBean> value) {
        this.values = value;
    }


    /**
     * Non-static inner class, so each ValueBean needs an enclosing CityAreaBean to be created, and
     * serializing one also writes that outer object.
     */
    public class ValueBean implements Serializable {


        private String Name;

        private String ID;

        private boolean isChecked;

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getID() {
            return ID;
        }

        public void setID(String id) {
            this.ID = id;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }
    }


}
