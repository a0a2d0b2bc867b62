/*
 * Describes one selectable condition: a config id, a type code and name, a description text, start
 * and end values kept as strings, and a checked flag. The constructors fill only the description,
 * or the description and the flag, leaving the other fields at null or 0. It is Serializable, and
 * its toString lists every field.
 */
package com.evsalor.propertycrm.rebulidcommonutils.bean;

import java.io.Serializable;

public class ConditionBean implements Serializable {
    private int pointConfigId;
    private String pointTypeCode;
    private String pointTypeName;
    private String pointDescribes;
    /**
     * Start and end bounds are plain strings; nothing here parses them or checks that the start is
     * not above the end.
     */
    private String pointStartNum;
    private String pointEndNum;
    private boolean isChecked;

    public ConditionBean(){}

    public ConditionBean( String pointDescribes) {
        this.pointDescribes = pointDescribes;
    }

    /**
     * Lets a caller create an entry that is already checked; the one-argument form leaves the flag
     * false.
     */
    public ConditionBean( String pointDescribes, boolean isChecked) {
        this.pointDescribes = pointDescribes;
        this.isChecked = isChecked;
    }
    public String getPointStartNum() {
        return pointStartNum;
    }

    public void setPointStartNum(String pointStartNum) {
        this.pointStartNum = pointStartNum;
    }

    public String getPointEndNum() {
        return pointEndNum;
    }

    public void setPointEndNum(String pointEndNum) {
        this.pointEndNum = pointEndNum;
    }

    /**
     * The field isChecked with accessors isChecked and setChecked gives the bean property name
     * checked, while field-based mapping keeps the key isChecked.
     */
    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public int getPointConfigId() {
        return pointConfigId;
    }

    public void setPointConfigId(int pointConfigId) {
        this.pointConfigId = pointConfigId;
    }

    public String getPointTypeCode() {
        return pointTypeCode;
    }

    public void setPointTypeCode(String pointTypeCode) {
        this.pointTypeCode = pointTypeCode;
    }

    public String getPointTypeName() {
        return pointTypeName;
    }

    public void setPointTypeName(String pointTypeName) {
        this.pointTypeName = pointTypeName;
    }

    public String getPointDescribes() {
        return pointDescribes;
    }

    public void setPointDescribes(String pointDescribes) {
        this.pointDescribes = pointDescribes;
    }

    @Override
    public String toString() {
        return "ConditionBean{" +
                "pointConfigId=" + pointConfigId +
                ", pointTypeCode='" + pointTypeCode + '\'' +
                ", pointTypeName='" + pointTypeName + '\'' +
                ", pointDescribes='" + pointDescribes + '\'' +
                ", pointStartNum='" + pointStartNum + '\'' +
                ", pointEndNum='" + pointEndNum + '\'' +
                ", isChecked=" + isChecked +
                '}';
    }
}
