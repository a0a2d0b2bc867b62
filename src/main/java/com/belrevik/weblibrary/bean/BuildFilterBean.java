/*
 * Holds the building filter options as six independent lists of ConditionBean: building type,
 * average property fee, occupancy rate, building age, parking count and property rent. It is a
 * plain serializable holder with getters and setters only. Nothing is validated or copied, and
 * each list stays null until its setter runs, so readers must check for null before iterating.
 */
package com.belrevik.weblibrary.bean;

import com.evsalor.propertycrm.rebulidcommonutils.bean.ConditionBean;

import java.io.Serializable;
import java.util.List;

/**
 * @Description : 楼宇的筛选条件
 */
public class BuildFilterBean implements Serializable {


    /**
     * The field names are capitalized while the accessors use camel case; the getter and setter
     * names define the bean property, so renaming a field alone leaves the accessors unchanged.
     */
    private List<ConditionBean> BuildingType;

    private List<ConditionBean> PremiseAvgFee;

    private List<ConditionBean> OccupancyRate;

    private List<ConditionBean> BuildingAge;

    private List<ConditionBean> ParkingNum;

    private List<ConditionBean> PropertyRent;


    public List<ConditionBean> getBuildingType() {
        return BuildingType;
    }

    public void setBuildingType(List<ConditionBean> buildingType) {
        BuildingType = buildingType;
    }

    public List<ConditionBean> getPremiseAvgFee() {
        return PremiseAvgFee;
    }

    public void setPremiseAvgFee(List<ConditionBean> premiseAvgFee) {
        PremiseAvgFee = premiseAvgFee;
    }

    public List<ConditionBean> getOccupancyRate() {
        return OccupancyRate;
    }

    public void setOccupancyRate(List<ConditionBean> occupancyRate) {
        OccupancyRate = occupancyRate;
    }

    public List<ConditionBean> getBuildingAge() {
        return BuildingAge;
    }

    public void setBuildingAge(List<ConditionBean> buildingAge) {
        BuildingAge = buildingAge;
    }

    public List<ConditionBean> getParkingNum() {
        return ParkingNum;
    }

    public void setParkingNum(List<ConditionBean> parkingNum) {
        ParkingNum = parkingNum;
    }

    public List<ConditionBean> getPropertyRent() {
        return PropertyRent;
    }

    public void setPropertyRent(List<ConditionBean> propertyRent) {
        PropertyRent = propertyRent;
    }
}
