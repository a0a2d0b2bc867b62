/*
 * Holds one district with a code, a name and a checked flag.
 */
package com.evsalor.propertycrm.rebulidcommonutils.bean;

/**
 * One district of a city; checked marks the chosen one.
 */
public class RegionBean {

    private String code;
    private String name;
    private boolean checked;

    public String getCode() {
        return code;
    }
    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return checked;
    }
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Sets only the name and flag; code stays null until setCode is called. There is no
     * no-argument constructor.
     */
    public RegionBean(String name, boolean checked) {
        this.name = name;
        this.checked = checked;
    }
}
