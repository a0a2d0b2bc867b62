/*
 * Carries the map's sale-point filter as plain fields, with getters and setters and no logic of
 * its own. Each dictionary choice is kept as a code plus its display name, so both fields of a
 * pair have to be set together.
 */
package com.evsalor.propertycrm.rebulidcommonutils.bean;

import java.util.List;

/**
 * The map's sale-point filter: city, sale type, delivery dates (epoch millis) and the dictionary
 * choices, each as code and display name. Saved as JSON and sent as the export request.
 */
public class ChooseBean {

    /**
     * This is a primitive int, so it reads 0 until it is set and is never null.
     */
    private int saleType;
    private String cityCode;
    private String cityName;
    /**
     * The times are boxed Longs, so either one can stay null when no delivery date is chosen,
     * unlike saleType.
     */
    private Long beginTime;
    private Long endTime;
    /**
     * Each value field here is paired with a …Name field holding the text shown for that code.
     */
    private String type;
    private String typeName;
    private String trade;
    private String tradeName;
    private String second;
    private String secondName;
    private String count;
    private String countName;
    /**
     * This is null until set. The setter keeps the caller's list itself, so later changes to that
     * list show up here.
     */
    private List<String> premisesIds;

    public int getSaleType() {
        return saleType;
    }
    public void setSaleType(int saleType) {
        this.saleType = saleType;
    }

    public String getCityCode() {
        return cityCode;
    }
    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }
    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public Long getBeginTime() {
        return beginTime;
    }
    public void setBeginTime(Long beginTime) {
        this.beginTime = beginTime;
    }

    public Long getEndTime() {
        return endTime;
    }
    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public String getType() {
        return type;
    }
    public void setType(String type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }
    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTrade() {
        return trade;
    }
    public void setTrade(String trade) {
        this.trade = trade;
    }

    public String getTradeName() {
        return tradeName;
    }
    public void setTradeName(String tradeName) {
        this.tradeName = tradeName;
    }

    public String getSecond() {
        return second;
    }
    public void setSecond(String second) {
        this.second = second;
    }

    public String getSecondName() {
        return secondName;
    }
    public void setSecondName(String secondName) {
        this.secondName = secondName;
    }

    public String getCount() {
        return count;
    }
    public void setCount(String count) {
        this.count = count;
    }

    public String getCountName() {
        return countName;
    }
    public void setCountName(String countName) {
        this.countName = countName;
    }

    public List<String> getPremisesIds() {
        return premisesIds;
    }
    public void setPremisesIds(List<String> premisesIds) {
        this.premisesIds = premisesIds;
    }
}
