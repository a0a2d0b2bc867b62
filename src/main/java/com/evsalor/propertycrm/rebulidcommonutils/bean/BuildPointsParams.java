/*
 * Holds the inputs of a location-based filter: a city code, a centre point with a search distance,
 * an scrType, several lists of filter ids, a list of fee filter objects, choose and sort objects
 * and a saleType. The numbers in the header sample travel as strings, so no parsing or range
 * checks happen here. Getters hand back the stored references and setters keep the caller's lists,
 * so changes on either side are shared. Unset fields are null, and saleType is 0.
 */
package com.evsalor.propertycrm.rebulidcommonutils.bean;

import java.util.List;

public class BuildPointsParams {

    /**
     * cityCode : 530200
     * distance : 10000
     * latitude : 37.93103
     * longitude : 112.658749
     * scrType : 1
     * area : []
     * buildingAgeId : []
     * buildingType : []
     * occupancyRateId : []
     * parkingNumId : []
     * premiseAvgFee : []
     * propertyRentId : []
     */

    private String cityCode;
    /**
     * Distance is kept as text, e.g. "10000" in the sample above; this class fixes no unit for it.
     */
    private String distance;
    /**
     * Latitude and longitude are decimal strings such as "37.93103" and "112.658749"; nothing here
     * checks their ranges.
     */
    private String latitude;
    private String longitude;
    private String scrType;
    /**
     * 区域id集合
     */
    private List<String> area;
    /**
     * 楼龄id集合
     */
    private List<String> buildingAgeId;
    /**
     * 楼类型id集合
     */
    private List<String> buildingType;
    /**
     * 入住率id集合
     */
    private List<String> occupancyRateId;
    /**
     * 车位数id集合
     */
    private List<String> parkingNumId;
    /**
     * 物业费id集合
     */
    private List<PremiseAvgFeeBean> premiseAvgFee;
    /**
     * 物租费id集合
     */
    private List<String> propertyRentId;
    private ChooseBean choose;
    private SortPar sort;
    /**
     * A primitive, so an unset saleType reads as 0 rather than being absent.
     */
    private int saleType;

    public int getSaleType() {
        return saleType;
    }

    public void setSaleType(int saleType) {
        this.saleType = saleType;
    }

    public void setSort(SortPar sort) {
        this.sort = sort;
    }

    public SortPar getSort() {
        return sort;
    }

    public ChooseBean getChoose() {
        return choose;
    }

    public void setChoose(ChooseBean choose) {
        this.choose = choose;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getScrType() {
        return scrType;
    }

    public void setScrType(String scrType) {
        this.scrType = scrType;
    }

    public List<String> getArea() {
        return area;
    }

    public void setArea(List<String> area) {
        this.area = area;
    }

    public List<String> getBuildingAgeId() {
        return buildingAgeId;
    }

    public void setBuildingAgeId(List<String> buildingAgeId) {
        this.buildingAgeId = buildingAgeId;
    }

    public List<String> getBuildingType() {
        return buildingType;
    }

    public void setBuildingType(List<String> buildingType) {
        this.buildingType = buildingType;
    }

    public List<String> getOccupancyRateId() {
        return occupancyRateId;
    }

    public void setOccupancyRateId(List<String> occupancyRateId) {
        this.occupancyRateId = occupancyRateId;
    }

    public List<String> getParkingNumId() {
        return parkingNumId;
    }

    public void setParkingNumId(List<String> parkingNumId) {
        this.parkingNumId = parkingNumId;
    }

    /**
     * Unlike the other filters, the fee filter holds PremiseAvgFeeBean objects instead of plain id
     * strings, though the sample shows it as an empty array.
     */
    public List<PremiseAvgFeeBean> getPremiseAvgFee() {
        return premiseAvgFee;
    }

    public void setPremiseAvgFee(List<PremiseAvgFeeBean> premiseAvgFee) {
        this.premiseAvgFee = premiseAvgFee;
    }

    /**
     * The accessor pair is named propertyRent while the field is propertyRentId, so mapping by
     * accessor names yields the key propertyRent and mapping by field names yields propertyRentId.
     */
    public List<String> getPropertyRent() {
        return propertyRentId;
    }

    public void setPropertyRent(List<String> propertyRentId) {
        this.propertyRentId = propertyRentId;
    }

}
